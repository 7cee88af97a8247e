/*
 * A tempo popup with press-and-hold buttons. Pressing starts a single-thread scheduler that steps
 * the tempo by 1 every 100ms within 30–240, and releasing stops it. Each step posts a label update
 * to the main thread and tells the listener, but only when the value differs from lastTempo;
 * stopping repeats that check once more. The three show variants each position the popup
 * differently and seed userTempo, and dismiss stops a scheduler that is still running.
 */
package com.hello.music.ui.practice.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hello.music.databinding.PopupSpeedBinding;
import com.hello.music.ui.practice.view.ArrowDirection;
import com.hello.music.ui.practice.view.BubbleLayout;
import com.hello.music.utils.UIUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 五线谱模式速度弹窗
 */
public class StaffSpeedPopup extends PopupWindow {

    private static final int MIN_TEMPO = 30;
    private static final int MAX_TEMPO = 240;

    PopupSpeedBinding childBinding;
    private OnClickListener listener;
    private Context context;
    /**
     * lastTempo holds the last value reported or seeded from show, and it suppresses duplicate
     * callbacks; it starts at 0.
     */
    private int userTempo = 80, lastTempo;
    /**
     * A new executor is created for each press and replaced by the next one.
     */
    private ScheduledExecutorService scheduledExecutor;

    public StaffSpeedPopup(Context context) {
        super(context);
        this.context = context;

        childBinding = PopupSpeedBinding.inflate(LayoutInflater.from(context));
        setContentView(childBinding.getRoot());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(android.R.style.Animation_Dialog);

        initViews();
    }

    private void initViews() {
        childBinding.subView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Down starts stepping, and up or cancel stops it. Returning true consumes the whole
                // gesture, so this view keeps receiving the events up to the release.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    start(false);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    stop();
                }
                return true;
            }
        });

        childBinding.addView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    start(true);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    stop();
                }
                return true;
            }
        });
    }

    private void start(boolean isAdd) {
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        // With no initial delay the first step happens right on press, and each later step starts
        // 100ms after the previous one ends. Holding for about one second therefore moves 80 to
        // roughly 91.
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (isAdd) {
                    // At a bound the task keeps running without changing the value or notifying
                    // anyone.
                    if (userTempo < MAX_TEMPO) {
                        userTempo++;
                        setTempoScaling();
                    }
                } else {
                    if (userTempo > MIN_TEMPO) {
                        userTempo--;
                        setTempoScaling();
                    }
                }
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    private void stop() {
        // shutdownNow cancels the repeating task. The notify that follows reports the final value
        // only if a step has not already reported it.
        scheduledExecutor.shutdownNow();

        notifyTempoChanged();
    }

    private synchronized void notifyTempoChanged() {
        // Reports only changes: after show seeds 80, releasing without any step leaves userTempo
        // at 80 and sends no callback.
        if (listener != null && lastTempo != userTempo) {
            lastTempo = userTempo;
            listener.onTempoChanged(userTempo);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void show(View view, int tempo, int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int[] loc = new int[2];
            // 获得view的坐标
            view.getLocationOnScreen(loc);
            childBinding.getRoot().measure(0, 0);
            // Landscape places the popup centered below the view with a 10dp gap. getContentView
            // returns the same root as childBinding here.
            showAtLocation(view, Gravity.NO_GRAVITY, loc[0] + view.getMeasuredWidth() / 2 - getContentView().getMeasuredWidth() / 2, loc[1] + view.getMeasuredHeight() + UIUtil.dp2px(context, 10));
            if (childBinding.getRoot() instanceof BubbleLayout) {
                ((BubbleLayout) childBinding.getRoot()).setArrowDirection(ArrowDirection.TOP_CENTER);
            }

            // Both values are seeded so that the listener hears only later changes away from
            // tempo.
            lastTempo = tempo;
            userTempo = tempo;
            setTempoText();
        } else {
            // Any other orientation uses the placement above the view.
            show(view, tempo);
        }
    }

    public void show(View view, int tempo) {
        int[] loc = new int[2];
        // 获得view的坐标
        view.getLocationOnScreen(loc);
        childBinding.getRoot().measure(0, 0);
        // Centered horizontally on the view, with the popup's bottom on the view's top.
        showAtLocation(view, Gravity.NO_GRAVITY, loc[0] + view.getWidth() / 2 - childBinding.getRoot().getMeasuredWidth() / 2, loc[1] - childBinding.getRoot().getMeasuredHeight());
        if (childBinding.getRoot() instanceof BubbleLayout) {
            BubbleLayout layout = (BubbleLayout) childBinding.getRoot();
            // Restores a 6dp arrow, since showKala may have set it to zero on this same instance.
            layout.setArrowHeight(UIUtil.dp2px(view.getContext(), 6f));
        }

        lastTempo = tempo;
        userTempo = tempo;
        setTempoText();
    }

    public void showKala(View view, int tempo) {
        int[] loc = new int[2];
        // 获得view的坐标
        view.getLocationOnScreen(loc);
        childBinding.getRoot().measure(0, 0);
        // Placed 8dp to the left of the view and aligned with its top, the same as KalaSpeedPopup.
        showAtLocation(view, Gravity.NO_GRAVITY,
                loc[0] - UIUtil.dp2px(view.getContext(), 8f) - childBinding.getRoot().getMeasuredWidth(),
                loc[1]);
        if (childBinding.getRoot() instanceof BubbleLayout) {
            BubbleLayout layout = (BubbleLayout) childBinding.getRoot();
            layout.setArrowHeight(0f);
        }

        // lastTempo is seeded as well, so only changes away from tempo are reported.
        lastTempo = tempo;
        userTempo = tempo;
        setTempoText();
    }

    private void setTempoText() {
        childBinding.norView.setText(String.valueOf(userTempo));
    }

    private void setTempoScaling() {
        if (isShowing()) {
            // Steps run on the executor thread, and views may only be touched on the main thread,
            // so the text update is posted there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    childBinding.norView.setText(String.valueOf(userTempo));
                }
            });
        }
        // Runs on the executor thread as well, so the listener is called from that thread while
        // the buttons are held.
        notifyTempoChanged();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The executor is null until the first press. If it exists, stop shuts it down and sends
        // any pending tempo change.
        if (scheduledExecutor != null) {
            stop();
        }
    }

    public interface OnClickListener {
        void onTempoChanged(int speed);
    }

}
