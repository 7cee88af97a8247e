/*
 * A full-screen pause overlay with restart and continue buttons. Back and outside taps cannot
 * close it, so the user must pick one. Each button calls the listener and then dismisses.
 * show(boolean) decides whether restart is offered.
 */
package com.hello.music.ui.practice.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.databinding.DialogKalaPauseBinding;

public class KalaPauseDialog extends Dialog {
    private DialogKalaPauseBinding binding;
    private OnClickListener listener;

    public KalaPauseDialog(@NonNull Activity activity) {
        super(activity);

        // Configured in the constructor so the bars are already hidden for this dialog's window
        // when it is first shown.
        ImmersionBar.with(activity, this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogKalaPauseBinding.inflate(getLayoutInflater());

        // Called before setContentView, as the framework requires; inflating the binding first
        // does not affect this.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable: only the two buttons close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Both dimensions match the parent and the background is transparent, so the layout covers
        // the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.restartBtn.setOnClickListener(view -> {
            if(null != listener) listener.onRestart();
            dismiss();
        });

        binding.continueBtn.setOnClickListener(view -> {
            if(null != listener) listener.onContinue();
            dismiss();
        });
    }

    public void show(boolean clickRestart) {
        // super.show runs onCreate on the first show, which creates binding; setting visibility
        // before this line would find binding null.
        super.show();

        // Reapplied on every show, since the same instance can be shown again with a different
        // choice.
        binding.restartBtn.setVisibility(clickRestart ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onRestart();

        void onContinue();
    }
}
