/*
 * A MIDI device was added (state 1) or removed (state 2).
 */
package com.hello.music.ui.practice.event;

import android.media.midi.MidiDeviceInfo;

public class MidiDeviceEvent {
    public final int state;
    public final MidiDeviceInfo device;

    public MidiDeviceEvent(int state, MidiDeviceInfo device) {
        this.state = state;
        this.device = device;
    }
}
