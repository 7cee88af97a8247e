/*
 * Background service that tracks MIDI devices and connects to them. MidiManager device callbacks
 * post add and remove events on EventBus; USB devices are opened automatically and removed ones
 * are closed, while Bluetooth devices are opened or closed only through start intents. The
 * connection outcome is posted as a sticky MidiDeviceStateEvent. A start intent can also reset the
 * piano's key LEDs once connected, by sending one SysEx message per key and LED value. midiHelper
 * is set in onCreate and used by every other path, so callbacks and commands depend on onCreate
 * having run.
 */
package com.hello.music.ui.practice;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiDeviceStatus;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.os.IBinder;

import com.hello.music.ui.practice.event.MidiDeviceEvent;
import com.hello.music.ui.practice.event.MidiDeviceStateEvent;
import com.lorberio.miditools.midi.MidiHelper;

import org.greenrobot.eventbus.EventBus;

public class MidiService extends Service {

    public static final String ACTION_CONNECT_MIDI_DEVICE = "connect_midi_device"; //连接设备
    public static final String ACTION_CLOSE_MIDI_DEVICE = "close_midi_device"; //断连设备
    public static final String ACTION_CONNECT_RESET_LED = "reset_led"; //重置Led灯

    private static final String TAG = "MidiService";

    private MidiHelper midiHelper;

/*------------------------------------Midi生命周期监听-------------------------------------------------*/

    private MidiManager.DeviceCallback deviceCallback = new MidiManager.DeviceCallback() {
        @Override
        public void onDeviceAdded(MidiDeviceInfo deviceInfo) {
            super.onDeviceAdded(deviceInfo);
            // Callbacks delegate to the private handlers below; status changes only reach the
            // superclass.
            onMidiDeviceAdd(deviceInfo);
        }

        @Override
        public void onDeviceRemoved(MidiDeviceInfo deviceInfo) {
            super.onDeviceRemoved(deviceInfo);
            onMidiDeviceRemoved(deviceInfo);
        }

        @Override
        public void onDeviceStatusChanged(MidiDeviceStatus status) {
            super.onDeviceStatusChanged(status);
        }
    };

    /**
     * Midi设备链接状态监听
     */
    private MidiHelper.IMidiStatusListener statusListener = new MidiHelper.IMidiStatusListener() {
        @Override
        public void onConnectSuccess(MidiInputPort inputPort, MidiOutputPort outputPort) {
            // Sticky posts let a subscriber that registers later still get the latest state: 1
            // after success, 2 after failure.
            EventBus.getDefault().postSticky(new MidiDeviceStateEvent(1));
        }

        @Override
        public void onConnectFail() {
            EventBus.getDefault().postSticky(new MidiDeviceStateEvent(2));
        }

        @Override
        public void onSend(byte[] buffer, int offset, int count, long timestamp) {
        }
    };

    /**
     * Midi设备添加
     */
    private void onMidiDeviceAdd(MidiDeviceInfo deviceInfo) {
        // The add event is posted for every device type, but only USB devices are opened here;
        // Bluetooth ones wait for ACTION_CONNECT_MIDI_DEVICE.
        EventBus.getDefault().post(new MidiDeviceEvent(1, deviceInfo));
        if (deviceInfo.getType() == MidiDeviceInfo.TYPE_USB) {
            midiHelper.openDevice(deviceInfo, statusListener);
        }
    }

    /**
     * Midi设备移除
     */
    private void onMidiDeviceRemoved(MidiDeviceInfo deviceInfo) {
        // Closes the device before announcing removal, so subscribers get event 2 after the helper
        // has been told to release it.
        midiHelper.closeDevice(deviceInfo);
        EventBus.getDefault().post(new MidiDeviceEvent(2, deviceInfo));
    }

/*-------------------------------------服务生命周期---------------------------------------------------*/
    @Override
    public void onCreate() {
        super.onCreate();
        midiHelper = MidiHelper.getInstance(this);
        // This registration is paired with unregisterDeviceCallback in onDestroy.
        midiHelper.registerDeviceCallback(deviceCallback, null);
    }

    /**
     * 按 action 连接、断开设备或重置LED灯
     *
     * @param intent 意图
     * @param flags  标志
     * @param startId ID开始
     * @return int
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent, which this
        // check ignores.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (ACTION_CONNECT_MIDI_DEVICE.equals(action)) { //连接设备
                // Callers must put the device under the "bluetoothDevice" extra; without it the
                // request is silently dropped.
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra("bluetoothDevice");
                if (bluetoothDevice != null) {
                    midiHelper.openBluetoothDevice(bluetoothDevice, statusListener);
                }
            } else if (ACTION_CLOSE_MIDI_DEVICE.equals(action)) { //关闭设备
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra("bluetoothDevice");
                if (bluetoothDevice != null) {
                    midiHelper.closeDevice(bluetoothDevice);
                }
            } else if (ACTION_CONNECT_RESET_LED.equals(action)) { //重置LED灯
                resetPianoLED();
            }
        }
        return START_STICKY;
    }

    /**
     * 绑定服务
     *
     * @param intent 意图
     * @return IBinder
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is driven only through start
        // intents.
        return null;
    }



    /**
     * 重置钢琴LED灯
     */
    private void resetPianoLED() {
        if (!midiHelper.isConnected()) {
            return;
        }
        // Keys 21 to 108 are the 88 piano notes in MIDI numbering, and each key gets two LED
        // commands, 176 messages in total.
        for (int i = 21; i <= 108; i++) {
            sendLEDCommand(i, 0);
            sendLEDCommand(i, 0x10);
        }
    }

    /**
     * 发送Led指令
     *
     * @param note   钢琴键号
     * @param select LED状态值
     */
    private void sendLEDCommand(int note, int select) {
        // A SysEx frame: 0xF0 opens it and 0xF7 closes it, with the key number and LED value as
        // the last two data bytes; both are cast to byte, so as MIDI data bytes they must stay
        // within 0 to 127.
        byte[] buffer = new byte[]{(byte) 0xf0, (byte) 0x4d, (byte) 0x4c, (byte) 0x4c, (byte) 0x45, (byte) note, (byte) select, (byte) 0xf7};
        midiHelper.send(buffer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps device callbacks from reaching the destroyed service.
        midiHelper.unregisterDeviceCallback(deviceCallback);
    }

}
