/*
 * A full-screen result dialog shows a score, a star count and a percentage, with play-again and
 * reselect buttons. Each button calls the listener and then dismisses. Back also closes it, but
 * then neither listener method is called. The bars are hidden in the constructor, as in the pause
 * dialog.
 */
package com.hello.music.ui.practice.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.databinding.DialogKalaScoreBinding;

public class KalaScoreDialog extends Dialog {
    private DialogKalaScoreBinding binding;
    private OnClickListener listener;

    public KalaScoreDialog(@NonNull Activity activity) {
        super(activity);

        ImmersionBar.with(activity, this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogKalaScoreBinding.inflate(getLayoutInflater());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back cancels the dialog; outside taps do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.againBtn.setOnClickListener(view -> {
            if(null != listener) listener.onPlayAgain();
            dismiss();
        });

        binding.backBtn.setOnClickListener(view -> {
            if(null != listener) listener.onReSelect();
            dismiss();
        });
    }

    public void show(@NonNull String gaugePoint, int starNum, @NonNull String percentage) {
        // Showing first runs onCreate and creates binding; setGrade needs it to exist.
        super.show();

        setGrade(gaugePoint, starNum, percentage);
    }

    /**
     * Strings are shown as given, with "%" appended to percentage, e.g. "85" becomes "85%".
     * starNum goes through String.valueOf so setText does not treat it as a resource id.
     */
    private void setGrade(@NonNull String gaugePoint, int starNum, @NonNull String percentage) {
        binding.scoreText.setText(gaugePoint);
        binding.countText.setText(String.valueOf(starNum));
        binding.rateText.setText(percentage + "%");
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Neither method runs when the dialog is closed with back.
     */
    public interface OnClickListener {
        void onPlayAgain();

        void onReSelect();
    }
}
