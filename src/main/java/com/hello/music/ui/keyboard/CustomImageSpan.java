/*
 * An image span that adds a mode centering the drawable on the text, alongside baseline alignment
 * and a bottom-aligned default. draw() translates the canvas so the drawable lands at the chosen
 * height. getSize() reports the drawable's width and rewrites the line's font metrics around the
 * drawable's height.
 */
package com.hello.music.ui.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

public class CustomImageSpan extends ImageSpan {

    /**
     * Alignment value 2 selects the text-centered branch in draw(); InstrumentAdapter passes 2.
     */
    private int ALIGN_FONTCENTER = 2;

    public CustomImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CustomImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Default placement puts the drawable's bottom on the line bottom; the branches below move
        // it.
        int transY = bottom - b.getBounds().bottom;
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        //此处设置新的对齐方式，文字居中
        if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE) {
            transY -= fontMetricsInt.descent;
        } else if (mVerticalAlignment == ALIGN_FONTCENTER) {
            // Centers the drawable on the midpoint of ascent and descent: y=100, ascent=-30,
            // descent=8 gives (108+70)/2=89, and a 40-pixel-tall drawable then starts at 89-20=69.
            transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - (b.getBounds().bottom / 2);
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Spreads the line around the drawable's middle: drHeight 40 and fontHeight 40 give
            // top 10 and bottom 30, so ascent becomes -30 and descent 10.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
