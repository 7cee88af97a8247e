/*
 * Models one falling note bar: a rectangle whose vertical position is driven by a linear
 * ValueAnimator, drawn as a rounded bar with a circle at its lower end. The animated constructor
 * places the bar above the view and reports every frame and the finish through SliderCallback. The
 * Note constructor only stores the given rectangle, with no animation values or callback. Pressed
 * and should-press flags and a tick window are kept for the caller's hit checks.
 */
package com.hello.music.ui.practice.entity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import uk.co.braredor.sscore.playdata.Note;

public class SliderGameObj {
    public int midiPitch;
    public RectF src;
    private RectF temp = new RectF();
    private long start;
    private long duration;
    private float radio;
    private boolean isPressed = false;
    private SliderCallback callback;
    private ValueAnimator animator = new ValueAnimator();
    private boolean shouldPress = false;
    public interface SliderCallback {
        void onPositionChanged(SliderGameObj obj);
        void onComplete(SliderGameObj obj);
    }
    private int item_h;
    private int staffindex;

    public SliderGameObj(Note note, RectF rect) {
        this.midiPitch = note.midiPitch;
        this.item_h = note.item_h;
        this.staffindex = note.staffindex;
        this.duration = note.duration;
        this.src = rect;
        // Half the width is used as the corner radius, so the bar's ends are fully round.
        this.radio = rect.width() / 2;
    }

    public SliderGameObj(int midiPitch, long actualStart,
                         long duration, float left, float right, float hit, float top,
                         SliderCallback callback) {
        this.midiPitch = midiPitch;
        start = actualStart;
        this.duration = duration;
        this.callback = callback;
        // The bar starts hit tall with its bottom at 0, so it lies entirely above the drawing
        // area.
        src = new RectF(left, -hit, right, 0);
        radio = src.width() / 2;
        // The bottom edge moves from -hit to hit + top: with hit 100 and top 500 it goes from -100
        // to 600 over duration ms, ending with the bar's top at 500.
        setupAnimator(-src.height(), hit + top, duration);
    }

    private void setupAnimator(float startValue, float endValue, long duration) {
        animator.setFloatValues(startValue, endValue);
        animator.setDuration(duration);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setupEndValues();
        animator.setEvaluator(new FloatEvaluator());
        animator.addUpdateListener(anim -> {
            float v = (float) anim.getAnimatedValue();
            // The height is kept and only the rectangle moves; the callback sees the updated src
            // on each frame.
            src.top = v - src.height();
            src.bottom = v;
            if (callback != null)
                callback.onPositionChanged(this);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null)
                    callback.onComplete(SliderGameObj.this);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }
        });
    }

    public void start() {
        // Calling start while the animator runs is ignored, so the bar does not jump back to its
        // starting position.
        if (animator.isRunning()) return;
        animator.start();
    }

    public void pause() {
        if (animator.isStarted())
            animator.pause();
    }

    public void resume() {
        if (animator.isPaused())
            animator.resume();
    }

    public void end() {
        // end() jumps to the final position and fires onAnimationEnd, so onComplete runs. With the
        // animator dropped afterwards, start, pause and resume must not follow.
        animator.end();
        animator = null;
    }

    public void draw(Canvas canvas, Paint paint, Paint paintCircle) {
        canvas.drawRoundRect(src, radio, radio, paint);
        // The circle fills a square as wide as the bar, placed at the bar's bottom.
        canvas.drawArc(src.left, src.bottom - src.width(), src.right, src.bottom,
                0, 360, false, paintCircle);
    }

    public void draw(Canvas canvas, Paint paint, Paint paintCircle, float top) {
        // Draws a copy shifted down by top into the reused temp rectangle, leaving src unchanged.
        float b = src.bottom + top;
        float t = b - src.height();
        temp.set(src.left, t, src.right, b);
        canvas.drawRoundRect(temp, radio, radio, paint);
        canvas.drawArc(temp.left, temp.bottom - temp.width(), temp.right, temp.bottom,
                0, 360, false, paintCircle);
    }

    public float getHeight() {
        return src.height();
    }

    public void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    public boolean isPressed() {
        return isPressed;
    }

    public boolean inRange(long currentTick) {
        // Both ends are inclusive: start 2000 with duration 500 accepts ticks 2000 to 2500.
        return currentTick >= start && currentTick <= start + duration;
    }

    public int getItem_h() {
        return item_h;
    }

    public boolean isShouldPress() {
        return shouldPress;
    }

    public void setShouldPress(boolean shouldPress) {
        this.shouldPress = shouldPress;
    }

    public void setStartTime(long startTime) {
        this.start = startTime;
    }

    public int getStaffindex() {
        return staffindex;
    }
}
