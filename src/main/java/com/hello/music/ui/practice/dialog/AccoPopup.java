/*
 * A small popup lets the user choose the accompaniment mode: left, right, or neither
 * (ACCO_MODE_DEFAULT). It does not take focus. A caller builds it once, registers a listener, then
 * calls one of the show overloads. Each overload positions the window against an anchor view on
 * screen, adjusts the bubble arrow if the root is a BubbleLayout, and only then preselects the
 * given mode. The selection lives only in the two toggles: getAccoMode reads it back and
 * setAccoMode writes it. Only user taps reach the listener, because the change handlers ignore
 * buttons that are not pressed.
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

import androidx.annotation.NonNull;

import com.hello.music.databinding.PopupAccoWayBinding;
import com.hello.music.ui.practice.view.ArrowDirection;
import com.hello.music.ui.practice.view.BubbleLayout;
import com.hello.music.utils.UIUtil;

public class AccoPopup extends PopupWindow {
    /**
     * Kept so the show methods can convert dp offsets to pixels.
     */
    private Context context;
    private PopupAccoWayBinding binding;
    /**
     * May be null; every notification checks it first.
     */
    private OnAccoModeChangedListener listener;

    /**
     * Default means both toggles are clear; the values are what the listener receives.
     */
    public static final int ACCO_MODE_DEFAULT = 0;
    public static final int ACCO_MODE_LEFT = 1;
    public static final int ACCO_MODE_RIGHT = 2;
    
    public AccoPopup(Context context) {
        super(context);

        this.context = context;

        binding = PopupAccoWayBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // With outside touches off and no focus, tapping elsewhere does not close the popup, so
        // the caller must dismiss it.
        setOutsideTouchable(false);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation_Dialog);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initViews();
    }

    private void initViews() {
        binding.accoLeftRb.setOnCheckedChangeListener((compoundButton, b) -> {
            // setChecked from code also fires this handler, both from setAccoMode and when the
            // other handler clears this box. The button is not pressed then, so the handler
            // returns early and no duplicate or spurious callback is sent.
            if(!compoundButton.isPressed()) return;

            // Clearing the sibling keeps at most one side checked; when b is false, both are clear
            // and the reported mode becomes ACCO_MODE_DEFAULT.
            if(b) binding.accoRightRb.setChecked(false);
            if(null != listener) listener.onAccoMode(getAccoMode());
        });

        binding.accoRightRb.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!compoundButton.isPressed()) return;

            if(b) binding.accoLeftRb.setChecked((false));
            if(null != listener) listener.onAccoMode(getAccoMode());
        });
    }

    /**
     * Places the popup to the left of the anchor, 8dp away, with its top aligned to the anchor's
     * top. Example: anchor x=500, 8dp=24px, content width 300 gives x=500-24-300=176.
     */
    public void show(View anchor, int mode) {
        int[] location = new int[2];
        // measure(0, 0) uses UNSPECIFIED specs to get the content's natural size before the window
        // exists; the x offset depends on that width.
        getContentView().measure(0, 0);
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        location[0] = anchorLoc[0] - UIUtil.dp2px(getContentView().getContext(), 8) - getContentView().getMeasuredWidth();
        location[1] = anchorLoc[1];
        if (getContentView() instanceof BubbleLayout) {
            BubbleLayout bubbleLayout = (BubbleLayout) getContentView();
            bubbleLayout.setArrowHeight(0);
        }
        // With NO_GRAVITY, the x and y values are used as the window's top-left position on
        // screen.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
        if (binding.getRoot() instanceof BubbleLayout) {
            // The arrow offset is measured from the popup's left edge: the anchor's centre minus
            // 5dp minus the popup's x.
            int arrowPosition = anchorLoc[0] + anchor.getWidth() / 2 - UIUtil.dp2px(context, 5) - location[0];
            BubbleLayout bubbleLayout = (BubbleLayout) binding.getRoot();
            bubbleLayout.setArrowPosition(arrowPosition);
        }
        // The mode is applied after showing; these programmatic setChecked calls do not reach the
        // listener.
        setAccoMode(mode);
    }

    /**
     * Pins the popup 8dp from the screen's left edge with its bottom on the anchor's top edge,
     * then aims the arrow at the anchor's centre. Example at density 2: anchor at (600, 1000),
     * width 120, content height 200 gives x=16, y=800, and arrow = 600+60-10-16 = 634.
     */
    public void showStaff(@NonNull View anchor, int mode) {
        int[] location = new int[2];
        getContentView().measure(0, 0);
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        location[0] = UIUtil.dp2px(context, 8);
        location[1] = anchorLoc[1] - getContentView().getMeasuredHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
        if (getContentView() instanceof BubbleLayout) {
            int arrowPosition = anchorLoc[0] + anchor.getWidth() / 2 - UIUtil.dp2px(context, 5) - location[0];
            BubbleLayout bubbleLayout = (BubbleLayout) getContentView();
            bubbleLayout.setArrowPosition(arrowPosition);
        }
        setAccoMode(mode);
    }

    /**
     * In landscape, the popup is centred horizontally under the anchor with a 10dp gap. Any other
     * orientation falls through to showStaff. Example: anchor x=400, measured width 80, content
     * width 200 gives x=400+40-100=340.
     */
    public void show(View anchor, int mode, int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int[] location = new int[2];
            getContentView().measure(0, 0);
            int[] anchorLoc = new int[2];
            anchor.getLocationOnScreen(anchorLoc);
            location[0] = anchorLoc[0] + anchor.getMeasuredWidth() / 2 - getContentView().getMeasuredWidth() / 2;
            location[1] = anchorLoc[1] + anchor.getMeasuredHeight() + UIUtil.dp2px(context, 10);
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
            // This path sets no arrow position; it only switches the arrow direction to TOP_CENTER
            // after showing.
            setAccoMode(mode);
            if (getContentView() instanceof BubbleLayout) {
                BubbleLayout bubbleLayout = (BubbleLayout) getContentView();
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            }
        } else {
            showStaff(anchor, mode);
        }
    }

    /**
     * Exactly one checked toggle selects that side; both clear, or both checked, yields
     * ACCO_MODE_DEFAULT.
     */
    private int getAccoMode() {
        if(binding.accoLeftRb.isChecked() && !binding.accoRightRb.isChecked()) {
            return ACCO_MODE_LEFT;
        } else if(!binding.accoLeftRb.isChecked() && binding.accoRightRb.isChecked()) {
            return ACCO_MODE_RIGHT;
        } else {
            return ACCO_MODE_DEFAULT;
        }
    }

    /**
     * Unknown values fall into the default branch and clear both toggles.
     */
    private void setAccoMode(int mode) {
        switch (mode) {
            case ACCO_MODE_LEFT:
                binding.accoLeftRb.setChecked(true);
                binding.accoRightRb.setChecked(false);
                break;

            case ACCO_MODE_RIGHT:
                binding.accoLeftRb.setChecked(false);
                binding.accoRightRb.setChecked(true);
                break;

            case ACCO_MODE_DEFAULT:
            default:
                binding.accoLeftRb.setChecked(false);
                binding.accoRightRb.setChecked(false);
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnWaySelectedListener(OnAccoModeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives one of the ACCO_MODE_* constants after each user tap on either toggle.
     */
    public interface OnAccoModeChangedListener {
        void onAccoMode(int mode);
    }
}
