// Stand-in for tech.linjiang.android.drawable.Drawables (binding adapter that builds a view's
// background): shape, solid and stroke color, stroke width and dash, corner radii in dp. The
// further arguments (state and gradient variants) are taken but not drawn.
package tech.linjiang.android.drawable;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class Drawables {
    public static void setViewBackground(View view, int shape, Integer solidColor, int strokeColor,
            float strokeWidth, float dashWidth, float dashGap, float radius, float radiusLT,
            float radiusLB, float radiusRT, float radiusRB, Object... variants) {
        float dp = view.getResources().getDisplayMetrics().density;
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        if (solidColor != null) d.setColor(solidColor);
        if (strokeWidth > 0) d.setStroke((int) (strokeWidth * dp), strokeColor, dashWidth * dp, dashGap * dp);
        if (radiusLT > 0 || radiusLB > 0 || radiusRT > 0 || radiusRB > 0) {
            d.setCornerRadii(new float[]{radiusLT * dp, radiusLT * dp, radiusRT * dp, radiusRT * dp,
                    radiusRB * dp, radiusRB * dp, radiusLB * dp, radiusLB * dp});
        } else {
            d.setCornerRadius(radius * dp);
        }
        view.setBackground(d);
    }
}
