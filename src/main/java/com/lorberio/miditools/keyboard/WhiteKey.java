/*
 * Builds and renders the white keys of an on-screen piano keyboard as subclasses of Key. The
 * static generator lays the keys out left to right, one for each entry in Const.RANGE. It gives
 * each key its label, the label position, a shared text paint and a key code from
 * Const.WHITEKEY_CODE. The overridden getters supply Key with the key outline, the paint for each
 * press state and the label, and drawKey then strokes a black border over the key.
 */
package com.lorberio.miditools.keyboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextPaint;

import com.lorberio.miditools.Const;

import java.util.ArrayList;
import java.util.List;

public class WhiteKey extends Key {
    private String textToDraw;
    private PointF pointF;
    private TextPaint textPaint;
    private Paint unPressPaint, pressedPaint, bgPaint;
    private float strokeWidth;


    /**
     * Each key owns its three paints: a white fill when released, a grey fill when pressed, and a
     * black stroke of strokeWidth for the border.
     */
    public WhiteKey(float left, float top, float right, float bottom, float roundRadio, float strokeWidth) {
        super(left, top, right, bottom, roundRadio);
        this.strokeWidth = strokeWidth;

        unPressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unPressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        unPressPaint.setDither(true);
        unPressPaint.setColor(Color.WHITE);

        pressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pressedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pressedPaint.setDither(true);
        pressedPaint.setColor(Color.parseColor("#9DA0A4"));

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setDither(true);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.BLACK);
    }

    /**
     * create a list of white key
     *
     * @param width          width of every white key
     * @param height         height of every white key
     * @param textPaint      the paint to draw text on key
     * @param textCoordinateY the coordinate y of the text will drawn on
     * @param roundRadio     the radio round corner
     * @param strokeWidth    the border stroke width
     * @return a list of white key with generator param
     */
    public static List<WhiteKey> generatorWhiteKey(float width, float height, TextPaint textPaint, float textCoordinateY,
                                                   float roundRadio, float strokeWidth) {
        List<WhiteKey> list = new ArrayList<>();
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setFilterBitmap(true);
        bgPaint.setDither(true);
        // Key i spans x from i*width to (i+1)*width, with its label centred horizontally. For
        // width 50, key 2 covers 100 to 150 and its text sits at x 125. Const.WHITEKEY_CODE is
        // read with the same index, so it must have at least as many entries as Const.RANGE.
        for (int i = 0; i < Const.RANGE.length; i++) {
            WhiteKey whiteKey = new WhiteKey(i * width, 0, width * (i + 1), height, roundRadio, strokeWidth);
            // Every key receives the same TextPaint instance, so changing that paint later affects
            // all labels.
            whiteKey.setTextPaint(textPaint);
            whiteKey.setDrawTextCoordinate(i * width + width / 2, textCoordinateY);
            whiteKey.setTextToDraw(Const.RANGE[i]);
            whiteKey.setKeyCode(Const.WHITEKEY_CODE[i]);
            list.add(whiteKey);
        }
        return list;
    }


    @Override
    public void drawKey(Canvas canvas) {
        super.drawKey(canvas);
        // This runs after the superclass has drawn, so the black outline lies on top of the key
        // fill.
        canvas.drawRect(rectF, bgPaint);
    }

    @Override
    protected Path getKeyPath() {
        Path path = createPath(rectF,radio,true,true,false,false);
        return path;
    }

    @Override
    protected Paint getKeyTextPaint() {
        return textPaint;
    }

    @Override
    protected String getTextToDraw() {
        return textToDraw;
    }

    public void setTextToDraw(String textToDraw) {
        this.textToDraw = textToDraw;
    }

    @Override
    protected PointF getTextPoint() {
        return pointF;
    }

    @Override
    protected Paint getUnPressPaint() {
        return unPressPaint;
    }

    @Override
    protected Paint getPressedPaint() {
        return pressedPaint;
    }

    /**
     * set the text coordinate
     *
     * @param x the x axis
     * @param y the y axis
     */
    public void setDrawTextCoordinate(float x, float y) {
        pointF = new PointF(x, y);
    }


    /**
     * @param textPaint the text paint
     */
    public void setTextPaint(TextPaint textPaint) {
        this.textPaint = textPaint;
    }
}
