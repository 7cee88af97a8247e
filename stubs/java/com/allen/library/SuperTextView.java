// Stand-in for the SuperTextView library's com.allen.library.SuperTextView: a centred text
// (android:text from XML) with an optional line above it and any XML children stacked below, and a
// shape builder for its background.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.helper.ShapeBuilder;

/**
 * Only the centre and centre-top texts exist here, and the centre text comes from android:text.
 * SuperTextView instead has left, centre and right texts set through its own attributes.
 */
public class SuperTextView extends LinearLayout {
    private final TextView centerTop;
    private final TextView center;
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        centerTop = new TextView(context);
        centerTop.setVisibility(GONE);
        center = new TextView(context);
        addView(centerTop, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        center.setText(a.getText(0));
        a.recycle();
    }

    public SuperTextView setCenterString(CharSequence text) {
        center.setText(text);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        center.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        centerTop.setText(text);
        centerTop.setVisibility(View.VISIBLE);
        return this;
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
