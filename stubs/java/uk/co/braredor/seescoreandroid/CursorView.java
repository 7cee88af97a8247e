// Stand-in for the SeeScore library: overlay drawing the playback cursor over the scrolled score.
package uk.co.braredor.seescoreandroid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

public class CursorView extends View {
    private final OffsetCalculator offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewTreeObserver.OnScrollChangedListener onScroll = this::invalidate;
    private RectF rect;
    private boolean box;
    private boolean shown = true;

    public CursorView(Context context, OffsetCalculator offset) {
        super(context);
        this.offset = offset;
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        setCursorColor(0, 0, 255);
    }

    public void hideCursor() {
        shown = false;
        invalidate();
    }

    public void showCursor() {
        shown = true;
        invalidate();
    }

    public void setCursorColor(int r, int g, int b) {
        paint.setColor(Color.argb(160, r & 0xFF, g & 0xFF, b & 0xFF));
        invalidate();
    }

    /** Places the cursor, in score view coordinates: a line at the rect's left, or the whole rect as a box. */
    void setCursor(RectF rect, boolean box) {
        this.rect = rect;
        this.box = box;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(onScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(onScroll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shown || rect == null) {
            return;
        }
        canvas.save();
        canvas.translate(0, -offset.getScrollY());
        if (box) {
            canvas.drawRect(rect, paint);
        } else {
            canvas.drawLine(rect.left, rect.top, rect.left, rect.bottom, paint);
        }
        canvas.restore();
    }

    public interface OffsetCalculator {
        float getScrollY();
    }
}
