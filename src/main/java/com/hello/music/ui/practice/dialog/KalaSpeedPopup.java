/*
 * Shows a bubble beside an anchor view that lets the user nudge a tempo one BPM at a time, clamped
 * to 30–240. Each button tap changes the tempo kept in this popup, reports the new value to the
 * listener, and then refreshes the label. The label is written only while the popup is showing, so
 * the value appears once show has run. With no listener registered, the buttons change nothing.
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

import com.hello.music.databinding.PopupSpeedBinding;
import com.hello.music.ui.practice.view.BubbleLayout;
import com.hello.music.utils.UIUtil;

/**
 * 卡拉模式速度弹窗
 */
@Deprecated
public class KalaSpeedPopup extends PopupWindow {

    private final int kMinTempoBPM = 30;
    private final int kMaxTempoBPM = 240;
    PopupSpeedBinding childBinding;
    private OnClickListener listener;
    /**
     * Starts at 80 and is never reset by show, so the value carries over between showings of the
     * same instance.
     */
    private int userTempo = 80;

    public KalaSpeedPopup(Context context) {
        super(context);

        childBinding = PopupSpeedBinding.inflate(LayoutInflater.from(context));
        setContentView(childBinding.getRoot());
        setOutsideTouchable(true);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
    }

    private void initViews() {
        if (childBinding.getRoot() instanceof BubbleLayout) {
            BubbleLayout layout = (BubbleLayout) childBinding.getRoot();
            // A zero arrow height gives a flat bubble, since this popup sits to the side of its
            // anchor rather than pointing at it.
            layout.setArrowHeight(0f);
        }

        childBinding.subView.setOnClickListener(v -> {
            if (listener != null) {
                // At the lower bound the tempo stays at 30, but the listener is still called with
                // that unchanged value.
                if (userTempo > kMinTempoBPM) {
                    userTempo -= 1;
                }
                listener.onTempoChanged(userTempo);
                setTempoScaling();
            }
        });

        childBinding.addView.setOnClickListener(v -> {
            if (listener != null) {
                // At 240 the value stays put, and onTempoChanged still fires with 240.
                if (userTempo < kMaxTempoBPM) {
                    userTempo += 1;
                }
                listener.onTempoChanged(userTempo);
                setTempoScaling();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void show(View view) {
        int[] loc = new int[2];
        // 获得view的坐标
        view.getLocationOnScreen(loc);
        // Measuring with unspecified specs gives the content's natural size before it is shown.
        // That size is needed to place the popup to the left of the anchor. For example, with the
        // anchor at x 500, a measured width of 200 and 8dp converting to 24px, the popup's x is
        // 276.
        childBinding.getRoot().measure(0, 0);
        showAtLocation(view, Gravity.NO_GRAVITY,
                loc[0] - UIUtil.dp2px(view.getContext(), 8f) - childBinding.getRoot().getMeasuredWidth(),
                loc[1]);

        setTempoScaling();
    }

    private void setTempoScaling() {
        // Before the first show this skips the update, so the label keeps its layout text until
        // show calls this method again.
        if (isShowing()) {
            childBinding.norView.setText(String.valueOf(userTempo));
        }
    }

    public interface OnClickListener {
        void onTempoChanged(int speed);
    }

}
