/*
 * Activity state checks for callbacks that may arrive after the screen has closed.
 */
package com.hello.music.utils;

import android.app.Activity;

public class ActivityManagerUtils {

    public static boolean isRunning(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
