/*
 * Shows a centred popup with a left and a right pair, each a switch and a radio group, and reports
 * every change to one OnTrackChangedListener. Each callback carries the pair's switch state
 * together with its checked radio id, and the value that did not change is read from the sibling
 * widget. show() displays the popup and then pushes the caller's state into the widgets.
 */
package com.hello.music.ui.practice.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.hello.music.R;
import com.hello.music.databinding.PopupTrackBinding;
import com.hello.music.utils.UIUtil;

public class StaffTrackPopup extends PopupWindow {
    private PopupTrackBinding childBinding;
    private OnTrackChangedListener listener;

    public StaffTrackPopup(Context context) {
        super(context);
        childBinding = PopupTrackBinding.inflate(LayoutInflater.from(context));
        setContentView(childBinding.getRoot());
        setOutsideTouchable(true);
        // The popup is not focusable, so key input stays with the window underneath. The
        // zero-colour background leaves only the layout's own look.
        setFocusable(false);
        setWidth(UIUtil.dp2px(context, 340f));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setBackgroundDrawable(new ColorDrawable(0));
        initViews();
    }

    private void initViews() {
        childBinding.closeView.setOnClickListener(v -> dismiss());
        // Reset turns both switches on and selects left_blue_rb and right_red_rb. setChecked and
        // check fire the handlers below only when a value actually changes, so the explicit calls
        // at the end make sure the listener hears the defaults. The cost is a repeated callback
        // when something did change.
        childBinding.resetView.setOnClickListener(v -> {
            boolean checked = true;
            int choice = R.id.left_blue_rb;
            childBinding.leftSwitch.setChecked(checked);
            childBinding.leftGroup.check(choice);

            checked = true;
            choice = R.id.right_red_rb;
            childBinding.rightSwitch.setChecked(checked);
            childBinding.rightGroup.check(choice);

            if (listener != null) {
                listener.onLeftChanged(true, R.id.left_blue_rb);
                listener.onRightChanged(true, R.id.right_red_rb);
            }
        });

        childBinding.leftSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (listener != null) {
                listener.onLeftChanged(checked,
                        childBinding.leftGroup.getCheckedRadioButtonId());
            }
        });

        childBinding.rightSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (listener != null) {
                listener.onRightChanged(checked,
                        childBinding.rightGroup.getCheckedRadioButtonId());
            }
        });

        childBinding.leftGroup.setOnCheckedChangeListener((radioGroup, which) -> {
            if (listener != null) {
                listener.onLeftChanged(childBinding.leftSwitch.isChecked(), which);
            }
        });

        childBinding.rightGroup.setOnCheckedChangeListener((radioGroup, which) -> {
            if (listener != null) {
                listener.onRightChanged(childBinding.rightSwitch.isChecked(), which);
            }
        });
    }

    public void show(View anchor, boolean isLeftChecked, boolean isRightChecked,
                     int leftTrack, int rightTrack) {
        // Widgets are set after the popup is shown, and each value that differs from the current
        // one fires its handler, so the listener can be called from inside show(). An exception
        // from any setter is printed and skips the setters after it.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        try {
            childBinding.leftSwitch.setChecked(isLeftChecked);
            childBinding.rightSwitch.setChecked(isRightChecked);
            childBinding.leftGroup.check(leftTrack);
            childBinding.rightGroup.check(rightTrack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnTrackChangedListener {
        void onLeftChanged(boolean isChecked, int which);

        void onRightChanged(boolean isChecked, int which);
    }

    public void setOnTrackChangedListener(OnTrackChangedListener l) {
        listener = l;
    }
}
