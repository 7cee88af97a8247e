/*
 * A bubble menu with track and transpose rows, a delay checkbox and an accompaniment toggle; each
 * control forwards its event to the listener. Without a listener the events are dropped, though
 * the checkbox states still change on screen. The show method positions the bubble by orientation
 * and then sets which rows are visible. The accompaniment row is always hidden. The track and
 * transpose rows are hidden when screenType equals the landscape orientation constant, and this
 * check is separate from the orientation argument used for placement.
 */
package com.hello.music.ui.practice.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hello.music.databinding.PopupMoreBinding;
import com.hello.music.ui.practice.view.ArrowDirection;
import com.hello.music.ui.practice.view.BubbleLayout;
import com.hello.music.utils.UIUtil;

/**
 * 包含声部音区和效果 popup
 */
public class MorePopup extends PopupWindow {

    private PopupMoreBinding binding;
    private Context context;
    private OnClickListener listener;

    public MorePopup(Context context) {
        super(context);
        this.context = context;

        binding = PopupMoreBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setOutsideTouchable(false);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initViews();
    }

    private void initViews() {
        binding.trackView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTrack();
            }
        });

        binding.toneView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTranspose();
            }
        });

        // Passes the checkbox's new state. Any programmatic setChecked on this box would also
        // reach onDelay.
        binding.delayCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onDelay(isChecked);
            }
        });

        // Wired like the others, but show always hides this view, so a user cannot toggle it while
        // this popup is shown.
        binding.accoView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onOpenBgm(isChecked);
            }
        });
    }

    public void setOnViewClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void show(View parent, int screenType, int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int[] loc = new int[2];
            getContentView().measure(0, 0);

            int[] loc2 = new int[2];
            // 获得view的坐标
            parent.getLocationOnScreen(loc2);
            // The landscape placement matches LoopPopup: centered under the parent, 10dp below it,
            // with the arrow pointing up.
            loc[0] = loc2[0] + parent.getMeasuredWidth() / 2 - getContentView().getMeasuredWidth() / 2;
            loc[1] = loc2[1] + parent.getMeasuredHeight() + UIUtil.dp2px(context, 10);
            showAtLocation(parent, Gravity.NO_GRAVITY, loc[0], loc[1]);
            if (getContentView() instanceof BubbleLayout) {
                ((BubbleLayout) getContentView()).setArrowDirection(ArrowDirection.TOP_CENTER);
            }
        } else {

            int[] loc = new int[2];
            getContentView().measure(0, 0);

            int[] loc2 = new int[2];
            // 获得view的坐标
            parent.getLocationOnScreen(loc2);
            // The popup's right edge sits 8dp inside the parent's right edge. For example, with
            // the parent at x 0 and width 1000, a popup width of 300 and 8dp converting to 24px, x
            // is 1000 − 300 − 24 = 676.
            loc[0] = loc2[0] + parent.getWidth() - getContentView().getMeasuredWidth() - UIUtil.dp2px(context, 8);
            // The popup's bottom lines up with the parent's top.
            loc[1] = loc2[1] - getContentView().getMeasuredHeight();
            showAtLocation(parent, Gravity.NO_GRAVITY, loc[0], loc[1]);

            if (getContentView() instanceof BubbleLayout) {
                // This offset is derived only from the parent's width, not from the popup's x
                // position. With a width of 1000 and 8dp as 24px, it is 476.
                int xOffset = parent.getWidth() / 2 - UIUtil.dp2px(context, 8);
                ((BubbleLayout) getContentView()).setArrowPosition(xOffset);
            }
        }
        // These visibility changes run after positioning on every show, so each call decides them
        // again.
        binding.accoView.setVisibility(View.GONE);
        binding.toneView.setVisibility(screenType == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        binding.trackView.setVisibility(screenType == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
    }

    public interface OnClickListener {

        void onTrack();

        void onTranspose();

        void onDelay(boolean isChecked);

        void onOpenBgm(boolean isChecked);

    }

}
