// Stand-in for me.goldze.mvvmhabit.utils.DpUtil (MVVMHabit fork, not served).
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class DpUtil {
    private DpUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
