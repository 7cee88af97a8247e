/*
 * Inflates a drum kit of nine DrumView pads and ties each pad to a General MIDI percussion note
 * number in both directions. A tap goes out through the kit's own OnClickListener as that note
 * number. An incoming KeyView setKeyShouldPress call maps the note number back to its pad to show
 * or hide the hit marker. The lambdas in init and the switch in getViewByCode must list the same
 * numbers, or a pad will send a note it can never light up.
 */
package com.hello.music.ui.practice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hello.music.R;
import com.lorberio.miditools.keyboard.KeyView;

public class DrumKitView extends ConstraintLayout implements KeyView {
    private DrumView kickDrum;
    private DrumView snareDrum;
    private DrumView floorTom;
    private DrumView leftTom;
    private DrumView rightTom;
    private DrumView hiHitControl;
    private DrumView hiHitCymbal;
    private DrumView crashCymbal;
    private DrumView rideCymbal;

    /**
     * Single listener, replaced on each setOnClickListener call; while it is null, taps are
     * dropped silently.
     */
    private OnClickListener listener;

    public DrumKitView(Context context) {
        this(context, null);
    }

    public DrumKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrumKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_drum_kit, this, true);
        kickDrum = findViewById(R.id.kick_drum);
        snareDrum = findViewById(R.id.snare_drum);
        floorTom = findViewById(R.id.floor_tom);
        leftTom = findViewById(R.id.left_tom);
        rightTom = findViewById(R.id.right_tom);
        hiHitControl = findViewById(R.id.hi_hit_control);
        hiHitCymbal = findViewById(R.id.hi_hit_cymbal);
        crashCymbal = findViewById(R.id.crash_cymbal);
        rideCymbal = findViewById(R.id.ride_cymbal);

        // General MIDI percussion note numbers
        kickDrum.setOnClickListener(v->onViewClick(36));
        snareDrum.setOnClickListener(v->onViewClick(38));
        floorTom.setOnClickListener(v->onViewClick(43));
        hiHitControl.setOnClickListener(v->onViewClick(44));
        rightTom.setOnClickListener(v->onViewClick(45));
        hiHitCymbal.setOnClickListener(v->onViewClick(46));
        leftTom.setOnClickListener(v->onViewClick(48));
        crashCymbal.setOnClickListener(v->onViewClick(49));
        rideCymbal.setOnClickListener(v->onViewClick(51));
    }

    private void onViewClick(int code) {
        if (listener != null) listener.onClick(code);
    }

    /**
     * Reverse of the mapping set up in init. It returns null for any note without a pad, for
     * example 37, so callers must null-check.
     */
    private DrumView getViewByCode(int code) {
        switch (code) {
            case 36:
                return kickDrum;
            case 38:
                return snareDrum;
            case 43:
                return floorTom;
            case 44:
                return hiHitControl;
            case 45:
                return rightTom;
            case 46:
                return hiHitCymbal;
            case 48:
                return leftTom;
            case 49:
                return crashCymbal;
            case 51:
                return rideCymbal;
            default:
                return null;
        }
    }

    /**
     * Overloads View's setOnClickListener with this class's interface, which receives the note
     * number instead of the tapped View.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setKeyShouldPress(int keyCode, boolean shouldPress, int color) {
        // Unmapped key codes are ignored, so a keyboard driver may send any note range to this kit
        // without error.
        DrumView drumView = getViewByCode(keyCode);
        if (drumView != null) {
            drumView.setShouldPressed(shouldPress, color);
        }
    }

    public interface OnClickListener {
        void onClick(int keyCode);
    }
}
