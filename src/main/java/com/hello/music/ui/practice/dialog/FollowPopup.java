/*
 * A popup offers a score action and a follow checkbox, placed relative to an anchor view. Tapping
 * the score text closes the popup, clears follow and reports onScoreClick. Toggling follow by
 * touch closes the popup and reports the new state. Both show overloads set the checkbox from
 * mode, and only the value 1 checks it.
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

import androidx.annotation.Nullable;

import com.hello.music.databinding.PopupFollowModeBinding;
import com.hello.music.ui.practice.view.ArrowDirection;
import com.hello.music.utils.UIUtil;

public class FollowPopup extends PopupWindow {
    private Context context;
    private PopupFollowModeBinding childBinding;
    private OnClickListener listener;

    public FollowPopup(Context context) {
        super(context);

        this.context = context;

        childBinding = PopupFollowModeBinding.inflate(LayoutInflater.from(context));
        setContentView(childBinding.getRoot());

        // Outside taps do not close it; it closes through its own actions or the caller.
        setOutsideTouchable(false);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation_Dialog);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initViews();
    }

    private void initViews() {
        childBinding.scoreText.setOnClickListener(view -> {
            dismiss();

            // Cleared in code, so the checkbox's isPressed guard skips it and no onFollowClick is
            // sent alongside onScoreClick.
            childBinding.followCb.setChecked(false);

            if(null != listener) listener.onScoreClick();
        });

        childBinding.followCb.setOnCheckedChangeListener((compoundButton, b) -> {
            // Programmatic changes from show and the score handler are ignored here; only touches
            // report.
            if(!compoundButton.isPressed()) return;

            dismiss();

            if(null != listener) listener.onFollowClick(b);
        });
    }

    /**
     * Places the popup 8dp right of the anchor's left edge with its bottom on the anchor's top.
     * Example at density 3: anchor at (200, 1200), content height 150 gives x=224, y=1050.
     */
    public void show(View anchor, int mode) {
        int[] location = new int[2];
        getContentView().measure(0, 0);
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        int dp = UIUtil.dp2px(context, 8);
        location[0] = anchorLoc[0] + dp;
        location[1] = anchorLoc[1] - getContentView().getMeasuredHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);

        // Applied after showing and without a press, so no callback fires.
        childBinding.followCb.setChecked(mode == 1);
    }

    /**
     * In landscape, the popup sits 5dp left of the anchor and 10dp below its bottom, with a TOP
     * arrow. Any other orientation uses the portrait overload.
     */
    public void show(View anchor, int mode, int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int[] location = new int[2];
            getContentView().measure(0, 0);
            int[] anchorLoc = new int[2];
            anchor.getLocationOnScreen(anchorLoc);
            location[0] = anchorLoc[0] - UIUtil.dp2px(context, 5);
            location[1] = anchorLoc[1] + anchor.getMeasuredHeight() + UIUtil.dp2px(context, 10);
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
            childBinding.followCb.setChecked(mode == 1);
            childBinding.bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        } else {
            show(anchor, mode);
        }
    }

    /**
     * null is accepted and turns both callbacks off.
     */
    public void setOnClickListener(@Nullable OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onScoreClick();

        void onFollowClick(boolean follow);
    }
}
