// A row of five stars, the first `count` of them filled; the star size is the view's height.
package com.hello.music.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class StarView extends View {
    private static final int MAX = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int count;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(Integer count) {
        // Clamps to 0..MAX and treats null as 0: 7 gives 5, -2 gives 0.
        this.count = count == null ? 0 : Math.max(0, Math.min(MAX, count));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The star size is the height, 16dp when the height spec leaves it open. The width fits
        // five stars plus four gaps of a quarter star, so size 48 asks for 240 + 4 × 12 = 288.
        int size = resolveSize(Math.round(16 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(resolveSize(size * MAX + size / 4 * (MAX - 1), widthMeasureSpec), size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        star.reset();
        float r = h / 2f;
        // Rebuilt on each size change from ten points, one every 36° starting at the top. They
        // alternate between the outer radius h/2 and 0.4 of it, centred at (r, r), so the star
        // fills an h-by-h square at the origin.
        for (int k = 0; k < 10; k++) {
            double a = Math.toRadians(-90 + 36 * k);
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (radius * Math.cos(a)), y = r + (float) (radius * Math.sin(a));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the same star-plus-quarter spacing as onMeasure. Each star is drawn after shifting
        // the canvas, and restoring it afterwards stops the shifts from adding up.
        int step = getHeight() + getHeight() / 4;
        for (int i = 0; i < MAX; i++) {
            paint.setColor(i < count ? 0xFFFFB82E : 0xFFE3E6EA);
            canvas.save();
            canvas.translate(i * step, 0);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }
}
