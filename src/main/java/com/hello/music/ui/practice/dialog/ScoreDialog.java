/*
 * A result dialog that fills the first N star images in starLayout and leaves the rest empty. The
 * layout is inflated in onCreate, which Dialog runs during the first show. For that reason
 * show(grade) calls super.show before setting the stars. The again button dismisses the dialog
 * and tells the listener.
 */
package com.hello.music.ui.practice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hello.music.R;
import com.hello.music.databinding.DialogScoreBinding;
import com.hello.music.utils.UIUtil;

/**
 * 练习—五星弹窗
 */
public class ScoreDialog extends Dialog {

    private DialogScoreBinding binding;
    private OnClickListener listener;

    public ScoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only after onCreate, so setGrade depends on show having run first.
        binding = DialogScoreBinding.inflate(getLayoutInflater());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // Back cancels the dialog; touching outside does not.
        setCanceledOnTouchOutside(false);

        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // A fixed 360dp width with content height; the transparent window background lets the
        // layout's own shape show.
        params.width = UIUtil.dp2px(getContext(), 360f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.againBtn.setOnClickListener(v -> {
            // 重播
            dismiss();
            if (listener != null) listener.onPlayAgain();
        });
    }

    public void show(int grade) {
        // The first call triggers onCreate, which creates the binding that setGrade reads next.
        super.show();
        setGrade(grade);
    }

    private void setGrade(int grade) {

        // For example, grade 3 with five children gives indices 0–2 the selected image and 3–4 the
        // normal one. A grade of zero or less leaves every star empty, and a grade at or above the
        // child count fills them all. Every child must be an ImageView, or the cast throws.
        for (int i = 0; i < binding.starLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) binding.starLayout.getChildAt(i);
            if (i < grade) {
                imageView.setImageResource(R.mipmap.ic_staff_start_sel);
            } else {
                imageView.setImageResource(R.mipmap.ic_staff_start_nor);
            }
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onPlayAgain();
    }
}
