/*
 * A non-focusable bubble holding one cancel button: a tap notifies the listener's onCancel and
 * then always dismisses the popup. The show method places the bubble relative to a parent view
 * according to the orientation. In landscape it sits centered below the parent with a 10dp gap and
 * its arrow pointing up. Otherwise it sits centered directly above the parent.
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

import com.hello.music.databinding.PopupLoopBinding;
import com.hello.music.ui.practice.view.ArrowDirection;
import com.hello.music.ui.practice.view.BubbleLayout;
import com.hello.music.utils.UIUtil;

/**
 * 包含取消和循环效果 popup
 */
public class LoopPopup extends PopupWindow {

    private PopupLoopBinding binding;
    /**
     * Kept only to convert the landscape gap from dp to pixels in show.
     */
    private Context context;
    private OnClickListener listener;

    public LoopPopup(Context context) {
        super(context);
        this.context = context;

        binding = PopupLoopBinding.inflate(LayoutInflater.from(context));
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
        binding.cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }

            // Dismissal happens whether or not a listener is set.
            dismiss();
        });
    }

    public void setOnViewClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void show(View parent, int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int[] loc = new int[2];
            // The content must be measured before its measured width and height are read below;
            // the popup has not been laid out yet.
            getContentView().measure(0, 0);

            int[] loc2 = new int[2];
            // 获得view的坐标
            parent.getLocationOnScreen(loc2);
            // Centers the popup under the parent. For example, with the parent at x 100 and width
            // 400 and a popup width of 200, x is 100 + 200 − 100 = 200.
            loc[0] = loc2[0] + parent.getMeasuredWidth() / 2 - getContentView().getMeasuredWidth() / 2;
            loc[1] = loc2[1] + parent.getMeasuredHeight() + UIUtil.dp2px(context, 10);
            showAtLocation(parent, Gravity.NO_GRAVITY, loc[0], loc[1]);
            // The arrow direction is set after showing and only when the root is a BubbleLayout;
            // other roots are shown without an arrow change.
            if (getContentView() instanceof BubbleLayout) {
                ((BubbleLayout) getContentView()).setArrowDirection(ArrowDirection.TOP_CENTER);
            }
        } else {

            int[] loc = new int[2];
            getContentView().measure(0, 0);

            int[] loc2 = new int[2];
            // 获得view的坐标
            parent.getLocationOnScreen(loc2);
            loc[0] = loc2[0] + parent.getWidth() / 2 - getContentView().getMeasuredWidth() / 2;
            // Subtracting the popup's measured height puts its bottom edge on the parent's top
            // edge.
            loc[1] = loc2[1] - getContentView().getMeasuredHeight();
            showAtLocation(parent, Gravity.NO_GRAVITY, loc[0], loc[1]);
        }
    }

    public interface OnClickListener {
        void onCancel();
    }

}
