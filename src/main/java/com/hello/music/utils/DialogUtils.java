/*
 * Builds the app's dialogs: stock AlertDialogs with OK and Cancel or a single OK button, a bottom
 * sheet with two menu rows and a cancel row, and bare windows that wrap a caller's view. Button
 * clicks go to DialogImpl, whose methods do nothing by default so callers override only what they
 * need, or to BottomMenuDialogImpl for menu rows. The show methods display the dialog at once. The
 * createDialog methods only configure the dialog and leave show() to the caller.
 */
package com.hello.music.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.hello.music.R;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * 对话框工具类
 */

public class DialogUtils {

    /**
     * 显示系统dialog
     *
     * @param options 按钮点击回调
     */
    public static void showDefaultDialog(Context context, String title, String msg, DialogImpl options) {
        // Uses the fixed Chinese labels for OK and Cancel.
        showDefaultDialog(context, title, msg, "确定", "取消", options);
    }

    /**
     * 显示系统dialog
     *
     * @param o1      确定按钮文字
     * @param o2      取消按钮文字
     * @param options 按钮点击回调
     */
    public static void showDefaultDialog(Context context, String title, String msg, String o1, String o2, DialogImpl options) {
        // options must not be null, because both button handlers call it. The AlertDialog closes
        // itself after either button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The custom title view is centred at 18dp, with 10dp top padding and 5dp bottom padding
        // converted to pixels.
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tv.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        tv.setPadding(0, DensityUtil.dp2px(context, 10), 0, DensityUtil.dp2px(context, 5));
        builder.setCustomTitle(tv);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton(o2, (dialog, which) -> options.onCancel());
        builder.setPositiveButton(o1, (dialog, which) -> options.onOk());
        builder.show();
    }

    /**
     * 通知
     */
    public static Dialog showHitDialog(Context context, String title, String tip) {
        return showHitDialog(context, title, tip, null);
    }

    /**
     * 通知
     *
     * @param imple 确定按钮回调，可为null
     */
    public static Dialog showHitDialog(Context context, String title, String tip, DialogImpl imple) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(tip);
        // The dialog closes after OK whether or not imple is set. The returned dialog lets the
        // caller dismiss it early.
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (imple != null) {
                imple.onOk();
            }
        });
        return builder.show();
    }

    public interface onEditImpl {
        void onEdit(String result);
    }

    /**
     * 底部菜单
     */
    public static void showBottomMenuDialog(Context context, String title, String menu1, String menu2, BottomMenuDialogImpl menuEvent) {
        final Dialog dialog = new Dialog(context, R.style.dialog_center);
        View sheetView = View.inflate(context, R.layout.dialog_bottom_tow_menu_sheet, null);
        ((TextView) sheetView.findViewById(R.id.title_tv)).setText(title);
        TextView tvReport = ((TextView) sheetView.findViewById(R.id.menu1));
        TextView tvBlock = ((TextView) sheetView.findViewById(R.id.menu2));
        tvReport.setText(menu1);
        tvBlock.setText(menu2);
        TextView tvCancel = ((TextView) sheetView.findViewById(R.id.cancel));
        // Dismissing before calling back means the sheet is already gone even if the handler opens
        // another dialog or screen.
        tvReport.setOnClickListener((v) -> {
            dialog.dismiss();
            menuEvent.onMenu1();
        });
        tvBlock.setOnClickListener((v) -> {
            dialog.dismiss();
            menuEvent.onMenu2();
        });
        // The cancel row only closes the sheet and calls neither menu callback.
        tvCancel.setOnClickListener((v) -> dialog.dismiss());
        dialog.setContentView(sheetView);
        dialog.setCancelable(true);
        // Window layout is set after setContentView, so the sheet spans the full width, wraps its
        // content height and sits at the bottom.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public static class DialogImpl {
        public void onOk() {

        }

        public void onCancel() {

        }
    }

    public interface BottomMenuDialogImpl {
        void onMenu1();

        void onMenu2();
    }

    /**
     * Centred, with side margins taken from R.dimen.dialog_horizontal_margin.
     */
    public static Dialog createDialog(Context context, View view) {
        return createDialog(context, view, Gravity.CENTER, context.getResources().getDimensionPixelOffset(R.dimen.dialog_horizontal_margin), 0);
    }

    /**
     * No inset, so the view spans the whole screen width at the given gravity.
     */
    public static Dialog createDialog(Context context, View view, int gravity) {
        return createDialog(context, view, gravity, 0, 0);
    }

    /**
     * The window is as wide as the screen and paddingLR insets the content on both sides. For
     * example, on a 1080px screen with paddingLR 48 the view gets 1080 - 2*48 = 984px; padding
     * insets the top and bottom in the same way.
     */
    public static Dialog createDialog(Context context, View view, int gravity, int paddingLR, int padding) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // A touch outside the window cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = getScreenWidth(context);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置窗口打开时Dialog的显示位置

        params.gravity = gravity;
        // A transparent window background lets the view's own background and shape show through.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(params);
        dialogWindow.getDecorView().setPadding(paddingLR, padding, paddingLR, padding);
        return dialog;
    }

    /**
     * Same setup as createDialog, but with a caller-given pixel width and no inset padding.
     */
    public static Dialog createDialogWithWidth(Context context, View view, int width) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(params);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        return dialog;
    }

    /**
     * Returns the display width in pixels as reported by the context's resources.
     */
    private static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
