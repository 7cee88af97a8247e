/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorberio.miditools;

public class MidiInputPortHelper {

}
