/*
 * Radio group that places its buttons in a grid of column cells, two by default, instead of
 * RadioGroup's single line. onMeasure gives every child an equal cell width and derives the total
 * height from the row count. onLayout then places the children row by row from those measured
 * sizes, with the horizontal and vertical gaps read from attributes.
 */
package com.hello.music.ui.practice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioGroup;

import com.hello.music.R;

public class GridRadioGroup extends RadioGroup {
    private int widthMargin;
    private int heightMargin;
    private int column = 2;
    private int itemWidth;

    public GridRadioGroup(Context context) {
        this(context, null);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridRadioGroup);
        // Styleable values are read by index, 1 for the horizontal gap and 0 for the vertical one,
        // each defaulting to 12dp.
        widthMargin = (int) typedArray.getDimension(1, dp2px(12));
        heightMargin = (int) typedArray.getDimension(0, dp2px(12));
        typedArray.recycle();
    }

    private float dp2px(float dpValue) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // densityDpi / 160f keeps the fraction, so 420 dpi gives a factor of 2.625.
        return dpValue * (displayMetrics.densityDpi / 160f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int clientWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: 1000px wide, 2 columns and a 12px gap give (1000 - 12) / 2 = 494px per cell.
        itemWidth = (clientWidth - (column - 1) * widthMargin) / column;
        int height = 0;

        int childCount = getChildCount();
        View child;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(itemWidth,
                    MeasureSpec.EXACTLY), 0);
            // Row height is taken from the last child measured, so all children are expected to
            // share one height.
            height = child.getMeasuredHeight();
        }
        int line;
        if (childCount % column == 0)
            line = childCount / column;
        else
            line = (childCount / column) + 1;
        setMeasuredDimension(widthMeasureSpec, line * height +
                (line - 1) * heightMargin);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int currentLine = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            int rowIndex = i % column;

            // A new row starts whenever the column index wraps back to 0; with 2 columns, children
            // 2 and 4 each advance the row.
            if (i >= column - 1) {
                if (rowIndex == 0) {
                    currentLine++;
                }
            }
            int left = rowIndex * childW + widthMargin * rowIndex;
            int top = currentLine * childH + heightMargin * currentLine;
            int right = left + childW;
            int bottom = top + childH;
            child.layout(left, top, right, bottom);
        }
    }
}
