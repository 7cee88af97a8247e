/*
 * Image pad that can overlay a filled circle, radius 10 pixels, at its centre, drawn on top of the
 * image to mark that it should be hit. setShouldPressed toggles the marker and forces a redraw.
 * getMidiPitch reads a pitch from an Integer view tag.
 */
package com.hello.music.ui.practice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DrumView extends AppCompatImageView {
    private Paint hitPaint;
    private boolean shouldPressed = false;

    public DrumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DrumView(Context context) {
        this(context, null);
    }

    public DrumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        hitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hitPaint.setColor(Color.RED);
        hitPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shouldPressed) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 10, hitPaint);
        }
    }

    public void setShouldPressed(boolean shouldPressed, int color) {
        this.shouldPressed = shouldPressed;
        // The colour argument is applied only on API 26 and later; below that the marker keeps its
        // last colour, which is red from init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hitPaint.setColor(color);
        }
        invalidate();
    }

    public int getMidiPitch() {
        Object tag = getTag();
        if (tag instanceof Integer) {
            return (int) tag;
        }
        // Fallback when the tag is missing or is not an Integer.
        return  0x23;
    }
}
