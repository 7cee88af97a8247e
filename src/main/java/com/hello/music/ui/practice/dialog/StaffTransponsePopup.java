/*
 * Shows a centred key-change popup and reports a signed transposition to one
 * OnTransposeChangedListener. A tone picker supplies an unsigned amount and the picture of the
 * chosen key, and the rising toggle decides the sign. For that reason both the picker callback and
 * the toggle callback recompute and report the value. show() seeds the picker from an original key
 * and a transposition, then fills in the name.
 */
package com.hello.music.ui.practice.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.hello.music.databinding.PopupChangeToneBinding;
import com.hello.music.utils.UIUtil;

public class StaffTransponsePopup extends PopupWindow {
    private PopupChangeToneBinding childBinding;
    private OnTransposeChangedListener listener;

    public StaffTransponsePopup(Context context) {
        super(context);
        childBinding = PopupChangeToneBinding.inflate(LayoutInflater.from(context));
        setContentView(childBinding.getRoot());
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(UIUtil.dp2px(context, 340f));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setBackgroundDrawable(new ColorDrawable(0));
        initViews();
    }

    private void initViews() {
        childBinding.closeView.setOnClickListener(view -> dismiss());
        childBinding.resetView.setOnClickListener(view -> childBinding.toneKeyView
                .resetTone());
        childBinding.toneKeyView.setOnToneChangedListener((tone, transpose, imageRes) -> {
            childBinding.toneDisplayView.setImageResource(imageRes);
            // 升降调
            transpose = childBinding.risingView.isChecked() ?
                    transpose : -transpose;
            if (listener != null) {
                listener.onTransposeChanged(transpose);
            }
        });
        // 升降调切换
        childBinding.risingView.setOnCheckedChangeListener((compoundButton, checked) -> {
            // Toggling re-reads the picker's chosen tone rather than the last callback value, and
            // reports its shift from the original tone, as a key tap does, with the new sign.
            int transpose = childBinding.toneKeyView.getTransposeTone(childBinding.toneKeyView.getChoseTone());
            transpose = childBinding.risingView.isChecked() ?
                    transpose : -transpose;
            if (listener != null) {
                listener.onTransposeChanged(transpose);
            }
        });
    }

    public void show(View anchor, String name, int originTransponse, int transponse) {
        Log.i("Transpose", "originalTranspose:" + originTransponse + ",transpose:" + transponse);
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // The chosen tone is the original plus the size of the transposition, with the sign
        // dropped: original 2 with transposition -3 selects 5. The original tone is set before the
        // chosen one, and the display image is looked up for the chosen tone.
        int choiceTone = Math.abs(transponse) + originTransponse;
        childBinding.toneKeyView.setOriginalTone(originTransponse);
        childBinding.toneKeyView.setChoseTone(choiceTone);
        childBinding.toneDisplayView.setImageResource(
                childBinding.toneKeyView.getToneImageRes(choiceTone)
        );
        childBinding.nameView.setText(name);
        // The author line is always cleared.
        childBinding.authorView.setText("");
    }

    public interface OnTransposeChangedListener {
        void onTransposeChanged(int transponse);
    }

    public void setOnTransposeChangedListener(OnTransposeChangedListener l) {
        listener = l;
    }
}
