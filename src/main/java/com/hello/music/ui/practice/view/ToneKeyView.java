/*
 * Key picker made of twelve tappable key views for C through B, numbered 0 to 11 by the TONE
 * constants, plus two marker views. One marker sits on the original key and the other on the
 * chosen key. setOriginalTone records the reference key and moves both markers onto it. Tapping a
 * key moves only the chosen marker and reports three values to the listener: the key, its semitone
 * shift from the original, and an image resource. Markers move by rewriting their ConstraintLayout
 * anchors to a key view's id.
 */
package com.hello.music.ui.practice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hello.music.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToneKeyView extends ConstraintLayout {
    public static final int TONE_C = 0;

    public static final int TONE_FALLING_D = 1;
    public static final int TONE_D = 2;
    public static final int TONE_FALLING_E = 3;
    public static final int TONE_E = 4;
    public static final int TONE_F = 5;
    public static final int TONE_FALLING_G = 6;
    public static final int TONE_G = 7;
    public static final int TONE_FALLING_A = 8;
    public static final int TONE_A = 9;
    public static final int TONE_FALLING_B = 10;
    public static final int TONE_B = 11;

    /**
     * Currently chosen key, 0 to 11; starts at C.
     */
    private @ToneKeyView.Tone int choseTone = 0;
    /**
     * Reference key for transposition; stays 0 (C) until setOriginalTone succeeds.
     */
    private int originalTone = 0;
    private OnToneChangedListener listener;

    private View originalView;
    private View chooseView;

    public ToneKeyView(Context context) {
        super(context);
        init();
    }

    public ToneKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToneKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tone_key, this, true);
        originalView = findViewById(R.id.original_tone_view);
        chooseView = findViewById(R.id.chose_tone_view);

        // Every direct child except the two markers is treated as a key and gets the click
        // handler. Any other child added to the layout would therefore read as C through
        // getToneByView's default.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getId() == R.id.chose_tone_view) {
                continue;
            }
            if (childView.getId() == R.id.original_tone_view) {
                continue;
            }
            childView.setOnClickListener(this::onChildViewClick);
        }
    }

    private void onChildViewClick(View v) {
        @Tone int tone = getToneByView(v);
        setChoseTone(tone, v);
        if (listener != null) {
            listener.onKeyToneChanged(tone, getTransposeTone(tone), getToneImageRes(tone));
        }
    }

    public void setOriginalTone(@Tone int tone) {
        View originalTone = getToneView(tone);
        // A tone outside 0 to 11 finds no view, so the method returns without changing any state.
        if (originalTone == null) {
            return;
        }
        this.originalTone = tone;
        LayoutParams lp = (LayoutParams) originalView.getLayoutParams();
        // Anchoring the left and bottom edges puts this marker at the key's bottom-left corner.
        // The chosen marker anchors the right edge, so both can show on the same key.
        lp.leftToLeft = originalTone.getId();
        lp.bottomToBottom = originalTone.getId();
        originalView.setLayoutParams(lp);
        originalView.requestLayout();
        if (originalView.getVisibility() != VISIBLE) {
            originalView.setVisibility(VISIBLE);
        }

        setChoseTone(tone, originalTone);
    }

    private @ToneKeyView.Tone int getToneByView(View view) {
        switch (view.getId()) {
            case R.id.key_tone_falling_d:
                return TONE_FALLING_D;
            case R.id.key_tone_d:
                return TONE_D;
            case R.id.key_tone_falling_e:
                return TONE_FALLING_E;
            case R.id.key_tone_e:
                return TONE_E;
            case R.id.key_tone_f:
                return TONE_F;
            case R.id.key_tone_falling_g:
                return TONE_FALLING_G;
            case R.id.key_tone_g:
                return TONE_G;
            case R.id.key_tone_falling_a:
                return TONE_FALLING_A;
            case R.id.key_tone_a:
                return TONE_A;
            case R.id.key_tone_falling_b:
                return TONE_FALLING_B;
            case R.id.key_tone_b:
                return TONE_B;
            // default falls through to the C case, so any unknown id maps to TONE_C.
            default:
            case R.id.key_tone_c:
                return TONE_C;
        }
    }

    private void setChoseTone(@Tone int tone, View toneView) {
        this.choseTone = tone;
        // A null view still updates choseTone but leaves the chosen marker where it was.
        if (toneView == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) chooseView.getLayoutParams();
        lp.rightToRight = toneView.getId();
        lp.bottomToBottom = toneView.getId();
        chooseView.setLayoutParams(lp);
        chooseView.requestLayout();

        if (chooseView.getVisibility() != VISIBLE) {
            chooseView.setVisibility(VISIBLE);
        }
    }

    public int getTransposeTone(@Tone int tone) {
        // The shift is always 0 to 11 semitones up. With original D (2), chosen F (5) gives 3,
        // chosen C (0) gives 0 + 12 - 2 = 10, and D itself gives 0.
        if (tone >= originalTone) {
            return tone - originalTone;
        }
        return tone + 12 - originalTone;
    }

    private View getToneView(@Tone int tone) {
        switch (tone) {
            case TONE_FALLING_D:
                return findViewById(R.id.key_tone_falling_d);
            case TONE_D:
                return findViewById(R.id.key_tone_d);
            case TONE_FALLING_E:
                return findViewById(R.id.key_tone_falling_e);
            case TONE_E:
                return findViewById(R.id.key_tone_e);
            case TONE_F:
                return findViewById(R.id.key_tone_f);
            case TONE_FALLING_G:
                return findViewById(R.id.key_tone_falling_g);
            case TONE_G:
                return findViewById(R.id.key_tone_g);
            case TONE_FALLING_A:
                return findViewById(R.id.key_tone_falling_a);
            case TONE_A:
                return findViewById(R.id.key_tone_a);
            case TONE_FALLING_B:
                return findViewById(R.id.key_tone_falling_b);
            case TONE_B:
                return findViewById(R.id.key_tone_b);
            case TONE_C:
                return findViewById(R.id.key_tone_c);

        }
        // Reached only for values outside 0 to 11; setOriginalTone returns early and setChoseTone
        // leaves the marker alone.
        return null;
    }

    public void resetTone() {
        // Re-running setOriginalTone moves both markers back onto the original key and makes it
        // the chosen key again.
        setOriginalTone(originalTone);
        if (listener != null) {
            // The shift is reported as 0 directly, not through getTransposeTone.
            listener.onKeyToneChanged(originalTone, 0, getToneImageRes(originalTone));
        }
    }

    public void setChoseTone(int tone) {
        // Math.abs turns a negative input into its positive value, for example -3 into 3. Values
        // above 11 are stored but find no view, so the marker stays put. No listener call is made
        // here.
        choseTone = Math.abs(tone);
        setChoseTone(choseTone, getToneView(choseTone));
    }

    public int getChoseTone() {
        return choseTone;
    }

    public void setOnToneChangedListener(OnToneChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Fired only by key taps and resetTone; setOriginalTone and setChoseTone(int) change state
     * without notifying.
     */
    public interface OnToneChangedListener {
        /**
         * @param chosenTone C=0 Db=1 D=2 Eb=3 E=4 F=5 Gb=6 G=7 Ab=8 A=9 Bb=10 B=11
         */
        void onKeyToneChanged(@Tone int chosenTone, @Tone int transposeKeyTone, int toneDrawableId);
    }

    /**
     * Public so callers can look up the image for any key; values outside 0 to 11 get the C image.
     */
    public int getToneImageRes(@Tone int chose) {
        switch (chose) {
            case TONE_FALLING_D: {
                return R.mipmap.pic_tone_keyboard_2b;
            }
            case TONE_D: {
                return R.mipmap.pic_tone_keyboard_b2;
            }
            case TONE_FALLING_E: {
                return R.mipmap.pic_tone_keyboard_3b;
            }
            case TONE_E: {
                return R.mipmap.pic_tone_keyboard_c3;
            }
            case TONE_F: {
                return R.mipmap.pic_tone_keyboard_d4;
            }
            case TONE_FALLING_G: {
                return R.mipmap.pic_tone_keyboard_5b;
            }
            case TONE_G: {
                return R.mipmap.pic_tone_keyboard_e5;
            }
            case TONE_FALLING_A: {
                return R.mipmap.pic_tone_keyboard_6b;
            }
            case TONE_A: {
                return R.mipmap.pic_tone_keyboard_f6;
            }
            case TONE_FALLING_B: {
                return R.mipmap.pic_tone_keyboard_7b;
            }
            case TONE_B: {
                return R.mipmap.pic_tone_keyboard_g7;
            }
            case TONE_C:
            default:
                return R.mipmap.pic_tone_keyboard_a1;
        }
    }

    /**
     * Source-retention annotation: lint checks int arguments against the TONE constants, and
     * nothing of it remains at runtime.
     */
    @IntDef({TONE_C, TONE_FALLING_D, TONE_D, TONE_FALLING_E,
            TONE_E, TONE_F, TONE_FALLING_G, TONE_G, TONE_A, TONE_FALLING_A, TONE_FALLING_B, TONE_B})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tone {
    }

}
