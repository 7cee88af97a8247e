/*
 * Small view animations.
 */
package com.hello.music.utils;

import android.view.View;

public class AnimationUtils {

    public enum AnimationState {
        STATE_HIDDEN_UP
    }

    /**
     * STATE_HIDDEN_UP slides the view up by its own height, then hides it and puts it back in place.
     */
    public static void showAndHiddenAnimation(View view, AnimationState state, long duration) {
        if (state == AnimationState.STATE_HIDDEN_UP) {
            view.animate().translationY(-view.getHeight()).setDuration(duration).withEndAction(() -> {
                view.setVisibility(View.GONE);
                view.setTranslationY(0);
            });
        }
    }
}
