/*
 * Int constants for MIDI device type and connection state, plus source-only annotations Type and
 * State for marking such ints.
 */
package com.hello.music.ui.main.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SupportMidiDevice {

    public static final int TYPE_UNKNOWN = 0, TYPE_PIANO = 1, TYPE_DRUM = 2;

    @Retention(RetentionPolicy.SOURCE)

    public @interface Type {
    }


    public static final int STATE_NOT_CONNECT = 0, STATE_CONNECTED = 1;

    @Retention(RetentionPolicy.SOURCE)

    public @interface State {
    }
}
