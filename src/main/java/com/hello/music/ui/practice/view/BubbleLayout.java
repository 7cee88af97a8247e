/*
 * FrameLayout drawn as a white rounded bubble with a triangular arrow on its top edge, the root of
 * the practice popups. The arrow's height is added to the top padding, so the content sits below
 * it; a height of 0 leaves a plain rounded box. With TOP the arrow's left edge is at
 * arrowPosition, with TOP_CENTER it is centred.
 */
package com.hello.music.ui.practice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final int basePaddingTop;
    private ArrowDirection arrowDirection = ArrowDirection.TOP;
    private final float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;
    private final float cornerRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = 10 * density;
        arrowHeight = 6 * density;
        arrowPosition = 12 * density;
        cornerRadius = 8 * density;
        basePaddingTop = getPaddingTop();
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        applyPadding();
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        applyPadding();
    }

    public void setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    private void applyPadding() {
        setPadding(getPaddingLeft(), basePaddingTop + (int) arrowHeight, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        path.reset();
        rect.set(0, arrowHeight, width, getHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        if (arrowHeight > 0) {
            float left = arrowDirection == ArrowDirection.TOP_CENTER ? (width - arrowWidth) / 2 : arrowPosition;
            left = Math.max(cornerRadius, Math.min(left, width - cornerRadius - arrowWidth));
            path.moveTo(left, arrowHeight);
            path.lineTo(left + arrowWidth / 2, 0);
            path.lineTo(left + arrowWidth, arrowHeight);
            path.close();
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
