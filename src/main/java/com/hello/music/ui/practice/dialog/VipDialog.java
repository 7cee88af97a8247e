/*
 * Shows a full-width, centred dialog offering a VIP upgrade with a score's icon, title and author;
 * confirming opens VIPActivity and closes the dialog. The layout is built in onCreate, which
 * Dialog runs on the first show, so the content is filled only after super.show().
 */
package com.hello.music.ui.practice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.hello.music.R;
import com.hello.music.databinding.DialogVipUpdateBinding;
import com.hello.music.ui.mine.activity.VIPActivity;
import com.hello.music.utils.GlideHelper;

public class VipDialog extends Dialog {
    private DialogVipUpdateBinding updateBinding;

    public VipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because the platform only accepts window features
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        updateBinding = DialogVipUpdateBinding.inflate(getLayoutInflater());
        setContentView(updateBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The transparent window background plus decor padding from dialog_horizontal_margin gives
        // side margins around a width that otherwise matches the parent.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setAttributes(lp);
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.dialog_horizontal_margin);

        window.getDecorView().setPadding(padding,0,padding,0);
        initViews();
    }

    private void initViews() {
        updateBinding.sureView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), VIPActivity.class);
            getContext().startActivity(intent);
            dismiss();
        });

        updateBinding.ivClose.setOnClickListener(v -> dismiss());
    }



    public void show(String score,String author,String scoreIcon) {
        // super.show() must run first: it triggers onCreate on the first call, and updateBinding
        // is null until then.
        super.show();
        GlideHelper.INSTANCE.loadImage(updateBinding.scoreIconView,scoreIcon,5);
        updateBinding.scoreView.setText(score);
        updateBinding.authorView.setText(author);

    }
}
