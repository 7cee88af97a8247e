/*
 * An on-screen piano spanning Const's range across the view's width. Touches press keys (several
 * fingers at once, sliding moves the press) and are reported to the KeyListener by MIDI code;
 * setKeyShouldPress shows a key as pressed in a given colour, e.g. the next note to play.
 */
package com.lorberio.miditools.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import com.lorberio.miditools.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys exist only after the first size change, so touches and drawing before layout find nothing;
 * a key marked by setKeyShouldPress survives resizing because its colour is kept apart from the
 * key objects.
 */
public class PianoKeyBoard extends View implements KeyView {

    private final List<WhiteKey> whiteKeys = new ArrayList<>();
    private final List<BlackKey> blackKeys = new ArrayList<>();
    /**
     * Maps a pointer id to the key that pointer holds down now; a pointer over no key has no
     * entry, and release relies on that to ignore it.
     */
    private final SparseArray<Key> touchedKeys = new SparseArray<>();
    /**
     * Maps a key code to the colour given to setKeyShouldPress, kept so onSizeChanged can repaint
     * it on the new keys.
     */
    private final SparseIntArray shouldPressKeys = new SparseIntArray();
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private KeyListener keyListener;

    public PianoKeyBoard(Context context) {
        this(context, null);
    }

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(TextPaint.Align.CENTER);
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each white key gets an equal share of the width and the other sizes scale from it: with
        // a width of 1000 and 50 entries in RANGE, white keys are 20 wide, text is 7, and black
        // keys are 12 wide and 0.62 of the height tall.
        float whiteWidth = w / (float) Const.RANGE.length;
        textPaint.setTextSize(whiteWidth * 0.35f);
        whiteKeys.clear();
        whiteKeys.addAll(WhiteKey.generatorWhiteKey(whiteWidth, h, textPaint, h - whiteWidth * 0.4f, whiteWidth * 0.12f, 1));
        blackKeys.clear();
        blackKeys.addAll(BlackKey.generatorBlackKey(whiteWidth, whiteWidth * 0.6f, h * 0.62f, whiteWidth * 0.08f));
        // The old key objects are gone, so held pointers are forgotten and the stored colours are
        // put on the new keys; putting an existing code again only replaces its value, so the
        // loop's size stays fixed.
        touchedKeys.clear();
        for (int i = 0; i < shouldPressKeys.size(); i++) {
            setKeyShouldPress(shouldPressKeys.keyAt(i), true, shouldPressKeys.valueAt(i));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // White keys are drawn first so black keys paint over them, matching the hit-test order in
        // findKey.
        for (WhiteKey key : whiteKeys) {
            key.drawKey(canvas);
        }
        for (BlackKey key : blackKeys) {
            key.drawKey(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                press(event.getPointerId(index), findKey(event.getX(index), event.getY(index)));
                break;
            case MotionEvent.ACTION_MOVE:
                // Every pointer is checked, since one MOVE event carries them all; a finger
                // sliding onto another key, or off the keys, releases its old key and presses the
                // new one, and press ignores null.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    Key key = findKey(event.getX(i), event.getY(i));
                    if (key != touchedKeys.get(event.getPointerId(i))) {
                        release(event.getPointerId(i));
                        press(event.getPointerId(i), key);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                release(event.getPointerId(index));
                break;
            case MotionEvent.ACTION_CANCEL:
                // keyAt(0) is taken each time because release removes the entry, which shrinks the
                // array until it is empty.
                while (touchedKeys.size() > 0) {
                    release(touchedKeys.keyAt(0));
                }
                break;
            default:
                break;
        }
        // Returning true for every action, DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Black keys lie on top of the white ones, so they are hit-tested first.
     */
    private Key findKey(float x, float y) {
        for (BlackKey key : blackKeys) {
            if (key.contains(x, y)) {
                return key;
            }
        }
        for (WhiteKey key : whiteKeys) {
            if (key.contains(x, y)) {
                return key;
            }
        }
        return null;
    }

    private void press(int pointerId, Key key) {
        if (key == null) {
            return;
        }
        touchedKeys.put(pointerId, key);
        // Finger presses pass colour 0, while setKeyShouldPress passes the caller's colour.
        key.setPressed(true, 0);
        invalidate();
        if (keyListener != null) {
            keyListener.onKeyPressed(key.getKeyCode());
        }
    }

    private void release(int pointerId) {
        Key key = touchedKeys.get(pointerId);
        if (key == null) {
            return;
        }
        touchedKeys.remove(pointerId);
        key.setPressed(false, 0);
        invalidate();
        if (keyListener != null) {
            keyListener.onKeyUp(key.getKeyCode());
        }
    }

    @Override
    public void setKeyShouldPress(int code, boolean isPress, int color) {
        if (isPress) {
            shouldPressKeys.put(code, color);
        } else {
            shouldPressKeys.delete(code);
        }
        // White and black keys are searched together, and every key with the code is marked and
        // redrawn; a code with no key is still stored for later resizes.
        List<Key> keys = new ArrayList<>(whiteKeys);
        keys.addAll(blackKeys);
        for (Key key : keys) {
            if (key.getKeyCode() == code) {
                key.setPressed(isPress, color);
                invalidate();
            }
        }
    }

    public interface KeyListener {
        void onKeyPressed(int key);

        void onKeyUp(int key);

        void currentFirstKeyPosition(int position);
    }
}
