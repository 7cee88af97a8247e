// Click listener that drops taps coming within 500 ms of the last accepted one.
package com.hello.music.ui.widget;

import android.os.SystemClock;
import android.view.View;

public abstract class DebounceListener implements View.OnClickListener {
    private static final long INTERVAL = 500;
    private long lastClick = -INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return;
        }
        lastClick = now;
        onClick();
    }

    protected abstract void onClick();
}
