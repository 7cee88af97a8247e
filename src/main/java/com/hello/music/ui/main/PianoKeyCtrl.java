/*
 * Drives a piano-keyboard option panel. It inflates the panel into a given container, wires every
 * check box and button, and turns user choices into fixed eight-byte commands that
 * ConnectStateActivity sends to the connected keyboard. Checking a box records its id in
 * selectedKey, and the shared increase and reduce buttons then step the value that id names and
 * usually resend its command. Rhythm and demo tracks come from two asset folders and play through
 * the activity, and recording and playback of the user's take also go through the activity. Panel
 * settings can be turned into one string, kept in fifteen SPUtils slots, and parsed back to
 * restore both the boxes and the keyboard state, while onPianoKeyPressed finishes a pending
 * split-point change from incoming key messages.
 */
package com.hello.music.ui.main;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hello.music.R;
import com.hello.music.databinding.LayoutPianoOptionBinding;
import com.hello.music.ui.main.activity.ConnectStateActivity;
import com.hello.music.utils.FileUtil;

import java.io.File;
import java.io.IOException;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * State lives in plain int fields that the view listeners, setInstrument and onPianoKeyPressed all
 * change without any synchronization.
 */
public class PianoKeyCtrl {
    /**
     * Flag values sent as the last data byte of many commands and written as the third field of
     * each stored settings entry.
     */
    private static final int on = 0x01;
    private static final int off = 0x00;
    /**
     * Prefix of the SPUtils keys for stored settings; getStorageSettingsIndex supplies the slot
     * number appended to it, from storage_settings_0 up to storage_settings_14.
     */
    private static final String STORAGE_SETTINGS = "storage_settings_";

    /**
     * Entry names that start each comma-separated entry of a stored settings string;
     * toStorageSettingsInfo writes them and parseSettingsStorageInfo switches on the same
     * constants, so a renamed value would stop older stored strings from loading that entry.
     */
    private static final String EVENT_INSTRUMENT = "instrument";
    private static final String EVENT_PART_INSTRUMENT = "part_instrument";
    private static final String EVENT_PART_KEYBOARD = "part_keyboard";
    private static final String EVENT_PART_KEYBOARD_INSTRUMENT = "part_keyboard_instrument";
    private static final String EVENT_EFFECT = "effect";
    private static final String EVENT_REVERBERATION = "reverberation";
    private static final String EVENT_CHORUS = "chorus";
    private static final String EVENT_OCTAVE = "octave";
    private static final String EVENT_METRONOME = "metronome";
    private static final String EVENT_CHORD = "chord";
    private static final String EVENT_TRANSPOSE = "transpose";
    private static final String EVENT_PART_VOLUME = "part_volume";

    private ConnectStateActivity activity;
    private LayoutPianoOptionBinding binding;
    /**
     * Positions into the file listings of the rhythm folder and the demo folder, used by
     * getMusicFile.
     */
    private int musicIndex = 0;
    private int demoIndex = 0;
    /**
     * Main voice number sent with commands 0x46, 0x48 and 0x4E; onValueChanged keeps it between 0
     * and 0x7F.
     */
    private int instrument = 0;
    private int partInstrument = 48;
    /**
     * Panel volume as a percentage from 0 to 100, seeded from the system music stream by
     * initVolume.
     */
    private int partVolume;//分区音量
    private int metronome = 20;//节拍器
    private int metronomeType = 1;//节拍器类型
    /**
     * Split point sent with command 0x47; the split boxes reset it to 0x41 and onPianoKeyPressed
     * replaces it with a key from the keyboard.
     */
    private int splitIndex = 65;
    private int partKeyInstrument = 40;
    /**
     * Kept by onValueChanged between 0x34 and 0x4C, that is 52 to 76, twelve steps either side of
     * the default 64.
     */
    private int transpose = 64;//移调
    /**
     * Moved by onValueChanged in steps of 13 and clamped between 0x33 (51) and 0x4D (77).
     */
    private int octave = 54;//八度音域
    private int reverberation = 50;//混响强度
    private int chorus = 50;//合唱强度
    private int chord;
    private int strength;//力度
    /**
     * Storage bank from 0 to 4; each bank holds three slots picked by the setting boxes.
     */
    private int storageIndex;

    /**
     * Set while the split-index box is checked; onPianoKeyPressed consumes it on the next matching
     * key message and clears it, so only one key is taken per arming.
     */
    private boolean isChangeSplitIndex = false;
    /**
     * Id of the last check box that claimed the increase and reduce buttons; ids not handled in
     * onValueChanged make those buttons do nothing.
     */
    private int selectedKey;

    /**
     * Listeners are wired before initSettings runs, so restoring a switch whose state changes
     * fires its listener, which writes the value just read back into SPUtils.
     */
    public PianoKeyCtrl(ConnectStateActivity activity, ViewGroup viewGroup) {
        this.activity = activity;
        binding = LayoutPianoOptionBinding.inflate(activity.getLayoutInflater(), viewGroup, true);
        initVolume();
        initListener();
        initSettings();
    }

    /**
     * Defaults apply when a key was never stored: LED on, piano silence off, app silence on.
     */
    private void initSettings() {
        boolean ledSwitchFlag = SPUtils.getInstance().getBoolean("ledEnable", true);
        boolean pianoSwitchFlag = SPUtils.getInstance().getBoolean("pianoSilent", false);
        boolean appSwitchFlag = SPUtils.getInstance().getBoolean("appSilent", true);
        binding.ledSwitch.setChecked(ledSwitchFlag);
        binding.pianoSwitch.setChecked(pianoSwitchFlag);
        binding.appSwitch.setChecked(appSwitchFlag);
    }

    private void initVolume() {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Scales the music-stream level to a percentage with integer division, e.g. level 7 of a
        // maximum 15 gives 700 / 15 = 46.
        partVolume = currentVolume * 100 / streamMaxVolume;

        // Only the label changes here; the activity's volume is not set until setVolume runs.
        binding.volumeText.setText(String.valueOf(partVolume));
    }

    private void initListener() {

        // Checking rhythm unchecks demo through setMusicLibraryChecked, makes the A and B rhythm
        // boxes clickable, claims the buttons and loads the current rhythm file, playing it only
        // when sync is checked; unchecking only makes the A and B boxes unclickable.
        binding.rhythmCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setMusicLibraryChecked(buttonView.getId());
                binding.aRhythmCb.setClickable(true);
                binding.bRhythmCb.setClickable(true);
                setSelectedKey(buttonView.getId());
                try {
                    AssetFileDescriptor afd = getMusicFile(0, binding.syncCb.isChecked());
                    if (afd != null && !binding.syncCb.isChecked()) afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                binding.aRhythmCb.setClickable(false);
                binding.bRhythmCb.setClickable(false);
            }
        });

        // Checking demo unchecks rhythm, locks the other panel controls with openDemoMode and
        // plays the current demo track; unchecking unlocks them and pauses the activity's player.
        binding.demoCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setMusicLibraryChecked(buttonView.getId());
                setSelectedKey(buttonView.getId());
                openDemoMode(true);
                play(1);
            } else {
                openDemoMode(false);
                activity.pause();
            }
        });

        // Checking routes the current voice through setInstrument so the split and layer voices
        // are refreshed too; unchecking sends 0x46 with the off flag.
        binding.instrumentCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSelectedKey(buttonView.getId());
                setInstrument(instrument);
            } else {
                activity.sendCommand(createCommand(0x46, instrument, off));
            }
        });

        // Both buttons act on whatever selectedKey names at the moment of the click.
        binding.increaseBtn.setOnClickListener(v -> onValueChanged(true));
        binding.reduceBtn.setOnClickListener(v -> onValueChanged(false));

        // Steps the percentage by one, clamps it to 100 or 0, and applies it through setVolume so
        // label and player stay in step.
        binding.partVolumeIncreaseBtn.setOnClickListener(v -> {
            partVolume += 1;
            if (partVolume > 100) {
                partVolume = 100;
            }

            setVolume();
        });
        binding.partVolumeReduceBtn.setOnClickListener(v -> {
            partVolume -= 1;
            if (partVolume < 0) {
                partVolume = 0;
            }
            setVolume();
        });

        // Boxes handled this way show the keyboard_non_command message and uncheck themselves, so
        // they never stay checked.
        binding.metronomeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        binding.metronomeTypeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        // Checking sends 0x4A with the stored strength and the on flag; unchecking sends zero with
        // the off flag and leaves the stored strength as it was.
        binding.strengthCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSelectedKey(buttonView.getId());
                activity.sendCommand(createCommand(0x4A, strength, on));
            } else {
                activity.sendCommand(createCommand(0x4A, 0x00, off));
            }
        });

        binding.resonateCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        // Checking resets the layered voice to 0x30, sends 0x4E with both voices and then 0x4F
        // with on; unchecking sends 0x4F with off first and then resends the main voice with 0x46.
        binding.partInstrumentCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSelectedKey(buttonView.getId());
                partInstrument = 0x30;
                activity.sendCommand(createCommand(0x4E, instrument, partInstrument));
                activity.sendCommand(createCommand(0x4F, on, off));
            } else {
                activity.sendCommand(createCommand(0x4F, off, off));
                activity.sendCommand(createCommand(0x46, instrument, on));
            }
        });

        // Checking resets the split point to 0x41 and partKeyInstrument to 0x28, then sends the split
        // with on, the main voice with 0x48 and partKeyInstrument with 0x49. Unchecking copies
        // partInstrument into instrument before sending the split with off and that voice with
        // 0x46.
        binding.partKeyboardCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSelectedKey(buttonView.getId());
                splitIndex = 0x41;
                partKeyInstrument = 0x28;
                activity.sendCommand(createCommand(0x47, splitIndex, on));
                activity.sendCommand(createCommand(0x48, instrument, off));
                activity.sendCommand(createCommand(0x49, partKeyInstrument, off));
            } else {
                instrument = partInstrument;
                activity.sendCommand(createCommand(0x47, splitIndex, off));
                activity.sendCommand(createCommand(0x46, instrument, on));
            }
        });

        // Checking only arms isChangeSplitIndex; the new split arrives later through
        // onPianoKeyPressed. Unchecking disarms it, restores 0x41 and sends that with the off
        // flag.
        binding.splitIndexCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isChangeSplitIndex = true;
            } else {
                isChangeSplitIndex = false;
                splitIndex = 0x41;
                activity.sendCommand(createCommand(0x47, splitIndex, off));
            }
        });

        // Checking also claims the buttons; in both states the current transpose value is sent
        // with 0x4D.
        binding.transposeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSelectedKey(buttonView.getId());
                activity.sendCommand(createCommand(0x4D, transpose, off));
            } else {
                activity.sendCommand(createCommand(0x4D, transpose, off));
            }
        });

        binding.octaveCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        binding.preludeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        binding.codaCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        // Checking plays the current rhythm track through play(0); unchecking pauses the
        // activity's player.
        binding.syncCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                play(0);
            } else {
                activity.pause();
            }
        });

        binding.aRhythmCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        binding.bRhythmCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        binding.chordCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        // While recording, demo is made unclickable so it cannot start playback; it becomes
        // clickable again when recording stops. If creating the record file throws, the box stays
        // checked and demo stays clickable.
        binding.recordCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                try {
                    activity.startRecord(FileUtil.getRecordFile(activity));
                    binding.demoCb.setClickable(false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                activity.stopRecord();
                binding.demoCb.setClickable(true);
            }
        });

        // While a recording runs, this box stops it and unchecks both play and record instead of
        // playing. Otherwise checking plays the saved recording only when its file exists, and
        // unchecking pauses.
        binding.playCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (activity.isRecording()) {
                activity.stopRecord();
                binding.playCb.setChecked(false);
                binding.recordCb.setChecked(false);
                binding.demoCb.setClickable(true);
                return;
            }
            if (isChecked) {
                String recordFilePath = FileUtil.getRecordFilePath(activity);
                File record = new File(recordFilePath);
                if (record.exists()) {
                    activity.play(record.getAbsolutePath());
                }
            } else {
                activity.pause();
            }
        });

        binding.effectCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        // Checking sends the stored level with 0x4B; unchecking sends level zero, leaving the
        // stored level for the next check.
        binding.reverberationCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSelectedKey(buttonView.getId());
                activity.sendCommand(createCommand(0x4B, reverberation, off));
            } else {
                activity.sendCommand(createCommand(0x4B, off, off));
            }
        });

        binding.chorusCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSelectedKey(buttonView.getId());
                activity.sendCommand(createCommand(0x4C, chorus, off));
            } else {
                activity.sendCommand(createCommand(0x4C, off, off));
            }
        });

        binding.leftTeachCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        binding.rightTeachCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        binding.bothTeachCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        binding.clapCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        binding.practiceCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        // Checking claims the buttons so they step storageIndex; a bank is only loaded or saved
        // once a setting box is picked.
        binding.storageCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSelectedKey(buttonView.getId());
            }
        });

        binding.storageSettingCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });

        binding.presetCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.showShort(R.string.keyboard_non_command);
            buttonView.setChecked(false);
        });

        // Only the checking event acts; setSettingsChecked unchecks the other two, whose listeners
        // ignore the unchecking.
        binding.setting1Cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSettingsChecked(buttonView.getId());
            }
        });


        binding.setting2Cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSettingsChecked(buttonView.getId());
            }
        });

        binding.setting3Cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSettingsChecked(buttonView.getId());
            }
        });

        // Each switch only persists its state; the stored values are read back by initSettings.
        binding.ledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("ledEnable", isChecked);
        });

        binding.pianoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("pianoSilent", isChecked);
        });

        binding.appSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("appSilent", isChecked);
        });
    }

    /**
     * Makes every direct child of the option layout unclickable while demo mode is on, except the
     * demo box and the four step buttons, which stay live so a demo can be changed, stopped and
     * its volume set. Nested views inside a child are not touched.
     */
    private void openDemoMode(boolean demoMode) {
        int childCount = binding.optionLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = binding.optionLayout.getChildAt(i);
            int resId = childView.getId();
            switch (resId) {
                case R.id.demo_cb:
                case R.id.increase_btn:
                case R.id.reduce_btn:
                case R.id.part_volume_increase_btn:
                case R.id.part_volume_reduce_btn:
                    break;
                default:
                    childView.setClickable(!demoMode);
                    break;
            }
        }
    }

    /**
     * Shows the percentage and passes it to the activity as a fraction, e.g. 46 becomes 0.46f.
     */
    private void setVolume() {
        binding.volumeText.setText(String.valueOf(partVolume));
        activity.setVolume(partVolume / 100.0f);
    }

    /**
     * Fetches the track through getMusicFile without play set, then hands the descriptor to the
     * activity to start it when one was found; asset errors are only printed.
     */
    private void play(int type) {
        try {
            AssetFileDescriptor afd = getMusicFile(type, false);
            if (afd != null) {
                activity.play(afd);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 0 reads the rhythm folder and any other value the demo folder, picking the file by
     * musicIndex or demoIndex from the asset listing. The shown name drops everything from the
     * last dot, e.g. a.b.mp3 shows a.b. An empty folder returns null without touching the label.
     */
    private AssetFileDescriptor getMusicFile(int type, boolean play) throws IOException {
        String folder = type == 0 ? "节奏" : "示范曲";
        String[] musicFiles = activity.getAssets().list(folder);

        if (musicFiles.length > 0) {
            String musicName = musicFiles[type == 0 ? musicIndex : demoIndex];
            AssetFileDescriptor afd = activity.getAssets().openFd(folder + "/" + musicName);
            showMusicInfo(musicName.subSequence(0, musicName.lastIndexOf(".")));
            if (play) activity.play(afd);
            return afd;
        }
        return null;
    }

    /**
     * Makes rhythm and demo mutually exclusive; unchecking the other box fires its listener, so
     * leaving demo for rhythm also unlocks the panel and pauses playback.
     */
    private void setMusicLibraryChecked(int id) {
        binding.rhythmCb.setChecked(id == binding.rhythmCb.getId());
        binding.demoCb.setChecked(id == binding.demoCb.getId());
    }

    /**
     * Keeps exactly one setting box checked, then loads or saves the chosen slot.
     */
    private void setSettingsChecked(int id) {
        binding.setting1Cb.setChecked(id == binding.setting1Cb.getId());
        binding.setting2Cb.setChecked(id == binding.setting2Cb.getId());
        binding.setting3Cb.setChecked(id == binding.setting3Cb.getId());

        onStorageSettingsChanged();
    }

    /**
     * Acts only while the storage box is checked: with storage-setting unchecked the slot is
     * loaded, with it checked the current state is saved into the slot.
     */
    private void onStorageSettingsChanged() {
        if (binding.storageCb.isChecked() && !binding.storageSettingCb.isChecked()) {
            loadStorageSettings(getStorageSettingsIndex());
        } else if (binding.storageCb.isChecked() && binding.storageSettingCb.isChecked()) {
            saveStorageSettings(getStorageSettingsIndex(), toStorageSettingsInfo());
        }
    }

    /**
     * Maps bank and setting box to a slot, e.g. bank 2 with setting 2 gives 2 * 3 + 1 = 7; when no
     * setting box is checked the slot is 0.
     */
    private int getStorageSettingsIndex() {
        int index = 0;
        if (binding.setting1Cb.isChecked()) {
            index = storageIndex * 3;
        } else if (binding.setting2Cb.isChecked()) {
            index = storageIndex * 3 + 1;
        } else if (binding.setting3Cb.isChecked()) {
            index = storageIndex * 3 + 2;
        }
        return index;
    }

    /**
     * A missing or empty stored value shows storage_settings_not_set and leaves the current state
     * untouched.
     */
    private void loadStorageSettings(int index) {
        String key = STORAGE_SETTINGS + index;
        String info = SPUtils.getInstance().getString(key);
        if (TextUtils.isEmpty(info)) {
            ToastUtils.showShort(R.string.storage_settings_not_set);
            return;
        }

        parseSettingsStorageInfo(info);
    }

    /**
     * Overwrites whatever the slot held before and confirms with a toast.
     */
    private void saveStorageSettings(int index, String info) {
        String key = STORAGE_SETTINGS + index;
        SPUtils.getInstance().put(key, info);
        ToastUtils.showShort(R.string.save_storage_settings);
    }

    /**
     * Builds entries of the form name,value,flag joined by # with no trailing #, e.g.
     * instrument,0,1#part_instrument,48,0# ... ending in part_volume,46,0. The flag is the
     * matching box state for most entries; the split-keyboard voice and the volume always carry
     * off, and the effect entry stores on as its value.
     */
    private String toStorageSettingsInfo() {
        StringBuilder sb = new StringBuilder();

        //音色
        sb.append(EVENT_INSTRUMENT).append(",").append(instrument).append(",");
        sb.append(binding.instrumentCb.isChecked() ? on : off).append("#");

        //分区音色
        sb.append(EVENT_PART_INSTRUMENT).append(",").append(partInstrument).append(",");
        sb.append(binding.partInstrumentCb.isChecked() ? on : off).append("#");

        //节拍器
        sb.append(EVENT_METRONOME).append(",").append(metronome).append(",");
        sb.append(binding.metronomeCb.isChecked() ? on : off).append("#");

        //分区间隔
        sb.append(EVENT_PART_KEYBOARD).append(",").append(splitIndex).append(",");
        sb.append(binding.partKeyboardCb.isChecked() ? on : off).append("#");

        //分区键盘音色
        sb.append(EVENT_PART_KEYBOARD_INSTRUMENT).append(",").append(partKeyInstrument).append(",").append(off).append("#");

        //效果
        sb.append(EVENT_EFFECT).append(",").append(on).append(",");
        sb.append(binding.effectCb.isChecked() ? on : off).append("#");

        //混响强度
        sb.append(EVENT_REVERBERATION).append(",").append(reverberation).append(",");
        sb.append(binding.reverberationCb.isChecked() ? on : off).append("#");

        //合唱深度
        sb.append(EVENT_CHORUS).append(",").append(chorus).append(",");
        sb.append(binding.chorusCb.isChecked() ? on : off).append("#");

        //和弦
        sb.append(EVENT_CHORD).append(",").append(chord).append(",");
        sb.append(binding.chordCb.isChecked() ? on : off).append("#");

        //移调
        sb.append(EVENT_TRANSPOSE).append(",").append(transpose).append(",");
        sb.append(binding.transposeCb.isChecked() ? on : off).append("#");

        //八度
        sb.append(EVENT_OCTAVE).append(",").append(octave).append(",");
        sb.append(binding.octaveCb.isChecked() ? on : off).append("#");

        //分区音量
        sb.append(EVENT_PART_VOLUME).append(",").append(partVolume).append(",").append(off);

        return sb.toString();
    }

    /**
     * Splits entries on # and fields on commas, skipping entries with fewer than three fields and
     * names it does not know, and applies them in stored order. A non-numeric field throws inside
     * the try, so the entries after it are skipped while earlier ones stay applied. setChecked
     * fires a box's listener when its state changes, so some commands go out both from that
     * listener and from the explicit send here.
     */
    private void parseSettingsStorageInfo(String info) {
        try {
            String[] events = info.split("#");
            for (String event : events) {
                String[] payload = event.split(",");
                if (payload.length <= 2) continue;
                switch (payload[0]) {
                    case EVENT_INSTRUMENT://音色
                        instrument = Integer.parseInt(payload[1]);
                        if (Integer.parseInt(payload[2]) == on) {
                            binding.instrumentCb.setChecked(true);
                            activity.sendCommand(createCommand(0x46, instrument, on));
                        } else {
                            binding.instrumentCb.setChecked(false);
                            activity.sendCommand(createCommand(0x46, instrument, off));
                        }
                        break;
                    // Sends the layer voices in both branches so the keyboard holds the stored
                    // voice even with layering off.
                    case EVENT_PART_INSTRUMENT://分区音色
                        partInstrument = Integer.parseInt(payload[1]);
                        if (Integer.parseInt(payload[2]) == on) {
                            binding.partInstrumentCb.setChecked(true);
                            partInstrument = Integer.parseInt(payload[1]);
                            activity.sendCommand(createCommand(0x4E, instrument, partInstrument));
                            activity.sendCommand(createCommand(0x4F, on, off));
                        } else {
                            binding.partInstrumentCb.setChecked(false);
                            activity.sendCommand(createCommand(0x4E, instrument, partInstrument));
                            activity.sendCommand(createCommand(0x4F, off, off));
                        }
                        break;
                    case EVENT_METRONOME://节拍器
                        metronome = Integer.parseInt(payload[1]);
                        if (Integer.parseInt(payload[2]) == on) {
                            binding.metronomeCb.setChecked(true);
                        } else {
                            binding.metronomeCb.setChecked(false);
                        }
                        break;
                    case EVENT_PART_KEYBOARD://分区间隔
                        splitIndex = Integer.parseInt(payload[1]);
                        if (Integer.parseInt(payload[2]) == on) {
                            binding.partKeyboardCb.setChecked(true);
                            splitIndex = Integer.parseInt(payload[1]);
                            activity.sendCommand(createCommand(0x47, splitIndex, on));
                        } else {
                            binding.partKeyboardCb.setChecked(false);
                            activity.sendCommand(createCommand(0x47, splitIndex, off));
                        }
                        break;
                    case EVENT_PART_KEYBOARD_INSTRUMENT://分区键盘音色
                        partKeyInstrument = Integer.parseInt(payload[1]);
                        if (Integer.parseInt(payload[2]) == on) {
                            activity.sendCommand(createCommand(0x49, partKeyInstrument, off));
                        } else {
                            activity.sendCommand(createCommand(0x49, partKeyInstrument, off));
                        }
                        break;
                    case EVENT_EFFECT://效果
                        if (Integer.parseInt(payload[2]) == on) {
                            binding.effectCb.setChecked(true);
                        } else {
                            binding.effectCb.setChecked(false);
                        }
                        break;
                    case EVENT_REVERBERATION://混响强度
                        reverberation = Integer.parseInt(payload[1]);
                        if (Integer.parseInt(payload[2]) == on) {
                            binding.reverberationCb.setChecked(true);
                            activity.sendCommand(createCommand(0x4B, reverberation, off));
                        } else {
                            binding.reverberationCb.setChecked(false);
                            activity.sendCommand(createCommand(0x4B, off, off));
                        }
                        break;
                    case EVENT_CHORUS://合唱深度
                        chorus = Integer.parseInt(payload[1]);
                        if (Integer.parseInt(payload[2]) == on) {
                            binding.chorusCb.setChecked(true);
                            activity.sendCommand(createCommand(0x4C, chorus, off));
                        } else {
                            binding.chorusCb.setChecked(false);
                            activity.sendCommand(createCommand(0x4C, off, off));
                        }
                        break;
                    case EVENT_CHORD://和弦
                        chord = Integer.parseInt(payload[1]);
                        if (Integer.parseInt(payload[2]) == on) {
                            binding.chordCb.setChecked(true);
                        } else {
                            binding.chordCb.setChecked(false);
                        }
                        break;
                    case EVENT_TRANSPOSE://移调
                        transpose = Integer.parseInt(payload[1]);
                        if (Integer.parseInt(payload[2]) == on) {
                            binding.transposeCb.setChecked(true);
                            activity.sendCommand(createCommand(0x4D, transpose, off));
                        } else {
                            binding.transposeCb.setChecked(false);
                            activity.sendCommand(createCommand(0x4D, off, off));
                        }
                        break;
                    case EVENT_OCTAVE://八度
                        octave = Integer.parseInt(payload[1]);
                        if (Integer.parseInt(payload[2]) == on) {
                            binding.octaveCb.setChecked(true);
                        } else {
                            binding.octaveCb.setChecked(false);
                        }
                        break;
                    // Uses setVolume so both the label and the player follow the stored
                    // percentage.
                    case EVENT_PART_VOLUME://分区音量
                        partVolume = Integer.parseInt(payload[1]);
                        setVolume();
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only the teach box whose id matches and unchecks the other two.
     */
    private void setCheckedTeachMode(int id) {
        binding.leftTeachCb.setChecked(id == binding.leftTeachCb.getId());
        binding.rightTeachCb.setChecked(id == binding.rightTeachCb.getId());
        binding.bothTeachCb.setChecked(id == binding.bothTeachCb.getId());
    }

    private void setSelectedKey(int id) {
        selectedKey = id;
    }

    /**
     * Steps the value named by selectedKey by one, or by 13 for the octave, and clamps it. Most
     * cases resend their command at once, while metronome, metronome type, octave and storage only
     * change the field.
     */
    private void onValueChanged(boolean isIncrease) {
        switch (selectedKey) {
            case R.id.demo_cb:
                if (isIncrease) demoIndex++;
                else demoIndex--;
                // The demo index stays between 0 and 2, the three demo files.
                if (demoIndex > 2) demoIndex = 2;
                else if (demoIndex < 0) demoIndex = 0;
                play(1);
                break;
            case R.id.rhythm_cb:
                if (isIncrease) musicIndex++;
                else musicIndex--;
                // Rhythm index stays between 0 and 2; the file is reloaded to update the label and
                // played only when sync is checked.
                if (musicIndex > 2) musicIndex = 2;
                else if (musicIndex < 0) musicIndex = 0;
                try {
                    AssetFileDescriptor afd = getMusicFile(0, binding.syncCb.isChecked());
                    if (afd != null && !binding.syncCb.isChecked()) afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.instrument_cb:
                if (isIncrease) instrument++;
                else instrument--;
                if (instrument > 0x7F) instrument = 0x7F;
                else if (instrument < 0x00) instrument = 0x00;
                // Sent directly, not through setInstrument, so the split and layer voices are not
                // resent on a step.
                activity.sendCommand(createCommand(0x46, instrument, on));
                break;
            case R.id.part_instrument_cb:
                if (isIncrease) partInstrument++;
                else partInstrument--;
                if (partInstrument > 0x7F) partInstrument = 0x7F;
                else if (partInstrument < 0x00) partInstrument = 0x00;

                activity.sendCommand(createCommand(0x4E, instrument, partInstrument));
                break;
            case R.id.metronome_cb:
                if (isIncrease) metronome++;
                else metronome--;
                // Metronome stays between 0x14 and 0x118, that is 20 to 280.
                if (metronome > 0x118) metronome = 0x118;
                else if (metronome < 0x14) metronome = 0x14;
                break;
            case R.id.metronome_type_cb:
                if (isIncrease) metronomeType++;
                else metronomeType--;
                if (metronomeType > 0x09) metronomeType = 0x09;
                else if (metronomeType < 0x01) metronomeType = 0x01;

                break;
            case R.id.strength_cb:
                if (isIncrease) strength++;
                else strength--;
                if (strength > 0x03) strength = 0x03;
                else if (strength < 0) strength = 0;

                activity.sendCommand(createCommand(0x4A, strength, on));
                break;
            case R.id.part_keyboard_cb:
                if (isIncrease) partKeyInstrument++;
                else partKeyInstrument--;
                if (partKeyInstrument > 0x7F) partKeyInstrument = 0x7F;
                else if (partKeyInstrument < 0x00) partKeyInstrument = 0x00;

                activity.sendCommand(createCommand(0x49, partKeyInstrument, off));
                break;
            case R.id.octave_cb:
                // From the default 54, up gives 67 then 80, clamped to 77; down gives 41, clamped
                // to 51.
                if (isIncrease) octave += 13;
                else octave -= 13;
                if (octave > 0x4D) octave = 0x4D;
                else if (octave < 0x33) octave = 0x33;
                break;
            case R.id.transpose_cb:
                if (isIncrease) transpose++;
                else transpose--;
                if (transpose > 0x4C) transpose = 0x4C;
                else if (transpose < 0x34) transpose = 0x34;
                activity.sendCommand(createCommand(0x4D, transpose, off));
                break;
            case R.id.storage_cb:
                if (isIncrease) storageIndex++;
                else storageIndex--;
                // Bank stays between 0 and 4, so the highest slot is 4 * 3 + 2 = 14.
                if (storageIndex > 4) storageIndex = 4;
                else if (storageIndex < 0) storageIndex = 0;
                break;
        }
    }

    /**
     * Guards against a null binding before writing the track name.
     */
    private void showMusicInfo(CharSequence text) {
        if (binding != null) {
            binding.nameText.setText(text);
        }
    }

    /**
     * Only the first data bytes matter here: when split-change mode is armed and byte 1 equals
     * 0x9F, byte 2 becomes the new split point. size, default1 and presentationTimeUs are not
     * read.
     */
    public void onPianoKeyPressed(byte[] data, int size, int default1, long presentationTimeUs) {
        if (isChangeSplitIndex && data.length > 2 && data[1] == (byte) 0x9F) {
            isChangeSplitIndex = false;
            // The key byte is a signed Java byte widened to int before it is stored and sent.
            splitIndex = data[2];

            activity.sendCommand(createCommand(0x47, splitIndex, on));
            // The toast is posted through runOnUiThread because this method may be called off the
            // UI thread.
            activity.runOnUiThread(() -> ToastUtils.showLong(R.string.set_piano_split_key_success));
        }
    }

    /**
     * Public entry for changing the main voice: with layering on it resends 0x4E with both voices,
     * with the split keyboard on it resends 0x48 and 0x49, and it always ends with 0x46 and the on
     * flag.
     */
    public void setInstrument(int key) {
        this.instrument = key;

        //分区音色打开时，同步发送当前音色与分区音色
        if (binding.partInstrumentCb.isChecked()) {
            activity.sendCommand(createCommand(0x4E, instrument, partInstrument));
        }
        //分区键盘打开时，发送当前音色与另一分区音色
        if (binding.partKeyboardCb.isChecked()) {
            activity.sendCommand(createCommand(0x48, instrument, off));
            activity.sendCommand(createCommand(0x49, partKeyInstrument, off));
        }
        activity.sendCommand(createCommand(0x46, instrument, on));
    }

    /**
     * Every command is eight bytes: 0xF0, two constant bytes with the second repeated, then cmd,
     * index and type cut to their low eight bits, and 0xF7. For example createCommand(0x46, 5, on)
     * gives F0 4D 4C 4C 46 05 01 F7, and a value of 0x118 would go out as 0x18.
     */
    private byte[] createCommand(int cmd, int index, int type) {
        byte hd = (byte) 0xF0;
        byte t = (byte) 0x4D;
        byte l = (byte) 0x4C;
        byte tail = (byte) 0xF7;

        return new byte[]{hd, t, l, l, (byte) cmd, (byte) index, (byte) type, tail};
    }
}
