/*
 * Runs a sheet-music practice screen. It renders and plays a score in musicPlayerView and mirrors
 * each played note onto a connected MIDI keyboard, as key and LED messages sent through
 * midiHelper, and onto the on-screen keyboardCtrl. practiceMode (normal, follow, score) and
 * accoMode (which staff the user plays) decide how the player callbacks startNotes, onNextNotes
 * and the note-event listener turn notes into MIDI messages and main-looper handler messages.
 * Incoming MIDI arrives through EventBus and is either recorded for scoring or fed to follow mode.
 * When playback ends in score mode, the recorded presses are matched against the expected notes to
 * give a 1–5 result. Popups are created once and then toggled, and an optional background track in
 * ExoPlayer follows the player's play state while openBgm is set.
 */
package com.hello.music.ui.practice.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.media.midi.MidiDeviceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.UserBean;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityStaffPracticeBinding;
import com.hello.music.databinding.DialogConnectStateBinding;
import com.hello.music.databinding.DialogTipBinding;
import com.hello.music.ui.main.entity.MusicDetailEntity;
import com.hello.music.ui.practice.MidiService;
import com.hello.music.ui.practice.dialog.AccoPopup;
import com.hello.music.ui.practice.dialog.DrumKitTransposePopup;
import com.hello.music.ui.practice.dialog.ExportDialog;
import com.hello.music.ui.practice.dialog.FollowPopup;
import com.hello.music.ui.practice.dialog.InstrumentDialog;
import com.hello.music.ui.practice.dialog.LoopPopup;
import com.hello.music.ui.practice.dialog.MorePopup;
import com.hello.music.ui.practice.dialog.ScoreDialog;
import com.hello.music.ui.practice.dialog.SettingsDialog;
import com.hello.music.ui.practice.dialog.StaffSpeedPopup;
import com.hello.music.ui.practice.dialog.StaffTrackPopup;
import com.hello.music.ui.practice.dialog.StaffTransponsePopup;
import com.hello.music.ui.practice.dialog.VipDialog;
import com.hello.music.ui.practice.entity.NoteRecord;
import com.hello.music.ui.practice.event.MidiDeviceEvent;
import com.hello.music.ui.practice.event.MidiDeviceStateEvent;
import com.hello.music.ui.widget.DebounceListener;
import com.hello.music.utils.ActivityManagerUtils;
import com.hello.music.utils.CacheServerHelper;
import com.hello.music.utils.ConnectDeviceManager;
import com.hello.music.utils.DialogUtils;
import com.hello.music.utils.LogUtil;
import com.hello.music.utils.ThreadManager;
import com.hello.music.utils.UIUtil;
import com.lorberio.miditools.midi.MidiEvent;
import com.lorberio.miditools.sound.SoundPlayUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.braredor.seescoreandroid.IMusicPlayerListener;
import uk.co.braredor.seescoreandroid.ITransposeListener;
import uk.co.braredor.seescoreandroid.Player;
import uk.co.braredor.sscore.RenderItem;
import uk.co.braredor.sscore.playdata.Note;

/**
 * Implements CacheListener so it can register with the HttpProxyCacheServer for the
 * background-track URL; the listener is unregistered in onDestroy. Fields are declared near the
 * code that uses them rather than all at the top.
 */
public class StaffPracticeActivity extends PracticeActivity<ActivityStaffPracticeBinding, BaseViewModel> implements CacheListener {

    private final static String TAG = "StaffPracticeActivity";

    /**
     * Holds the proxy URL returned by getProxyUrl, not the raw server URL. It stays null when the
     * music has no background track, and playBgm then does nothing.
     */
    private String bgmUrl;
    /**
     * Built lazily on the first playBgm call and released and nulled in releaseBgm, so it is only
     * ever built once per activity.
     */
    private ExoPlayer exoPlayer;
    /**
     * Bound to the main looper and created at the start of initData. The note listener, popups and
     * player callbacks all post to it, so it must exist before initListener runs.
     */
    private MyHandler handler;
    private List<Runnable> pauseRunnables;
    /**
     * Stays null when the music entity has no instrument or when the KeyboardCtrl constructor
     * throws. onConnectFail checks for null before it touches the connect view.
     */
    private KeyboardCtrl keyboardCtrl;

    /**
     * Kept for older callers; defaults musicType to 1, which takes the non-drum-kit branches
     * wherever this class tests type == 2.
     */
    @Deprecated
    public static void startActivity(Context context, int musicId) {
        startActivity(context, musicId, 1);
    }

    /**
     * Packs musicId and musicType into the extras under the keys "musicId" and "type" and starts
     * the screen from the given context.
     */
    public static void startActivity(Context context, int musicId, int musicType) {
        Intent intent = new Intent(context, StaffPracticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("musicId", musicId);
        bundle.putInt("type", musicType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /***************************           横竖屏 start            ******************************/

    private MorePopup morePopup;
    private FollowPopup followPopup;
    private StaffTransponsePopup toneKeyPopup;
    private StaffTrackPopup trackPopup;
    private StaffSpeedPopup speedPopup;
    private LoopPopup loopPopup;
    private ScoreDialog scoreDialog;
    private AccoPopup accoPopup;
    private DrumKitTransposePopup dTransposePopup;

    /**
     * Only logs. Orientation-dependent choices are made when each view, dialog or popup is built
     * or shown, by calling getOrientation at that moment.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.i(TAG, "onConfigurationChanged");
    }

    /**
     * In landscape the system bars are hidden completely; in portrait the base class styles them.
     */
    @Override
    public void initBar() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeStyle();
        } else {
            super.initBar();
        }
    }

    /**
     * Every dialog's dismiss listener calls this again in landscape, so the bars are hidden again
     * after each dialog closes.
     */
    private void setLandscapeStyle() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    private int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /***************************          横竖屏 end            ******************************/

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_staff_practice;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        handler = new StaffPracticeActivity.MyHandler(this, Looper.getMainLooper());

        initConnectView();
        initKeyboard();
        initViews();
        initMusicPlayerView();
        initListener();
        initAnim();
        initMiniHelper();
        initSettings();
        setAppSilent();
    }

    /**
     * In portrait the connect badge is anchored to the instrument container: for the drum kit
     * (type 2) it is aligned to the container's top, otherwise it sits just above it. Icon,
     * background and text colour also differ for the drum kit.
     */
    private void initConnectView() {
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.connectStateView.getLayoutParams();
            if (type == 2) {
                layoutParams.topToTop = R.id.instrument_container;
            } else {
                layoutParams.bottomToTop = R.id.instrument_container;
            }
            layoutParams.topMargin = UIUtil.dp2px(this, 16);
            binding.connectStateView.setLayoutParams(layoutParams);
        }

        Drawable drawable;
        if (type == 2) {
            drawable = ContextCompat.getDrawable(this, R.mipmap.ic_staff_drumkit_state);
            binding.connectStateView.setBackgroundResource(R.drawable.staff_drumkit_connect_state);
            binding.connectStateView.setTextColor(ContextCompat.getColor(this, R.color.color636567));
        } else {
            drawable = ContextCompat.getDrawable(this, R.mipmap.ic_connect_piano);
            binding.connectStateView.setBackgroundResource(R.drawable.practice_connect_state_bg);
        }
        // setCompoundDrawables draws with whatever bounds the drawable already has, so the bounds
        // are set to its minimum size first, or the icon may not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.connectStateView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Skips building the on-screen keyboard when there is no entity or no instrument name. Any
     * construction error is swallowed, which leaves keyboardCtrl null.
     */
    private void initKeyboard() {
        if (musicItemEntity == null || TextUtils.isEmpty(musicItemEntity.getMusical_instrument())) {
            return;
        }
        try {
            keyboardCtrl = new KeyboardCtrl(getLayoutInflater(), binding.instrumentContainer, type, new KeyboardCtrl.KeyTouchListener() {
                @Override
                public void onKeyDown(int note, int velocity) {
                    // Uses the same rule as setAppSilent: while the app is set silent and a MIDI
                    // device is connected, touching a key makes no local sound.
                    if (appSilent && midiHelper.isConnected()) {
                        return;
                    }
                    SoundPlayUtils.play(note, velocity);
                }

                @Override
                public void onKeyUp(int note) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows title and author, using a fallback string when the author is empty. It also routes a
     * non-empty background-track URL through the caching proxy. onMusicDetail repeats the same
     * steps for the detail response.
     */
    @Override
    protected void showMusicInfo() {
        if (musicItemEntity != null) {
            binding.musicPlayerView.setMusicName(musicItemEntity.getName());
            String author = musicItemEntity.getAuthor();
            if (TextUtils.isEmpty(author)) {
                author = getString(R.string.music_author_unknown);
            }
            binding.musicPlayerView.setMusicAuthor(String.format(getString(R.string.music_string_6), author));

            if (!TextUtils.isEmpty(musicItemEntity.getBgm_file_url())) {
                HttpProxyCacheServer proxyCacheServer = CacheServerHelper.getInstance(this).getProxy();
                // The listener is registered against the original URL, and onDestroy unregisters
                // this activity from the proxy.
                proxyCacheServer.registerCacheListener(this, musicItemEntity.getBgm_file_url());
                bgmUrl = proxyCacheServer.getProxyUrl(musicItemEntity.getBgm_file_url());
            }

            // In landscape the title moves to songNameTv and the player's own header is hidden, so
            // the name is not shown twice.
            if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                binding.songNameTv.setText(musicItemEntity.getName());
                binding.musicPlayerView.setHeaderVisibility(View.GONE);
            }
        }
    }

    /**
     * For the drum kit the follow button is relabelled as the background-track toggle and the
     * accompaniment button as the track picker. The click handlers in initListener branch on type
     * == 2 in the same way.
     */
    private void initViews() {
        if (type == 2) {
            setDrawableTop(binding.followView, R.drawable.practice_more_acco_selector);
            binding.followView.setText(R.string.popup_more_music_bgm);
            setDrawableTop(binding.accoView, R.drawable.drum_kit_track_selector);
            binding.accoView.setText(R.string.popup_more_music_track);
        }
    }

    /**
     * Same bounds rule as in initConnectView; a missing drawable clears the top icon instead of
     * throwing.
     */
    private void setDrawableTop(TextView textView, @DrawableRes int resId) {
        Drawable drawable = getDrawable(resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    private void test(int note) {
        byte[] midiData = {(byte) 0xf0, (byte) 0x9f, (byte) note, 0x30};
        onReceiveMidiData(midiData, 1, 3, System.currentTimeMillis());
    }

    /**
     * Registration is paired with onStop, so MIDI and connection events are handled only while the
     * screen is visible. Sticky events posted while it was stopped are delivered as soon as it
     * registers again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Refreshes the connect badge and volume from the current connection, since the device may
     * have connected or dropped while the screen was away. The play button is blocked during the
     * refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.playView.setClickable(false);
        if (midiHelper.isConnected()) {
            onConnectSuccess();
        } else {
            onConnectFail();
        }
        binding.playView.setClickable(true);
    }

    /**
     * Pauses only a running score. A paused or stopped player is left as it is, and the background
     * track follows through onPlayStateChanged.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (binding.musicPlayerView.getState() == Player.State.Started) {
            binding.musicPlayerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removes the sticky event before handling it, so the same note is not replayed when the
     * activity registers again in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMidiMsg(MidiEvent midiEvent) {
        EventBus.getDefault().removeStickyEvent(midiEvent);
        onReceiveMidiData(midiEvent.msg, midiEvent.offset, midiEvent.count, midiEvent.timestamp);
    }

    /**
     * Status 1 means connected and 2 means failed; any other value is ignored. Removing the sticky
     * copy prevents an old state from being reapplied on the next onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMidiDeviceStateEvent(MidiDeviceStateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.status == 1) {
            onConnectSuccess();
        } else if (event.status == 2) {
            onConnectFail();
        }
    }

    /**
     * Not sticky, so device add and remove events that happen while the screen is stopped are
     * never seen here. State 1 is add and 2 is removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMidiDeviceEvent(MidiDeviceEvent event) {
        if (event.state == 1) {
            onMidiDeviceAdd(event.device);
        } else if (event.state == 2) {
            onMidiDeviceRemoved(event.device);
        }
    }

    /**
     * Tears down in an order that stops late note traffic. The player is released, the MidiService
     * is asked to run its "reset_led" action, the executor is shut down so scheduled note-off
     * tasks are cancelled, and every pending handler message and runnable is cleared before the
     * popups and the background player are disposed.
     */
    @Override
    protected void onDestroy() {
        binding.musicPlayerView.release();
        startService(new Intent(this, MidiService.class).setAction("reset_led"));
        executorService.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        dismissPopup();
        super.onDestroy();
        if (anim != null) {
            anim.stop();
        }
        HttpProxyCacheServer proxyCacheServer = CacheServerHelper.getInstance(this).getProxy();
        proxyCacheServer.unregisterCacheListener(this);
        releaseBgm();
    }

    /**
     * Dismisses and nulls each listed dialog and popup, so nothing holds a window after the
     * activity is gone.
     */
    private void dismissPopup() {
        if (vipUpdateDialog != null) {
            vipUpdateDialog.dismiss();
            vipUpdateDialog = null;
        }
        if (followPopup != null) {
            followPopup.dismiss();
            followPopup = null;
        }
        if (accoPopup != null) {
            accoPopup.dismiss();
            accoPopup = null;
        }
        if (speedPopup != null) {
            speedPopup.dismiss();
            speedPopup = null;
        }
        if (loopPopup != null) {
            loopPopup.dismiss();
            loopPopup = null;
        }
        if (morePopup != null) {
            morePopup.dismiss();
            morePopup = null;
        }
        if (toneKeyPopup != null) {
            toneKeyPopup.dismiss();
            toneKeyPopup = null;
        }
        if (trackPopup != null) {
            trackPopup.dismiss();
            trackPopup = null;
        }
    }

    /**
     * If a device is already connected, only the badge is updated; otherwise auto-connect starts
     * with the base class's midiStatusListener, which reports back through onConnectSuccess or
     * onConnectFail.
     */
    private void initMiniHelper() {
        if (midiHelper.isConnected()) {
            setConnectState(true);
        } else {
            midiHelper.autoConnect(midiStatusListener);
        }
    }

    /**
     * Loads the saved preferences. Defaults are LEDs on, piano not silent and app silent. Both
     * tracks default to enabled, with left blue and right red. The derived colours are pushed into
     * the score renderer.
     */
    private void initSettings() {
        ledEnable = SPUtils.getInstance().getBoolean("ledEnable", true);
        pianoSilent = SPUtils.getInstance().getBoolean("pianoSilent", false);
        appSilent = SPUtils.getInstance().getBoolean("appSilent", true);

        leftTrackEnable = SPUtils.getInstance().getBoolean("trackLeftEnable", true);
        rightTrackEnable = SPUtils.getInstance().getBoolean("trackRightEnable", true);
        leftCheckedId = SPUtils.getInstance().getInt("trackLeftColor", R.id.left_blue_rb);
        rightCheckedId = SPUtils.getInstance().getInt("trackRightColor", R.id.right_red_rb);
        leftNoteColor = getLeftNoteColor();
        rightNoteColor = getRightNoteColor();
        RenderItem.Colour lNoteColor = colorInt2Colour(leftNoteColor);
        RenderItem.Colour rNoteColor = colorInt2Colour(rightNoteColor);
        binding.musicPlayerView.setLeftNoteColor(lNoteColor);
        binding.musicPlayerView.setRightNoteColor(rNoteColor);
    }

    /**
     * Notes the score expected during a scored run, and notes the user actually pressed. Both are
     * created fresh in startScoreMode and nulled in exitScoreMode, and calculateScore compares
     * them.
     */
    private List<NoteRecord> playNoteRecords;
    private List<NoteRecord> pressedNoteRecords;
    private ExportDialog exportDialog;
    private InstrumentDialog instrumentDialog;
    private VipDialog vipUpdateDialog;
    private Dialog unConnectDialog;
    private SettingsDialog settingsDialog;

    /**
     * Wires every control. Most handlers first close the loop popup so the player leaves
     * loop-setup mode. Actions that would fight the background track are refused while openBgm is
     * true.
     */
    private void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.playView.setOnClickListener(new DebounceListener() {
            @Override
            protected void onClick() {
                dismissLoopPopup();
                // In normal mode play() starts or toggles playback. In follow mode the button only
                // restarts following when the follow status is 2, the state in which
                // onFollowStatusChanged shows the play icon. In score mode it does nothing.
                if (practiceMode == PRACTICE_MODE_NORMAL) {
                    binding.musicPlayerView.play();
                } else if (practiceMode == PRACTICE_MODE_FOLLOW) {
                    if (binding.musicPlayerView.getFollowStatus() == 2) {
                        onStartFollow();
                    }
                }
            }
        });

        binding.ivReplay.setOnClickListener(new DebounceListener() {
            @Override
            protected void onClick() {
                dismissLoopPopup();
                // Replay works only in normal mode. LEDs are cleared before the restart so lights
                // from the old position do not stay on, and the background track restarts from 0
                // so it stays in step with the score.
                if (practiceMode == PRACTICE_MODE_NORMAL) {
                    resetPianoLED();
                    binding.musicPlayerView.rePlay();
                    if (openBgm) {
                        playBgm(true);
                    }
                }
            }
        });

        binding.ivTimbre.setOnClickListener(v -> {
            dismissLoopPopup();
            showInstrumentDialog();
        });

        binding.ivDownload.setOnClickListener(v -> {
            dismissLoopPopup();
            onExportClick(v);
        });

        binding.ivSetting.setOnClickListener(v -> {
            dismissLoopPopup();
            showSettingsDialog();
        });

        binding.followView.setOnClickListener(v -> {
            dismissLoopPopup();
            // For the drum kit this button toggles the background track. Turning it on resets the
            // player, restores the sound settings, blocks touches on the score, and starts the
            // track and the score together from the start. Turning it off unblocks touches and
            // pauses the track.
            if (type == 2) {
                if (!openBgm) {
                    v.setSelected(true);
                    openBgm = true;
                    binding.musicPlayerView.reset();
                    binding.musicPlayerView.recoverySettings(pianoSilent, midiHelper.isConnected() && appSilent);
                    binding.musicPlayerView.setInterceptTouch(true);
                    playBgm(true);
                    binding.musicPlayerView.rePlay();
                } else {
                    binding.musicPlayerView.setInterceptTouch(false);
                    v.setSelected(false);
                    openBgm = false;
                    pauseBgm();
                }
            } else {
                // For other instruments follow and score modes need a connected device; without
                // one the button is unselected again and the connect hint is shown instead.
                v.setSelected(true);
                if (midiHelper.isConnected()) {
                    showFollowPopup(v);
                } else {
                    v.setSelected(false);
                    showConnectStateDialog();
                }
            }
        });

        // Ignored while the background track plays. The drum kit opens the track popup directly;
        // other instruments need a connection before the accompaniment popup opens.
        binding.accoView.setOnClickListener(v -> {
            dismissLoopPopup();
            if (openBgm) {
                return;
            }
            v.setSelected(true);
            if (type == 2) {
                showTrackPopup(v);
            } else {
                if (midiHelper.isConnected()) {
                    showAccoPopup(v);
                } else {
                    v.setSelected(false);
                    showConnectStateDialog();
                }
            }
        });

        binding.speedView.setOnClickListener(v -> {
            dismissLoopPopup();
            if (!openBgm) {
                showSpeedPopup(v);
            }
        });

        // isPressed filters out setChecked calls made by code, such as the one in
        // onMetronomeChanged, so only real taps act. While the background track is on, the change
        // is reverted. Play and replay stay blocked until the player's callback reports that the
        // metronome change is done.
        binding.rhythmView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            dismissLoopPopup();
            if (!buttonView.isPressed()) {
                return;
            }
            if (openBgm) {
                binding.rhythmView.setChecked(false);
                return;
            }
            binding.playView.setClickable(false);
            binding.ivReplay.setClickable(false);
            float beatVolume;
            // Beat volume follows the same rule as the part volume in setAppSilent: 0 when silent
            // and connected, otherwise 0.3.
            if (appSilent && midiHelper.isConnected()) {
                beatVolume = 0;
            } else {
                beatVolume = 0.3f;
            }
            binding.musicPlayerView.setMetronomeEnabled(isChecked, beatVolume, 1, () -> {
                binding.playView.setClickable(true);
                binding.ivReplay.setClickable(true);
            });
        });

        // This does not call dismissLoopPopup first, because showLoopPopup itself toggles the
        // popup closed when it is already open.
        binding.loopView.setOnClickListener(v -> {
            if (!openBgm) {
                showLoopPopup(v);
            }
        });

        binding.moreView.setOnClickListener(v -> {
            dismissLoopPopup();
            showMorePopup(v);
        });

        binding.exitScoreView.setOnClickListener(v -> exitScoreMode());

        // For each note from the player, it plays locally unless silenced and connected. It then
        // drops pending handler messages for that pitch, sends an immediate release, an immediate
        // press, and a release delayed by the note's duration. Example: pitch 60, staff 0, 500 ms
        // gives an off (arg1 1) then an on (arg1 0) at once, and a second off 500 ms later. The
        // leading off clears any earlier press of the same key first.
        binding.musicPlayerView.setNoteEventListener((note, staffIndex, duration) -> {
            if (!appSilent || !midiHelper.isConnected()) {
                SoundPlayUtils.play(note, type);
            }
            handler.removeMessages(note);
            handler.sendMessage(createMessage(note, 1, staffIndex));
            handler.sendMessage(createMessage(note, 0, staffIndex));
            handler.sendMessageDelayed(createMessage(note, 1, staffIndex), duration);
        });
    }

    /**
     * Dismissing triggers the loop popup's dismiss listener, which calls setupLoop(false).
     */
    private void dismissLoopPopup() {
        if (loopPopup != null && loopPopup.isShowing()) {
            loopPopup.dismiss();
        }
    }

    /**
     * Frame animation taken from animView's drawable; it is started by startScoreMode for the
     * count-in and stopped after 3 s or on exit.
     */
    private AnimationDrawable anim;

    private void initAnim() {
        anim = (AnimationDrawable) binding.animView.getDrawable();
    }

    /**
     * Built once; its listeners capture the view passed on the first call. Track and transpose are
     * refused while the background track plays. The delay toggle sets both the renderer's delay
     * effect and sostenuto on the device. Opening the background track restarts the score, with
     * LEDs cleared, only in normal mode.
     */
    private void showMorePopup(final View view) {
        if (morePopup == null) {
            morePopup = new MorePopup(this);
            morePopup.setOnViewClickListener(new MorePopup.OnClickListener() {
                @Override
                public void onTrack() {
                    if (openBgm) {
                        return;
                    }
                    showTrackPopup(view);
                }

                @Override
                public void onTranspose() {
                    if (openBgm) {
                        return;
                    }
                    showTransposePopup(view);
                }

                @Override
                public void onDelay(boolean enabled) {
                    binding.musicPlayerView.setDelayEffect(enabled);
                    midiHelper.enableSostenuto(enabled);
                }

                @Override
                public void onOpenBgm(boolean open) {
                    openBgm = open;
                    if (open) {
                        binding.musicPlayerView.recoverySettings(pianoSilent, midiHelper.isConnected() && appSilent);
                        playBgm(true);
                        if (practiceMode == PRACTICE_MODE_NORMAL) {
                            resetPianoLED();
                            binding.musicPlayerView.rePlay();
                        }
                    } else {
                        pauseBgm();
                    }
                }
            });
            morePopup.setOnDismissListener(() -> view.setSelected(false));
        }
        // Calling this again while the popup is open acts as a toggle that closes it.
        if (morePopup.isShowing()) {
            morePopup.dismiss();
            view.setSelected(false);
        } else {
            morePopup.show(view, type, getOrientation());
            view.setSelected(true);
        }
    }

    /**
     * When the popup closes, a paused or not-yet-started score is resumed or started through
     * play_pause. Each transpose change blocks the play button until setTranspose reports that it
     * has finished, and that callback is sent back to the UI thread.
     */
    private void showTransposePopup(final View parent) {
        if (toneKeyPopup == null) {
            toneKeyPopup = new StaffTransponsePopup(this);
            toneKeyPopup.setOnDismissListener(() -> {
                runOnUiThread(() -> {
                    if (binding.musicPlayerView.getState() == Player.State.Paused || binding.musicPlayerView.getState() == Player.State.NotStarted) {
                        binding.musicPlayerView.play_pause();
                    }
                });
                parent.setSelected(false);
            });
            toneKeyPopup.setOnTransposeChangedListener(new StaffTransponsePopup.OnTransposeChangedListener() {
                @Override
                public void onTransposeChanged(int transpose) {
                    binding.playView.setClickable(false);
                    binding.musicPlayerView.setTranspose(transpose, () -> runOnUiThread(() -> binding.playView.setClickable(true)));
                }
            });
        }
        if (toneKeyPopup.isShowing()) {
            toneKeyPopup.dismiss();
            parent.setSelected(false);
        } else {
            // The popup gets the score's original key signature (fifths) and the current
            // transpose, so it can show both the original and the current key.
            int playTransponse = binding.musicPlayerView.getTranspose();
            toneKeyPopup.show(binding.getRoot(),
                    musicItemEntity == null ? "" : musicItemEntity.getName(),
                    binding.musicPlayerView.getOriginalFifths(),
                    playTransponse);
            parent.setSelected(true);
        }
    }

    /**
     * Track state: the enable flags and the checked radio-button ids are saved to preferences, and
     * the colour ints are derived from them by getLeftNoteColor and getRightNoteColor.
     */
    private boolean leftTrackEnable, rightTrackEnable;
    private int leftNoteColor, rightNoteColor;
    private int leftCheckedId, rightCheckedId;

    /**
     * Each change is saved to preferences right away and the renderer is recoloured, so the choice
     * survives restarts.
     */
    private void showTrackPopup(View view) {
        if (trackPopup == null) {
            trackPopup = new StaffTrackPopup(this);
            trackPopup.setOnDismissListener(() -> view.setSelected(false));
            trackPopup.setOnTrackChangedListener(new StaffTrackPopup.OnTrackChangedListener() {
                @Override
                public void onLeftChanged(boolean enable, int checkedId) {
                    leftTrackEnable = enable;
                    leftCheckedId = checkedId;
                    SPUtils.getInstance().put("trackLeftEnable", leftTrackEnable);
                    SPUtils.getInstance().put("trackLeftColor", leftCheckedId);
                    notifyLeftTrackChanged();
                }

                @Override
                public void onRightChanged(boolean enable, int checkedId) {
                    rightTrackEnable = enable;
                    rightCheckedId = checkedId;
                    SPUtils.getInstance().put("trackRightEnable", rightTrackEnable);
                    SPUtils.getInstance().put("trackRightColor", rightCheckedId);
                    notifyRightTrackChanged();
                }
            });
        }
        if (trackPopup.isShowing()) {
            trackPopup.dismiss();
            view.setSelected(false);
        } else {
            trackPopup.show(binding.getRoot(), leftTrackEnable, rightTrackEnable, leftCheckedId, rightCheckedId);
            view.setSelected(true);
        }
    }

    private void showDrumKitTranspose(View parent) {
        if (dTransposePopup == null) {
            dTransposePopup = new DrumKitTransposePopup(this);
            dTransposePopup.setOnClickListener(tone -> {
                handler.removeMessages(1002);
                Message msg = createMessage(1002, tone, 0);
                handler.sendMessageDelayed(msg, 1000);
            });
            dTransposePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    parent.setSelected(false);
                }
            });
        }
        if (dTransposePopup.isShowing()) {
            dTransposePopup.dismiss();
            parent.setSelected(false);
        } else {
            int tone = binding.musicPlayerView.getTranspose();
            dTransposePopup.show(parent, tone);
            parent.setSelected(true);
        }
    }

    /**
     * Restores both tracks to enabled, left blue and right red, and saves that. Follow and score
     * modes call this so notes always start in the default colours.
     */
    private void resetNoteColor() {
        leftTrackEnable = true;
        leftCheckedId = R.id.left_blue_rb;
        leftNoteColor = getLeftNoteColor();
        rightTrackEnable = true;
        rightCheckedId = R.id.right_red_rb;
        rightNoteColor = getRightNoteColor();
        notifyLeftTrackChanged();
        notifyRightTrackChanged();
        SPUtils.getInstance().put("trackLeftEnable", leftTrackEnable);
        SPUtils.getInstance().put("trackRightEnable", rightTrackEnable);
        SPUtils.getInstance().put("trackLeftColor", leftCheckedId);
        SPUtils.getInstance().put("trackRightColor", rightCheckedId);
    }

    /**
     * Recomputes the colour int from the current flags and id, then converts it for the renderer;
     * notifyRightTrackChanged does the same for the right hand.
     */
    private void notifyLeftTrackChanged() {
        leftNoteColor = getLeftNoteColor();
        RenderItem.Colour lNoteColor = colorInt2Colour(leftNoteColor);
        binding.musicPlayerView.setLeftNoteColor(lNoteColor);
    }

    private void notifyRightTrackChanged() {
        rightNoteColor = getRightNoteColor();
        RenderItem.Colour rNoteColor = colorInt2Colour(rightNoteColor);
        binding.musicPlayerView.setRightNoteColor(rNoteColor);
    }

    /**
     * A disabled track always gets colorTrackDisable, whatever radio id is checked. An unknown id
     * falls back to blue here and to red in getRightNoteColor.
     */
    private int getLeftNoteColor() {
        int colorRes;
        if (leftTrackEnable) {
            switch (leftCheckedId) {
                case R.id.left_green_rb:
                    colorRes = R.color.colorTrackGreen;
                    break;
                case R.id.left_red_rb:
                    colorRes = R.color.colorTrackRed;
                    break;
                case R.id.left_disable_rb:
                    colorRes = R.color.colorTrackDisplay;
                    break;
                case R.id.left_blue_rb:
                default:
                    colorRes = R.color.colorTrackBlue;
                    break;
            }
        } else {
            colorRes = R.color.colorTrackDisable;
        }
        return ContextCompat.getColor(StaffPracticeActivity.this, colorRes);
    }

    private int getRightNoteColor() {
        int colorRes;
        if (rightTrackEnable) {
            switch (rightCheckedId) {
                case R.id.right_red_rb:
                default:
                    colorRes = R.color.colorTrackRed;
                    break;
                case R.id.right_blue_rb:
                    colorRes = R.color.colorTrackBlue;
                    break;
                case R.id.right_disable_rb:
                    colorRes = R.color.colorTrackDisplay;
                    break;
                case R.id.right_green_rb:
                    colorRes = R.color.colorTrackGreen;
                    break;
            }
        } else {
            colorRes = R.color.colorTrackDisable;
        }
        return ContextCompat.getColor(this, colorRes);
    }

    /**
     * Splits an ARGB int into float channels from 0 to 1, in RGBA order. Example: 0xFF3366CC gives
     * r 0x33/255 = 0.2, g 0x66/255 = 0.4, b 0xCC/255 = 0.8 and a 1.0.
     */
    private RenderItem.Colour colorInt2Colour(int color) {
        return new RenderItem.Colour(
                ((color >> 16) & 0xFF) / 255f,
                ((color >> 8) & 0xFF) / 255f,
                ((color) & 0xFF) / 255f,
                ((color >> 24) & 0xFF) / 255f
        );
    }

    /**
     * Showing the popup puts the player into loop-setup mode. Any dismissal only leaves setup
     * mode, so a loop that was already set keeps playing; only the popup's cancel action clears it
     * through cancelLoop.
     */
    private void showLoopPopup(final View view) {
        if (loopPopup == null) {
            loopPopup = new LoopPopup(this);
            loopPopup.setOnViewClickListener(new LoopPopup.OnClickListener() {
                @Override
                public void onCancel() {
                    binding.musicPlayerView.cancelLoop();
                    loopPopup.dismiss();
                }
            });
            loopPopup.setOnDismissListener(() -> {
                binding.musicPlayerView.setupLoop(false);
                view.setSelected(false);
            });
        }
        if (loopPopup.isShowing()) {
            loopPopup.dismiss();
            view.setSelected(false);
        } else {
            loopPopup.show(view, getOrientation());
            binding.musicPlayerView.setupLoop(true);
            view.setSelected(true);
        }
    }

    private void showSpeedPopup(View view) {
        if (speedPopup == null) {
            speedPopup = new StaffSpeedPopup(this);
            speedPopup.setOnDismissListener(() -> view.setSelected(false));
            // The tempo is applied to the renderer at once. The what 1000 message is removed and
            // sent again with a 1 s delay, so a burst of changes ends in one updateTempo call 1 s
            // after the last one.
            speedPopup.setOnClickListener(tempBPM -> {
                Message msg = Message.obtain();
                msg.what = 1000;
                handler.removeMessages(1000);
                handler.sendMessageDelayed(msg, 1000);
                binding.musicPlayerView.updateTempoBPM(tempBPM);
            });
        }
        if (speedPopup.isShowing()) {
            speedPopup.dismiss();
            view.setSelected(false);
        } else {
            speedPopup.show(view, binding.musicPlayerView.getTempoBPM(), getOrientation());
            view.setSelected(true);
        }
    }

    /**
     * practiceMode is one of the three constants below. accoMode picks the hand the user plays: 0
     * means both staves are sounded and lit, 1 means staff 1 is only lit for the user while staff
     * 0 is sounded, and 2 means the reverse.
     */
    private int practiceMode;
    private int accoMode;
    private final int PRACTICE_MODE_NORMAL = 0;
    private final int PRACTICE_MODE_FOLLOW = 1;
    private final int PRACTICE_MODE_SCORE = 2;

    /**
     * Choosing an accompaniment mode always returns to normal mode and maps it to setAccoMode
     * flags: mode 1 gives (true, false, true), mode 2 gives (true, true, false), and anything else
     * gives (false, true, true).
     */
    private void showAccoPopup(View view) {
        if (accoPopup == null) {
            accoPopup = new AccoPopup(this);
            accoPopup.setOnWaySelectedListener(mode -> {
                accoMode = mode;
                practiceMode = PRACTICE_MODE_NORMAL;
                switch (mode) {
                    case 1:
                        binding.musicPlayerView.setAccoMode(true, false, true);
                        break;
                    case 2:
                        binding.musicPlayerView.setAccoMode(true, true, false);
                        break;
                    case 0:
                    default:
                        binding.musicPlayerView.setAccoMode(false, true, true);
                        break;
                }
            });
            accoPopup.setOnDismissListener(() -> view.setSelected(false));
        }
        if (accoPopup.isShowing()) {
            accoPopup.dismiss();
            view.setSelected(false);
        } else {
            // While following (practiceMode 1), the popup opens with mode 0 preselected instead of
            // the saved accoMode.
            accoPopup.show(view, practiceMode != 1 ? accoMode : 0, getOrientation());
            view.setSelected(true);
        }
    }

    /**
     * The popup offers score mode, which starts at once, and a follow switch. The current
     * practiceMode is passed in so the popup can show which mode is active.
     */
    private void showFollowPopup(View view) {
        if (followPopup == null) {
            followPopup = new FollowPopup(this);
            followPopup.setOnClickListener(new FollowPopup.OnClickListener() {
                @Override
                public void onScoreClick() {
                    startScoreMode();
                }

                @Override
                public void onFollowClick(boolean checked) {
                    startFollowMode(checked);
                }
            });
            followPopup.setOnDismissListener(() -> view.setSelected(false));
        }
        if (followPopup.isShowing()) {
            followPopup.dismiss();
            view.setSelected(false);
        } else {
            followPopup.show(view, practiceMode, getOrientation());
            view.setSelected(true);
        }
    }

    /**
     * Starting follow mode locks the accompaniment, speed, metronome and more buttons, and
     * stopping it unlocks them, so settings cannot change while the player waits for key presses.
     */
    private void startFollowMode(boolean start) {
        if (start) {
            onStartFollow();
        } else {
            practiceMode = PRACTICE_MODE_NORMAL;
            binding.musicPlayerView.endFollow();
        }
        binding.accoView.setClickable(!start);
        binding.speedView.setClickable(!start);
        binding.rhythmView.setClickable(!start);
        binding.moreView.setClickable(!start);
    }

    /**
     * Prepares a clean follow run: player reset, LEDs and colours back to default, sound settings
     * restored, mode switched. startFollow is deferred by 500 ms after the reset.
     */
    private void onStartFollow() {
        binding.musicPlayerView.reset();
        resetPianoLED();
        resetNoteColor();
        binding.musicPlayerView.clearAllNoteColour();
        binding.musicPlayerView.recoverySettings(pianoSilent, midiHelper.isConnected() && appSilent);
        practiceMode = PRACTICE_MODE_FOLLOW;
        binding.musicPlayerView.setFollowMode(true, true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.musicPlayerView.startFollow();
            }
        }, 500);
    }

    /**
     * Gate for recording key presses. It is true only from startScoreMode until calculateScore
     * begins, so presses after the last note are not counted.
     */
    private boolean canPressed;

    /**
     * 开始演奏评分
     */
    private void startScoreMode() {
        canPressed = true;
        practiceMode = PRACTICE_MODE_SCORE;
        accoMode = 0;
        binding.musicPlayerView.reset();
        binding.musicPlayerView.setCanZoom(false);
        binding.rhythmView.setChecked(false);

        resetNoteColor();
        binding.musicPlayerView.recoverySettings(pianoSilent, midiHelper.isConnected() && appSilent);
        binding.musicPlayerView.setClearAllColor(false);
        binding.musicPlayerView.clearAllNoteColour();
        resetPianoLED();

        playNoteRecords = new ArrayList<>();
        pressedNoteRecords = new ArrayList<>();

        binding.norHeaderLayout.setVisibility(View.INVISIBLE);
        binding.optionLayout.setVisibility(View.GONE);
        binding.scoreHeaderLayout.setVisibility(View.VISIBLE);
        binding.animView.setVisibility(View.VISIBLE);
        anim.start();
        // 倒计时音
        handler.sendEmptyMessage(1001);
        handler.sendEmptyMessageDelayed(1001, 1000);
        handler.sendEmptyMessageDelayed(1001, 2000);
        handler.postDelayed(() -> {
            anim.stop();
            binding.animView.setVisibility(View.GONE);
        }, 3000);
        handler.postDelayed(() -> binding.musicPlayerView.rePlay(), 2000);
        dismissOther();
    }

    /**
     * 退出评分模式
     */
    private void exitScoreMode() {
        practiceMode = PRACTICE_MODE_NORMAL;
        binding.musicPlayerView.setCanZoom(true);
        binding.musicPlayerView.resetCursorPosition();
        binding.musicPlayerView.setClearAllColor(true);
        playNoteRecords = null;
        pressedNoteRecords = null;

        binding.norHeaderLayout.setVisibility(View.VISIBLE);
        binding.optionLayout.setVisibility(View.VISIBLE);
        binding.scoreHeaderLayout.setVisibility(View.GONE);
        if (binding.animView.getVisibility() == View.VISIBLE) {
            anim.stop();
            binding.animView.setVisibility(View.GONE);
        }
        binding.musicPlayerView.reset();
        binding.musicPlayerView.clearAllNoteColour();
        resetPianoLED();
        dismissOther();
    }

    /**
     * Closes the mode-related popups but keeps the instances for reuse, unlike dismissPopup in
     * onDestroy.
     */
    private void dismissOther() {
        if (followPopup != null) {
            followPopup.dismiss();
        }
        if (accoPopup != null) {
            accoPopup.dismiss();
        }
        if (speedPopup != null) {
            speedPopup.dismiss();
        }
        if (loopPopup != null) {
            loopPopup.dismiss();
        }
        if (morePopup != null) {
            morePopup.dismiss();
        }
    }

    /**
     * Built once with a 320 dp width and reused; its button only dismisses it, and closing it
     * hides the bars again in landscape.
     */
    private void showConnectStateDialog() {
        if (unConnectDialog == null) {
            DialogConnectStateBinding dialogBinding = DialogConnectStateBinding.inflate(getLayoutInflater());
            unConnectDialog = DialogUtils.createDialogWithWidth(this, dialogBinding.getRoot(),
                    UIUtil.dp2px(this, 320));
            dialogBinding.knowBtn.setOnClickListener(v -> unConnectDialog.dismiss());
            unConnectDialog.setOnDismissListener(dialog -> {
                if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    setLandscapeStyle();
                }
            });
        }
        unConnectDialog.show();
    }

    /**
     * The dialog is opened with the current flags and type. Confirming applies and saves them, and
     * its connect action opens the device scan screen for a result.
     */
    private void showSettingsDialog() {
        if (settingsDialog == null) {
            settingsDialog = new SettingsDialog(this);
            settingsDialog.setOnViewClickListener(new SettingsDialog.OnViewClickListener() {
                @Override
                public void onSure(boolean enable, boolean switchPiano, boolean switchApp) {
                    onSettingsChanged(enable, switchPiano, switchApp);
                }

                @Override
                public void onConnect() {
                    ScanMidiDeviceActivity.startActivityForResult(StaffPracticeActivity.this);
                }

                @Override
                public void onCancel() {
                }
            });
            settingsDialog.setOnDismissListener(dialog -> {
                if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    setLandscapeStyle();
                }
            });
        }
        settingsDialog.show(ledEnable, pianoSilent, appSilent, type);
    }

    /**
     * Saves the three flags, then clears the LEDs if they were turned off so none stay lit, and
     * recomputes the part volume.
     */
    private void onSettingsChanged(boolean enable, boolean switchPiano, boolean switchApp) {
        ledEnable = enable;
        pianoSilent = switchPiano;
        appSilent = switchApp;
        SPUtils.getInstance().put("ledEnable", ledEnable);
        SPUtils.getInstance().put("pianoSilent", pianoSilent);
        SPUtils.getInstance().put("appSilent", appSilent);
        setLed();
        setAppSilent();
    }

    private void setLed() {
        if (!ledEnable) {
            resetPianoLED();
        }
    }

    /**
     * Mutes the score's own sound only while silenced and connected. It is re-run on every
     * connect, fail and device removal because the result depends on the connection.
     */
    private void setAppSilent() {
        if (appSilent && midiHelper.isConnected()) {
            binding.musicPlayerView.setPartVolume(0f);
        } else {
            binding.musicPlayerView.setPartVolume(0.3f);
        }
    }

    /**
     * Export is only for users whose is_vip is exactly 1; a null flag is treated as not VIP and
     * leads to the upgrade dialog.
     */
    private void onExportClick(View view) {
        UserBean user = UserHelper.getUser();
        if (user.getIs_vip() != null && user.getIs_vip() == 1) {
            showExportDialog();
        } else {
            showVipUpdateDialog();
        }
    }

    private void showExportDialog() {
        if (exportDialog == null) {
            exportDialog = new ExportDialog(this, getOrientation());
            exportDialog.setOnClickListener(new ExportDialog.OnClickListener() {
                @Override
                public void onExport() {
                    onExportFile();
                }
            });
            exportDialog.setOnDismissListener(dialog -> {
                if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    setLandscapeStyle();
                }
            });
        }
        exportDialog.show();
    }

    /**
     * 导出文件
     */
    private void onExportFile() {
        boolean hasPermission = checkReadWritePermission(1000);
        if (!hasPermission) return;
        exportStaffFile();
    }

    /**
     * Builds the PDF and writes it on a worker thread, named after the music, in the app's
     * external files directory. Any existing entry at that path is deleted first. The path dialog
     * is posted to the UI thread only if the activity is still running.
     */
    private void exportStaffFile() {
        ThreadManager.getInstance().execute(() -> {
            PdfDocument pdfDocument = binding.musicPlayerView.getMusicScorePdf();
            String fileName = musicItemEntity.getName() + ".pdf";
            String filePath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/" + fileName;
            try {
                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                if (file.exists()) {
                    file.delete();
                }
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    pdfDocument.writeTo(fos);
                }
            } catch (IOException e) {
                e.printStackTrace();
                pdfDocument.close();
                return;
            }
            pdfDocument.close();
            if (ActivityManagerUtils.isRunning(this)) {
                runOnUiThread(() -> showPdfFilePath(filePath));
            }
        });
    }

    /**
     * A new tip dialog is built on each call, with the path filled into the string resource's
     * format.
     */
    private void showPdfFilePath(String path) {
        String format = getString(R.string.staff_export_pdf_path);
        String content = String.format(format, path);
        DialogTipBinding dialogBinding = DialogTipBinding.inflate(getLayoutInflater());
        dialogBinding.contentText.setText(content);
        Dialog dialog = DialogUtils.createDialog(this, dialogBinding.getRoot());
        dialogBinding.sureView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Built once. Its button closes it and starts another score run at once.
     */
    private void showScoreDialog(int resultScore) {
        if (scoreDialog == null) {
            scoreDialog = new ScoreDialog(this);
            scoreDialog.setOnDismissListener(dialog -> {
                if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    setLandscapeStyle();
                }
            });
            scoreDialog.setOnClickListener(() -> {
                scoreDialog.dismiss();
                startScoreMode();
            });
        }
        scoreDialog.show(resultScore);
    }

    /**
     * Does nothing without a music entity, since the dialog shows its name, author and cover.
     */
    private void showVipUpdateDialog() {
        if (musicItemEntity == null) return;
        if (vipUpdateDialog == null) {
            vipUpdateDialog = new VipDialog(this);
        }
        vipUpdateDialog.show(musicItemEntity.getName(), musicItemEntity.getAuthor(),
                musicItemEntity.getCover_path_url());
    }

    private void showInstrumentDialog() {
        if (instrumentDialog == null) {
            instrumentDialog = new InstrumentDialog(this, getOrientation());
            // Programs 16 through 23 inclusive set autoClose, which makes onPlaying send key-off
            // messages to the device; 15 or 24 clear it. The program is then sent to the device.
            instrumentDialog.setOnSelectedListener(program -> {
                if (program >= 16 && program <= 23) {
                    autoClose = true;
                } else {
                    autoClose = false;
                }
                setPianoInstrument(program);
            });
            instrumentDialog.setOnDismissListener(dialog -> {
                if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    setLandscapeStyle();
                }
            });
        }
        instrumentDialog.show();
    }

    /**
     * The program number travels in the sixth byte of this fixed message, and midiHelper sends it
     * to the device.
     */
    private void setPianoInstrument(int no) {
        byte[] instrument = new byte[]{
                (byte) 0xf0, (byte) 0x4D, (byte) 0x4C, (byte) 0x4C, (byte) 0x46,
                (byte) no, (byte) 0x01, (byte) 0xf7};
        midiHelper.send(instrument);
    }

    private void onPianoKeyPressed(int key, int velocity) {
        if (!pianoSilent) {
            byte[] data = new byte[]{(byte) 0x9f, (byte) key, (byte) (velocity == 0 ? 0x3b : 0x00)};
            midiHelper.send(data);
        }
        if (ledEnable) {
            byte[] e = new byte[]{(byte) 0xf0, 0x4D, 0x4C, 0x4C, 0x45, (byte) key, (byte) (velocity == 0 ? 0x01 : 0x00), (byte) 0xF7};
            midiHelper.send(e);
        }
        if (velocity == 0) {
            SoundPlayUtils.play(key - 20);
        }
    }

    /**
     * Configures the renderer's cursor, colouring of played notes and playback path, then turns
     * its callbacks into UI, background-track and MIDI actions.
     */
    private void initMusicPlayerView() {
        binding.musicPlayerView.setColourPlayedNotes(true);
        binding.musicPlayerView.showCursor();
        binding.musicPlayerView.setCursorColor(ContextCompat.getColor(this, R.color.colorPrimary), 125, 5);
        binding.musicPlayerView.setPlayUsingMediaPlayer(true);
        binding.musicPlayerView.setMusicPlayerListener(new IMusicPlayerListener() {

            @Override
            public void onCompleted() {
                // On completion the play icon comes back and onPlayEnd clears the LEDs and, in
                // score mode, scores the run.
                binding.playView.setClickable(true);
                binding.playView.setImageResource(R.mipmap.ic_staff_play);
                StaffPracticeActivity.this.onPlayEnd();
            }

            @Override
            public void startNotes(List<Note> notes) {
                StaffPracticeActivity.this.onPlaying(notes);
            }

            @Override
            public void onPlayStateChanged(Player.State state) {
                // Keeps the background track in step: a started score resumes it without seeking,
                // and any other state pauses it. playBgm itself does nothing unless openBgm is
                // set.
                if (state == Player.State.Started) {
                    binding.playView.setImageResource(R.mipmap.ic_staff_pause);
                    StaffPracticeActivity.this.playBgm(false);
                } else {
                    binding.playView.setImageResource(R.mipmap.ic_staff_play);
                    StaffPracticeActivity.this.pauseBgm();
                }
            }

            @Override
            public void onMetronomeChanged(boolean enabled) {
                binding.rhythmView.setChecked(enabled);
            }

            @Override
            public void showBeat(final int step) {
            }

            @Override
            public void onError(String message) {
                // This may be called off the main thread, so the toast is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(message);
                    }
                });
            }

            @Override
            public void onTempChanged(float tempBpm) {
            }

            @Override
            public void onFollowStatusChanged(int status) {
                // Follow status 1 shows the pause icon and 2 shows the play icon; the play
                // button's follow branch acts only on 2.
                if (status == 1) {
                    binding.playView.setImageResource(R.mipmap.ic_staff_pause);
                } else if (status == 2) {
                    binding.playView.setImageResource(R.mipmap.ic_staff_play);
                }
            }

            // Lights the notes the user must play next. Pitches outside 21–108, the 88-key range
            // that resetPianoLED also covers, are skipped. Mode 1 lights only staff 1 notes, mode
            // 2 only staff 0 notes, and mode 0 all notes, with the hand's LED code and colour.
            @Override
            public void onNextNotes(List<Note> notes) {
                for (Note note : notes) {
                    if (note.midiPitch < 21 || note.midiPitch > 108) {
                        continue;
                    }
                    if (accoMode == 1) {
                        if (note.staffindex == 1) {
                            sendLEDCommand(note.midiPitch, 0x01);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // keyboardCtrl is a view controller, so its updates are posted
                                    // to the main-looper handler, because this callback may come
                                    // from the player's thread.
                                    if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, true, leftNoteColor);
                                }
                            });
                        }
                    } else {
                        if (accoMode == 2) {
                            if (note.staffindex == 0) {
                                sendLEDCommand(note.midiPitch, 0x11);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, true, rightNoteColor);
                                    }
                                });
                            }
                        } else if (accoMode == 0) {
                            sendLEDCommand(note.midiPitch, note.staffindex == 0 ? 0x11 : 0x01);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, true, note.staffindex == 0 ? rightNoteColor : leftNoteColor);
                                }
                            });
                        }
                    }
                }
                binding.musicPlayerView.setCurrentNotes(notes);
            }
        });
        // The track fields still hold their defaults here; initSettings runs later in initData and
        // recomputes both colours from the saved preferences.
        notifyLeftTrackChanged();
        notifyRightTrackChanged();
    }

    /**
     * Runs the timed note releases from onPlaying and the follow-mode presses from
     * onReceiveMidiData. It is shut down in onDestroy, which cancels releases that have not run
     * yet.
     */
    private ScheduledExecutorService executorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);

    private void checkExecutors() {
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);
        }
    }

    /**
     * Set by showInstrumentDialog; when true, the release task in onPlaying also sends a key-off
     * to the device.
     */
    private boolean autoClose = false;

    /**
     * Called with each group of notes the player starts. Outside follow mode each in-range note
     * gets a release task 10 ms after its duration. The hand the user plays is only lit and
     * highlighted, and the other hand is sent to the device as key presses. Example: normal mode,
     * accoMode 0, pitch 60 on staff 0 for 400 ms sends a key press, LED 0x11 and a highlight, then
     * after 410 ms LED 0x10 and the on-screen key is released.
     */
    private void onPlaying(List<Note> notes) {
        for (Note note : notes) {
            if (note.midiPitch < 21 || note.midiPitch > 108) {
                continue;
            }
            if (practiceMode != PRACTICE_MODE_FOLLOW) {
                executorService.schedule(new Runnable() {
                    @Override
                    public void run() {
                        if (autoClose) {
                            sendKeyCommand(note.midiPitch, 0);
                        }
                        if (practiceMode == PRACTICE_MODE_SCORE || practiceMode == PRACTICE_MODE_NORMAL) {
                            // LED off codes follow the on codes by hand: 0x11 is cleared with 0x10
                            // for staff 0, and 0x01 with 0 for staff 1.
                            sendLEDCommand(note.midiPitch, note.staffindex == 0 ? 0x10 : 0);
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, false, note.staffindex == 0 ? rightNoteColor : leftNoteColor);
                            }
                        });
                    }
                }, note.duration + 10, TimeUnit.MILLISECONDS);
            }
            if (accoMode == 1) {
                if (note.staffindex == 1) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, true, leftNoteColor);
                        }
                    });
                    sendLEDCommand(note.midiPitch, 0x01);
                } else {
                    if (practiceMode != PRACTICE_MODE_FOLLOW) {
                        sendKeyCommand(note.midiPitch, 1);
                    }
                }
            } else if (accoMode == 2) {
                if (note.staffindex == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, true, rightNoteColor);
                        }
                    });
                    sendLEDCommand(note.midiPitch, 0x11);
                } else {
                    if (practiceMode != PRACTICE_MODE_FOLLOW) {
                        sendKeyCommand(note.midiPitch, 1);
                    }
                }
            } else if (accoMode == 0) {
                if (practiceMode != PRACTICE_MODE_FOLLOW) {
                    sendKeyCommand(note.midiPitch, 1);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, true, note.staffindex == 0 ? rightNoteColor : leftNoteColor);
                    }
                });
                sendLEDCommand(note.midiPitch, note.staffindex == 0 ? 0x11 : 0x01);
            }
            // In score mode each distinct expected note is recorded once, as judged by NoteRecord
            // equality. A message carrying the record, with what set to the note's item_h, is
            // delayed by the note's duration; handleMessage's last branch then judges it against
            // the presses collected so far.
            if (practiceMode == PRACTICE_MODE_SCORE) {
                if (playNoteRecords == null) {
                    playNoteRecords = new ArrayList<>();
                }
                NoteRecord record = NoteRecord.convert2NoteRecord(note);
                if (!playNoteRecords.contains(record)) {
                    Message msg = Message.obtain();
                    msg.what = note.item_h;
                    msg.obj = record;
                    handler.sendMessageDelayed(msg, note.duration);
                    playNoteRecords.add(record);
                }
            }
        }
    }

    @Deprecated
    private void sendNoteToPiano(List<Note> notes) {
        for (Note note : notes) {
            if (note.midiPitch < 21 || note.midiPitch > 108) {
                continue;
            }
            executorService.schedule(new Runnable() {
                @Override
                public void run() {
                    sendKeyCommand(note.midiPitch, 0);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, false, note.staffindex == 0 ? rightNoteColor : leftNoteColor);
                        }
                    });
                    if (practiceMode == PRACTICE_MODE_SCORE || practiceMode == PRACTICE_MODE_NORMAL) {
                        sendLEDCommand(note.midiPitch, note.staffindex == 0 ? 0x10 : 0);
                    }
                }
            }, note.duration - 10, TimeUnit.MILLISECONDS);
            if (accoMode == 1) {
                if (note.staffindex == 1) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, true, leftNoteColor);
                        }
                    });
                    sendLEDCommand(note.midiPitch, 0x01);
                } else {
                    sendKeyCommand(note.midiPitch, 1);
                }
            } else if (accoMode == 2) {
                if (note.staffindex == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, true, rightNoteColor);
                        }
                    });
                    sendLEDCommand(note.midiPitch, 0x11);
                } else {
                    sendKeyCommand(note.midiPitch, 1);
                }
            } else if (accoMode == 0) {
                sendKeyCommand(note.midiPitch, 1);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(note.midiPitch, true, note.staffindex == 0 ? rightNoteColor : leftNoteColor);
                    }
                });
                sendLEDCommand(note.midiPitch, note.staffindex == 0 ? 0x11 : 0x01);
            }
        }
    }

    /**
     * Sends a key message with status 0x9f, the key number and a velocity of 0x3c for state 1 or 0
     * for state 0. It does nothing while the piano is silenced and a device is connected.
     */
    private void sendKeyCommand(int key, int state) {
        if (pianoSilent && midiHelper.isConnected()) {
            return;
        }
        byte[] data = new byte[]{(byte) 0x9f, (byte) key, (byte) (state == 0 ? 0x00 : 0x3c)};
        midiHelper.send(data);
    }

    /**
     * Does nothing when LEDs are disabled. Otherwise the key goes in the sixth byte and the LED
     * code in the seventh of a fixed eight-byte message.
     */
    private void sendLEDCommand(int key, int color) {
        if (!ledEnable) {
            return;
        }
        byte[] data = new byte[]{(byte) 0xf0, (byte) 0x4D, (byte) 0x4C, (byte) 0x4C, (byte) 0x45, (byte) key, (byte) color, (byte) 0xF7};
        midiHelper.send(data);
    }

    /**
     * Sends both off codes, 0x00 and 0x10, for every key from 21 to 108, which is 176 messages, so
     * lights of either hand are cleared. It is skipped entirely without a connection.
     */
    private void resetPianoLED() {
        if (!midiHelper.isConnected()) {
            return;
        }
        for (int i = 21; i <= 108; i++) {
            sendLEDCommand(i, 0x00);
            sendLEDCommand(i, 0x10);
        }
    }

    /**
     * Scoring happens only after a scored run; LEDs are cleared after every completed playback.
     */
    private void onPlayEnd() {
        if (practiceMode == PRACTICE_MODE_SCORE) {
            calculateScore();
        }
        resetPianoLED();
    }

    /**
     * Closes the press gate, then returns without a dialog if nothing was expected or the press
     * list is gone, for example after exitScoreMode. An expected note counts as hit when some
     * press has the same pitch and a timestamp within the record's inRange window. rate is
     * hits×100/expected, truncated. Below 50 gives 1, 50–59 gives 2, 60–69 gives 3, 70–79 gives 4,
     * and 80 or more gives 5. Example: 13 of 20 gives 65 and a score of 3.
     */
    private void calculateScore() {
        canPressed = false;
        if (playNoteRecords == null || playNoteRecords.isEmpty() || pressedNoteRecords == null) {
            return;
        }
        final List<NoteRecord> playRecords = playNoteRecords;
        final List<NoteRecord> pressedRecords = pressedNoteRecords;
        ThreadManager.getInstance().execute(() -> {
            int success = 0;
            if (pressedRecords == null || pressedRecords.isEmpty()) {
                success = 0;
            } else {
                for (NoteRecord nr : playRecords) {
                    for (NoteRecord n : pressedRecords) {
                        if (nr.midiPitch == n.midiPitch && nr.inRange(n.timestamp)) {
                            success++;
                            break;
                        }
                    }
                }
            }
            int rate = (int) (((float) success * 100) / (float) playRecords.size());
            int resultScore;
            if (rate >= 0 && rate < 50) {
                resultScore = 1;
            } else if (rate >= 50 && rate < 60) {
                resultScore = 2;
            } else if (rate >= 60 && rate < 70) {
                resultScore = 3;
            } else if (rate >= 70 && rate < 80) {
                resultScore = 4;
            } else {
                resultScore = 5;
            }
            // Only a perfect run of 100 is reported through requestReportScore.
            if (rate == 100) {
                requestReportScore();
            }
            int finalResultScore = resultScore;
            // The dialog is posted to the UI thread, and the raw records are logged right after on
            // this worker thread.
            runOnUiThread(() -> showScoreDialog(finalResultScore));
            saveScoreRecord();
        });
    }

    /**
     * Serialises both record lists to JSON with Gson and hands them to saveScoreLog.
     */
    private void saveScoreRecord() {
        Gson gson = new Gson();
        saveScoreLog(gson.toJson(playNoteRecords), gson.toJson(pressedNoteRecords));
    }

    private List<NoteRecord> note2Record(List<Note> notes) {
        List<NoteRecord> records = new ArrayList<>(notes.size());
        for (Note note : notes) {
            if (note.midiPitch == 0) {
                continue;
            }
            NoteRecord record = new NoteRecord(note.midiPitch, note.duration, note.item_h);
            records.add(record);
        }
        return records;
    }

    /**
     * Same title, author and proxy handling as showMusicInfo, plus checkFile for the score URL.
     * onFoundFile then loads a resulting path into the player, ignoring paths that no longer
     * exist.
     */
    @Override
    protected void onMusicDetail(MusicDetailEntity musicDetailEntity) {
        binding.musicPlayerView.setMusicName(musicDetailEntity.getName());
        String author = musicDetailEntity.getAuthor();
        if (TextUtils.isEmpty(author)) {
            author = getString(R.string.music_author_unknown);
        }
        binding.musicPlayerView.setMusicAuthor(String.format(getString(R.string.music_string_6), author));

        checkFile(musicDetailEntity.getMusic_file_url());

        if (!TextUtils.isEmpty(musicDetailEntity.getBgm_file_url())) {
            HttpProxyCacheServer proxyCacheServer = CacheServerHelper.getInstance(this).getProxy();
            proxyCacheServer.registerCacheListener(this, musicDetailEntity.getBgm_file_url());
            bgmUrl = proxyCacheServer.getProxyUrl(musicDetailEntity.getBgm_file_url());
        }
    }

    @Override
    protected void onFoundFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        binding.musicPlayerView.setMusicScore(file);
    }

    /**
     * Request code 1000 matches onExportFile, so granting the permission continues the PDF export.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 1000) {
            exportStaffFile();
        }
    }

    /**
     * Posted to the UI thread because it updates views. It records the current instrument type as
     * the connected device type, then refreshes the badge and the part volume.
     */
    @Override
    protected void onConnectSuccess() {
        runOnUiThread(() -> {
            ConnectDeviceManager.getInstance().setDeviceType(type);
            setConnectState(true);
            setAppSilent();
        });
    }

    /**
     * Resets the device type to 0. The badge is updated only when the keyboard was built, and the
     * part volume is recomputed because the app is no longer silenced by a connection.
     */
    @Override
    protected void onConnectFail() {
        runOnUiThread(() -> {
            ConnectDeviceManager.getInstance().setDeviceType(0);
            if (keyboardCtrl != null) {
                setConnectState(false);
            }
            setAppSilent();
        });
    }

    /**
     * Reacts only when the byte at index 1 is 0x9f, as in a message like {x, 0x9f, 60, vel} with
     * position 1. In score mode, while the gate is open, it records the pitch from index 2 with
     * the current time. In follow mode it hands the pitch to the player on the executor, clears
     * both LED codes for that key and releases the on-screen key. Normal mode ignores input.
     */
    @Override
    protected void onReceiveMidiData(final byte[] data, int position, int length, final long timestamp) {
        if (data[1] == (byte) 0x9f) {
            if (practiceMode == PRACTICE_MODE_SCORE) {
                if (pressedNoteRecords == null) {
                    pressedNoteRecords = new ArrayList<>();
                }
                if (data.length > 2) {
                    if (data[position] == (byte) 0x9f && canPressed) {
                        pressedNoteRecords.add(new NoteRecord(data[2], 0, System.currentTimeMillis()));
                    }
                }
            } else if (practiceMode == PRACTICE_MODE_FOLLOW) {
                final byte midiPitch = data[2];
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        binding.musicPlayerView.pressNote((int) midiPitch);
                        sendLEDCommand(midiPitch, 0x00);
                        sendLEDCommand(midiPitch, 0x10);
                    }
                });
                if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(midiPitch, false, rightNoteColor);
            }
        }
    }

    private void onMidiDeviceAdd(MidiDeviceInfo info) {

    }

    /**
     * Stops following or leaves score mode, since neither can go on without the device, then shows
     * the disconnected state and restores app volume.
     */
    private void onMidiDeviceRemoved(MidiDeviceInfo info) {
        if (practiceMode == PRACTICE_MODE_FOLLOW) {
            startFollowMode(false);
        } else if (practiceMode == PRACTICE_MODE_SCORE) {
            exitScoreMode();
        }
        setConnectState(false);
        setAppSilent();
    }

    /**
     * True while the background track should play with the score; set by the drum-kit follow
     * button and by the more popup.
     */
    private boolean openBgm = false;

    /**
     * Does nothing unless the track is switched on and a URL exists. The player is built once at
     * volume 0.3 with the URL known at that time. reset seeks to 0 before playing, and callers
     * pass false only to resume in place.
     */
    private void playBgm(boolean reset) {
        if (!openBgm) return;
        if (TextUtils.isEmpty(bgmUrl)) return;
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(this).build();
            exoPlayer.setVolume(0.3f);
            exoPlayer.addMediaItem(MediaItem.fromUri(Uri.parse(bgmUrl)));
            exoPlayer.prepare();
        }
        if (reset) {
            exoPlayer.seekTo(0);
        }
        exoPlayer.play();
    }

    private void pauseBgm() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    private void releaseBgm() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

    }

    /**
     * On a touch-down outside an open popup's anchor button, closes that popup and consumes the
     * touch so it does not also reach the views underneath. At most one popup closes per touch,
     * checked in the order follow, acco, speed, more. Touches on the anchor pass through, so the
     * button's own toggle closes it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((ev.getAction() == MotionEvent.ACTION_DOWN)) {
            if (!isTouchPointInView(binding.followView, (int) ev.getX(), (int) ev.getY())) {
                if (followPopup != null && followPopup.isShowing()) {
                    followPopup.dismiss();
                    return true;
                }
            }
            if (!isTouchPointInView(binding.accoView, (int) ev.getX(), (int) ev.getY())) {
                if (accoPopup != null && accoPopup.isShowing()) {
                    accoPopup.dismiss();
                    return true;
                }
            }
            if (!isTouchPointInView(binding.speedView, (int) ev.getX(), (int) ev.getY())) {
                if (speedPopup != null && speedPopup.isShowing()) {
                    speedPopup.dismiss();
                    return true;
                }
            }
            if (!isTouchPointInView(binding.moreView, (int) ev.getX(), (int) ev.getY())) {
                if (morePopup != null && morePopup.isShowing()) {
                    morePopup.dismiss();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断触摸点是否在某个view上面
     *
     * @param targetView 目标view
     * @param x          触摸点X坐标
     * @param y          触摸点Y坐标
     * @return true  触摸点在目标view上面
     */
    private boolean isTouchPointInView(View targetView, int x, int y) {
        if (targetView == null) {
            return false;
        }
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + targetView.getMeasuredWidth();
        int bottom = top + targetView.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left
                && x <= right;
    }

    /**
     * Selected state and text switch together, so the badge background selector and the label
     * always agree.
     */
    public void setConnectState(boolean state) {
        if (state) {
            binding.connectStateView.setSelected(true);
            binding.connectStateView.setText(R.string.practice_connect_state_success);
        } else {
            binding.connectStateView.setSelected(false);
            binding.connectStateView.setText(R.string.practice_connect_state_fail);
        }
    }

    @DrawableRes
    private int getToneImageRes(int transpose) {
        switch (transpose) {
            case 1:
                return R.mipmap.pic_tone_keyboard_2b;
            case 2:
                return R.mipmap.pic_tone_keyboard_b2;
            case 3:
                return R.mipmap.pic_tone_keyboard_3b;
            case 4:
                return R.mipmap.pic_tone_keyboard_c3;
            case 5:
                return R.mipmap.pic_tone_keyboard_d4;
            case 6:
                return R.mipmap.pic_tone_keyboard_5b;
            case 7:
                return R.mipmap.pic_tone_keyboard_e5;
            case 8:
                return R.mipmap.pic_tone_keyboard_6b;
            case 9:
                return R.mipmap.pic_tone_keyboard_f6;
            case 10:
                return R.mipmap.pic_tone_keyboard_7b;
            case 11:
                return R.mipmap.pic_tone_keyboard_g7;
            default:
                return R.mipmap.pic_tone_keyboard_a1;
        }
    }

    /**
     * Holds the activity weakly so delayed messages do not keep a finished activity in memory.
     * Once it has been collected, messages are dropped; onDestroy also clears the queue.
     */
    private static class MyHandler extends Handler {

        private WeakReference<StaffPracticeActivity> weakReference;

        public MyHandler(StaffPracticeActivity activity, Looper looper) {
            super(looper);
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            StaffPracticeActivity activity = weakReference.get();
            if (activity != null) {
                super.handleMessage(msg);
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Dispatches on msg.what. 1000 applies the debounced tempo, 1001 plays one count-in tick, and
     * 1002 sets the transpose in arg1 and then toggles play. Values 21–108 are note on (arg1 0) or
     * off (arg1 1) with the staff in arg2, sent by the note listener. Anything else is a
     * score-judging message whose obj is a NoteRecord.
     */
    private void handleMessage(Message msg) {
        if (msg.what == 1000) {
            binding.musicPlayerView.updateTempo();
        } else if (msg.what == 1001) {
            SoundPlayUtils.playTime();
        } else if (msg.what == 1002) {
            binding.musicPlayerView.setTranspose(msg.arg1, new ITransposeListener() {
                @Override
                public void onCompleted() {
                    binding.musicPlayerView.play_pause();
                }
            });
        } else if (21 <= msg.what && 108 >= msg.what) {
            // Press branch: applies the same hand rule as onPlaying. The user's hand is only
            // highlighted and lit, and the other hand is sent as a key press; mode 0 does all
            // three for every note.
            if (msg.arg1 == 0) {
                if (accoMode == 1) {
                    if (msg.arg2 == 1) {
                        if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(msg.what, true, leftNoteColor);
                        sendLEDCommand(msg.what, 0x01);
                    } else {
                        sendKeyCommand(msg.what, 1);
                    }
                } else if (accoMode == 2) {
                    if (msg.arg2 == 0) {
                        if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(msg.what, true, rightNoteColor);
                        sendLEDCommand(msg.what, 0x11);
                    } else {
                        sendKeyCommand(msg.what, 1);
                    }
                } else if (accoMode == 0) {
                    if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(msg.what, true, msg.arg2 == 0 ? rightNoteColor : leftNoteColor);
                    sendLEDCommand(msg.what, msg.arg2 == 0 ? 0x11 : 0x01);
                    sendKeyCommand(msg.what, 1);
                }
            } else if (msg.arg1 == 1) {
                sendKeyCommand(msg.what, 0);
                if (keyboardCtrl != null) keyboardCtrl.setHitKeyShouldPress(msg.what, false, msg.arg2 == 0 ? rightNoteColor : leftNoteColor);
                if (practiceMode == PRACTICE_MODE_SCORE || practiceMode == PRACTICE_MODE_NORMAL) {
                    sendLEDCommand(msg.what, msg.arg2 == 0 ? 0x10 : 0);
                }
            }
        } else {
            try {
                boolean in = false;
                NoteRecord record = (NoteRecord) msg.obj;
                // Without any recorded presses the note is marked wrong at once. Otherwise the
                // loop runs over a snapshot copy of the presses, so additions to the live list
                // cannot affect it, and marks the note right if one press matches its pitch within
                // its time range.
                if (pressedNoteRecords == null || pressedNoteRecords.isEmpty()) {
                    binding.musicPlayerView.setNoteResult(record.note, false);
                    return;
                }
                List<NoteRecord> pressedNoteRecords = new ArrayList<>(StaffPracticeActivity.this.pressedNoteRecords);
                for (NoteRecord pr : pressedNoteRecords) {
                    if (record.midiPitch == pr.midiPitch && record.inRange(pr.timestamp)) {
                        in = true;
                        break;
                    }
                }
                binding.musicPlayerView.setNoteResult(record.note, in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
