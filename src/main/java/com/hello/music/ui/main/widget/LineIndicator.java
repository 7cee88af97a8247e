/*
 * Draws a banner page indicator as a row of equal rounded bars, one per page, with the current
 * page's bar in the selected colour; every bar uses the selected width. Measuring and drawing
 * share the same geometry from the inherited config, so they must change together.
 */
package com.hello.music.ui.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class LineIndicator extends BaseIndicator {
    public LineIndicator(Context context) {
        this(context, null);
    }

    public LineIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        // With one page or none, the indicator keeps the size from super and draws nothing.
        if (count <= 1) {
            return;
        }

        // Example: 3 bars of width 20 with spacing 10 give 20*3 + 10*2 = 80 pixels.
        int minWidth = config.getSelectedWidth() * count + config.getIndicatorSpace() * (count - 1);
        int minHeight = config.getHeight();
        setMeasuredDimension(minWidth, minHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        for (int i = 0; i < count; i++) {
            if (config.getCurrentPosition() == i) {
                mPaint.setColor(config.getSelectedColor());
            } else {
                mPaint.setColor(config.getNormalColor());
            }

            // Bar i starts at i times (width + spacing), so in the example above i = 2 spans 60 to
            // 80, matching the measured width.
            int left = i * (config.getSelectedWidth() + config.getIndicatorSpace());
            RectF rect = new RectF(left, 0, left + config.getSelectedWidth(), config.getHeight());
            canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);
        }
    }
}
