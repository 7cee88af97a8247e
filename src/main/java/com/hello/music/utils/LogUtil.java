/*
 * Wraps android.util.Log behind one IS_DEBUG switch; with it false, every method returns without
 * logging anything.
 */
package com.hello.music.utils;

import android.util.Log;

public class LogUtil {
    private static final boolean IS_DEBUG = false;

    public static void i(String tag, String msg) {
        if (IS_DEBUG)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (IS_DEBUG)
            Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (IS_DEBUG)
            Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (IS_DEBUG)
            Log.e(tag, msg);
    }

    /**
     * Splits msg into 2000-character pieces logged as tag___0, tag___1 and so on, stopping after
     * 100 pieces; e.g. 4500 characters give [0,2000), [2000,4000), [4000,4500). msg must be
     * non-null even when logging is off, because its length is read first.
     */
    public static void show(String tag, String msg) {
        int msgLength = msg.length();
        int preIndex = 0;
        int index = 2000;
        if (IS_DEBUG) {
            for (int i = 0; i < 100; i++) {
                if (msgLength > index) {
                    Log.w(tag + "___" + i, msg.substring(preIndex, index));
                    preIndex = index;
                    index = index + 2000;
                } else {
                    Log.w(tag + "___" + i, msg.substring(preIndex, msgLength));
                    break;
                }
            }
        }
    }
}
