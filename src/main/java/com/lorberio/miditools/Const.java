/*
 * The on-screen keyboard's range, C3 (MIDI 48) to C6 (MIDI 84): white-key labels and codes, and
 * for each black key the white key it follows and its code.
 */
package com.lorberio.miditools;

public class Const {

    private static final int FIRST_OCTAVE = 3, OCTAVES = 3;
    private static final String[] NAMES = {"C", "D", "E", "F", "G", "A", "B"};
    private static final int[] WHITE_STEPS = {0, 2, 4, 5, 7, 9, 11};

    public static final String[] RANGE = new String[OCTAVES * 7 + 1];
    public static final int[] WHITEKEY_CODE = new int[RANGE.length];
    public static final int[] GAPS = new int[OCTAVES * 5];
    public static final int[] BLACKKEY_CODE = new int[GAPS.length];

    static {
        int black = 0;
        for (int i = 0; i < RANGE.length; i++) {
            int octave = FIRST_OCTAVE + i / 7;
            RANGE[i] = NAMES[i % 7] + octave;
            WHITEKEY_CODE[i] = 12 * (octave + 1) + WHITE_STEPS[i % 7];
            // E and B have no black key after them
            if (black < GAPS.length && i % 7 != 2 && i % 7 != 6) {
                GAPS[black] = i;
                BLACKKEY_CODE[black++] = WHITEKEY_CODE[i] + 1;
            }
        }
    }
}
