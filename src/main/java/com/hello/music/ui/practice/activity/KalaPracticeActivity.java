/*
 * Runs a play-along practice session for one score. A KalaView plays the score and reports each
 * note as it starts; the activity records which notes the player is expected to press, lights the
 * matching on-screen keys and keyboard LEDs over MIDI, and collects key presses arriving from the
 * connected keyboard. Each note start becomes timed press and release messages on a main-looper
 * handler, which also drives the note-state badge, the countdown ticks and delayed tempo updates.
 * The expected and pressed note lists are shared by the note callback, the MIDI input path and the
 * scorer, and play() replaces both before each run. When playback completes, the two lists are
 * compared on a worker thread and a score dialog is shown, while a background loop polls the
 * playback position every 200 ms to move the progress bar.
 */
package com.hello.music.ui.practice.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.midi.MidiDeviceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.databinding.ActivityKalaPracticeBinding;
import com.hello.music.databinding.DialogConnectStateBinding;
import com.hello.music.ui.main.entity.MusicDetailEntity;
import com.hello.music.ui.practice.dialog.AccoPopup;
import com.hello.music.ui.practice.dialog.KalaPauseDialog;
import com.hello.music.ui.practice.dialog.KalaScoreDialog;
import com.hello.music.ui.practice.dialog.StaffSpeedPopup;
import com.hello.music.ui.practice.entity.NoteRecord;
import com.hello.music.ui.practice.entity.SliderGameObj;
import com.hello.music.ui.practice.event.MidiDeviceEvent;
import com.hello.music.ui.practice.event.MidiDeviceStateEvent;
import com.hello.music.ui.practice.view.KalaView;
import com.hello.music.utils.DialogUtils;
import com.hello.music.utils.ThreadManager;
import com.hello.music.utils.UIUtil;
import com.lorberio.miditools.keyboard.PianoKeyBoard;
import com.lorberio.miditools.midi.MidiEvent;
import com.lorberio.miditools.sound.SoundPlayUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.braredor.seescoreandroid.ITransposeListener;
import uk.co.braredor.seescoreandroid.Player;
import uk.co.braredor.sscore.Header;
import uk.co.braredor.sscore.playdata.Note;

/**
 * Relies on the base class for midiHelper, the ledEnable, pianoSilent and appSilent flags, the
 * music entities and the score file lookup; this class supplies the practice-specific callbacks.
 */
public class KalaPracticeActivity extends PracticeActivity<ActivityKalaPracticeBinding, BaseViewModel> {

    private static final String TAG = "KalaPracticeActivity";

    /**
     * Bound to the main looper, so every press, release, badge, countdown and tempo message is
     * handled on the UI thread.
     */
    private WeakHandler handler;
    private AnimationDrawable anim;
    private KalaScoreDialog scoreDialog;
    private KalaPauseDialog pauseDialog;
    private AccoPopup accoPopup;
    private StaffSpeedPopup speedPopup;
    private Dialog unConnectDialog;
    /**
     * Resolved color ints, not resource ids. Throughout handleMessage, staff 1 notes use the left
     * color and staff 0 notes use the right color.
     */
    private int leftNoteColor;
    private int rightNoteColor;

    /**
     * Notes the player is expected to press in the current run. startNote fills it and play()
     * replaces it.
     */
    private List<NoteRecord> playNoteRecords = new ArrayList<>();
    /**
     * Every note-on received from the keyboard during the current run, stamped with the wall-clock
     * time it arrived.
     */
    private List<NoteRecord> pressedNoteRecords = new ArrayList<>();
    /**
     * 0：不选择伴奏 1：左手 2：右手
     */
    private int accoMode = 0;
    /**
     * Created only once a score file is found and null until then, which onStart, onStop and
     * onDestroy have to allow for.
     */
    private ProgressRunnable progressRunnable;

    /**
     * musicId is unboxed into the bundle, so passing null throws before any intent is sent.
     */
    public static void startActivity(Context context, Integer musicId) {
        Intent intent = new Intent(context, KalaPracticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("musicId", musicId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Created before the listeners are attached, because startNote, showState and play all
        // post to it.
        handler = new WeakHandler(this, getMainLooper());
        initMiniHelper();
        // Must run before any note messages arrive, since handleMessage reads the colors and flags
        // it sets.
        initSettings();
        initListener();
        initAnim();
    }

    @Override
    protected void showMusicInfo() {
        if (musicItemEntity != null) {
            binding.nameText.setText(musicItemEntity.getName());
            binding.authorText.setText(TextUtils.isEmpty(musicItemEntity.getAuthor()) ? getString(R.string.music_author_unknown) : musicItemEntity.getAuthor());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a running player, so an unstarted or already paused one is left as it is.
        if (binding.surfaceView.getState() == Player.State.Started) {
            binding.surfaceView.pause();
        }
    }

    private void initMiniHelper() {
        // If a keyboard is already connected, only the label is updated; otherwise auto-connect
        // starts and its result arrives later through the connect callbacks.
        if (midiHelper.isConnected()) {
            setConnectState(true);
        } else {
            midiHelper.autoConnect(midiStatusListener);
        }
    }

    private void initAnim() {
        // The cast assumes the view's drawable is an AnimationDrawable; play() starts it for the
        // countdown.
        anim = (AnimationDrawable) binding.animView.getDrawable();
    }

    private void initListener() {
        binding.backIv.setOnClickListener(v -> {
            binding.surfaceView.pause();
            onBackPressed();
        });
        binding.refreshIv.setOnClickListener(v -> {
            binding.surfaceView.pause();
            showPauseDialog(true);
        });
        binding.stateIv.setOnClickListener(v -> {
            // The first tap starts a fresh run through play(), which includes the countdown and
            // resets the records; every later tap only toggles pause and resume.
            if (binding.surfaceView.getState() == Player.State.NotStarted && !binding.surfaceView.isPlayerInit()) {
                play();
            } else {
                binding.surfaceView.play_pause();
            }
        });
        binding.accoIv.setOnClickListener(v -> {
            // Choosing a hand requires a connected keyboard; without one, the button is deselected
            // and the connect hint is shown instead.
            if (midiHelper.isConnected()) {
                showAccoPopup(v);
            } else {
                v.setSelected(false);
                showConnectStateDialog();
            }
        });
        binding.speedIv.setOnClickListener(this::showSpeedPopup);
        binding.surfaceView.setOnNoteListener(new KalaView.OnNoteListener() {
            @Override
            public void startNote(List<Note> notes) {
                // Keeps only pitches 21 to 108. This matches the range resetPianoLED walks, and it
                // keeps a pitch used as a message code from colliding with the handler codes 1,
                // 1000 and 1001.
                List<Note> filterNotes = notes.stream().filter(note -> note.midiPitch >= 21 && note.midiPitch <= 108).collect(Collectors.toList());
                for (Note note : filterNotes) {
                    NoteRecord noteRecord = NoteRecord.convert2NoteRecord(note);
                    // Any equal earlier record is removed first, and a record is re-added only in
                    // the matching branch. A note from the hand not being practised therefore also
                    // drops an equal record that is already in the list.
                    playNoteRecords.remove(noteRecord);
                    // Mode 1 expects only staff 1 notes, mode 2 only staff 0 notes, and mode 0
                    // every note; the other notes are played as key commands by handleMessage.
                    if (accoMode == 1 && note.staffindex == 1) {
                        binding.surfaceView.setSliderShouldPress(note);
                        playNoteRecords.add(noteRecord);
                    } else if (accoMode == 2 && note.staffindex == 0) {
                        binding.surfaceView.setSliderShouldPress(note);
                        playNoteRecords.add(noteRecord);
                    } else if (accoMode == 0) {
                        binding.surfaceView.setSliderShouldPress(note);
                        playNoteRecords.add(noteRecord);
                    }
                    // Posted for every note in every mode. Clearing pending messages for this
                    // pitch first stops an earlier note's delayed release from cutting this one
                    // short. Example: two 500 ms notes on pitch 60 starting 300 ms apart would
                    // otherwise release at 500 ms, partway through the second note.
                    handler.removeMessages(note.midiPitch);
                    handler.sendMessage(createMessage(note.midiPitch, 0, note.staffindex));
                    // note.duration is used directly as the release delay in milliseconds.
                    handler.sendMessageDelayed(createMessage(note.midiPitch, 1, note.staffindex), note.duration);
                }
            }
        });
        binding.surfaceView.setOnPlayListener(new KalaView.OnPlayListener() {

            @Override
            public void showBeat(int beat) {
            }

            @Override
            public void onStateChanged(Player.State state) {
                // The image change runs on the UI thread, whichever thread reports the state.
                runOnUiThread(() -> {
                    if (state == Player.State.Started) {
                        binding.stateIv.setImageResource(R.mipmap.ic_carla_suspend);
                    } else {
                        binding.stateIv.setImageResource(R.mipmap.ic_carla_start);
                    }
                });
            }

            @Override
            public void onComplete() {
                // calculateScore copies both lists first, then hands the work to a worker thread;
                // the progress bar is filled to its maximum afterwards.
                calculateScore();
                runOnUiThread(() -> {
                    binding.progressBar.setProgress(binding.progressBar.getMax());
                });
            }

            @Override
            public void onSliderComplete(SliderGameObj sliderGameObj) {
                runOnUiThread(() -> {
                    // A slider that passes without being pressed shows the miss badge. A pressed
                    // slider already showed the perfect badge from onReceiveMidiData.
                    if (!sliderGameObj.isPressed()) {
                        showState(0);
                    }
                });
            }

            @Override
            public void onLoadingCompleted() {
                binding.stateIv.setClickable(true);
                binding.refreshIv.setClickable(true);
            }


            @Override
            public void onError(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(error);
                    }
                });
            }
        });
        binding.keyboard.setKeyListener(new PianoKeyBoard.KeyListener() {

            @Override
            public void onKeyPressed(int note) {
                // Touches on the on-screen keyboard only play a sample. They are never added to
                // pressedNoteRecords, so they never count toward the score.
                onPianoKeyPressed(note, 0);
            }

            @Override
            public void onKeyUp(int note) {
                onPianoKeyPressed(note, 1);
            }

            @Override
            public void currentFirstKeyPosition(int firstKeyPosition) {

            }
        });
        // Toggles the metronome in the player; the completion callback does nothing.
        binding.rhythmCb.setOnCheckedChangeListener((buttonView, isChecked) -> binding.surfaceView.setMetronomeEnabled(isChecked, new ITransposeListener() {
            @Override
            public void onCompleted() {
            }
        }));
    }

    private void imitatePianoKeyPressed(int key, int operate) {
        // Puts the note-on status byte at index 1 and the key at index 2, then passes offset 1.
        // This way onReceiveMidiData's check of data[offset] and its read of data[2] both line up.
        byte[] data = {(byte) 0xF0, (byte) 0x9F, (byte) key, operate == 0 ? (byte) 0x3B : (byte) 0};
        onReceiveMidiData(data, 1, 3, System.currentTimeMillis());
    }

    private void showConnectStateDialog() {
        // Built once at 40% of the window width and then reused; dismissing it hides the system
        // bars again.
        if (unConnectDialog == null) {
            DialogConnectStateBinding dialogBinding = DialogConnectStateBinding.inflate(getLayoutInflater());
            unConnectDialog = DialogUtils.createDialogWithWidth(this, dialogBinding.getRoot(), (int) (UIUtil.getWindowWidth(this) * 0.4));
            dialogBinding.knowBtn.setOnClickListener(v -> unConnectDialog.dismiss());
            unConnectDialog.setOnDismissListener(dialog -> {
                initBar();
            });
        }
        unConnectDialog.show();
    }

    private void initSettings() {
        // 初始化设置
        ledEnable = SPUtils.getInstance().getBoolean("ledEnable", true);
        pianoSilent = SPUtils.getInstance().getBoolean("pianoSilent", false);
        appSilent = SPUtils.getInstance().getBoolean("appSilent", true);
        // Applied straight away, since the keyboard may already be connected.
        setAppSilent();
        boolean trackLeftEnable = SPUtils.getInstance().getBoolean("trackLeftEnable", true);
        boolean trackRightEnable = SPUtils.getInstance().getBoolean("trackRightEnable", true);
        // The stored values are radio-button ids from the settings; the defaults are the blue left
        // button and the red right button.
        int trackLeftColor = SPUtils.getInstance().getInt("trackLeftColor", R.id.left_blue_rb);
        int trackRightColor = SPUtils.getInstance().getInt("trackRightColor", R.id.right_red_rb);
        leftNoteColor = getLeftNoteColor(trackLeftEnable, trackLeftColor);
        rightNoteColor = getRightNoteColor(trackRightEnable, trackRightColor);
    }

    private int getLeftNoteColor(boolean leftEnable, int leftColor) {
        // Starts as the display color so that a disabled track keeps it; an unknown id falls to
        // default and gives blue.
        int color = R.color.colorTrackDisplay;
        if (leftEnable) {
            switch (leftColor) {
                case R.id.left_blue_rb:
                default:
                    color = R.color.colorTrackBlue;
                    break;
                case R.id.left_red_rb:
                    color = R.color.colorTrackRed;
                    break;
                case R.id.left_green_rb:
                    color = R.color.colorTrackGreen;
                    break;
                case R.id.left_disable_rb:
                    color = R.color.colorTrackDisplay;
                    break;
            }
        }
        return ContextCompat.getColor(this, color);
    }

    private int getRightNoteColor(boolean rightEnable, int rightColor) {
        // Same scheme as the left hand, except that an unknown id gives red.
        int color = R.color.colorTrackDisplay;
        if (rightEnable) {
            switch (rightColor) {
                case R.id.right_blue_rb:
                    color = R.color.colorTrackBlue;
                    break;
                case R.id.right_red_rb:
                default:
                    color = R.color.colorTrackRed;
                    break;
                case R.id.right_green_rb:
                    color = R.color.colorTrackGreen;
                    break;
                case R.id.right_disable_rb:
                    color = R.color.colorTrackDisplay;
                    break;
            }
        }
        return ContextCompat.getColor(this, color);
    }

    private void onPianoKeyPressed(int key, int operate) {
        if (operate == 0) {
            // Pitch 21 maps to sound index 1 and pitch 108 to index 88; a release plays nothing.
            SoundPlayUtils.play(key - 20);
        }
    }

    private void calculateScore() {
        // Snapshots are taken on the calling thread, so notes and presses that arrive while the
        // worker runs cannot change the lists being scored.
        List<NoteRecord> _pressedNoteRecords = new ArrayList<>(pressedNoteRecords);
        List<NoteRecord> _playNoteRecords = new ArrayList<>(playNoteRecords);
        ThreadManager.getInstance().execute(() -> {
            int matchCount = 0;
            if (!_pressedNoteRecords.isEmpty()) {
                boolean matched;
                // Counts the expected notes that have at least one press with the same pitch whose
                // timestamp falls inside that note's window. One press may satisfy several
                // expected notes.
                for (NoteRecord playRecord : _playNoteRecords) {
                    matched = false;
                    for (NoteRecord pressRecord : _pressedNoteRecords) {
                        if (playRecord.midiPitch == pressRecord.midiPitch && playRecord.inRange(pressRecord.timestamp)) {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        matchCount++;
                    }
                }
            }
            // The play score is matched expected notes over all expected notes, and the press
            // score is matches over all presses. Example: 20 expected notes, 15 matched and 25
            // presses give 75 and 60, so extra presses lower only the press score.
            float playScore = (100f * matchCount) / _playNoteRecords.size();
            float pressScore = (100f * matchCount) / _pressedNoteRecords.size();
            // Rounded for display and for the full-marks check. For example, 199 of 200 gives
            // 99.5, which rounds to 100 and is reported.
            int displayPlayScore = Math.round(playScore);
            if (displayPlayScore == 100) {
                requestReportScore();
            }
            // The dialog work goes back to the main thread, and any other open dialog or popup is
            // closed first so that the score dialog shows alone.
            runOnUiThread(() -> {
                dismissOtherDialog();
                // The press score is rounded up instead: 15 of 23 presses is 65.2, shown as 66.
                showScoreDialog(String.valueOf(displayPlayScore), _playNoteRecords.size(), String.valueOf((int) Math.ceil(pressScore)));
            });
            Gson gson = new Gson();
            saveScoreLog(gson.toJson(_playNoteRecords), gson.toJson(_pressedNoteRecords));
        });
    }

    private void showScoreDialog(String playScore, int totalCount, String pressScore) {
        // Created once, with listeners attached once; play again starts a fresh run through
        // play().
        if (scoreDialog == null) {
            scoreDialog = new KalaScoreDialog(this);
            scoreDialog.setOnClickListener(new KalaScoreDialog.OnClickListener() {

                @Override
                public void onPlayAgain() {
                    play();
                }

                @Override
                public void onReSelect() {
                    onBackPressed();
                }
            });
            scoreDialog.setOnDismissListener(dialog -> initBar());
        }
        scoreDialog.show(playScore, totalCount, pressScore);
    }

    private void play() {
        // Both lists start empty for every run, whether it begins from the play button, restart or
        // play again.
        playNoteRecords = new ArrayList<>();
        pressedNoteRecords = new ArrayList<>();
        binding.animView.setVisibility(View.VISIBLE);
        anim.start();
        // Message 1001 plays three countdown ticks, at 0, 1 and 2 seconds. The animation is hidden
        // at 3 seconds, and the progress maximum is read at 2 seconds.
        handler.sendEmptyMessage(1001);
        handler.sendEmptyMessageDelayed(1001, 1000);
        handler.sendEmptyMessageDelayed(1001, 2000);
        handler.postDelayed(() -> binding.animView.setVisibility(View.GONE), 3000);
        handler.postDelayed(() -> initProgress(), 2000);
        // rePlay is called immediately, without waiting for the countdown.
        binding.surfaceView.rePlay();
        // Turns every key light off on both staves, so lights left over from an earlier run are
        // cleared.
        resetPianoLED();
    }

    private void initProgress() {
        // The player duration is cast to int to become the progress bar's maximum.
        runOnUiThread(() -> binding.progressBar.setMax((int) binding.surfaceView.getDuration()));
    }

    private void showPauseDialog(boolean currentPlayLoop) {
        // Restart is ignored while the score dialog is up, so the two never overlap.
        if (scoreDialog != null && scoreDialog.isShowing()) {
            return;
        }
        if (pauseDialog == null) {
            pauseDialog = new KalaPauseDialog(this);
            pauseDialog.setOnClickListener(new KalaPauseDialog.OnClickListener() {
                @Override
                public void onRestart() {
                    play();
                }

                @Override
                public void onContinue() {
                    binding.surfaceView.play_pause();
                }
            });
            pauseDialog.setOnDismissListener(dialog -> initBar());
        }
        pauseDialog.show(currentPlayLoop);
    }

    @Override
    public void initBar() {
        // Hides the system bars; every dialog and popup here calls this on dismiss to hide them
        // again.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (progressRunnable != null && !progressRunnable.isRunning) {
            // A stopped loop has exited, so a new runnable is started in its place.
            progressRunnable = new ProgressRunnable(this);
            ThreadManager.getInstance().execute(progressRunnable);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is paused whenever the activity leaves the screen.
        binding.surfaceView.pause();
        if (progressRunnable != null) {
            progressRunnable.isRunning = false;
        }
        // Pairs with the register call in onStart, so MIDI events are received only while the
        // activity is started.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMidiMsg(MidiEvent event) {
        // Removing the sticky copy stops the same message from being delivered again at the next
        // register in onStart.
        EventBus.getDefault().removeStickyEvent(event);
        onReceiveMidiData(event.msg, event.offset, event.count, event.timestamp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMidiDeviceStateEvent(MidiDeviceStateEvent event) {
        // Status 1 means connected and status 2 means failed; any other value is ignored.
        if (event.status == 1) {
            onConnectSuccess();
        } else if (event.status == 2) {
            onConnectFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMidiDeviceEvent(MidiDeviceEvent event) {
        if (event.state == 1) {
            onMidiDeviceAdd(event.device);
        } else if (event.state == 2) {
            onMidiDeviceRemoved(event.device);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.surfaceView.release();
        // Drops every pending press, release, badge, countdown and tempo message, so none of them
        // touches the views after release.
        handler.removeCallbacksAndMessages(null);
        ThreadManager.getInstance().cancel(progressRunnable);
        if (scoreDialog != null) {
            scoreDialog.dismiss();
            scoreDialog = null;
        }
        if (pauseDialog != null) {
            pauseDialog.dismiss();
            pauseDialog = null;
        }
        if (unConnectDialog != null) {
            unConnectDialog.dismiss();
            unConnectDialog = null;
        }
        if (accoPopup != null) {
            accoPopup.dismiss();
            accoPopup = null;
        }
        if (speedPopup != null) {
            speedPopup.dismiss();
            speedPopup = null;
        }
    }

    @Override
    protected void onMusicDetail(MusicDetailEntity detailEntity) {
        binding.nameText.setText(detailEntity.getName());
        binding.authorText.setText(TextUtils.isEmpty(detailEntity.getAuthor()) ? getString(R.string.music_author_unknown) : detailEntity.getAuthor());
        checkFile(musicDetailEntity.getMusic_file_url());
    }

    @Override
    protected void onFoundFile(String filePath) {
        File scoreFile = new File(filePath);
        // A missing file leaves the view without a score and starts no progress loop.
        if (!scoreFile.exists()) {
            return;
        }
        binding.surfaceView.setMusicScore(scoreFile);
        Header header = binding.surfaceView.getHeader();
        // Title and composer from the score header, when present, replace the values from the
        // music entity.
        if (header != null) {
            if (!TextUtils.isEmpty(header.work_title)) {
                binding.nameText.setText(header.work_title);
            }
            if (!TextUtils.isEmpty(header.composer)) {
                binding.authorText.setText(header.composer);
            }
        }
        progressRunnable = new ProgressRunnable(this);
        ThreadManager.getInstance().execute(progressRunnable);
    }

    /**
     * Holds the activity weakly only at the start. Once the loop begins, a strong local reference
     * is kept until onStop clears isRunning.
     */
    private static final class ProgressRunnable implements Runnable {

        private boolean isRunning = true;
        private WeakReference<KalaPracticeActivity> weakReference;

        public ProgressRunnable(KalaPracticeActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            KalaPracticeActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // Runs until onStop clears isRunning; an interrupt is printed and the loop continues.
            while (isRunning) {
                try {
                    activity.onProgressChanged();
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Dispatches on msg.what: 1 shows or hides the note-state badge, 1000 applies a pending tempo
     * change, 1001 plays one countdown tick, and any other value is a pitch posted by startNote.
     */
    private void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (msg.arg1 == 0) {
                binding.noteStateIv.setVisibility(View.VISIBLE);
            } else if (msg.arg1 == 1) {
                binding.noteStateIv.setVisibility(View.GONE);
            }
        } else if (msg.what == 1000) {
            binding.surfaceView.updateTempo();
        } else if (msg.what == 1001) {
            SoundPlayUtils.playTime();
        } else {
            // what 为音高，arg1 为 0 按下 / 1 抬起，arg2 为谱表序号
            if (msg.arg1 == 0) {
                // In mode 1, staff 1 notes are lit for the player with the left color and LED code
                // 0x1, and the other staff is sent as key presses; mode 2 mirrors this for staff 0
                // with the right color and 0x11.
                if (accoMode == 1) {
                    if (msg.arg2 == 1) {
                        binding.keyboard.setKeyShouldPress(msg.what, true, leftNoteColor);
                        sendLEDCommand(msg.what, 0x1);
                    } else {
                        sendKeyCommand(msg.what);
                    }
                } else if (accoMode == 2) {
                    if (msg.arg2 == 0) {
                        binding.keyboard.setKeyShouldPress(msg.what, true, rightNoteColor);
                        sendLEDCommand(msg.what, 0x11);
                    } else {
                        sendKeyCommand(msg.what);
                    }
                } else if (accoMode == 0) {
                    // In mode 0, every note is lit on screen, sent as an LED command and also sent
                    // as a key press.
                    binding.keyboard.setKeyShouldPress(msg.what, true, msg.arg2 == 0 ? rightNoteColor : leftNoteColor);
                    sendLEDCommand(msg.what, msg.arg2 == 0 ? 0x11 : 0x1);
                    sendKeyCommand(msg.what);
                }
            } else if (msg.arg1 == 1) {
                // A release clears the on-screen key and sends the staff's off code, 0x10 for
                // staff 0 and 0x0 for staff 1, in every mode. This includes notes that were only
                // sent as key presses.
                binding.keyboard.setKeyShouldPress(msg.what, false, msg.arg2 == 0 ? rightNoteColor : leftNoteColor);
                sendLEDCommand(msg.what, msg.arg2 == 0 ? 0x10 : 0x0);
            }
        }
    }

    private void setConnectState(boolean isConnected) {
        if (isConnected) {
            binding.connectStateText.setSelected(true);
            binding.connectStateText.setText(R.string.practice_connect_state_success);
        } else {
            binding.connectStateText.setSelected(false);
            binding.connectStateText.setText(R.string.practice_connect_state_fail);
        }
    }

    /**
     * Holds the activity weakly, so queued delayed messages do not keep a finished activity alive;
     * messages that arrive after the activity is collected are dropped.
     */
    private static final class WeakHandler extends Handler {
        private WeakReference<KalaPracticeActivity> weakReference;

        public WeakHandler(KalaPracticeActivity activity, Looper looper) {
            super(looper);
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            KalaPracticeActivity activity = weakReference.get();
            if (activity != null) {
                super.handleMessage(msg);
                activity.handleMessage(msg);
            }
        }
    }

    @Override
    protected void onReceiveMidiData(byte[] data, int offset, int count, long timestamp) {
        // Looks only at buffers longer than two bytes whose byte at offset equals 0x9f; the pitch
        // is always read from data[2].
        if (data.length > 2) {
            if (data[offset] == (byte) 0x9f) {
                // Uses the wall-clock time, not the timestamp argument, for both the record and
                // the slider match.
                long pressTimestamp = System.currentTimeMillis();
                NoteRecord pressRecord = new NoteRecord(data[2], 0, pressTimestamp);
                pressedNoteRecords.add(pressRecord);
                // When the view matches the press to a slider, the perfect badge shows. Unmatched
                // presses are still recorded and count against the press score.
                boolean success = binding.surfaceView.setSliderPressed(data[2], pressTimestamp);
                if (success) {
                    runOnUiThread(() -> showState(1));
                }
            }
        }
    }

    @Override
    protected void onConnectSuccess() {
        // Runs on the UI thread, and re-evaluates the player volume now that the keyboard is
        // connected.
        runOnUiThread(() -> {
            ToastUtils.showShort("MidiDevice connect success");
            setConnectState(true);
            setAppSilent();
        });
    }

    private void setAppSilent() {
        // The app is muted only when silencing is enabled and a keyboard is connected; otherwise
        // the volume goes back to 0.6.
        if (appSilent && midiHelper.isConnected()) {
            binding.surfaceView.setPartVolume(0);
        } else {
            binding.surfaceView.setPartVolume(0.6f);
        }
    }

    @Override
    protected void onConnectFail() {
        ToastUtils.showShort("MidiDevice connect fail");
        setConnectState(false);
    }

    private void onMidiDeviceAdd(MidiDeviceInfo deviceInfo) {
    }

    /**
     * Marks the keyboard as disconnected and re-checks the volume, so app audio returns when a
     * connection has been lost.
     */
    private void onMidiDeviceRemoved(MidiDeviceInfo deviceInfo) {
        binding.connectStateText.setSelected(false);
        binding.connectStateText.setText(R.string.practice_connect_state_fail);
        setAppSilent();
    }

    private void showState(int type) {
        // Type 0 shows the miss image and any other value shows the perfect image.
        if (type == 0) {
            binding.noteStateIv.setImageResource(R.mipmap.ic_carla_miss);
        } else {
            binding.noteStateIv.setImageResource(R.mipmap.ic_carla_perfect);
        }
        // Cancels a pending hide from an earlier badge, so a rapid series of presses keeps the
        // badge visible until 300 ms after the last one.
        handler.removeMessages(1);
        handler.sendMessage(createMessage(1, 0, 0));
        handler.sendMessageDelayed(createMessage(1, 1, 0), 300);
    }

    /**
     * 伴奏方式选择弹窗
     */
    private void showAccoPopup(View view) {
        if (accoPopup == null) {
            accoPopup = new AccoPopup(this);
            // The stored mode is read by startNote and handleMessage on every note; each mode also
            // passes its own set of three flags to the player.
            accoPopup.setOnWaySelectedListener(accoMode -> {
                this.accoMode = accoMode;
                switch (accoMode) {
                    case 1:
                        binding.surfaceView.setAccoMode(true, false, true);
                        break;
                    case 2:
                        binding.surfaceView.setAccoMode(true, true, false);
                        break;
                    case 0:
                    default:
                        binding.surfaceView.setAccoMode(false, true, true);
                        break;
                }
            });
            accoPopup.setOnDismissListener(this::initBar);
        }
        // A tap toggles the popup, and the button's selected state follows it.
        if (accoPopup.isShowing()) {
            accoPopup.dismiss();
            view.setSelected(false);
        } else {
            accoPopup.show(view, accoMode);
            view.setSelected(true);
        }
    }

    private void showSpeedPopup(View view) {
        if (speedPopup == null) {
            speedPopup = new StaffSpeedPopup(this);
            speedPopup.setOnClickListener(speed -> {
                Message message = Message.obtain();
                message.what = 1000;
                // Only the latest choice within one second reaches updateTempo, because any
                // earlier pending message 1000 is removed before the new one is posted.
                handler.removeMessages(1000);
                handler.sendMessageDelayed(message, 1000);
                // The new BPM goes to the player immediately, while updateTempo follows a second
                // later from handleMessage.
                binding.surfaceView.updateTempoBPM(speed);
            });
            speedPopup.setOnDismissListener(() -> {
                initBar();
                view.setSelected(false);
            });
        }
        if (speedPopup.isShowing()) {
            speedPopup.dismiss();
            view.setSelected(false);
        } else {
            view.setSelected(true);
            // Opens with the player's current BPM preselected.
            speedPopup.showKala(view, binding.surfaceView.getTempoBPM());
        }
    }

    private void onProgressChanged() {
        // Called from the worker loop every 200 ms. The position is read and applied on the UI
        // thread, and only while playback is Started, so a paused run keeps its bar where it
        // stopped.
        runOnUiThread(() -> {
            if (binding.surfaceView.getState() == Player.State.Started) {
                int position = binding.surfaceView.getCurrentPosition();
                binding.progressBar.setProgress(position);
            }
        });
    }

    private void sendKeyCommand(int key) {
        // When the piano is set to silent and a keyboard is connected, accompaniment notes are not
        // sent as key presses.
        if (pianoSilent && midiHelper.isConnected()) {
            return;
        }
        byte[] data = {(byte) 0x9f, (byte) key, (byte) 0x3B};
        midiHelper.send(data);
    }

    /**
     * 发送灯光指令
     */
    private void sendLEDCommand(int key, int color) {
        // When LEDs are turned off in settings, no light command is sent at all, including the
        // reset in play().
        if (!ledEnable) {
            return;
        }
        // The key and the color code fill the two bytes before the closing 0xf7. This class sends
        // 0x1 and 0x11 to light keys, and 0x0 and 0x10 to turn them off.
        byte[] data = {(byte) 0xf0, (byte) 0x4d, (byte) 0x4c, (byte) 0x4c, (byte) 0x45, (byte) key, (byte) color,
                (byte) 0xf7};
        midiHelper.send(data);
    }

    /**
     * 重置琴键灯光
     */
    private void resetPianoLED() {
        // Sends both off codes for each of the 88 pitches, so the lights of either staff are
        // cleared.
        for (int i = 21; i <= 108; i++) {
            sendLEDCommand(i, 0x0);
            sendLEDCommand(i, 0x10);
        }
    }

    private void dismissOtherDialog() {
        // Called before the score dialog opens, so that no pause dialog or popup stays on top of
        // it.
        if (pauseDialog != null && pauseDialog.isShowing()) {
            pauseDialog.dismiss();
        }
        if (speedPopup != null && speedPopup.isShowing()) {
            speedPopup.dismiss();
        }
        if (accoPopup != null && accoPopup.isShowing()) {
            accoPopup.dismiss();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_kala_practice;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
