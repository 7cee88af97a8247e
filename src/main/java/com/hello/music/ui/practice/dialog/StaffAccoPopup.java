/*
 * A bubble with a radio group for choosing the left hand, right hand or both. The show method
 * places it 8dp from the screen's left edge, directly above the anchor, and aims the arrow at the
 * anchor's center. It then pre-selects a button from the two flags. Because RadioGroup.check fires
 * the checked-change listener, a pre-selection that changes the checked button also reaches the
 * listener.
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
import com.hello.music.databinding.PopupFollowWayBinding;
import com.hello.music.ui.practice.view.BubbleLayout;
import com.hello.music.utils.UIUtil;

/**
 *
 * 跟弹音块选择左手、右手或双手
 *
 */
@Deprecated
public class StaffAccoPopup extends PopupWindow {

    private PopupFollowWayBinding childBinding;
    private Context context;
    private OnWaySelectedListener listener;

    public StaffAccoPopup(Context context) {
        super(context);
        this.context = context;

        childBinding = PopupFollowWayBinding.inflate(LayoutInflater.from(context));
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
        // Checking the button that is already checked raises no event, so repeated shows with the
        // same flags do not call the listener again.
        childBinding.accoGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener == null) {
                return;
            }

            if (checkedId == R.id.acco_left_rb) {
                listener.onLeft();
            } else if (checkedId == R.id.acco_both_rb) {
                listener.onBoth();
            } else {
                listener.onRight();
            }
        });
    }

    public void show(View view, boolean left, boolean right) {
        int[] location = new int[2];
        childBinding.getRoot().measure(0, 0);

        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // The x position is a fixed 8dp from the left, whatever the anchor's horizontal position.
        location[0] = UIUtil.dp2px(context, 8f);
        location[1] = loc[1] - childBinding.getRoot().getMeasuredHeight();
        showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);

        if (childBinding.getRoot() instanceof BubbleLayout) {
            BubbleLayout layout = (BubbleLayout) childBinding.getRoot();
            // The arrow offset is the anchor's center relative to the popup's left edge, minus
            // 5dp. For example, with the anchor at x 300 and width 100, 5dp as 15px and 8dp as
            // 24px, the offset is 300 + 50 − 15 − 24 = 311.
            int xoffset = loc[0] + view.getWidth() / 2 - UIUtil.dp2px(context, 5f) - location[0];
            layout.setArrowPosition(xoffset);
        }

        // When both flags are false nothing is checked here, and the previous selection stays.
        if (left && right) {
            childBinding.accoGroup.check(R.id.acco_both_rb);
        } else if (left) {
            childBinding.accoGroup.check(R.id.acco_left_rb);
        } else if (right) {
            childBinding.accoGroup.check(R.id.acco_right_rb);
        }
    }


    public void setOnWaySelectedListener(OnWaySelectedListener listener) {
        this.listener = listener;
    }


    public interface OnWaySelectedListener {

        void onLeft();

        void onRight();

        void onBoth();

    }
}
