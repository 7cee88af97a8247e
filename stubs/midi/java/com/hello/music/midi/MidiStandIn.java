/*
 * State is static and shared by every shadowed manager, device and port: unlike the real service,
 * one open flag and one key receiver serve all devices.
 */
package com.hello.music.midi;

import android.bluetooth.BluetoothDevice;
import android.media.midi.IMidiDeviceServer;
import android.media.midi.IMidiManager;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.media.midi.MidiReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.hello.music.utils.BluetoothHelper;
import com.lorberio.miditools.midi.MidiHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test stand-in for the system MIDI service (Robolectric has none): MidiManager answers from the devices
 * a test attaches or puts in Bluetooth range; a device's input port records the bytes the app sends and
 * its output port hands key presses to the receiver the app connected.
 */
public final class MidiStandIn {
    public static final List<byte[]> sent = new ArrayList<>();
    static final List<MidiDeviceInfo> attached = new ArrayList<>();
    static final Map<String, String> inRange = new HashMap<>();
    static final List<MidiManager.DeviceCallback> callbacks = new ArrayList<>();
    static MidiReceiver keys;
    static boolean open;
    private static int ids;

    private MidiStandIn() {
    }

    /** Puts the service in place and forgets the app's singletons of an earlier test, as a fresh process would. */
    public static void install() {
        sent.clear();
        attached.clear();
        inRange.clear();
        callbacks.clear();
        keys = null;
        open = false;
        ShadowServiceManager.addBinderService("midi", IMidiManager.class, ReflectionHelpers.createNullProxy(IMidiManager.class));
        ReflectionHelpers.setStaticField(MidiHelper.class, "midiHelper", null);
        ReflectionHelpers.setStaticField(BluetoothHelper.class, "instance", null);
    }

    public static MidiDeviceInfo info(int type, String product) {
        Bundle properties = new Bundle();
        properties.putString(MidiDeviceInfo.PROPERTY_PRODUCT, product);
        return new MidiDeviceInfo(type, ++ids, 1, 1, new String[]{"in"}, new String[]{"out"}, properties, false,
                MidiDeviceInfo.PROTOCOL_UNKNOWN);
    }

    /** Plugs a USB device in: the registered callbacks hear of it. */
    public static MidiDeviceInfo plugUsb(String product) {
        MidiDeviceInfo info = info(MidiDeviceInfo.TYPE_USB, product);
        attached.add(info);
        for (MidiManager.DeviceCallback callback : new ArrayList<>(callbacks)) callback.onDeviceAdded(info);
        return info;
    }

    public static void unplug(MidiDeviceInfo info) {
        attached.remove(info);
        for (MidiManager.DeviceCallback callback : new ArrayList<>(callbacks)) callback.onDeviceRemoved(info);
    }

    /** A key press (or any message) sent by the device. */
    public static void press(byte... bytes) throws IOException {
        deliver(bytes, 0, bytes.length);
    }

    /** Bytes the device sends, as the port hands them on: a part of a packet. */
    public static void deliver(byte[] packet, int offset, int count) throws IOException {
        keys.send(packet, offset, count, System.nanoTime());
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    public static List<String> sentHex() {
        List<String> out = new ArrayList<>();
        for (byte[] bytes : sent) out.add(hex(bytes));
        return out;
    }

    /**
     * A null handler means the main looper here, where the real manager leaves the thread
     * unspecified, so under Robolectric the listener runs only once that looper is idled.
     */
    private static void answer(MidiManager.OnDeviceOpenedListener listener, MidiDeviceInfo info, Handler handler) {
        MidiDevice device = info == null ? null : ReflectionHelpers.callConstructor(MidiDevice.class,
                ClassParameter.from(MidiDeviceInfo.class, info), ClassParameter.from(IMidiDeviceServer.class, null),
                ClassParameter.from(IMidiManager.class, null), ClassParameter.from(IBinder.class, null),
                ClassParameter.from(IBinder.class, null));
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> listener.onDeviceOpened(device));
    }

    @Implements(MidiManager.class)
    public static class ShadowMidiManager {
        @Implementation
        protected void registerDeviceCallback(MidiManager.DeviceCallback callback, Handler handler) {
            callbacks.add(callback);
        }

        @Implementation
        protected void unregisterDeviceCallback(MidiManager.DeviceCallback callback) {
            callbacks.remove(callback);
        }

        @Implementation
        protected MidiDeviceInfo[] getDevices() {
            return attached.toArray(new MidiDeviceInfo[0]);
        }

        @Implementation
        protected void openDevice(MidiDeviceInfo info, MidiManager.OnDeviceOpenedListener listener, Handler handler) {
            answer(listener, attached.contains(info) ? info : null, handler);
        }

        @Implementation
        protected void openBluetoothDevice(BluetoothDevice device, MidiManager.OnDeviceOpenedListener listener, Handler handler) {
            String product = inRange.get(device.getAddress());
            answer(listener, product == null ? null : info(MidiDeviceInfo.TYPE_BLUETOOTH, product), handler);
        }
    }

    @Implements(MidiDevice.class)
    public static class ShadowMidiDevice {
        private MidiDeviceInfo info;

        @Implementation
        protected void __constructor__(MidiDeviceInfo info, IMidiDeviceServer server, IMidiManager manager, IBinder client, IBinder token) {
            this.info = info;
        }

        @Implementation
        protected MidiDeviceInfo getInfo() {
            return info;
        }

        @Implementation
        protected MidiInputPort openInputPort(int port) {
            open = true;
            return ReflectionHelpers.callConstructor(MidiInputPort.class, ClassParameter.from(FileDescriptor.class, null), ClassParameter.from(int.class, port));
        }

        @Implementation
        protected MidiOutputPort openOutputPort(int port) {
            return ReflectionHelpers.callConstructor(MidiOutputPort.class, ClassParameter.from(FileDescriptor.class, null), ClassParameter.from(int.class, port));
        }

        @Implementation
        protected void close() {
            open = false;
        }
    }

    @Implements(MidiInputPort.class)
    public static class ShadowMidiInputPort {
        @Implementation
        protected void __constructor__(IMidiDeviceServer server, IBinder token, FileDescriptor fd, int port) {
        }

        @Implementation
        protected void onSend(byte[] msg, int offset, int count, long timestamp) {
            sent.add(Arrays.copyOfRange(msg, offset, offset + count));
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void finalize() {
        }
    }

    @Implements(MidiOutputPort.class)
    public static class ShadowMidiOutputPort {
        @Implementation
        protected void __constructor__(IMidiDeviceServer server, IBinder token, FileDescriptor fd, int port) {
        }

        @Implementation
        protected void onConnect(MidiReceiver receiver) {
            keys = receiver;
        }

        @Implementation
        protected void close() {
            keys = null;
        }

        @Implementation
        protected void finalize() {
        }
    }
}
