/*
 * Converts between screen units, reads display size and status bar height, compresses Bitmaps into
 * in-memory PNG streams and tints drawables. dp2px and sp2px ignore their context argument and
 * read metrics from the application context. px2dp and the window size methods query the
 * WindowManager of the context they are given.
 */
package com.hello.music.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.hello.music.app.MainApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class UIUtil {
    /**
     * 根据手机的分辨率将px(像素)的单位转成为dp
     */
    public static int px2dp(Context context, float pxValue) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        final float scale = metrics.densityDpi;
        // Rounds pxValue × 160 / densityDpi; e.g. 30 at 480 dpi gives 10.
        return Math.round(pxValue * 160.0f / scale);
    }

    /**
     * 根据手机的分辨率将dp(像素)的单位转成为px
     */
    public static int dp2px(Context context, float dpValue) {
        // 10 dp at density 3.0 gives (int)(30.0 + 0.5) = 30. Adding 0.5 rounds positive values to
        // the nearest integer, but negative values are cut toward zero.
        float density = MainApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 根据手机的分辨率将sp(比例像素)的单位转成为px
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so the same sp value grows with
        // larger system text.
        float scaledDensity = MainApplication.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getWindowWidth(Context context) {
        // A null context gives 0 instead of throwing; getWindowHeight does the same.
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getWindowHeight(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 将 Bitmap 以 PNG 格式压缩为输入流
     */
    public static InputStream Bitmap2InputStream(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole PNG is held in memory twice: once in the output stream, then in the copied
        // byte array behind the returned stream.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        InputStream sbs = new ByteArrayInputStream(baos.toByteArray());
        return sbs;
    }

    /**
     * 将 Bitmap 以 PNG 格式按指定质量压缩为输入流
     */
    public static InputStream Bitmap2InputStream(Bitmap bm, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, and Bitmap.compress ignores the quality value for it, so the output
        // matches the one-argument overload.
        bm.compress(Bitmap.CompressFormat.PNG, quality, baos);
        InputStream sbs = new ByteArrayInputStream(baos.toByteArray());
        return sbs;
    }

    public static Drawable getTintDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Mutating the wrapped drawable keeps the tint from spreading to other drawables loaded
        // from the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(context, colorRes));
        return drawable;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and the method returns 0.
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
