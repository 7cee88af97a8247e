// Stand-in for SuperTextView's com.allen.library.helper.ShapeBuilder: sets a view's fill color,
// keeping the shape of a GradientDrawable background it already has.
package com.allen.library.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private int solidColor;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public void into(View view) {
        Drawable bg = view.getBackground();
        GradientDrawable d = bg instanceof GradientDrawable ? (GradientDrawable) bg.mutate() : new GradientDrawable();
        d.setColor(solidColor);
        view.setBackground(d);
    }
}
