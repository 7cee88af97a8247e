/*
 * Carries one instrument value in a public field that the constructor sets.
 */
package com.hello.music.ui.main.entity;

public class ChooseInstrument {

    public int instrument;

    public ChooseInstrument(int instrument) {
        this.instrument = instrument;
    }

}
