/*
 * Draws falling note bars ("sliders") above a row of key columns and keeps them in step with
 * SeeScore score playback. setMusicScore loads the score and sets the shared tempo value (0–100)
 * that UserTempoImpl feeds to the Player. play_pause or onPrepareSlider then creates the Player,
 * whose PlayControls read this view's fields live. createSliders turns the PlayData into
 * rectangles and a ValueAnimator whose value, changedValue, shifts every slider down as playback
 * runs. The Player's beat handler starts that animator on bar 0, and
 * setSliderShouldPress/setSliderPressed mark which sliders are due or hit. onSizeChanged must run
 * before createSliders, because slider columns come from keyRectFMap.
 */
package com.hello.music.ui.practice.view;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.hello.music.R;
import com.hello.music.ui.practice.entity.SliderGameObj;
import com.hello.music.utils.UIUtil;
import com.lorberio.miditools.Const;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.braredor.seescoreandroid.Dispatcher;
import uk.co.braredor.seescoreandroid.ITransposeListener;
import uk.co.braredor.seescoreandroid.MusicScoreUtils;
import uk.co.braredor.seescoreandroid.Player;
import uk.co.braredor.sscore.Header;
import uk.co.braredor.sscore.SScore;
import uk.co.braredor.sscore.Tempo;
import uk.co.braredor.sscore.TimeSig;
import uk.co.braredor.sscore.ex.ScoreException;
import uk.co.braredor.sscore.playdata.Bar;
import uk.co.braredor.sscore.playdata.BarIterator;
import uk.co.braredor.sscore.playdata.Note;
import uk.co.braredor.sscore.playdata.PlayData;
import uk.co.braredor.sscore.playdata.UserTempo;

/**
 * A custom View: layout attributes pick the column count and blast image, and the public methods
 * drive playback, tempo, accompaniment mode and slider press state.
 */
public class KalaView extends View {

    private static final String TAG = "KalaView";

    static {
        // Loads the native SeeScoreLib library once, when the class is first initialized, before
        // any score is loaded or played.
        System.loadLibrary("SeeScoreLib");
    }

    /**
     * Number of equal-width white-key columns the view width is split into; the layout attribute
     * overrides it, with 12 as the default.
     */
    private int keyCount = 12;
    private float mWidth;
    private float mHeight;
    private Paint mPaint;
    private Paint shouldPressPaint;
    private Paint bgPaint;
    /**
     * Maps a MIDI pitch to its key column. Only left and right are used, since top and bottom stay
     * 0. It stays empty until the first onSizeChanged, so sliders built before layout are all
     * skipped.
     */
    private Map<Integer, RectF> keyRectFMap = new HashMap<>();
    /**
     * Sliders added through addSliderGameObj; they animate themselves and are ended on detach,
     * while onDraw iterates only the sliders list.
     */
    private List<SliderGameObj> sliderGameObjs = new ArrayList<>();
    private BitmapDrawable blastDrawable;
    /**
     * Pixels per 1000 ms of note time (160dp), used for both slider height and scroll distance; a
     * 500 ms note is 80dp tall.
     */
    private float baseHeight;

    private Player player;

    private static final int kMinTempoBPM = 30;
    private static final int kMaxTempoBPM = 240;
    private static final int kDefaultTempoBPM = 80;
    private static final float kMinTempoScaling = 0.333f;
    private static final float kMaxTempoScaling = 3.0f;
    private static final float kDefaultTempoScaling = 1.0f;

    /**
     * Tempo slider position in percent (0–100), read by UserTempoImpl every time the Player asks
     * for the tempo; the start value 42 maps to 118 BPM.
     */
    private float tempoValue = 42;
    private float originalTempoValue = 42;
    /**
     * Downward offset in pixels set by the animator, from 0 to the total height of the built bars;
     * it is added to each slider's top when drawing.
     */
    private float changedValue;// 变化的值
    /**
     * Sum of the bar durations in ms from the start bar onward; it becomes the animator duration,
     * so the scroll speed is exactly baseHeight per second.
     */
    private long totalDuration;// 所有小节的时长
    private boolean PlayUsingMediaPlayer = true;

    /**
     * playingRight controls staff 0 and playingLeft controls all other staves, both through
     * getPartStaffEnabled; in accompaniment mode only the staff the player leaves silent is drawn.
     */
    private boolean playingLeft = true;
    private boolean playingRight = true;
    private boolean metronomeEnabled = false;
    private float partVolume = 0.3f;
    private float metronomeVolume = 1.0f;
    /**
     * -1 means no loop; only when both loop bounds are 0 or more does setupPlayer pass
     * kPlayLoopRepeats as the repeat count.
     */
    private int loopStart = -1;
    private int loopEnd = -1;

    private int kPlayLoopRepeats = 7;

    private SScore currentScore;
    private Header header;
    private ValueAnimator animator;
    private OnNoteListener noteListener;
    private OnPlayListener playListener;

    private boolean isAccoMode = false;

    private long delay = 500;
    /**
     * Sliders built from PlayData by createSliders; these are the ones onDraw draws and the press
     * methods search.
     */
    private List<SliderGameObj> sliders = new ArrayList<>();

    /**
     * Main-looper handler used to move player callbacks and delayed work onto the UI thread; it
     * holds this view only weakly.
     */
    private WeakHandler mHandler = new WeakHandler(this, Looper.getMainLooper());

    public KalaView(Context context) {
        this(context, null);
    }

    public KalaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KalaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Handler that refers to the view weakly. Posted Runnables are run by Handler.dispatchMessage
     * without reaching handleMessage, so the null check applies only to plain messages.
     */
    private static class WeakHandler extends Handler {

        private WeakReference<KalaView> weakReference;

        public WeakHandler(KalaView kalaView, Looper mainLooper) {
            super(mainLooper);
            weakReference = new WeakReference<>(kalaView);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() != null) {
                super.handleMessage(msg);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawSlider(canvas);
    }

    /**
     * Ends the self-animated sliders so that they stop reporting position changes once the view
     * leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (SliderGameObj sliderGameObj : sliderGameObjs) {
            sliderGameObj.end();
        }
    }

    /**
     * Reads the column count and blast image from the KalaView styleable. The drawable is cast to
     * BitmapDrawable, so any other drawable type throws ClassCastException here.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KalaView, defStyleAttr, 0);
        keyCount = typedArray.getInt(R.styleable.KalaView_attr_key_count, 12);
        blastDrawable = (BitmapDrawable) typedArray.getDrawable(R.styleable.KalaView_attr_blast_drawable);
        typedArray.recycle();
        baseHeight = UIUtil.dp2px(getContext(), 160);
        initPaint();
    }

    /**
     * mPaint draws normal sliders and the blast bitmap, shouldPressPaint is the red highlight for
     * sliders that are due, and bgPaint is passed to SliderGameObj.draw as white.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(UIUtil.dp2px(getContext(), 2));
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        shouldPressPaint = new Paint();
        shouldPressPaint.setStyle(Paint.Style.FILL);
        shouldPressPaint.setStrokeCap(Paint.Cap.ROUND);
        shouldPressPaint.setAntiAlias(true);
        shouldPressPaint.setStrokeWidth(UIUtil.dp2px(getContext(), 2));
        shouldPressPaint.setColor(Color.parseColor("#FB4B32"));
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(UIUtil.dp2px(getContext(), 2));
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.WHITE);
    }

    // 在布局尺寸确定后创建键盘
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Key columns are proportional to the width, so they are rebuilt here; sliders already
        // built keep their old x positions until createSliders runs again.
        mWidth = w;
        mHeight = h;
        initKeys();
    }

    /**
     * 初始化键盘
     */
    private void initKeys() {
        // Example: a width of 1200 and 12 keys give white columns 100 px wide and black columns 80
        // px wide.
        float whiteWidth = mWidth / (float) keyCount;
        float blackWidth = whiteWidth * 0.8f;

        keyRectFMap = new HashMap<>();
        // Iterates over the length of Const.RANGE but indexes WHITEKEY_CODE, so WHITEKEY_CODE
        // needs at least as many entries as RANGE.
        for (int i = 0; i < Const.RANGE.length; i++) {
            keyRectFMap.put(Const.WHITEKEY_CODE[i], new RectF(i * whiteWidth, 0f,
                    (i + 1) * whiteWidth, 0f));
        }

        for (int i = 0; i < Const.GAPS.length; i++) {
            // A black key is centred on the right edge of white column GAPS[i]; with GAPS[i] = 0
            // and 100 px columns the centre is 100 and the rect spans 60 to 140.
            float center = whiteWidth * (Const.GAPS[i] + 1);
            float blackHelf = blackWidth / 2;
            keyRectFMap.put(Const.BLACKKEY_CODE[i],
                    new RectF(center - blackHelf, 0f, center + blackHelf, 0f));
        }
    }

    /**
     * Builds a slider that moves by itself, keeps it in sliderGameObjs and starts it on the UI
     * thread via post. The shared callback turns its position updates into redraws and its
     * completion into onSliderComplete.
     */
    public void addSliderGameObj(Note note, RectF rectF) {
        SliderGameObj sliderGameObj = createSlider(note, rectF);
        if (sliderGameObjs == null) {
            sliderGameObjs = new ArrayList<>();
        }

        sliderGameObjs.add(sliderGameObj);

        post(sliderGameObj::start);
    }

    public SliderGameObj createSlider(Note note, RectF rectF) {
        long now = System.currentTimeMillis();
        // The slider is taller than the note by one baseHeight: a 1000 ms note gets 2 ×
        // baseHeight.
        float calcBackHeight = baseHeight * (1 + note.duration / 1000f);

        return new SliderGameObj(note.midiPitch, now, note.duration,  rectF.left, rectF.right, calcBackHeight,
                getMeasuredHeight(), callback);
    }

    private void drawSlider(Canvas canvas) {
        for (SliderGameObj sliderGameObj : sliders) {
            // In accompaniment mode, sliders with a staff index other than 0 or 1 are never drawn.
            if (isAccoMode) {
                // 伴奏模式下只绘制播放器不演奏的声部
                boolean rightPlay = sliderGameObj.getStaffindex() == 0 && !playingRight;
                boolean leftPlay = sliderGameObj.getStaffindex() == 1 && !playingLeft;
                if (rightPlay || leftPlay) {
                    drawSlider(canvas, sliderGameObj);
                }
                continue;
            }
            drawSlider(canvas, sliderGameObj);
        }
    }

    private void drawSlider(Canvas canvas, SliderGameObj sliderGameObj) {
        // Sliders pushed fully below the bottom edge are culled, while sliders still above the top
        // are drawn and left to canvas clipping.
        if (isSliderCanDraw(sliderGameObj)) {
            // 需要按下的slider高亮显示
            sliderGameObj.draw(canvas, sliderGameObj.isShouldPress() ? shouldPressPaint : mPaint, bgPaint, changedValue);
            // 需要按下时在底部绘制爆炸效果
            Bitmap blastBitmap = getBlastBitmap();
            // The blast image is centred on the slider's column and bottom-aligned with the view,
            // marking where the due note should be hit.
            if (sliderGameObj.isShouldPress() && blastBitmap != null) {
                canvas.drawBitmap(blastBitmap,
                        sliderGameObj.src.centerX() - blastBitmap.getWidth() / 2,
                        mHeight - blastBitmap.getHeight(), mPaint);
            }
        }
    }

    private boolean isSliderCanDraw(SliderGameObj sliderGameObj) {
        // Example: top -300 with changedValue 1000 in a 600 px view gives 700, which is not below
        // 600, so the slider is not drawn.
        return sliderGameObj.src.top + changedValue < mHeight;
    }

    private Bitmap getBlastBitmap() {
        return blastDrawable == null ? null : blastDrawable.getBitmap();
    }

    /**
     * slider 按下的设置方法
     * @param midiPitch 音高
     * @param event 按下的时间
     * @return 是否设置按下状态成功
     */
    public boolean setSliderPressed(int midiPitch, long event) {
        for (SliderGameObj sliderGameObj : sliders) {
            if (sliderGameObj.midiPitch == midiPitch && sliderGameObj.inRange(event)) {
                if (!sliderGameObj.isPressed()) {
                    sliderGameObj.setPressed(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches sliders by item_h rather than by pitch. Each match is highlighted, gets the current
     * time as start time, and schedules a miss check after the note's duration. If the slider is
     * still unpressed then, the check reports it through onSliderComplete and drops the highlight.
     */
    public void setSliderShouldPress(Note note) {
        if (sliders == null || sliders.isEmpty()) return;

        for (SliderGameObj sliderGameObj : sliders) {
            if (sliderGameObj.getItem_h() == note.item_h) {
                sliderGameObj.setShouldPress(true);
                sliderGameObj.setStartTime(System.currentTimeMillis());
                mHandler.postDelayed(() -> {
                    if (!sliderGameObj.isPressed()) {
                        // 这里表示该slider已经过了指定时间却还没有被按下
                        if (playListener != null) {
                            playListener.onSliderComplete(sliderGameObj);
                            sliderGameObj.setShouldPress(false);
                            invalidate();
                        }
                    }
                }, note.duration);
            }
        }

        // 刷新所有slider
        mHandler.post(this::invalidate);
    }

    /**
     * Reached from SliderCallback.onComplete when a self-animated slider finishes.
     */
    private void onSliderMiss(SliderGameObj sliderGameObj) {
        if (playListener != null) {
            playListener.onSliderComplete(sliderGameObj);
        }
    }

    /**
     * Single callback shared by every slider from createSlider; it holds the view weakly so that
     * sliders do not keep it alive.
     */
    private final SliderCallback callback = new SliderCallback(this);

    private final static class SliderCallback implements SliderGameObj.SliderCallback {

        private final WeakReference<KalaView> weakReference;

        public SliderCallback(KalaView kalaView) {
            this.weakReference = new WeakReference<>(kalaView);
        }

        @Override
        public void onPositionChanged(SliderGameObj sliderGameObj) {
            KalaView kalaView = weakReference.get();
            if (kalaView != null) {
                // Posted, so invalidate runs on the view's thread whichever thread the slider
                // reports from.
                kalaView.post(kalaView::invalidate);
            }
        }

        @Override
        public void onComplete(SliderGameObj sliderGameObj) {
            KalaView kalaView = weakReference.get();
            if (kalaView != null) {
                kalaView.onSliderMiss(sliderGameObj);
            }
        }
    }

    // UserTempo interface methods

    private class UserTempoImpl implements UserTempo {
        public int getUserTempo() {
            float tempoSliderPercent = getTempoSliderValPercent();
            // Example: 42 percent gives 30 + (int)(88.2 + 0.5) = 118 BPM.
            return tempoSliderPercentToBPM(tempoSliderPercent);
        }

        // 接近默认值时使用默认缩放
        public float getUserTempoScaling() {
            float perCent = getTempoSliderValPercent();
            double scaling = tempoSliderPercentToScaling(perCent);
            // Scaling lands within 0.05 of 1.0 only for percents of about 23.1 to 26.9. The
            // default of 42 gives 1.453 and is used unchanged.
            scaling = (Math.abs((scaling - (double) kDefaultTempoScaling)) < 0.05 ? (double) kDefaultTempoScaling : scaling);
            return (float) scaling;
        }
    }

    private float getTempoSliderValPercent() {
        // 返回 0 ~ 100 的进度值
        return tempoValue;
    }

    /**
     * If loading fails, currentScore becomes null, so play_pause and onPrepareSlider do nothing,
     * the header keeps its old value and no listener is called.
     */
    public void setMusicScore(File file) {
        currentScore = MusicScoreUtils.loadFile(file);
        if (currentScore == null)
            return;

        header = currentScore.getHeader();
        if (playListener != null) {
            playListener.onLoadingCompleted();
        }

        // Its only effect is setting the tempo slider value from the score.
        showScore(currentScore, null);
    }

    public Header getHeader() {
        return header;
    }

    private void showScore(final SScore score, final Runnable action) {
        setupTempoUI(score);
    }

    private void setupTempoUI(SScore score) {
        // With a tempo in the score, the percent is set for scaling 1.0 (about 25.0), so playback
        // runs at the score's own tempo. A ScoreException leaves the previous value. Without a
        // tempo, 80 BPM maps to about 23.8 percent.
        if (score.hasDefinedTempo()) {
            // Use score's value
            try {
                final Tempo tempo = score.tempoAtStart();
                setTempoScaling(kDefaultTempoScaling, tempo.bpm);
            } catch (ScoreException e) {
            }
        } else {
            // Use app's default tempo
            setTempo(kDefaultTempoBPM);
        }
    }

    private void setTempoScaling(float scaling, int bpm) {
        float tempoSliderPercent = scalingToTempoSliderPercent(scaling);
        setTempoSliderValPercent(tempoSliderPercent);
        updateTempoText(tempoSliderPercent);
    }

    private float bpmToTempoSliderPercent(final int bpm) {
        // Linear map of 30–240 BPM onto 0–100; for example, 80 BPM gives 50 × 100 / 210 = 23.81.
        float prcnt = (bpm - kMinTempoBPM) * 100.0f / (float) (kMaxTempoBPM - kMinTempoBPM);
        return prcnt;
    }

    private float scalingToTempoSliderPercent(float scaling) {
        // Linear map of 0.333–3.0 onto 0–100; for example, scaling 1.0 gives about 25.0.
        return (float) ((scaling - kMinTempoScaling) / (kMaxTempoScaling - kMinTempoScaling) * 100);
    }

    private int tempoSliderPercentToBPM(final float sliderPercent) {
        // Adding 0.5 before the int cast rounds to the nearest BPM: 23.81 percent gives 30 +
        // (int)(50.0 + 0.5) = 80.
        int tempobpm = kMinTempoBPM + (int) ((sliderPercent / 100.0) * (double) (kMaxTempoBPM - kMinTempoBPM) + 0.5);
        return tempobpm;
    }

    private double tempoSliderPercentToScaling(final float sliderPercent) {
        double scaling;
        // Inverse of scalingToTempoSliderPercent: 0 percent gives 0.333 and 100 gives 3.0.
        scaling = kMinTempoScaling + (sliderPercent / 100.0) * (double) (kMaxTempoScaling - kMinTempoScaling);
        return scaling;
    }

    private void setTempoSliderValPercent(float percentage) {
        // Both fields get the same value; updateTempo and updateTempoBPM later change only
        // tempoValue.
        originalTempoValue = percentage;
        tempoValue = originalTempoValue;
        // 直接设置tempoValue值
    }

    private void updateTempoText(float tempoSliderPercent) {
        double tempoScaling = tempoSliderPercentToScaling(tempoSliderPercent);
        try {
            int bpm = nominalTempo().bpm;
        } catch (ScoreException e) {
        }
    }

    private void setTempo(int bpm) {
        float percentage = bpmToTempoSliderPercent(bpm);
        setTempoSliderValPercent(percentage);
        updateTempoText(percentage);
    }

    /**
     * Works out the tempo and beat unit the score is counted in. A score tempo that already names
     * its beat is copied. Otherwise the tempo's BPM is converted to the beat of bar 0's time
     * signature, and a score without a tempo uses 80 quarter notes. If none of these applies, 80
     * BPM with a quarter beat is returned. Score queries may throw ScoreException.
     */
    public Tempo nominalTempo() throws ScoreException {
        Tempo playTempo = null;
        if (currentScore != null) {
            if (currentScore.hasDefinedTempo()) {
                final Tempo tempo = currentScore.tempoAtStart();
                if (tempo.useBeatType) {// already using beat from score
                    playTempo = new Tempo(tempo.bpm, tempo.beatType, tempo.dot, true);
                } else {
                    final TimeSig tsig = currentScore.timeSigForBar(0);
                    if ((tsig.beatType > 0) && (tsig.numBeats > 0)) {
                        playTempo = calculateMetronomeBeatFromTimeSignature(tempo.bpm, tempo.beatType, tsig);
                    }
                }
            } else {
                final TimeSig tsig = currentScore.timeSigForBar(0);
                if ((tsig.beatType > 0) && (tsig.numBeats > 0)) {
                    playTempo = calculateMetronomeBeatFromTimeSignature(kDefaultTempoBPM, 4, tsig);
                }
            }
        }

        if (playTempo == null) { // return some defaults
            playTempo = new Tempo(kDefaultTempoBPM, 4, false, false);
        }

        return playTempo;
    }

    private static Tempo calculateMetronomeBeatFromTimeSignature(final int bpm, int defaultBeatType, final TimeSig tsig) {
        int beatType = tsig.beatType;
        // Compound meters count in dotted beats: 6/8 or 9/8 (beat type a multiple of 8, beat count
        // a multiple of 3) become a dotted quarter.
        boolean dot = (beatType >= 8) && ((beatType % 8) == 0) && ((tsig.numBeats % 3) == 0);
        if (dot) {
            beatType /= 2;  // use half the time sig beat
        }
        int playBPM = convertBPMBeatType(bpm, defaultBeatType, beatType, dot);
        return new Tempo(playBPM, beatType, dot, true);
    }

    /**
     * Doubles or halves the BPM once per factor of two between beat types, then scales by 2/3 for
     * a dotted beat. Example: 80 quarter notes in 6/8 become beat type 4 with a dot, so no loop
     * runs and 53.3 rounds to 53.
     */
    private static int convertBPMBeatType(final int bpm, int beatTypeFrom, int beatTypeTo, final boolean dot) {
        float mbpm = bpm;
        if (beatTypeTo > beatTypeFrom) {
            // increase BPM
            while (beatTypeTo > beatTypeFrom) {
                beatTypeFrom *= 2;
                mbpm *= 2;
            }
        } else if (beatTypeTo < beatTypeFrom) {
            // decrease BPM
            while (beatTypeTo < beatTypeFrom) {
                beatTypeTo *= 2;
                mbpm /= 2;
            }
        }
        if (dot) {
            mbpm = mbpm * 2.0f / 3.0f;
        }
        return (int) (mbpm + 0.5);
    }

    /**
     * Acts by player state. NotStarted builds sliders and starts playback after a delay. Started
     * pauses and Paused resumes both the player and the animator. Stopped and Completed reset,
     * rebuild and start again. Without a player, one is created first, and a null result means
     * setupPlayer already reported onError. The listener gets the state as it stands right after
     * this switch, so a delayed start still reports NotStarted.
     */
    public void play_pause() {
        if (currentScore == null) return;

        if (player != null) {
            switch (player.state()) {
                case NotStarted:
                    createSliders();
                    playDelayed();
                    break;
                case Started:
                    player.pause();
                    animator.pause();
                    break;
                case Paused:
                    player.resume();
                    animator.resume();
                    break;
                case Stopped:
                case Completed:
                    player.reset();
                    animator.end();
                    createSliders();
                    playDelayed();
                    break;
            }

        } else {
            player = setupPlayer();
            if (player == null) {
                // leave errors display to Player
                return;
            }
            createSliders();

            playDelayed();
        }
        if (playListener != null && player != null) {
            playListener.onStateChanged(player.state());
        }
    }

    /**
     * Playback begins 2 s later from bar 0. The animator is not started here; the beat handler
     * starts it on bar 0, so the scroll follows the audio timing.
     */
    private void playDelayed() {
        mHandler.removeCallbacks(startRunnable);
        mHandler.postDelayed(startRunnable, 2000);
    }

    private final Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                player.startAt(0, false);
            }
        }
    };

    /**
     * Creates the player and lays out sliders without starting playback, so the view can show the
     * starting position.
     */
    public void onPrepareSlider() {
        if (currentScore == null) return;

        if (player == null) {
            player = setupPlayer();
            if (player == null) {
                // leave errors display to Player
                return;
            }
        }
        createSliders();
    }

    /**
     * Places each note so that its bottom edge reaches the view's bottom exactly when it sounds. A
     * note's top is mHeight, minus the height of the earlier bars, minus baseHeight × start /
     * 1000. Example: baseHeight 400, mHeight 1000, a note 500 ms into the second bar after a 2000
     * ms first bar gives top = 1000 − 800 − 200 = 0. The animator moves baseHeight per 1000 ms, so
     * that bottom edge reaches 1000 after 2500 ms.
     */
    private void createSliders() {
        if (sliders == null) {
            sliders = new ArrayList<>();
        } else {
            sliders.clear();
        }

        totalDuration = 0;
        if (player == null) return;

        PlayData playData = player.getPlayData();
        if (playData == null) return;

        int startBar = player.currentBar();

        float currentTotalHeight = 0f;
        BarIterator it = playData.iterator();
        while (it.hasNext()) {
            Bar bar = it.next();
            // Offsets count from the player's current bar, so rebuilding mid-score places the
            // current bar's notes at the bottom again.
            if (bar.index < startBar) continue;// skip bars before the current bar
            int numParts = playData.numParts();
            for (int i = 0; i < numParts; i++) {
                for (Note note : bar.part(i)) {
                    float noteHeight = baseHeight * (note.duration / 1000f);

                    // 获取对应琴键的位置
                    RectF rectF = keyRectFMap.get(note.midiPitch);
                    // Pitches without a key column get no slider; the 4 px insets leave a gap
                    // between neighbouring columns.
                    if (rectF == null) continue;

                    float top = mHeight - currentTotalHeight - baseHeight * note.start / 1000;
                    float left = rectF.left + 4;
                    float right = rectF.right - 4;
                    RectF boarder = new RectF(left, top - noteHeight, right, top);
                    SliderGameObj sliderGameObj = new SliderGameObj(note, boarder);
                    sliders.add(sliderGameObj);
                }
            }
            float heightPerBar = baseHeight * (bar.duration / 1000f);
            totalDuration += bar.duration;
            currentTotalHeight += heightPerBar;
        }

        // With no bars the previous animator, possibly null, is left as it is.
        if (totalDuration == 0) return;

        // Scrolls linearly from 0 to the full built height over totalDuration ms; it is started
        // later by the beat handler, not here.
        animator = ValueAnimator.ofFloat(0f, currentTotalHeight);

        animator.setDuration(totalDuration);
        animator.setRepeatCount(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setupEndValues();
        animator.setEvaluator(new FloatEvaluator());
        animator.addUpdateListener(animation -> {
            changedValue = (float) animation.getAnimatedValue();
            invalidate();
        });

        // Resets the offset so that the rebuilt sliders are shown in their starting place straight
        // away.
        changedValue = 0f;
        invalidate();
    }

    /**
     * Acts only while playing; in any other state, including no player, it does nothing and
     * notifies no one.
     */
    public void pause() {
        if (player != null && player.state() == Player.State.Started) {
            player.pause();
            if (animator != null) {
                animator.pause();
            }
            if (playListener != null) {
                playListener.onStateChanged(player.state());
            }
        }
    }

    /**
     * Freezes the scroll without touching the player.
     */
    private void pauseSlider() {
        if (animator != null) {
            animator.pause();
        }
    }

    private void resumeSlider() {
        for (SliderGameObj sliderGameObj : sliderGameObjs) {
            sliderGameObj.resume();
        }
    }

    /**
     * Clears the self-animated sliders and ends the scroll, then hands over to play_pause, whose
     * branch depends on the state reset leaves the player in.
     */
    public void rePlay() {
        if (player != null) player.reset();
        if (sliderGameObjs != null) sliderGameObjs.clear();
        if (animator != null) animator.end();
        play_pause();
    }

    public boolean getPlayingLeft() {
        return playingLeft;
    }

    public boolean getPlayingRight() {
        return playingRight;
    }

    /**
     * These flags are read both by PlayControls.getPartStaffEnabled and by drawSlider. With a
     * player, the media is rebuilt for the new staff selection, playback is stopped and restarted,
     * and the sliders are rebuilt from the current bar.
     */
    public void setAccoMode(boolean isAccoMode, boolean playingLeft, boolean playingRight) {
        this.isAccoMode = isAccoMode;
        this.playingLeft = playingLeft;
        this.playingRight = playingRight;
        if (player != null) {
            player.updateMedia();
            if (animator != null) {
                if (animator.isStarted()) animator.end();
            }
            player.stop();
            player.restart(false);
            createSliders();
            if (playListener != null) {
                playListener.onStateChanged(player.state());
            }
        }
    }

    /**
     * Adds bar durations up to and including the bar whose index equals getCurrentPosition(); if
     * no bar matches, the result is the sum over all bars.
     */
    private long getBarDuration() {
        PlayData playData = player.getPlayData();
        if (playData == null) return 0;

        long barNum = 0;
        BarIterator it = playData.iterator();
        while (it.hasNext()) {
            Bar bar = it.next();
            barNum += bar.duration;
            if (bar.index == getCurrentPosition()) {
                break;
            }
        }
        return barNum;
    }

    /**
     * Update tempo bpm.
     *
     * @param bpm beat per minutes
     */
    public void updateTempoBPM(int bpm) {
        try {
            float tempoScaling = (bpm / (float) nominalTempo().bpm - kMinTempoScaling) / (kMaxTempoScaling - kMinTempoScaling);

            tempoScaling *= 100;

            if (tempoScaling < 0) {
                tempoScaling = 0;
            } else if (tempoScaling > 100) {
                tempoScaling = 100;
            }
            this.tempoValue = tempoScaling;
        } catch (ScoreException e) {
        }
    }

    /**
     * Ends the current scroll, has the player re-read the tempo through UserTempoImpl, and
     * rebuilds the sliders and animator from the player's play data.
     */
    public void updateTempo() {
        if (player != null) {
            try {
                player.updateTempo();
                animator.end();
                createSliders();
            } catch (Player.PlayerException e) {
                System.out.println("Failed to set player tempo " + e);
                if (playListener != null) {
                    playListener.onError(e.getMessage());
                }
            }
        }
    }

    /**
     * Update tempo.
     *
     * @param tempoValue tempo slider percent, 0 ~ 100
     */
    private void updateTempo(float tempoValue) {
        // A value outside 0–100 is ignored without any change or error.
        if (tempoValue < 0) {
            return;
        } else if (tempoValue > 100) {
            return;
        }
        this.tempoValue = tempoValue;
        if (player != null) {
            try {
                animator.end();
                player.updateTempo();
                createSliders();
            } catch (Player.PlayerException e) {
                System.out.println("Failed to set player tempo " + e);
            }
        }
    }

    /**
     * Gets tempo BPM.
     *
     * @return the currently selected tempo BPM (taking into account the default)
     */
    public int getTempoBPM() {
        // Scaling times the nominal BPM, rounded: 25.0 percent gives 0.99975 × 80 = 80. Without a
        // readable tempo, 80 is returned.
        double tempoScaling = tempoSliderPercentToScaling(tempoValue);

        try {
            return (int) (tempoScaling * (double) nominalTempo().bpm + 0.5);
        } catch (ScoreException e) {
            return kDefaultTempoBPM;
        }
    }

    public void reset() {
        // Resets a player that has been used, then drops it in every case, so the next play_pause
        // builds a new Player for the current score.
        if (player != null) {
            switch (player.state()) {
                case Started:
                case Paused:
                case Stopped:
                case Completed:
                    player.reset();
                    break;
            }
        }

        mHandler.removeCallbacks(startRunnable);
        player = null;
    }

    public Player.State getState() {
        Player.State state = Player.State.NotStarted;
        if (player != null) {
            state = player.state();
        }
        return state;
    }

    public boolean isPlayerInit() {
        return player != null;
    }

    /**
     * Clearing the handler queue stops the delayed start, pending miss checks and posted redraws
     * from running after release. The animator is ended and dropped only if it is running.
     */
    public void release() {
        if (player != null) {
            player.reset();
            player = null;
        }
        if (currentScore != null) {
            currentScore = null;
        }
        if (animator != null && animator.isRunning()) {
            animator.end();
            animator = null;
        }

        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives note groups straight from the Player's note handler, on whatever thread the Player
     * calls it.
     */
    public interface OnNoteListener {
        void startNote(List<Note> list);
    }

    public void setOnNoteListener(OnNoteListener listener) {
        noteListener = listener;
    }

    /**
     * Callbacks fired by this view: onLoadingCompleted from setMusicScore, onError from
     * setupPlayer and updateTempo, onSliderComplete on a missed slider, onComplete and onStateChanged from the end
     * handler, and onStateChanged after state changes.
     */
    public interface OnPlayListener {
        void onComplete();
        void onLoadingCompleted();
        void onError(String message);
        void showBeat(int beat);
        void onSliderComplete(SliderGameObj sliderGameObj);
        void onStateChanged(Player.State state);
    }

    public void setOnPlayListener(OnPlayListener listener) {
        playListener = listener;
    }

    /**
     * Returns 0 until both a score and a player exist.
     */
    public long getDuration() {
        if (currentScore == null || player == null) {
            return 0;
        }

        return player.getDuration();
    }

    public int getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    /**
     * The stored volume reaches the player through getPartVolume. The media is rebuilt and
     * playback stopped; only if it was playing are the sliders rebuilt and playback restarted, so
     * otherwise it stays stopped with the scroll ended.
     */
    public void setPartVolume(float volume) {
        partVolume = volume;
        if (player != null) {
            Player.State state = player.state();
            player.updateMedia();
            player.stop();
            if (animator != null) {
                animator.end();
            }
            if (state == Player.State.Started) {
                createSliders();
                player.restart(false);
            }
        }
    }

    /**
     * 设置节拍器
     *
     * @param enabled 是否点击开关
     */
    public void setMetronomeEnabled(boolean enabled, ITransposeListener transposeListener) {
        // Also resets both volumes to their defaults, overwriting any value from setPartVolume.
        // The transpose listener is told it has completed even when no player exists.
        metronomeEnabled = enabled;
        partVolume = 0.3f;
        metronomeVolume = 1.0f;
        if (player != null) {
            boolean playerStarted = player.state() == Player.State.Started;
            player.stop();
            pauseSlider();
            player.updateMedia();
            createSliders();
            if (playerStarted) {
                player.restart(false);
            }
        }
        if (transposeListener != null) {
            transposeListener.onCompleted();
        }
    }

    /**
     * PlayControls reads this view's fields each time it is queried, so flag or volume changes
     * take effect after updateMedia. Staff 0 follows playingRight and all other staves follow
     * playingLeft. Repeats are requested only when both loop bounds are set. On PlayerException
     * the message goes to onError and null is returned.
     */
    private Player setupPlayer() {
        try {
            Player playerTmp = new Player(
                    currentScore, new UserTempoImpl(), getContext(), PlayUsingMediaPlayer, new PlayData.PlayControls() {
                public int getMidiKeyForMetronome() {
                    return 0;
                }

                public boolean getPartEnabled(int partIndex) {
                    return true;
                }

                public boolean getPartStaffEnabled(int partIndex, int staffIndex) {
                    if (0 == staffIndex)
                        return playingRight;
                    else
                        return playingLeft;
                }

                public boolean getMetronomeEnabled() {
                    return metronomeEnabled;
                }

                public float getPartVolume(int partIndex) {
                    return partVolume;
                }

                public float getMetronomeVolume() {
                    return metronomeVolume;
                }

                public int getPartMIDIInstrument(int partIndex) {
                    return 0;
                }  //default piano
            }, loopStart, loopEnd,
                    (loopStart >= 0 && loopEnd >= 0) ? kPlayLoopRepeats : 0);

            //will be called when a new bar starts.
            playerTmp.setBarStartHandler(new Dispatcher.EventHandler() {
                // Registered with offset -50 but does nothing.
                public void event(int barIndex, boolean playing) {
                }
            }, -50);
            
            //will be called when a new beat starts.
            playerTmp.setBeatHandler(new Dispatcher.EventHandler() {
                private long startNanos;

                @Override
                public void event(int barIndex, boolean playing) {
                    mHandler.post(() -> {
                        // The first beat after the sliders are built starts the scroll, and the
                        // isStarted check keeps later beats from restarting it.
                        if (animator != null) {
                            if (!animator.isStarted()) {
                                animator.start();
                            }
                        }
                    });
                }
            }, 0);

            //will be called when a new note begins.
            playerTmp.setNoteHandler(new Dispatcher.NoteEventHandler() {
                @Override
                public void startNotes(List<Note> noteList) {
                    // Called directly, without posting to the main thread.
                    if (noteListener != null) {
                        noteListener.startNote(noteList);
                    }
                }
            }, -50);

            //will be called when playing ends.
            playerTmp.setEndHandler(new Dispatcher.EventHandler() {
                @Override
                public void event(int beatNumber, boolean starting) {
                    // Reports the final state and completion, then ends the scroll on the main
                    // thread so the sliders jump to their end position.
                    if (playListener != null && player != null) {
                        playListener.onStateChanged(player.state());
                        playListener.onComplete();
                    }
                    if (animator != null && animator.isStarted()) {
                        mHandler.post(() -> animator.end());
                    }
                }
            }, 200);

            return playerTmp;

        } catch (Player.PlayerException e) {
            System.out.println("Player error: " + e.getMessage());
            if (playListener != null) {
                playListener.onError(e.getMessage());
            }
            return null;
        }
    }
}
