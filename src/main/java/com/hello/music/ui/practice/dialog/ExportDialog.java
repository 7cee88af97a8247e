/*
 * A confirmation dialog for exporting: cancel only closes it, and confirm calls onExport and then
 * closes. Its window size and placement are set in onCreate from the orientation passed at
 * construction. Landscape gives a 340dp-wide centred window; anything else gives a 375dp-wide
 * window at the bottom. Height always wraps the content.
 */
package com.hello.music.ui.practice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.hello.music.databinding.DialogExportStaffBinding;
import com.hello.music.ui.practice.adapter.InstrumentAdapter;
import com.hello.music.ui.practice.adapter.InstrumentCategoryAdapter;
import com.hello.music.ui.practice.entity.InstrumentCategory;
import com.hello.music.utils.UIUtil;

import java.util.List;

public class ExportDialog extends Dialog {
    private DialogExportStaffBinding binding;
    private ExportDialog.OnClickListener listener;
    private InstrumentCategoryAdapter categoryAdapter;
    private InstrumentAdapter instrumentAdapter;
    private List<InstrumentCategory> categories;
    /**
     * The one-argument constructor keeps portrait; any value other than ORIENTATION_LANDSCAPE
     * takes the portrait layout.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    public ExportDialog(@NonNull Context context) {
        super(context);
    }

    public ExportDialog(@NonNull Context context, int orientation) {
        super(context);

        this.orientation = orientation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before setContentView, or the framework rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The back key closes the dialog; outside taps do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        binding = DialogExportStaffBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window dialogWindow = getWindow();
        // These attributes are edited in place and take effect only once setAttributes is called
        // below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        if(orientation== Configuration.ORIENTATION_LANDSCAPE){
            lp.width = UIUtil.dp2px(getContext(),340);
            lp.gravity = Gravity.CENTER;
        }else{
            lp.width = UIUtil.dp2px(getContext(), 375);
            lp.gravity = Gravity.BOTTOM;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        // A transparent window background means only the layout's own drawing is visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initListener();
    }

    private void initListener() {
        binding.cancelBtn.setOnClickListener(view -> {
            dismiss();
        });

        binding.sureBtn.setOnClickListener(view -> {
            // The listener runs before dismissal; with no listener, confirm only closes the
            // dialog.
            if(null != listener) listener.onExport();
            dismiss();
        });
    }

    public void setOnClickListener(ExportDialog.OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onExport();
    }
}
