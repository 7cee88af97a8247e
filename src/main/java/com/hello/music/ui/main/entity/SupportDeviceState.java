/*
 * A MIDI instrument kind in the device list, with its connection state; the values are
 * SupportMidiDevice's.
 */
package com.hello.music.ui.main.entity;

public class SupportDeviceState {
    public @SupportMidiDevice.Type int type;
    public String name;
    public @SupportMidiDevice.State int state;
    public boolean isSelected;

    public SupportDeviceState(@SupportMidiDevice.Type int type, String name, @SupportMidiDevice.State int state) {
        this.type = type;
        this.name = name;
        this.state = state;
    }
}
