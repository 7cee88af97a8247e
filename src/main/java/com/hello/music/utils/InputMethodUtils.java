/*
 * Hides the soft keyboard.
 */
package com.hello.music.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    public static void hideSoftInput(View view) {
        // Any view in the window works, since only its window token is used.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view supplies a token from the activity's own window.
        hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }
}
