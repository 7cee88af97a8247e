/*
 * Builds a preconfigured PopupWindow around a caller's content view. Both factory methods make it
 * focusable, dismissable by an outside touch, wrap-content in height, dialog-animated and backed
 * by a transparent drawable. They differ only in width: content-sized, or a given value.
 */
package com.hello.music.ui.practice.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupHelper {
    public static PopupWindow create(final Context context, final View view) {
        PopupWindow p = new PopupWindow(context);
        p.setContentView(view);
        p.setOutsideTouchable(true);
        p.setFocusable(true);
        p.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setAnimationStyle(android.R.style.Animation_Dialog);
        p.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return p;

    }

    /**
     * Same setup as the two-argument overload, except that the width is taken as given, either
     * pixels or a LayoutParams constant such as MATCH_PARENT.
     */
    public static PopupWindow create(final Context context, final View view, int width) {
        PopupWindow p = new PopupWindow(context);
        p.setContentView(view);
        p.setOutsideTouchable(true);
        p.setFocusable(true);
        p.setWidth(width);
        p.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setAnimationStyle(android.R.style.Animation_Dialog);
        p.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return p;

    }
}
