/*
 * Keeps one MIDI device connection open through the Android MidiManager and sends raw MIDI bytes
 * to it. A device is opened by its info, by a Bluetooth device, or by autoConnect choosing a USB
 * device. Every path ends in the shared onDeviceOpenedListener, which stores the device and its
 * port 0 input and output and reports to the current status listener. send writes to the stored
 * input port, while messages arriving on the output port go to the listener and to EventBus. close
 * releases the ports and the device and clears the fields, so isConnected is false until a new
 * open succeeds.
 */
package com.lorberio.miditools.midi;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.media.midi.MidiReceiver;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class MidiHelper implements IMidiHelper {
    protected static String TAG = "MidiHelper";
    /**
     * Process-wide instance; all callers share the same open device, ports and status listener.
     */
    private static MidiHelper midiHelper;
    protected Context mContext;
    // 不是所有设备都支持该功能
    protected MidiManager mMidiManager;
    /**
     * Holds the listener from the most recent open call, so a new open replaces whoever receives
     * connect and incoming-data events.
     */
    protected IMidiStatusListener midiStatusListener;
    protected BluetoothDevice mBluetoothDevice;
    protected MidiDevice mOpenDevice;
    protected MidiInputPort mInputPort;
    protected MidiOutputPort mOutputPort;

    /**
     * Passes the application context so the singleton does not keep an activity alive.
     */
    public static MidiHelper getInstance(Context context) {
        if (midiHelper == null) {
            synchronized (MidiHelper.class) {
                midiHelper = new MidiHelper(context.getApplicationContext());
            }
        }
        return midiHelper;
    }

    private MidiHelper(Context context) {
        mContext = context;
        mMidiManager = (MidiManager) context.getSystemService(Context.MIDI_SERVICE);
    }


    /**
     * Does nothing when already connected or when no USB device with an output port is found.
     * Otherwise it opens asynchronously, and the result arrives through the listener.
     */
    public void autoConnect(IMidiStatusListener midiStatusListener) {
        // 判断已经连接
        if (isConnected()) {
            return;
        }
        MidiDeviceInfo[] infos = mMidiManager.getDevices();// this returns an array of MidiDeviceInfo objects
        if (infos == null || infos.length == 0) {
            return;
        } else {
            int selectPosition = -1;
            // The loop keeps overwriting the index, so the last match wins: for devices [USB with
            // outputs, virtual, USB with outputs] it selects index 2.
            for (int i = 0; i < infos.length; i++) {
                MidiDeviceInfo info = infos[i];
                if (info.getType() == MidiDeviceInfo.TYPE_USB) {
                    if (info.getOutputPortCount() != 0) {
                        selectPosition = i;
                    }
                }
            }
            if (selectPosition == -1) {
                return;
            }
            // 通过有线连接
            openDevice(infos[selectPosition], midiStatusListener);
        }
    }


    /**
     * Logs every attached device that has both input and output ports; it opens nothing.
     */
    public void test() {
        // 列出所有已连接设备
        MidiDeviceInfo[] infos = mMidiManager.getDevices();// this returns an array of MidiDeviceInfo objects
        if (infos == null) {
            return;
        }
        if (infos.length == 0) {
            return;
        } else {
            for (MidiDeviceInfo info : infos) {
                if (info.getOutputPortCount() != 0 && info.getInputPortCount() != 0) {
                    Log.i("MidiHelper", info.toString());
                }
            }
        }
    }

    public void openDevice(MidiDeviceInfo midiDeviceInfo, IMidiStatusListener midiStatusListener) {
        this.midiStatusListener = midiStatusListener;
        // The open completes later in onDeviceOpenedListener; the listener field is set first so
        // that callback can report to it.
        mMidiManager.openDevice(midiDeviceInfo, onDeviceOpenedListener, null);
    }

    public void openBluetoothDevice(BluetoothDevice bluetoothDevice, IMidiStatusListener midiStatusListener) {
        mBluetoothDevice = bluetoothDevice;
        this.midiStatusListener = midiStatusListener;
        // Keeps the Bluetooth device so closeDevice(BluetoothDevice) and getBluetoothDevice can
        // match it later; close clears it again.
        mMidiManager.openBluetoothDevice(mBluetoothDevice, onDeviceOpenedListener, null);
    }

    public void closeDevice(MidiDeviceInfo midiDeviceInfo) {
        if (mOpenDevice == null) {
            return;
        }
        // Closes only when the given info matches the device that is open now, so a detach notice
        // for another device leaves this connection alone.
        if (mOpenDevice.getInfo().equals(midiDeviceInfo)) {
            close();
        }
    }

    public void closeDevice(BluetoothDevice bluetoothDevice) {
        if (mBluetoothDevice == null) {
            return;
        }
        if (mBluetoothDevice.equals(bluetoothDevice)) {
            close();
        }
    }

    public void registerDeviceCallback(MidiManager.DeviceCallback callback, Handler handler) {
        mMidiManager.registerDeviceCallback(callback, handler);
    }

    public void unregisterDeviceCallback(MidiManager.DeviceCallback callback) {
        mMidiManager.unregisterDeviceCallback(callback);
    }


    /**
     * Pool used by record to append log lines off the calling thread.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);

    /**
     * @param msg 消息
     * @return 发送结果
     */
    @Override
    public boolean send(byte[] msg) {
        // 查询连接状态
        if (mInputPort == null) {
            return false;
        }
        try {
            // A timestamp of the current nanoTime asks the port to deliver the bytes right away
            // rather than schedule them.
            long nanos = System.nanoTime();
            mInputPort.send(msg, 0, msg.length, nanos);
            // The length check keeps the read of index 5 inside the array.
            if (msg.length > 6) {
                Log.i(TAG, "send data cost time:" + ((int) msg[5]));
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "send data failed", e);
            return false;
        }

    }

    /**
     * Sends Control Change on channel 16 (status 0xBF) for controller 0x40 (64, the standard
     * damper/sustain pedal number), with value 127 to press and 0 to release.
     */
    public void enableSostenuto(boolean enable) {
        send(new byte[]{(byte) 0xBF, 0x40, (byte) (enable ? 127 : 0)});
    }

    /**
     * Closes the input port, then the output port, then the device, each in its own try so an
     * IOException on one still lets the others be released.
     */
    public void close() {
        // Cleanup opened device
        try {
            if (mInputPort != null) {
                Log.i(TAG, "MidiInputPortSelector.onClose() - close port");
                mInputPort.close();
            }
            mInputPort = null;
        } catch (IOException e) {
            Log.e(TAG, "cleanup failed", e);
        }

        try {
            if (mOutputPort != null) {
                Log.i(TAG, "MidiOutputPortSelector.onClose() - close port");
                mOutputPort.close();
            }
            mOutputPort = null;
        } catch (IOException e) {
            Log.e(TAG, "cleanup failed", e);
        }

        try {
            if (mOpenDevice != null) {
                mOpenDevice.close();
            }
            //3.断开MidiDevice连接
            mOpenDevice = null;

            if (mBluetoothDevice != null) {
                mBluetoothDevice = null;
            }
        } catch (IOException e) {
            Log.e(TAG, "cleanup failed", e);
        }
    }

    /**
     * True only after onDeviceOpened has set the device and both ports; any single null means not
     * connected.
     */
    public boolean isConnected() {
        return mOpenDevice != null && mInputPort != null && mOutputPort != null;
    }

    /**
     * Returns null at whichever level of device, info or properties is missing, instead of
     * failing.
     */
    public String getConnectedDeviceProduct() {
        if (mOpenDevice == null) {
            return null;
        }
        if (mOpenDevice.getInfo() == null) {
            return null;
        }
        if (mOpenDevice.getInfo().getProperties() == null) {
            return null;
        }
        return mOpenDevice.getInfo().getProperties().getString(MidiDeviceInfo.PROPERTY_PRODUCT);
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public interface IMidiStatusListener {

        void onSend(byte[] data, int offset,
                    int count, long timestamp);

        void onConnectSuccess(MidiInputPort inputPort, MidiOutputPort outputPort);

        void onConnectFail();
    }

    protected MidiManager.OnDeviceOpenedListener onDeviceOpenedListener = new MidiManager.OnDeviceOpenedListener() {
        @Override
        public void onDeviceOpened(MidiDevice device) {
            if (device == null) {
                Log.e("test", "could not open $info");
                if (midiStatusListener != null) {
                    midiStatusListener.onConnectFail();
                }
            } else {
                // 2.对设备进行操作
                mOpenDevice = device;
                // 打开 input port 开始发送消息给device
                mInputPort = mOpenDevice.openInputPort(0); // Use port number zero
                // 打开 output port
                mOutputPort = mOpenDevice.openOutputPort(0); // Use port number zero

                // A half-open connection is not kept: close releases the device and whichever port
                // did open before the failure is reported.
                if (mInputPort == null || mOutputPort == null) {
                    if (mInputPort == null) {
                        Log.e("test", "could not open input port on $info");
                    }
                    if (mOutputPort == null) {
                        Log.e("test", "could not open output port on $info");
                    }
                    close();
                    if (midiStatusListener != null) {
                        midiStatusListener.onConnectFail();
                    }
                } else {
                    // 连接到Output port
                    mOutputPort.connect(new MidiReceiver() {
                        @Override
                        public void onSend(byte[] data, int offset, int count, long timestamp) throws IOException {
                            if (midiStatusListener != null) {
                                midiStatusListener.onSend(data, offset, count, timestamp);
                            }
                            EventBus.getDefault().postSticky(new MidiEvent(data, offset, count, timestamp));
                        }
                    });

                    // Success is reported only after the receiver is connected, so the listener
                    // cannot miss incoming data by acting on success right away.
                    if (midiStatusListener != null) {
                        midiStatusListener.onConnectSuccess(mInputPort, mOutputPort);
                    }
                }
            }
        }
    };


    private boolean isTest = false;
    /**
     * StringBuffer is synchronized, which matters because pool threads append to it concurrently.
     */
    StringBuffer stringBuffer = new StringBuffer();

    /**
     * When isTest is set, logs only three-byte messages: byte 1 as the pitch, and a zero in byte 2
     * marks an end time while anything else marks a start.
     */
    private void record(final byte[] data, final boolean result) {
        if (!isTest) {
            return;
        }
        if (data.length == 3) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    stringBuffer.append("result:").append(result)
                            .append(",note midiPitch:")
                            .append(data[1])
                            .append(data[2] == 0 ? ",  end time:" : ",start time:")
                            .append(System.currentTimeMillis())
                            .append("\n");
                }
            });
        }
    }

    protected boolean savePlayNote(String text) {
        // Each save creates a new file in the external cache dir, named with the current
        // milliseconds, so earlier saves are not overwritten.
        String filePath = mContext.getExternalCacheDir().getAbsolutePath() + File.separator + "midi_record_" + System.currentTimeMillis() + ".txt";
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(filePath);
            outputStream.write(text.getBytes("UTF-8"));
            // True only when the whole text was written; any exception falls through to the false
            // at the end after the stream is flushed and closed.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    outputStream.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Writes everything collected by record so far; the buffer is not cleared, so a later save
     * repeats the earlier lines.
     */
    public void saveRecord() {
        savePlayNote(stringBuffer.toString());
    }

}
