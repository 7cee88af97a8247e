// Stand-in for me.goldze.mvvmhabit.utils.MaterialDialogUtils (MVVMHabit fork, not served), built
// on the served material-dialogs library.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public final class MaterialDialogUtils {
    private MaterialDialogUtils() {
    }

    /** A progress dialog with an endless bar (horizontal or round) and the given text. */
    public static MaterialDialog.Builder showIndeterminateProgressDialog(Context context, String content, boolean horizontal) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .progressIndeterminateStyle(horizontal)
                .canceledOnTouchOutside(false);
    }
}
