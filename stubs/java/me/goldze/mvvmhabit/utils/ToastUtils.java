// Stand-in for me.goldze.mvvmhabit.utils.ToastUtils (MVVMHabit fork, not served): shows a Toast
// from any thread.
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(Utils.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(Utils.getContext().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getContext(), text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(text, duration));
        }
    }
}
