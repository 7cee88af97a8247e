/*
 * Declares the single operation of sending raw MIDI bytes to a device.
 */
package com.lorberio.miditools.midi;

public interface IMidiHelper {

    boolean send(byte[] bytes);

}
