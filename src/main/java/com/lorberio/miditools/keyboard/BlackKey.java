/*
 * Builds black piano keys as drawable shapes, each taking its outline from Key's createPath and
 * using two fills: a dark diagonal gradient at rest and a flat gray when pressed. The static
 * factory makes one key per entry of Const.GAPS, centers it on the boundary after that white key,
 * and tags it with the code at the same position in Const.BLACKKEY_CODE.
 */
package com.lorberio.miditools.keyboard;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;

import com.lorberio.miditools.Const;

import java.util.ArrayList;
import java.util.List;

public class BlackKey extends Key {

    private Paint unPressPaint;
    private Paint pressedPaint;

    @Override
    protected Path getKeyPath() {
        // The outline is built from the inherited rectF and radio, with the four flags fixed for
        // every black key.
        return createPath(rectF, radio, false, false, true, true);
    }

    @Override
    protected Paint getUnPressPaint() {
        return unPressPaint;
    }

    @Override
    protected Paint getPressedPaint() {
        return pressedPaint;
    }

    @Override
    protected PointF getTextPoint() {
        // Black keys have no label, so this method and the two text methods below all return null.
        return null;
    }

    @Override
    protected String getTextToDraw() {
        return null;
    }

    @Override
    protected Paint getKeyTextPaint() {
        return null;
    }

    public BlackKey(float left, float top, float right, float bottom, float radio) {
        super(left, top, right, bottom, radio);
        unPressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unPressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        unPressPaint.setFilterBitmap(true);
        unPressPaint.setAntiAlias(true);
        unPressPaint.setDither(true);
        // The gradient runs corner to corner across this key's own bounds, so each key builds its
        // own once its coordinates are known. CLAMP repeats the end colors outside that span.
        LinearGradient linearGradient = new LinearGradient(left, top, right,
                bottom, Color.parseColor("#222222"), Color.parseColor("#555555"),
                Shader.TileMode.CLAMP);
        unPressPaint.setShader(linearGradient);

        pressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pressedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pressedPaint.setFilterBitmap(true);
        pressedPaint.setAntiAlias(true);
        pressedPaint.setDither(true);
        pressedPaint.setColor(Color.parseColor("#666666"));
    }

    public static List<BlackKey> generatorBlackKey(float whiteWidth, float blackWidth, float height,
                                                   float radio) {
        List<BlackKey> result = new ArrayList<BlackKey>();
        for (int i = 0; i < Const.GAPS.length; i++) {
            // index is the white key this black key sits after. For example, index 0 with
            // whiteWidth 40 and blackWidth 24 gives x 40, left 28 and right 52.
            int index = Const.GAPS[i];
            float x = (index + 1) * whiteWidth;
            float left = x - blackWidth / 2;
            float right = x + blackWidth / 2;
            BlackKey blackKey = new BlackKey(left, 0, right, height, radio);
            // Codes are matched to GAPS by position, so BLACKKEY_CODE needs at least as many
            // entries as GAPS, or this throws ArrayIndexOutOfBoundsException.
            blackKey.setKeyCode(Const.BLACKKEY_CODE[i]);

            result.add(blackKey);
        }
        return result;
    }
}
