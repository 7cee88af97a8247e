/*
 * Bytes received from a MIDI device, as MidiReceiver.onSend delivered them.
 */
package com.lorberio.miditools.midi;

public class MidiEvent {
    public final byte[] msg;
    public final int offset;
    public final int count;
    public final long timestamp;

    public MidiEvent(byte[] msg, int offset, int count, long timestamp) {
        this.msg = msg;
        this.offset = offset;
        this.count = count;
        this.timestamp = timestamp;
    }
}
