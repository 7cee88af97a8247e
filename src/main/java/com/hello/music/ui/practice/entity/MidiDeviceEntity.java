/*
 * Pairs a BluetoothDevice with a connected flag; the one-argument constructor leaves the flag at
 * its default, false.
 */
package com.hello.music.ui.practice.entity;

import android.bluetooth.BluetoothDevice;

public class MidiDeviceEntity {

    public MidiDeviceEntity(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public MidiDeviceEntity(BluetoothDevice bluetoothDevice, boolean isConnected) {
        this.bluetoothDevice = bluetoothDevice;
        this.isConnected = isConnected;
    }

    public BluetoothDevice bluetoothDevice;
    public boolean isConnected = false;
}
