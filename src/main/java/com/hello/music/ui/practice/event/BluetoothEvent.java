/*
 * The Bluetooth adapter's new state (BluetoothAdapter.STATE_*).
 */
package com.hello.music.ui.practice.event;

public class BluetoothEvent {
    public final int state;

    public BluetoothEvent(int state) {
        this.state = state;
    }
}
