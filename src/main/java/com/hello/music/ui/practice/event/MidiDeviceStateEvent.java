/*
 * The MIDI connection came up (status 1) or went down (status 2).
 */
package com.hello.music.ui.practice.event;

public class MidiDeviceStateEvent {
    public final int status;

    public MidiDeviceStateEvent(int status) {
        this.status = status;
    }
}
