// Stand-in for the TitleBar library's com.hjq.bar.TitleBar: a bar with a back button, a centred
// title (android:text from XML) and a right slot (app:rightTitle), each reporting clicks to the listener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The title here comes from android:text and the back button is an arrow character. TitleBar reads
 * app:title and draws a back icon, and of its other attributes only app:rightTitle is read here.
 */
public class TitleBar extends FrameLayout {
    private final TextView title;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView left = addText(Gravity.START | Gravity.CENTER_VERTICAL, "\u2190");
        title = addText(Gravity.CENTER, null);
        TextView right = addText(Gravity.END | Gravity.CENTER_VERTICAL, null);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        right.setText(a.getText(R.styleable.TitleBar_rightTitle));
        a.recycle();
        left.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        title.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(this); });
        right.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });
    }

    private TextView addText(int gravity, CharSequence text) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setText(text);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setTitle(int id) {
        setTitle(getResources().getText(id));
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
