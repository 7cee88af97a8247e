/*
 * A popup with minus and plus buttons steps a transpose value one unit at a time between -12 and
 * 12, and shows it centred above an anchor. The value lives in the transpose field. Each in-range
 * tap changes it, refreshes the label and then reports the new value. show seeds the value from
 * the caller without notifying anyone. The label reads the original-key string whenever the value
 * is zero.
 */
package com.hello.music.ui.practice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hello.music.R;
import com.hello.music.databinding.PopupSpeedBinding;

public class DrumKitTransposePopup extends PopupWindow {
    /**
     * The bounds are inclusive: at 12, plus is ignored, and from -11, minus reaches -12. Taps at a
     * bound send no callback.
     */
    private final int minTranspose = -12;
    private final int maxTranspose = 12;
    private OnClickListener listener;

    PopupSpeedBinding childBinding;
    private int transpose = 0;

    public DrumKitTransposePopup(Context context) {
        super(context);

        childBinding = PopupSpeedBinding.inflate(LayoutInflater.from(context));
        setContentView(childBinding.getRoot());

        setOutsideTouchable(true);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation_Dialog);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Sets the label before the first show, because setTempoScaling changes nothing while the
        // popup is hidden.
        childBinding.norView.setText(R.string.staff_original_transpose);

        initViews();
    }

    private void initViews() {
        childBinding.subView.setOnClickListener(view -> {
            if(transpose > minTranspose) {
                transpose--;
                notifyTransposeChanged(transpose);
            }
        });

        childBinding.addView.setOnClickListener(view -> {
            if(transpose < maxTranspose) {
                transpose++;
                notifyTransposeChanged(transpose);
            }
        });
    }

    /**
     * The label is refreshed before the listener hears about the change.
     */
    private void notifyTransposeChanged(int value) {
        setTempoScaling();
        if(null != listener) listener.onChanged(value);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Centres the popup horizontally over the anchor with its bottom on the anchor's top. Example:
     * anchor at (300, 900), width 100, popup 160×120 gives x=300-80+50=270 and y=780.
     */
    public void show(View anchor, int transpose) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        childBinding.getRoot().measure(0, 0);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - childBinding.getRoot().getMeasuredWidth() / 2 + anchor.getWidth() / 2, location[1] - childBinding.getRoot().getMeasuredHeight());

        // The value is stored after showAtLocation so that the isShowing check in setTempoScaling
        // passes and the label updates; the listener is not called here.
        this.transpose = transpose;
        setTempoScaling();
    }

    //显示当前移调值，0 时显示原调
    private void setTempoScaling() {
        if(isShowing()) {
            String transpose = String.valueOf(this.transpose);
            if(this.transpose == 0) transpose = childBinding.norView.getContext().getString(R.string.staff_original_transpose);
            childBinding.norView.setText(transpose);
        }
    }

    /**
     * Called with the new value after each successful step, never at show time.
     */
    public interface OnClickListener {
        void onChanged(int value);
    }
}
