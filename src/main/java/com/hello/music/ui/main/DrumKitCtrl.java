/*
 * Builds the drum-kit options panel and links each switch either to a stored preference or to a
 * device command. The constructor inflates the layout into the container, registers listeners, and
 * then restores the three stored switches from SPUtils. Effect switches are turned into 5-byte
 * frames by createCommand and passed to the activity's sendCommand. The record and play checkboxes
 * drive the activity's recorder and player on one record file, and isRecorded tracks whether
 * recording is under way.
 */
package com.hello.music.ui.main;

import android.view.ViewGroup;

import com.hello.music.databinding.LayoutDrumOptionBinding;
import com.hello.music.ui.main.activity.ConnectStateActivity;
import com.hello.music.utils.FileUtil;

import java.io.File;
import java.io.IOException;

import me.goldze.mvvmhabit.utils.SPUtils;

public class DrumKitCtrl {
    private static final int on = 1;
    private static final int off = 0;
    private final LayoutDrumOptionBinding binding;
    private final ConnectStateActivity activity;
    /**
     * Set when the record box is checked, and cleared when it is unchecked or when play stops a
     * recording.
     */
    private boolean isRecorded = false;

    public DrumKitCtrl(ConnectStateActivity activity, ViewGroup container) {
        this.activity = activity;
        binding = LayoutDrumOptionBinding.inflate(activity.getLayoutInflater(), container, true);
        // Listeners are registered before the stored states are restored, so each setChecked in
        // initSettings that changes a switch fires its listener, which writes the same value back
        // to SPUtils.
        initListener();
        initSettings();
    }

    private void initSettings() {
        // ledEnable and appSilent default to on when nothing is stored, while pianoSilent falls
        // back to SPUtils' own default.
        boolean ledEnable = (boolean) SPUtils.getInstance().getBoolean("ledEnable", true);
        boolean pianoSilent = (boolean) SPUtils.getInstance().getBoolean("pianoSilent");
        boolean appSilent = (boolean) SPUtils.getInstance().getBoolean("appSilent", true);

        binding.ledSwitch.setChecked(ledEnable);
        binding.pianoSwitch.setChecked(pianoSilent);
        binding.appSwitch.setChecked(appSilent);
    }

    private void initListener() {
        binding.ledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("ledEnable", isChecked);
        });
        binding.pianoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("pianoSilent", isChecked);
        });
        binding.appSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("appSilent", isChecked);
        });
        // Each command switch sends value 0x7f when checked and 0 when unchecked for its
        // controller number; these switches are not restored from storage, and nothing is read
        // back from the device.
        binding.delaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                activity.sendCommand(createCommand(0x40, 0x7f, on));
            } else {
                activity.sendCommand(createCommand(0x40, 0, off));
            }
        });
        binding.resonateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                activity.sendCommand(createCommand(0x5C, 0x7f, on));
            } else {
                activity.sendCommand(createCommand(0x5C, 0, off));
            }
        });
        // Sends two frames per change, for controller 0x0C and then 0x0D, in that order.
        binding.effectSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                activity.sendCommand(createCommand(0x0C, 0x7f, on));
                activity.sendCommand(createCommand(0x0D, 0x7f, on));
            } else {
                activity.sendCommand(createCommand(0x0C, 0, off));
                activity.sendCommand(createCommand(0x0D, 0, off));
            }
        });
        binding.reverberationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                activity.sendCommand(createCommand(0x5B, 0x7f, on));
            } else {
                activity.sendCommand(createCommand(0x5B, 0, off));
            }
        });
        binding.chorusSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                activity.sendCommand(createCommand(0x5D, 0x7f, off));
            } else {
                activity.sendCommand(createCommand(0x5D, 0, 0));
            }
        });
        // Uses controller 0, with value 0x21 to turn it on and 0 to turn it off.
        binding.metronomeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                activity.sendCommand(createCommand(0, 0x21, off));
            } else {
                activity.sendCommand(createCommand(0, 0, off));
            }
        });
        // isRecorded is set before startRecord runs; if startRecord throws IOException, the
        // exception is printed and the box stays checked.
        binding.recordCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isRecorded = true;
                try {
                    activity.startRecord(FileUtil.getDrumKitRecordFile(activity));//设置保存文件名
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                isRecorded = false;
                activity.stopRecord();
            }
        });
        // Playing first ends any active recording, so the record file is not read while it is
        // still being written; unchecking recordCb also fires its own listener. If the file does
        // not exist, nothing plays and the box stays checked; unchecking play pauses.
        binding.playCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (isRecorded) {
                    isRecorded = false;
                    binding.recordCb.setChecked(false);
                    activity.stopRecord();
                }
                String drumKitRecordFilePath = FileUtil.getDrumKitRecordFilePath(activity);
                File file = new File(drumKitRecordFilePath);
                if (file.exists()) {
                    activity.play(file.getAbsolutePath());
                }
            } else {
                activity.pause();
            }
        });
        // A compound button keeps only one checked-change listener, so these calls replace the
        // three set at the top of this method with lambdas that do the same.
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

    // Frames the controller and value between 0xF0 0xB9 and 0xF7; the state argument is not sent.
    private byte[] createCommand(int controller, int value, int state) {
        byte[] bytes = new byte[5];
        bytes[0] = (byte) 0xF0;
        bytes[1] = (byte) 0xB9;
        // Each int is narrowed to a byte, so only the low 8 bits reach the frame: 0x7f stays 127,
        // while 0x180 would become 0x80.
        bytes[2] = (byte) controller;
        bytes[3] = (byte) value;
        bytes[4] = (byte) 0xF7;
        return bytes;
    }
}
