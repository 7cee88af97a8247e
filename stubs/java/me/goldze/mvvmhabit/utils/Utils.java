// Stand-in for me.goldze.mvvmhabit.utils.Utils (MVVMHabit fork, not served): keeps the application
// context for the other utils. The application must call init before they are used.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(application) has not been called");
        }
        return context;
    }
}
