/*
 * A bottom-anchored dialog with LED, virtual-piano and app-sound switches plus cancel, confirm and
 * connect buttons. The show method seeds the switches after super.show, because the binding is
 * created in onCreate. Confirm passes the three current switch states to the listener. Every
 * button dismisses the dialog whether or not a listener is set.
 */
package com.hello.music.ui.practice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hello.music.databinding.DialogPracticeSettingsBinding;
import com.hello.music.utils.UIUtil;

/**
 * 练习—设置弹窗
 */
public class SettingsDialog extends Dialog {

    private DialogPracticeSettingsBinding binding;
    private OnViewClickListener listener;

    public SettingsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        binding = DialogPracticeSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // A fixed 375dp width, not read from the display; Gravity.BOTTOM pins the dialog to the
        // screen's bottom edge.
        int deviceWidth = UIUtil.dp2px(getContext(), 375);
        params.width = deviceWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        init();
    }

    private void init() {
        binding.cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });

        binding.sureView.setOnClickListener(v -> {
            if (listener != null) {
                // The switches are read at tap time, so any toggles the user made after show are
                // included.
                listener.onSure(binding.ledSwitch.isChecked(), binding.pianoSwitch.isChecked(), binding.appSwitch.isChecked());
            }
            dismiss();
        });

        binding.connectView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConnect();
            }
            dismiss();
        });
    }

    public void show(boolean led, boolean virtual, boolean soundOfApp, int type) {
        // This must come first: the first show runs onCreate, and only then does the binding
        // exist.
        super.show();
        binding.ledSwitch.setChecked(led);
        binding.pianoSwitch.setChecked(virtual);
        binding.appSwitch.setChecked(soundOfApp);
        // Type 1 shows the piano switch and connect button, and type 2 hides them. Any other value
        // leaves their visibility as the layout or a previous show set it.
        if (type == 1) {
            binding.pianoSwitch.setVisibility(View.VISIBLE);
            binding.connectView.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            binding.pianoSwitch.setVisibility(View.GONE);
            binding.connectView.setVisibility(View.GONE);
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onCancel();
        void onSure(boolean led, boolean virtual, boolean soundOfApp);
        void onConnect();

    }
}
