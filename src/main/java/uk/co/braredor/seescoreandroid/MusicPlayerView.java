/*
 * Loads a score file into an SScore, lays it out in a SeeScoreView inside a scroll view, and
 * drives playback through a Player that is created only when playback is first requested. The
 * Player's callbacks move the cursor and colour notes, with the drawing posted to the UI thread.
 * Fields such as currentBar, loopStart/loopEnd, the staff flags, the volumes and tempoValue are
 * read by the PlayControls and UserTempoImpl callbacks each time they are consulted. A setting
 * therefore takes effect when it is followed by updateMedia and a restart, by updateTempo, or by
 * dropping the player so the next play builds a new one. Player creation, starting, transposition
 * and follow-mode preparation all run in submission order on one single-thread executor. A follow
 * mode splits the score into groups of notes that start together, and a group advances once every
 * pitch in it has been pressed.
 */
package uk.co.braredor.seescoreandroid;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uk.co.braredor.sscore.Component;
import uk.co.braredor.sscore.Header;
import uk.co.braredor.sscore.Item;
import uk.co.braredor.sscore.KeySigItem;
import uk.co.braredor.sscore.LayoutOptions;
import uk.co.braredor.sscore.RenderItem;
import uk.co.braredor.sscore.SScore;
import uk.co.braredor.sscore.Tempo;
import uk.co.braredor.sscore.TimeSig;
import uk.co.braredor.sscore.TimedItem;
import uk.co.braredor.sscore.ex.ScoreException;
import uk.co.braredor.sscore.playdata.Bar;
import uk.co.braredor.sscore.playdata.Note;
import uk.co.braredor.sscore.playdata.PlayData;
import uk.co.braredor.sscore.playdata.UserTempo;

/**
 * 乐谱播放器View
 */
public class MusicPlayerView extends RelativeLayout implements ScoreViewOptions, IFollowMode {
    /**
     * Scaling handed to setTempoScaling when the score defines its own tempo, so the slider starts
     * at the score's nominal speed.
     */
    private static final float kDefaultTempoScaling = 1.0f;

    // 速度范围
    private static final int kMinTempoBPM = 30;
    /**
     * Ends of the linear map between slider percent and BPM: 0% gives 30 BPM and 100% gives 240
     * BPM.
     */
    private static final int kMaxTempoBPM = 240;
    private static final int kDefaultTempoBPM = 80;
    /**
     * Ends of the linear map between slider percent and tempo scaling: 0% gives 0.333, 50% gives
     * about 1.667 and 100% gives 3.0.
     */
    private static final float kMinTempoScaling = 0.333f;
    private static final float kMaxTempoScaling = 3.0f;

    // Zoom range
    private static final float kMinZoom = 0.2f;
    /**
     * Clamp range for the pinch zoom applied in the scale listener.
     */
    private static final float kMaxZoom = 1.8f;
    /**
     * Values stored in followStatus and reported through onFollowStatusChanged.
     */
    public static final int FOLLOW_STATUS_STARTED = 1;
    public static final int FOLLOW_STATUS_STOP = 2;

    static {
        // Runs once when the class is initialised, so the native library is loaded before any
        // instance is constructed.
        System.loadLibrary("SeeScoreLib");
    }

    /**
     * Passed to the Player constructor, so a change only reaches players built afterwards.
     */
    private boolean PlayUsingMediaPlayer = true;
    private IMusicPlayerListener musicPlayerListener;

    /**
     * Lays out and draws the score; it sits inside scrollView1 and reports taps and zoom back to
     * this view.
     */
    private SeeScoreView ssview;
    /**
     * Overlay that draws the playback cursor; it is offset by scrollView1's scroll position so it
     * lines up with the score.
     */
    private CursorView cursorView;
    private SScore currentScore;
    private String fileName;
    private Header header;
    /**
     * Null until play_pause builds one on the executor. Many methods set it back to null so that
     * the next play builds a fresh player with the current loop and control settings.
     */
    private Player player;
    private TextView nameText;
    private TextView authorText;
    private View infoLayout;
    /**
     * When true, playback colouring marks the staff whose hand is switched off, instead of the one
     * that is playing.
     */
    private boolean isAccoMode = false;
    /**
     * Gates all note colouring during playback, at loop wrap, at the end, and in setNoteResult and
     * cancelLoop.
     */
    private boolean ColourPlayedNotes = false;
    /**
     * Transpose value read from the score immediately after loading, before any setTranspose call.
     */
    private int originalFifths;
    /**
     * Colour for staff 1 (left hand) notes. kBlue below is the colour for staff 0 (right hand);
     * the setters replace both.
     */
    private RenderItem.Colour kOrange = new RenderItem.Colour(1f, 0.5f, 0.0f, 255);
    private RenderItem.Colour kBlue = new RenderItem.Colour(0, 0, 255, 255);

    /**
     * Colours used by setNoteResult to mark a note as played correctly (green) or wrongly (red).
     */
    private final RenderItem.Colour rightColor = new RenderItem.Colour(0, 1.0f, 0, 1.0f);
    private final RenderItem.Colour errorColor = new RenderItem.Colour(1f, 0, 0, 1.0f);

    /**
     * Read live by the PlayControls callbacks, so changes take effect only after the player
     * regenerates its media.
     */
    private boolean metronomeEnabled = false;
    private float partVolume = 0.3f;
    private float metronomeVolume = 1.0f;

    /**
     * Loop bar bounds, where -1 means unset. A loop counts as active only when both are 0 or more
     * (see isLoop).
     */
    private int loopStart = -1;
    private int loopEnd = -1;
    /**
     * Staff 0 is played and coloured as the right hand and staff 1 as the left, through
     * getPartStaffEnabled and the colouring code.
     */
    private boolean playingLeft = true;
    private boolean playingRight = true;
    /**
     * Bar where the next start begins and where the cursor is placed; playback, taps, loops and
     * transposition update it.
     */
    private int currentBar = 0;

    private NoteEventListener noteListener;

    /**
     * Repeat count handed to the Player only when both loop bounds are set; otherwise the player
     * gets 0.
     */
    private int kPlayLoopRepeats = 10;
    /**
     * Stops a second transposition from being queued while one is still running. It is cleared in
     * the layout completion handler or in the failure paths.
     */
    private boolean isTransposing = false;

    /**
     * Tempo slider position as a percent from 0 to 100. UserTempoImpl turns it into a BPM or a
     * scaling each time the player asks.
     */
    private float tempoValue = 42f;
    private boolean enableTouchScoreView = true;
    private int instrument = 0;  // piano, midi instrument 0
    /**
     * Magnification passed to setScore on every relayout. The zoom notification keeps it in step
     * with the view's zoom.
     */
    private float lastMagnification = 0.4f;
    private float magnification = 0.4f;
    /**
     * Pinch zoom accumulates: each scale event multiplies preScale, and the clamped result becomes
     * the next base.
     */
    private float preScale = 1.0f;
    private float curScale = 1.0f;
    private boolean isSetupLoop = false;
    /**
     * Passed to ssview.colourNotes and checked before clearing colours at the end of playback.
     */
    private boolean isClearAllColor = true;
    private boolean canZoom = true;
    /**
     * A single worker thread, so player creation, start, transposition and follow setup run one at
     * a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Parts of a note painted when follow mode colours the current group.
     */
    private int[] colourRenders = {RenderItem.ColourRenderFlags_notehead, RenderItem.ColourRenderFlags_stem,
            RenderItem.ColourRenderFlags_beam};


    /**
     * When set, the tap handler returns at once, so taps neither move the cursor nor set loop
     * bounds.
     */
    private boolean isIntercept = false;
    private int followStatus = FOLLOW_STATUS_STOP;
    /**
     * Notes still waiting to be pressed in follow mode. They are supplied through setCurrentNotes
     * and consumed by pressNote.
     */
    private List<Note> currentNotes;
    /**
     * Follow-mode queue of note groups that share a start time, in score order; null when follow
     * mode is not running.
     */
    private Queue<List<Note>> noteQueue;
    private static final boolean UseNoteCursorIfPossible = true;
    private Context mContext;

    public MusicPlayerView(Context context) {
        super(context);
        mContext = this.getContext();
        initView(null);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = this.getContext();
        initView(attrs);
    }

    /**
     * Inflates the layout, reads the optional magnification attribute, builds the cursor overlay
     * and score view, and wires touch and pinch handling between the two scroll views.
     */
    public void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.music_player_view, this);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MusicPlayerView);
            magnification = a.getFloat(R.styleable.MusicPlayerView_magnification, 0.4f);
            a.recycle();
        }
        // The cursor overlay asks for scrollView1's current vertical scroll, so the cursor stays
        // aligned with the scrolled score.
        cursorView = new CursorView(getContext(), new CursorView.OffsetCalculator() {
            public float getScrollY() {
                ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
                return sv.getScrollY();
            }
        });
        // The context is cast to Activity, so this view can only be created with an Activity
        // context; otherwise a ClassCastException is thrown here.
        ssview = new SeeScoreView((Activity) mContext, this, cursorView, this.getContext().getAssets(), new SeeScoreView.ZoomNotification() {
            public void zoom(float scale) {
                // Stores the new zoom so later relayouts use it, then redraws the cursor at the
                // current bar, because the bar positions have changed.
                magnification = scale;
                ssview.setCursorAtBar(currentBar, SeeScoreView.CursorType.line, 0);
            }
        }, new SeeScoreView.TapNotification() {
            @Override
            public void tap(int mm, int staffIndex, int barIndex, Component[] components) {
                if (isIntercept || !enableTouchScoreView) {
                    return;
                }
                // In loop-setup mode a tap sets a loop bound through setLoop instead of moving the
                // cursor or playing.
                if (isSetupLoop) {
                    currentBar = barIndex;
                    setLoop();
                } else {
                    // The state is captured before stopping, so a tap during playback restarts at
                    // the tapped bar, while a tap during a pause only stops.
                    boolean wasPlaying = player != null && player.state() == Player.State.Started;
                    boolean wasPaused = player != null && player.state() == Player.State.Paused;
                    if (player != null && (wasPlaying || wasPaused)) {
                        player.stop();
                    }
                    // Keeps the tapped bar inside the loop. With loop 4..8, a tap on bar 2 becomes
                    // 4 and a tap on bar 10 becomes 8. With no loop, loopStart is -1 and neither
                    // clamp applies.
                    if (barIndex < loopStart) {
                        barIndex = loopStart;
                    } else if (loopEnd > 0 && (loopEnd > loopStart) && barIndex > loopEnd) {
                        barIndex = loopEnd;
                    }

                    // move cursor
                    ssview.setCursorAtBar(barIndex, player != null ? SeeScoreView.CursorType.line : SeeScoreView.CursorType.box, 200);
                    if (wasPlaying) {
                        player.startAt(barIndex, false);
                    }
                    currentBar = barIndex;

                    // Finds the tapped note: the first component's item_h is matched against notes
                    // of the tapped staff in the tapped bar. When there is no player, a PlayData
                    // is built with the current user tempo. The search stops at the tapped bar
                    // whether or not a note matches.
                    if (components != null && components.length > 0) {
                        Component c = components[0];
                        try {
                            PlayData pd = player != null ? player.getPlayData() : null;
                            if (pd == null) {
                                // The -1, -1 and 0 arguments mirror the loop-start, loop-end and
                                // repeat arguments given to the Player constructor when no loop is
                                // set.
                                pd = new PlayData(currentScore, new UserTempoImpl(), -1, -1, 0);
                            }
                            for (Bar b : pd) {
                                if (b.index == barIndex) {
                                    for (Note note : b.part(staffIndex)) {
                                        if (note.item_h == c.item_h) {
                                            if (null != noteListener) {
                                                noteListener.onNoteClick(note.midiPitch, note.staffindex, note.duration);
                                            }
                                            return;
                                        }
                                    }
                                    return;
                                }
                            }
                        } catch (ScoreException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void longTap(int mm, int staffIndex, int barIndex, Component[] components) {

            }
        });
        // The score view scrolls inside scrollView1, and the cursor overlay scrolls inside
        // scrollViewCursor. Touches on the overlay are forwarded to scrollView1, so both move
        // together.
        final ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
        sv.addView(ssview);
        final InterceptScrollView interceptScrollView = (InterceptScrollView) findViewById(R.id.scrollViewCursor);
        interceptScrollView.addView(cursorView);
        interceptScrollView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return sv.dispatchTouchEvent(event);
            }
        });
        interceptScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // On every layout pass the overlay is measured to the size of its scroll view.
                cursorView.measure(interceptScrollView.getWidth(), interceptScrollView.getHeight());
            }
        });
        interceptScrollView.setOnScaleListener(new InterceptScrollView.OnScaleListener() {

            @Override
            public void onScale(float scale) {
                // With zoom allowed, the pinch factor multiplies the last scale and is clamped.
                // For example, base 1.0 with factor 2.0 gives 2.0, which is clamped to 1.8 and
                // then stored as the next base.
                if (canZoom) {
                    curScale = preScale * scale;
                    if (curScale > kMaxZoom) {
                        curScale = kMaxZoom;
                    } else if (curScale < kMinZoom) {
                        curScale = kMinZoom;
                    }
                    ssview.zoom(curScale);
                    preScale = curScale;
                }
            }
        });

        sv.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // An IllegalArgumentException from the score view's touch handling is logged,
                    // and the event is reported as unhandled.
                    return ssview.onTouchEvent(event);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Header views filled by setMusicHeader and captured by getScoreHeaderInfo for the PDF.
        infoLayout = findViewById(R.id.info_layout);
        nameText = (TextView) findViewById(R.id.name_view);
        authorText = (TextView) findViewById(R.id.author_view);
    }

    /**
     * Same as play_pause: it starts, pauses or resumes depending on the player's state.
     */
    public void play() {
        play_pause();
    }

    /**
     * Posted to the UI thread. reset drops the player, so play_pause builds a new one that starts
     * at the loop start, or at bar 0 when there is no loop.
     */
    public void rePlay() {
        post(new Runnable() {

            @Override
            public void run() {
                reset();
                currentBar = Math.max(0, loopStart);
                ssview.setCursorAtBar(currentBar, SeeScoreView.CursorType.line, 0);
                // clear all colour
                if (ColourPlayedNotes) {
                    ssview.clearAllColouring();
                }
                play_pause();
            }
        });

    }

    /**
     * Only a started player is paused; the bar it reached is kept so a later restart begins there.
     */
    public void pause() {
        if (player != null && player.state() == Player.State.Started) {
            player.pause();
            currentBar = player.currentBar();
        }
    }

    /**
     * Only a paused player resumes; currentBar is refreshed from the player's position.
     */
    public void resume() {
        if (player != null && player.state() == Player.State.Paused) {
            player.resume();
            currentBar = player.currentBar();
        }
    }

    /**
     * Every listed state falls through to player.reset(). The player reference is then dropped
     * even when it was NotStarted, and the listener is always told NotStarted.
     */
    public void reset() {
        if (player != null) {
            switch (player.state()) {
                case Started:
                case Paused:
                case Stopped:
                case Completed:
                    player.reset();
                    currentBar = Math.max(0, loopStart);
                default:
                    break;
            }
        }
        player = null;

        if (musicPlayerListener != null) {

            musicPlayerListener.onPlayStateChanged(Player.State.NotStarted);
        }
    }

    /**
     * If loading returns null, the method returns and the previous score, header and layout stay
     * in place. Otherwise the header text, the layout, the tempo slider and originalFifths are all
     * refreshed from the new score.
     */
    public void setMusicScore(File file) {
        SScore score = MusicScoreUtils.loadFile(file);
        if (score == null) {
            return;
        } else {
            this.currentScore = score;
        }

        this.fileName = file.getName();
        header = this.currentScore.getHeader();
        setMusicHeader();
        showScore(this.currentScore, null);
        originalFifths = getTranspose();
    }

    public void setCanZoom(boolean canZoom) {
        this.canZoom = canZoom;
    }

    /**
     * An empty title or composer leaves the text that was already in the view.
     */
    private void setMusicHeader() {
        if (header == null) {
            return;
        }
        String name = header.work_title;
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(header.work_title);
        }
        if (!TextUtils.isEmpty(header.composer)) {
            authorText.setText(header.composer);
        }
    }

    /**
     * Renders the score view at its current size onto a white RGB_565 bitmap. A view that has not
     * been laid out has zero size, and Bitmap.createBitmap rejects zero dimensions.
     */
    public Bitmap screenshot() {
        Bitmap b = Bitmap.createBitmap(ssview.getWidth(), ssview.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.WHITE);
        ssview.draw(canvas);
        return b;
    }

    private Bitmap getScoreHeaderInfo() {
        if (infoLayout.getWidth() == 0 || infoLayout.getHeight() == 0) {
            return null;
        }
        Bitmap b = Bitmap.createBitmap(infoLayout.getWidth(), infoLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.WHITE);
        infoLayout.draw(canvas);
        return b;
    }

    /**
     * Builds a one-page PDF as wide as the score view and as tall as the header plus the score,
     * with the header drawn at the top and the score below it. The page is finished here; writing
     * and closing the document are left to the caller.
     */
    public PdfDocument getMusicScorePdf() {
        int pageWidth = ssview.getWidth();
        int pageHeight = infoLayout.getHeight() + ssview.getHeight();
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        Bitmap header = getScoreHeaderInfo();
        if (header != null) {
            canvas.drawBitmap(header, 0, 0, paint);
        }
        Bitmap bitmap = screenshot();
        canvas.drawBitmap(bitmap, 0, header != null ? header.getHeight() : 0, paint);
        document.finishPage(page);
        return document;
    }

    /**
     * Without a given completion, the default handler posts a cursor reset to the current bar, and
     * only while the player is Started. An empty parts-visibility list is passed. The tempo slider
     * is then reset from the score.
     */
    private void showScore(final SScore score, final Runnable completion) {
        if (completion != null) {
            ssview.setLayoutCompletionHandler(completion);
        } else {
            ssview.setLayoutCompletionHandler(new Runnable() {
                public void run() {
                    post(new Runnable() {
                        public void run() {
                            if (player != null && player.state() == Player.State.Started) {
                                ssview.setCursorAtBar(currentBar, SeeScoreView.CursorType.line, 0);
                            }
                        }
                    });
                }
            });
        }
        ArrayList<Boolean> partsVisible = new ArrayList<Boolean>();
        ssview.setScore(score, partsVisible, magnification);
        setupTempoUI(score);
    }

    /**
     * Same layout path as showScore but leaves tempoValue alone, so transposing keeps the user's
     * chosen speed.
     */
    private void showScoreWithoutTempo(final SScore score, Runnable completion) {
        if (completion != null) {
            ssview.setLayoutCompletionHandler(completion);
        } else {
            ssview.setLayoutCompletionHandler(new Runnable() {
                public void run() {
                    post(new Runnable() {
                        public void run() {
                            if (player != null && player.state() == Player.State.Started) {
                                ssview.setCursorAtBar(currentBar, SeeScoreView.CursorType.line, 0);
                            }
                        }
                    });
                }
            });
        }

        ArrayList<Boolean> partsVisible = new ArrayList<Boolean>();
        ssview.setScore(score, partsVisible, magnification);

    }

    /**
     * For a score with a defined tempo the slider starts at scaling 1.0, which is (1.0 − 0.333) /
     * 2.667 × 100 ≈ 25%. Otherwise it starts from 80 BPM, which is (80 − 30) × 100 / 210 ≈ 23.8%.
     * A ScoreException leaves tempoValue unchanged.
     */
    private void setupTempoUI(final SScore score) {

        if (score.hasDefinedTempo()) {
            try {
                Tempo firstTempo = score.tempoAtStart();
                {
                    setTempoScaling(kDefaultTempoScaling, firstTempo.bpm);
                }
            } catch (ScoreException ex) {

            }
        } else {
            setTempo(kDefaultTempoBPM);
        }
    }

    /**
     * The slider percent comes from the scaling alone, through scalingToTempoSliderPercent.
     */
    private void setTempoScaling(float tempo, int bpm) {
        float tempoVal = scalingToTempoSliderPercent(tempo);
        setTempoSliderValPercent(tempoVal);
        updateTempoText(tempoVal);
    }

    private void setTempo(int bpm) {
        float tempoVal = bpmToTempoSliderPercent(bpm);
        setTempoSliderValPercent(tempoVal);
        updateTempoText(tempoVal);
    }

    private void setTempoSliderValPercent(float f) {
        tempoValue = f;
    }

    private void updateTempoText(float f) {
        double v = tempoSliderPercentToScaling(f);
        try {
            int n = nominalTempo().bpm;

        } catch (ScoreException ex) {
        }
    }

    /**
     * Returns the score's starting tempo in metronome terms. An authored beat type is kept as
     * written. Otherwise the beat is derived from the first bar's time signature; a score without
     * a tempo uses 80 BPM per quarter. For example, an untempoed 6/8 score gives a dotted quarter
     * at 80 × 2/3 ≈ 53. When the time signature has no beats, the default Tempo(80, 4) is
     * returned.
     */
    public Tempo nominalTempo() throws ScoreException {
        if (currentScore != null) {
            if (currentScore.hasDefinedTempo()) {
                Tempo aTempo = currentScore.tempoAtStart();
                if (aTempo.useBeatType) {
                    int bpm = aTempo.bpm;
                    int authoredBeatType = aTempo.beatType;
                    boolean dot = aTempo.dot;
                    return new Tempo(bpm, authoredBeatType, dot, true);
                }
                else {
                    TimeSig firstTimeSig = currentScore.timeSigForBar(0);
                    if (firstTimeSig.beatType > 0 && firstTimeSig.numBeats > 0) {
                        return calculateMetronomeBeatFromTimeSignature(aTempo.bpm, aTempo.beatType, firstTimeSig);
                    }
                }
            } else {
                TimeSig firstTimeSig = currentScore.timeSigForBar(0);
                if (firstTimeSig.beatType > 0 && firstTimeSig.numBeats > 0) {
                    return calculateMetronomeBeatFromTimeSignature(kDefaultTempoBPM, 4, firstTimeSig);
                }
            }
        }
        return new Tempo(kDefaultTempoBPM, 4, false, false);
    }

    /**
     * Chooses the metronome beat from the time signature and converts the BPM to it.
     */
    private static Tempo calculateMetronomeBeatFromTimeSignature(int bpm, int authoredBeatType, TimeSig ts) {
        int metronomeBeatType = ts.beatType;
        boolean dot = false;

        // Compound time is a denominator that is a multiple of 8 and a numerator divisible by 3,
        // such as 6/8, 9/8 or 12/16. The beat then becomes the dotted note one level longer, so
        // 6/8 gives a dotted quarter.
        if (metronomeBeatType >= 8 && (metronomeBeatType % 8) == 0 && (ts.numBeats % 3) == 0) {
            // The time signature indicates compound time
            metronomeBeatType /= 2;
            dot = true;
        }

        // Calculate the bpm for the new beat type
        int metronomeBPM = convertBPMBeatType(bpm, authoredBeatType, metronomeBeatType, dot);

        return new Tempo(metronomeBPM, metronomeBeatType, dot, true);
    }

    /**
     * Does nothing without a score. With no player, one is built and started on the executor.
     * Otherwise the current state decides: Started pauses, Paused resumes, NotStarted starts at
     * currentBar, and Stopped or Completed rewinds to the loop start and starts again.
     */
    public void play_pause() {
        if (currentScore == null) {
            return;
        }

        if (player == null) {
            // The player is built on the worker thread, and startAt is also called there. The
            // cursor move and the state report are posted back to the UI thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        return;
                    }
                    player = setupPlayer();
                    if (player == null) {
                        return;
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            ssview.setCursorAtBar(currentBar, SeeScoreView.CursorType.line, 0);
                        }
                    });
                    player.startAt(currentBar, false);
                    if (musicPlayerListener != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                musicPlayerListener.onPlayStateChanged(player.state());
                            }
                        });
                    }
                }
            });
        } else {
            switch (player.state()) {
                case Started:
                    player.pause();
                    // The bar reached is recorded before pausing, so a later rebuild or restart
                    // begins there.
                    currentBar = player.currentBar();
                    break;
                case Paused:
                    currentBar = player.currentBar();
                    player.resume();
                    break;
                case NotStarted:
                    ssview.setCursorAtBar(currentBar, SeeScoreView.CursorType.line, 0);
                    startAt(false);
                    break;
                // A finished or stopped player is reset, its colouring cleared, and playback
                // starts again from the loop start, or from bar 0 when no loop is set.
                case Stopped:
                case Completed:
                    ssview.clearAllColouring();
                    player.reset();
                    currentBar = Math.max(0, loopStart);
                    ssview.setCursorAtBar(currentBar, SeeScoreView.CursorType.line, 0);
                    startAt(false);
                    break;
            }

            // Reports the state as it is at this moment. For the branches that queue startAt, the
            // worker thread also reports once the start has run.
            if (musicPlayerListener != null && player != null) {
                musicPlayerListener.onPlayStateChanged(player.state());
            }
        }
    }

    /**
     * Queued behind any pending player creation on the executor. The listener is called on that
     * worker thread, not posted to the UI thread.
     */
    private void startAt(final boolean countIn) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                player.startAt(currentBar, countIn);
                if (musicPlayerListener != null) {
                    musicPlayerListener.onPlayStateChanged(player.state());
                }
            }
        });
    }

    public void getNotes() {
        player.getPlayData();
    }

    /**
     * Called on the executor thread. It returns a player wired with live play controls and event
     * handlers, or null after reporting the PlayerException message to the listener.
     */
    private Player setupPlayer() {

        try {
            // The PlayControls methods read the view's fields each time the player consults them,
            // so a setter followed by updateMedia changes what is played.
            final Player newPlayer = new Player(currentScore, new UserTempoImpl(), mContext, PlayUsingMediaPlayer,
                    new PlayData.PlayControls() {

                        @Override
                        public boolean getPartEnabled(int partIndex) {
                            return true;
                        }

                        @Override
                        public boolean getPartStaffEnabled(int partIndex, int staffIndex) {
                            // Staff 0 follows playingRight; every other staff follows playingLeft.
                            return staffIndex == 0 ? playingRight : playingLeft;
                        }

                        @Override
                        public int getPartMIDIInstrument(int partIndex) {
                            return instrument;
                        }

                        @Override
                        public boolean getMetronomeEnabled() {
                            return metronomeEnabled;
                        }

                        @Override
                        public float getPartVolume(int partIndex) {
                            return partVolume;
                        }

                        @Override
                        public float getMetronomeVolume() {
                            return metronomeVolume;
                        }

                        @Override
                        public int getMidiKeyForMetronome() {
                            return 0;
                        }
                    }, this.loopStart, this.loopEnd, ((loopStart >= 0 && loopEnd >= 0) ? kPlayLoopRepeats : 0));

            // Handles the start of each bar. A bar index lower than the last one seen means
            // playback has jumped back to the loop start, so the colouring left on the loop-end
            // bar is cleared. For example, bars 5 then 2 with loopEnd 5 clear bar 5. lastIndex is
            // only read and written on the UI thread.
            newPlayer.setBarStartHandler(new Dispatcher.EventHandler() {
                private int lastIndex = -1;

                @Override
                public void event(final int index, boolean wrapped) {
                    // if repeating, clear bar when looping back
                    if (ColourPlayedNotes) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (index < lastIndex && loopEnd >= 0) {
                                    ssview.clearBarColouring(loopEnd);
                                }
                                lastIndex = index;
                            }
                        });
                    }
                }
            }, -50);
            newPlayer.setBeatHandler(new Dispatcher.EventHandler() {
                public void event(int beatIndex, boolean wrapped) {
                }
            }, 0);
            // Called as each group of notes starts. The cursor move and the colouring are posted
            // to the UI thread, and the listener is called directly on the player's callback
            // thread.
            newPlayer.setNoteHandler(new Dispatcher.NoteEventHandler() {
                @Override
                public void startNotes(final List<Note> notes) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The note cursor is moved only when the player does not ask for a
                            // fast cursor.
                            if (!newPlayer.needsFastCursor()) {
                                ssview.moveNoteCursor(notes, 200);
                            }

                            if (ColourPlayedNotes) {
                                int[] renders = new int[]{RenderItem.ColourRenderFlags_notehead, RenderItem.ColourRenderFlags_stem, RenderItem.ColourRenderFlags_beam};
                                // barIndex ends as the start bar of the last note in the group and
                                // is the bar passed to colourNotes.
                                int barIndex = 0;
                                Map<Integer, RenderItem> renderItems = new HashMap<Integer, RenderItem>();
                                for (Note note : notes) {
                                    Log.i("MusicPlayer", String.format("note: item_h %d, midi pitch %d, start %d, end %d", note.item_h, note.midiPitch, note.start, note.duration));
                                    barIndex = note.startBarIndex;
                                    Integer noteid = note.item_h;
                                    // In accompaniment mode, only the staff whose hand is switched
                                    // off is coloured; otherwise only the playing staves are. For
                                    // example, in accompaniment mode with playingRight false,
                                    // staff 0 notes are painted kBlue.
                                    if (isAccoMode) {
                                        if (note.staffindex == 0 && !playingRight) {
                                            renderItems.put(noteid, new RenderItem(note.partIndex, note.startBarIndex, note.item_h, kBlue, renders));
                                        }
                                        if (note.staffindex == 1 && !playingLeft) {
                                            renderItems.put(noteid, new RenderItem(note.partIndex, note.startBarIndex, note.item_h, kOrange, renders));
                                        }
                                    } else {
                                        if (note.staffindex == 0 && playingRight) {
                                            renderItems.put(noteid, new RenderItem(note.partIndex, note.startBarIndex, note.item_h, kBlue, renders));
                                        }
                                        if (note.staffindex == 1 && playingLeft) {
                                            renderItems.put(noteid, new RenderItem(note.partIndex, note.startBarIndex, note.item_h, kOrange, renders));
                                        }
                                    }
                                }
                                ssview.colourNotes(barIndex, renderItems, isClearAllColor);
                            }
                        }
                    });
                    if (musicPlayerListener != null){
                        musicPlayerListener.startNotes(notes);
                    }
                }
            }, -50);
            // At the end of playback the cursor returns to the loop start, or to bar 0, and
            // colours are cleared only if both colouring flags are set. The listener then gets the
            // state and onCompleted, on the UI thread.
            newPlayer.setEndHandler(new Dispatcher.EventHandler() {
                public void event(int beatIndex, boolean wrapped) {
                    post(new Runnable() {
                        public void run() {
                            currentBar = Math.max(0, loopStart);
                            ssview.setCursorAtBar(currentBar, SeeScoreView.CursorType.line, 0);
                            if (ColourPlayedNotes && isClearAllColor) {
                                ssview.clearAllColouring();
                            }
                            if (musicPlayerListener != null) {
                                musicPlayerListener.onPlayStateChanged(player.state());
                                musicPlayerListener.onCompleted();
                            }
                        }
                    });
                }
            }, 0);
            return newPlayer;
        } catch (Player.PlayerException ex) {
            Log.i("MusicPlayerView", "player error :" + ex.getMessage());
            if (musicPlayerListener != null) {
                musicPlayerListener.onError(ex.getMessage());
            }
        }
        return null;
    }

    /**
     * Read at every bar, note and end callback, so a change affects the next event without
     * rebuilding the player.
     */
    public void setColourPlayedNotes(boolean colourPlayedNotes) {
        ColourPlayedNotes = colourPlayedNotes;
    }

    /**
     * Replaces both hand colours from the Color float components, including alpha. Notes already
     * painted keep their colour until they are coloured again.
     */
    public void setNoteColor(Color leftNoteColor, Color rightNoteColor) {
        this.kOrange = new RenderItem.Colour(leftNoteColor.red(), leftNoteColor.green(),
                leftNoteColor.blue(), leftNoteColor.alpha());
        this.kBlue = new RenderItem.Colour(rightNoteColor.red(), rightNoteColor.green(),
                rightNoteColor.blue(), rightNoteColor.alpha());
    }

    public void setLeftNoteColor(Color leftNoteColor) {
        if (leftNoteColor == null) {
            return;
        }
        this.kOrange = new RenderItem.Colour(leftNoteColor.red(), leftNoteColor.green(),
                leftNoteColor.blue(), leftNoteColor.alpha());
    }

    /**
     * Only the RGB components are copied, and alpha is always set to 1.
     */
    public void setLeftNoteColor(RenderItem.Colour leftColor) {
        if (leftColor == null) {
            return;
        }
        this.kOrange = new RenderItem.Colour(leftColor.r, leftColor.g, leftColor.b, 1f);

    }

    public void setRightNoteColor(Color rightNoteColor) {
        if (rightNoteColor == null) {
            return;
        }
        this.kBlue = new RenderItem.Colour(rightNoteColor.red(), rightNoteColor.green(),
                rightNoteColor.blue(), rightNoteColor.alpha());
    }

    /**
     * As with the left colour, alpha is forced to 1.
     */
    public void setRightNoteColor(RenderItem.Colour rightColor) {
        if (rightColor == null) {
            return;
        }
        this.kBlue = new RenderItem.Colour(rightColor.r, rightColor.g, rightColor.b, 1f);
    }

    public void hideCursor() {
        if (cursorView != null) {
            cursorView.hideCursor();
        }
    }

    public void showCursor() {
        if (cursorView != null) {
            cursorView.showCursor();
        }
    }

    public void setCursorColor(int r, int g, int b) {
        if (cursorView != null) {
            cursorView.setCursorColor(r, g, b);
        }
    }

    /**
     * Sets the metronome flag, the part volume (second argument) and the metronome volume. An
     * existing player is stopped and its media regenerated, and it restarts only if it was
     * playing. The listener is notified synchronously in every case.
     */
    public void setMetronomeEnabled(boolean metronome, float metronomPvolume, float metronomVolume,
                                    ITransposeListener transposeListener) {
        metronomeEnabled = metronome;
        partVolume = metronomPvolume;
        this.metronomeVolume = metronomVolume;
        if (player != null) {
            boolean restart = player.state() == Player.State.Started;
            player.stop();
            player.updateMedia();
            if (restart) {
                player.restart(false);
            }
        }

        if (transposeListener != null) {
            transposeListener.onCompleted();
        }

    }

    public boolean isMetronomeEnabled() {
        return metronomeEnabled;
    }

    /**
     * The media is regenerated with the new volume and the player stopped. It restarts only if it
     * was playing, so a paused player is left stopped.
     */
    public void setPartVolume(float partVolume) {
        this.partVolume = partVolume;
        if (player != null) {
            Player.State state = player.state();
            boolean restart = state == Player.State.Started;
            player.updateMedia();
            player.stop();
            if (restart) {
                player.restart(false);
            }
            if (musicPlayerListener != null) {
                musicPlayerListener.onPlayStateChanged(player.state());
            }
        }
    }

    /**
     * With a player present, the media is regenerated and playback restarts even if it was paused
     * or stopped.
     */
    public void setPartMidiInstrument(int instrument) {
        this.instrument = instrument;
        if (player != null) {
            player.updateMedia();
            player.stop();
            player.restart(false);
            if (musicPlayerListener != null) {
                musicPlayerListener.onPlayStateChanged(player.state());
            }
        }
    }

    public float getPartVolume() {
        return partVolume;
    }

    /**
     * Only staff 1 plays from now on. An existing player regenerates its media and restarts.
     */
    public void setPlayingLeft() {
        playingLeft = true;
        playingRight = false;
        if (player != null) {
            player.updateMedia();
            player.stop();
            player.restart(false);
        }
    }

    public boolean getPlayingLeft() {
        return playingLeft;
    }

    /**
     * Only staff 0 plays from now on. An existing player regenerates its media and restarts.
     */
    public void setPlayingRight() {
        playingLeft = false;
        playingRight = true;
        if (player != null) {
            player.updateMedia();
            player.stop();
            player.restart(false);
        }
    }

    public boolean getPlayingRight() {
        return playingRight;
    }

    /**
     * Sets which hands play and whether colouring marks the silent hand, then regenerates and
     * restarts an existing player.
     */
    public void setAccoMode(boolean isAcco, boolean playingLeft, boolean playingRight) {
        isAccoMode = isAcco;
        this.playingLeft = playingLeft;
        this.playingRight = playingRight;
        if (player != null) {
            player.updateMedia();
            player.stop();
            player.restart(false);
        }
    }

    /**
     * A loop counts as set only when both bounds have been assigned.
     */
    public boolean isLoop() {
        return loopEnd >= 0 && loopStart >= 0;
    }

    public int getLoopEnd() {
        return loopEnd;
    }

    public int getLoopStart() {
        return loopStart;
    }

    public int getTranspose() {
        if (currentScore != null) {
            return currentScore.getTranspose();
        }
        return 0;
    }

    /**
     * Scans the items of bar 0 in part 0 and returns the fifths of the first key signature found.
     * It returns 0 when there is none or when any exception occurs, including when no score is
     * loaded.
     */
    public int getFifths() {
        try {
            for (Item item : currentScore.getBarContents(0, 0).items) {
                TimedItem ti = currentScore.getItemForHandle(0, 0, item.item_h);
                if (ti instanceof KeySigItem) {
                    KeySigItem ksi = (KeySigItem) ti;
                    return ksi.fifths;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Number of bars in the loaded score; a score must be loaded.
     */
    public int getNodeCount() {
        return currentScore.numBars();
    }

    /**
     * 缩放
     *
     * @param magnification 放大倍数
     */
    public void zoom(float magnification) {
        ssview.zoom(magnification);
    }

    /**
     * 获取当前尺寸
     *
     * @return 当前放大倍数
     */
    public float getZoom() {
        return ssview.getMagnification();
    }

    /**
     * 更新乐谱速度
     */
    public void updateTempo() {
        if (player != null) {
            try {
                player.updateTempo();
                if (musicPlayerListener != null) {
                    musicPlayerListener.onTempChanged(tempoValue);
                }
            } catch (Player.PlayerException e) {
                System.out.println("Failed to set player tempo " + e);
            }
        }
    }

    /**
     * 重置速度为初始值
     */
    public void resetTempo() {
        // Restores the starting slider percent and pushes it to an existing player.
        tempoValue = 42f;
        if (player != null) {
            try {
                player.updateTempo();
                if (musicPlayerListener != null) {
                    musicPlayerListener.onTempChanged(tempoValue);
                }
            } catch (Player.PlayerException e) {
                System.out.println("Failed to set player tempo " + e);
            }
        }
    }

    public void setTranspose(int transpose, ITransposeListener transposeListener) {
        backgroundTranspose(transpose, transposeListener);
    }

    /**
     * 转调
     *
     * @param transpose         转调量
     * @param transposeListener 转调完成的监听
     */
    private void backgroundTranspose(int transpose, ITransposeListener transposeListener) {
        // Ignored while a transposition is running, and the listener is not called in that case.
        // On the executor, the player is reset and dropped and the score transposed; the relayout
        // is then posted to the UI thread. When layout completes, the guard is cleared, the loop
        // display and loop start are restored, and the listener is told.
        if (!isTransposing) {
            isTransposing = true;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.reset();
                        player = null;
                        if (musicPlayerListener != null) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    musicPlayerListener.onPlayStateChanged(Player.State.NotStarted);
                                }
                            });
                        }
                    }
                    // Playback restarts from bar 0 after transposing, unless the completion
                    // handler moves it to the loop start.
                    currentBar = 0;
                    if (currentScore != null) {
                        try {
                            currentScore.setTranspose(transpose);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    // The tempo slider is not reset here, so the user's speed
                                    // survives the relayout.
                                    showScoreWithoutTempo(currentScore, new Runnable() {
                                        @Override
                                        public void run() {
                                            isTransposing = false;
                                            if (loopEnd >= 0 && loopStart >= 0) {
                                                currentBar = loopStart;
                                                ssview.displayLoopGraphics(loopStart, loopEnd);
                                            }
                                            if (transposeListener != null) {
                                                transposeListener.onCompleted();
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (ScoreException e) {
                            // On failure the guard is cleared and the listener notified on the
                            // worker thread, with no relayout.
                            isTransposing = false;
                            if (transposeListener != null) {
                                transposeListener.onCompleted();
                            }
                        }
                    } else {
                        isTransposing = false;
                        if (transposeListener != null) {
                            transposeListener.onCompleted();
                        }
                    }
                }
            });
        }
    }


    /**
     * 设置循环次数
     *
     * @param loopCount 循环次数
     */
    public void setLoopCount(int loopCount) {
        // Only read when a player is built, so it affects the next player, not the current one.
        kPlayLoopRepeats = loopCount;
    }

    /**
     * 设置左循环点
     */
    public void setLoopL() {
        // A playing or paused player is reset. Pressing at the existing start clears the loop.
        // Otherwise the start moves to currentBar, and an end that is unset or before it becomes
        // the last bar: in a 20-bar score with loopEnd -1, currentBar 3 gives loop 3..19. The
        // player is dropped so the next play uses the new loop.
        if (player != null) {
            if (player.state() == Player.State.Started | player.state() == Player.State.Paused) {
                player.reset();
            }
        }
        if (currentBar == loopStart) {
            clearLoop();
        } else {
            loopStart = currentBar;
            if (loopEnd < loopStart) {
                loopEnd = currentScore.numBars() - 1;
            }
            ssview.displayLoopGraphics(loopStart, loopEnd);
        }
        currentBar = Math.max(0, loopStart);
        player = null;
        if (musicPlayerListener != null) {
            musicPlayerListener.onPlayStateChanged(Player.State.NotStarted);
        }
    }

    /**
     * 设置右循环点
     */
    public void setLoopR() {
        // A playing or paused player is reset. Pressing at the existing end clears the loop.
        // Otherwise the end moves to currentBar, and a start that lies after it becomes 0:
        // loopStart 7 with currentBar 4 gives loop 0..4.
        if (player != null) {
            if (player.state() == Player.State.Started | player.state() == Player.State.Paused) {
                player.reset();
            }
        }
        if (currentBar == loopEnd) {
            clearLoop();
        } else {
            loopEnd = currentBar;
            if (loopStart > currentBar) {
                loopStart = 0;
            }
            ssview.displayLoopGraphics(loopStart, loopEnd);
        }
        currentBar = Math.max(0, loopStart);
        player = null;
        if (musicPlayerListener != null) {
            musicPlayerListener.onPlayStateChanged(Player.State.NotStarted);
        }
    }

    /**
     * 设置循环
     */
    private void setLoop() {
        if (player != null) {
            if (player.state() == Player.State.Started | player.state() == Player.State.Paused) {
                player.reset();
            }
        }
        if (loopStart == -1) {
            loopStart = currentBar;
        } else if (currentBar < loopStart || (currentBar > loopStart && currentBar <= loopEnd)) {
            loopStart = currentBar;
        } else if (loopEnd == -1 || currentBar > loopEnd || (currentBar >= loopStart && currentBar <= loopEnd)) {
            loopEnd = currentBar;
        }
        if (loopStart >= 0 && loopEnd >= 0) {
            currentBar = loopStart;
        }
        ssview.displayLoopGraphics(loopStart, loopEnd);
        currentBar = Math.max(0, loopStart);
        player = null;
        if (musicPlayerListener != null) {
            musicPlayerListener.onPlayStateChanged(Player.State.NotStarted);
        }
    }




    /**
     * While set, taps on the score set loop bounds instead of moving the cursor.
     */
    public void setupLoop(boolean isSetupLoop) {
        this.isSetupLoop = isSetupLoop;
    }

    /**
     * Takes effect the next time a player is built.
     */
    public void setPlayUsingMediaPlayer(boolean usingMediaPlayer) {
        PlayUsingMediaPlayer = usingMediaPlayer;
    }

    /**
     * 清除乐谱小节循环信息
     */
    public void clearLoop() {
        loopEnd = -1;
        loopStart = -1;
        post(new Runnable() {
            @Override
            public void run() {
                ssview.hideLoopGraphics();
            }
        });
        player = null;
    }


    /**
     * 取消循环显示.
     */
    public void cancelLoop() {
        if (player != null) {
            if (player.state() == Player.State.Started | player.state() == Player.State.Paused) {
                player.reset();
            }
        }
        clearLoop();
        currentBar = Math.max(0, loopStart);
        player = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (ColourPlayedNotes) {
                    ssview.clearAllColouring();
                    ssview.setCursorAtBar(0, SeeScoreView.CursorType.line, 0);
                }
            }
        });

        if (musicPlayerListener != null) {
            musicPlayerListener.onPlayStateChanged(Player.State.NotStarted);
        }

    }

    /**
     * 恢复设置
     *
     * @param mute      静音
     */
    public void recoverySettings(boolean keepTempo, boolean mute) {
        if (currentScore == null) {
            return;
        }
        playingLeft = true;
        playingRight = true;

        setupTempoUI(currentScore);
        metronomeEnabled = false;
        partVolume = mute ? 0 : 0.3f;
        metronomeVolume = 1.0f;
        loopEnd = -1;
        loopStart = -1;
        if (currentScore.getTranspose() != 0) {
            setTranspose(0, null);
        }
        if (musicPlayerListener != null) {
            musicPlayerListener.onMetronomeChanged(false);
        }
    }

    /**
     * Transpose value recorded when the score was loaded.
     */
    public int getOriginalFifths() {
        return originalFifths;
    }

    public String getVersion() {
        return SScore.getVersion().toString();
    }

    public String getName() {
        return fileName;
    }

    /**
     * 布局参数
     *
     * @return 布局参数
     */
    @Override
    public LayoutOptions getLayoutOptions() {
        LayoutOptions opts = new LayoutOptions(
                false,                                // auto resize. false: no resize after layout
                false,                                // auto split. false: all one row
                false,                                // fit bars. false: no fit bars wide when it fits on a row
                true,                                 // no width limit. true: use whole row when wrapping
                false,                             // split by bars: if using auto split, true: split SS into separate rows
                false);
        return opts;
    }

    /**
     * Scales the nominal BPM by the slider's scaling and rounds it. At 25% the scaling is 0.25 ×
     * 2.667 + 0.333 ≈ 1.0, so a nominal 53 stays 53. It returns 80 when the nominal tempo cannot
     * be read.
     */
    public int getTempoBPM() {
        double tempoScaling = tempoSliderPercentToScaling(tempoValue);
        int bpm;
        try {
            bpm = nominalTempo().bpm;
        } catch (ScoreException ex) {
            return kDefaultTempoBPM;
        }
        return (int) (tempoScaling * bpm + 0.5);
    }

    /**
     * Inverse of getTempoBPM, clamped to 0..100. With a nominal 80, a request for 160 gives
     * scaling 2.0, which is (2.0 − 0.333) / 2.667 × 100 ≈ 62.5%. A request for 300 gives 3.75,
     * which clamps to 100. The player is not told until updateTempo is called.
     */
    public void updateTempoBPM(int bpm) {
        try {
            int n = nominalTempo().bpm;
            float scaling = bpm / (float) n;
            float percent = (scaling - kMinTempoScaling) / (kMaxTempoScaling - kMinTempoScaling) * 100.0f;
            if (percent < 0) {
                percent = 0;
            } else if (percent > 100) {
                percent = 100;
            }
            tempoValue = percent;
        } catch (ScoreException ex) {
        }
    }


    /**
     * Clears the score view, resets and drops the player, and drops the score.
     */
    public void release() {

        if (ssview != null) {
            ssview.clear(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        if (player != null) {
            player.reset();
            player = null;
        }
        if (currentScore != null) {
            currentScore = null;
        }
		// Removes every runnable still queued through post(), so pending cursor and colour updates
		// do not run against the cleared view.
		getHandler().removeCallbacksAndMessages(null);
    }


    public void clearAllNoteColour() {
        ssview.clearAllColouring();
    }

    private float getTempoSliderValPercent() {
        return tempoValue;
    }

    public void setMusicPlayerListener(IMusicPlayerListener musicPlayerListener) {
        this.musicPlayerListener = musicPlayerListener;
    }

    public void setMusicName(String name) {
        nameText.setText(name);
    }

    public void setMusicAuthor(String author) {
        authorText.setText(author);
    }

    public void setHeaderVisibility(int visibility) {
        infoLayout.setVisibility(visibility);
    }

    public void setScoreViewTouchAble(boolean canTouch) {
        this.enableTouchScoreView = canTouch;
    }

    public void resetCursorPosition() {
        ssview.setCursorAtBar(currentBar, SeeScoreView.CursorType.line, 0);
    }


    public void setDelayEffect(boolean delayEffect) {
        if (player == null) {

        }
    }

    /**
     * Reports NotStarted when there is no player.
     */
    public Player.State getState() {
        return player != null ? player.state() : Player.State.NotStarted;
    }

    /**
     * Only when colouring is on, paints one note green if it was played correctly or red if not;
     * the paint is posted to the UI thread.
     */
    public void setNoteResult(final Note note, final boolean isRight) {
        if (ColourPlayedNotes) {
            post(new Runnable() {
                @Override
                public void run() {
                    ssview.colourItem(note.partIndex, note.startBarIndex, note.item_h, isRight ? rightColor : errorColor, true);
                }
            });
        }
    }

    public void setClearAllColor(boolean clearAllColor) {
        isClearAllColor = clearAllColor;
    }

    public void setNoteEventListener(NoteEventListener noteListener) {
        this.noteListener = noteListener;
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.isIntercept = interceptTouch;
    }

    /**
     * Accompaniment mode is switched off, so follow colouring marks the hands that are enabled.
     */
    @Override
    public void setFollowMode(boolean playingLeft, boolean playingRight) {
        this.isAccoMode = false;
        this.playingLeft = playingLeft;
        this.playingRight = playingRight;
    }

    @Override
    public int getFollowStatus() {
        return followStatus;
    }

    /**
     * On the executor, builds PlayData for the whole score and fills noteQueue with groups of
     * notes that share a start time. It posts the started status, then shows the first group by
     * calling nextNotes on the worker thread. A ScoreException is only logged, and the status is
     * not changed.
     */
    @Override
    public void startFollow() {
        if (currentScore == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PlayData pd = new PlayData(currentScore, new UserTempoImpl());
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ssview.setCursorAtBar(0, SeeScoreView.CursorType.line, 0);
                        }
                    });
                    // A new queue replaces any previous one, so restarting follow mode begins
                    // again from the first bar.
                    noteQueue = new ArrayDeque<>();
                    for (Bar bar : pd) {
                        List<Note> list = allNotesInBar(bar, pd);
                        List<Note> notes = new ArrayList<>();
                        int start = -1;
                        // Consecutive notes with equal start values form a group. Starts 0, 0,
                        // 480, 960, 960 give [0, 0], [480] and [960, 960]. A group never crosses a
                        // bar, because the list is rebuilt for each bar.
                        for (Note note : list) {
                            boolean isSameStart = note.start == start;
                            if (start >= 0 && !isSameStart && notes.size() > 0) {
                                noteQueue.add(new ArrayList<>(notes));
                                notes.clear();
                            }
                            notes.add(note);
                            start = note.start;
                        }
                        if (notes.size() > 0) {
                            noteQueue.add(new ArrayList<>(notes));
                        }
                    }
                    getHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            setFollowStatus(FOLLOW_STATUS_STARTED);

                        }
                    });
                    nextNotes();
                } catch (ScoreException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void setFollowStatus(int status) {
        followStatus = status;
        if (musicPlayerListener != null) {
            musicPlayerListener.onFollowStatusChanged(status);
        }
    }

    /**
     * Puts the cursor back at bar 0, discards the queue so nextNotes returns null, and reports the
     * stopped status. It touches the score view, so nextNotes posts it rather than calling it
     * directly.
     */
    @Override
    public void endFollow() {
        Log.i("MusicPlayerView", "endFollow");
        ssview.setCursorAtBar(0, SeeScoreView.CursorType.line, 0);
        noteQueue = null;
        setFollowStatus(FOLLOW_STATUS_STOP);
    }

    @Override
    public List<Note> nextNotes() {
        if (noteQueue == null) {
            return null;
        }
        List<Note> result = new ArrayList<>();
        List<Note> nextList = noteQueue.poll();
        if (nextList != null) {
            for (Note note : nextList) {
                if (note.midiPitch != 0) {
                    if (playingLeft && note.staffindex == 1) {
                        result.add(note);
                    } else if (playingRight && note.staffindex == 0) {
                        result.add(note);
                    }
                }
            }
            if (result.isEmpty()) {
                // Groups with nothing to play on the enabled staves, such as rests only, are
                // skipped by recursion. The depth equals the number of such groups in a row.
                result = nextNotes();
            } else {
                if (musicPlayerListener != null) {
                    // The listener is called on whatever thread called nextNotes; from startFollow
                    // that is the executor thread.
                    musicPlayerListener.onNextNotes(result);
                }
                final List<Note> finalNotes = result;
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        colourNotes(finalNotes);
                        ssview.moveNoteCursor(finalNotes, 200);
                    }
                });
            }
        } else {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ssview.clearAllColouring();
                    endFollow();

                }
            });
        }
        return result;
    }

    /**
     * Removes rests and every note with the pressed pitch from currentNotes, and moves to the next
     * group once none remain. nextNotes does not fill currentNotes; it is supplied through
     * setCurrentNotes. From [60, 64, 0], pressing 64 leaves [60], and pressing 60 empties the list
     * and advances.
     */
    @Override
    public void pressNote(int midi) {
        if (currentNotes == null || currentNotes.isEmpty()) {
            return;
        }
        // Iterates over a copy, so removing from currentNotes inside the loop does not raise a
        // ConcurrentModificationException.
        List<Note> removeList = new ArrayList<>(currentNotes);
        for (Note note : removeList) {
            if (note.midiPitch == 0) {
                currentNotes.remove(note);
            } else if (note.midiPitch == midi) {
                currentNotes.remove(note);
            }
        }
        if (currentNotes == null || currentNotes.size() == 0) {
            nextNotes();
        }
    }

    public void setCurrentNotes(List<Note> currentNotes) {
        this.currentNotes = currentNotes;
    }

    /**
     * Each note's map entry is added in its own posted runnable, and the painting runnable is
     * posted last. Posted runnables run in order, so the map is complete when ssview.colourNotes
     * reads it. The last note's start bar is used as the bar.
     */
    private void colourNotes(final List<Note> notes) {
        final Map<Integer, RenderItem> renderItems = new HashMap<Integer, RenderItem>();
        int barIndex = 0;
        for (final Note note : notes) {
            barIndex = note.startBarIndex;
            final Integer noteid = note.item_h;
            post(new Runnable() {
                @Override
                public void run() {
                    if (note.staffindex == 0 && playingRight) {
                        renderItems.put(noteid, new RenderItem(note.partIndex, note.startBarIndex, note.item_h, kBlue, colourRenders));
                    }
                    if (note.staffindex == 1 && playingLeft) {
                        renderItems.put(noteid, new RenderItem(note.partIndex, note.startBarIndex, note.item_h, kOrange, colourRenders));
                    }
                }
            });
        }
        final int finalBarIndex = barIndex;
        post(new Runnable() {
            @Override
            public void run() {
                ssview.colourNotes(finalBarIndex, renderItems, isClearAllColor);
            }
        });
    }

    /**
     * Collects every part's notes in the bar and sorts them by start. Collections.sort is stable,
     * so notes with the same start keep their part order.
     */
    private List<Note> allNotesInBar(Bar bar, PlayData pd) {
        List<Note> notes = new ArrayList<>();
        for (int partIndex = 0; partIndex < pd.numParts(); partIndex++) {
            Iterator<Note> itr = bar.part(partIndex).iterator();
            while (itr.hasNext()) {
                Note note = itr.next();
                notes.add(note);
            }
        }
        // 按开始位置的排个序
        Collections.sort(notes, new Comparator<Note>() {
            @Override
            public int compare(Note n1, Note n2) {
                return n1.start < n2.start ? -1 : (n1.start == n2.start) ? 0 : 1;
            }
        });
        return notes;
    }

    /**
     * Linear BPM-to-percent map: 80 BPM gives (80 − 30) × 100 / 210 ≈ 23.8%.
     */
    private float bpmToTempoSliderPercent(int bpm) {
        return (bpm - kMinTempoBPM) * 100.0f / (kMaxTempoBPM - kMinTempoBPM);
    }

    /**
     * Converts a BPM between beat types by doubling or halving per power-of-two step, then applies
     * 2/3 for a dotted beat. For example, 120 per quarter (4) becomes 240 per eighth (8), and 120
     * per eighth becomes 60 per quarter. 80 per quarter on a dotted quarter becomes 53.
     */
    private static int convertBPMBeatType(int bpm, int authoredBeatType, int metronomeBeatType, boolean dot) {
        float scaledBPM = bpm;
        int newBeatType = authoredBeatType;

        if (metronomeBeatType > authoredBeatType) {
            while (metronomeBeatType > newBeatType) {
                newBeatType *= 2;
                scaledBPM *= 2.0f;
            }
        }
        else if (metronomeBeatType < authoredBeatType) {
            while (metronomeBeatType < newBeatType) {
                metronomeBeatType *= 2;
                scaledBPM /= 2.0f;
            }
        }

        if (dot) {
            scaledBPM = scaledBPM * 2.0f / 3.0f;
        }
        // Adding 0.5 before truncating rounds half up for positive values: 53.33 gives 53.
        return (int) (scaledBPM + 0.5);
    }


    /**
     * Scaling-to-percent map: 1.0 gives (1.0 − 0.333) / 2.667 × 100 ≈ 25%.
     */
    private float scalingToTempoSliderPercent(float f) {
        return (f - kMinTempoScaling) / (kMaxTempoScaling - kMinTempoScaling) * 100.0f;
    }

    /**
     * Percent-to-BPM map, rounded: 50% gives 0.5 × 210 = 105, rounded to 105, plus 30 = 135 BPM.
     */
    private int tempoSliderPercentToBPM(float percent) {
        return (int) (percent / 100.0 * (kMaxTempoBPM - kMinTempoBPM) + 0.5) + kMinTempoBPM;
    }

    /**
     * Percent-to-scaling map: 50% gives 0.5 × 2.667 + 0.333 ≈ 1.667.
     */
    private double tempoSliderPercentToScaling(float percent) {
        return percent / 100.0 * (kMaxTempoScaling - kMinTempoScaling) + kMinTempoScaling;
    }

    /**
     * Maps a value on a 0..10 scale into the zoom range: 5 gives 0.5 × 1.6 + 0.2 = 1.0.
     */
    private float zoomToSliderPercent(float f) {
        return (float) (f / 10.0 * (kMaxZoom - kMinZoom) + kMinZoom);
    }


    /**
     * Receives the MIDI pitch, staff index and duration of the note that matches a tap on the
     * score.
     */
    public interface NoteEventListener {
        void onNoteClick(int pitch, int staff, int duration);
    }


    /**
     * Both methods read tempoValue when the player calls them, so a new slider value reaches
     * playback through updateTempo or a newly built player.
     */
    private class UserTempoImpl implements UserTempo {

        @Override
        public int getUserTempo() {
            float percent = getTempoSliderValPercent();
            return tempoSliderPercentToBPM(percent);
        }

        @Override
        public float getUserTempoScaling() {
            float percent = getTempoSliderValPercent();
            double userTempoScaling = tempoSliderPercentToScaling(percent);
            // Scalings within 0.05 of 1.0 snap to exactly 1.0: 26% gives 0.26 × 2.667 + 0.333 ≈
            // 1.026, which becomes 1.0.
            if (Math.abs(userTempoScaling - 1.0) < 0.05) {
                userTempoScaling = 1.0;
            }
            return (float) userTempoScaling;
        }

    }

    public void setShowBeat(boolean isShow) {
    }

}
