/*
 * One piano key drawn from a rounded outline: the released or pressed paint fills it, or a colour
 * given with the press, and the label is drawn on top.
 */
package com.lorberio.miditools.keyboard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Key {
    protected RectF rectF;
    protected float radio;
    private int keyCode;
    private boolean pressed;
    private int pressColor;
    private Paint colorPaint;

    public Key(float left, float top, float right, float bottom, float radio) {
        this.rectF = new RectF(left, top, right, bottom);
        this.radio = radio;
    }

    /**
     * The flags say which corners are square: top left, top right, bottom left, bottom right; the
     * others are rounded by radius.
     */
    protected Path createPath(RectF rect, float radius, boolean squareTopLeft, boolean squareTopRight,
                              boolean squareBottomLeft, boolean squareBottomRight) {
        float tl = squareTopLeft ? 0 : radius, tr = squareTopRight ? 0 : radius;
        float bl = squareBottomLeft ? 0 : radius, br = squareBottomRight ? 0 : radius;
        Path path = new Path();
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    public void drawKey(Canvas canvas) {
        Paint paint = getUnPressPaint();
        if (pressed) {
            paint = getPressedPaint();
            if ((pressColor >>> 24) != 0) {
                if (colorPaint == null) {
                    colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                colorPaint.setColor(pressColor);
                paint = colorPaint;
            }
        }
        canvas.drawPath(getKeyPath(), paint);
        if (getTextToDraw() != null && getTextPoint() != null) {
            canvas.drawText(getTextToDraw(), getTextPoint().x, getTextPoint().y, getKeyTextPaint());
        }
    }

    public boolean contains(float x, float y) {
        return rectF.contains(x, y);
    }

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * @param color fill while pressed; a value without alpha (0, or a fingering number) uses the
     *              pressed paint
     */
    public void setPressed(boolean pressed, int color) {
        this.pressed = pressed;
        this.pressColor = color;
    }

    protected abstract Path getKeyPath();

    protected abstract Paint getUnPressPaint();

    protected abstract Paint getPressedPaint();

    protected abstract PointF getTextPoint();

    protected abstract String getTextToDraw();

    protected abstract Paint getKeyTextPaint();
}
