/*
 * Compound row that inflates a text-and-icon layout into itself and, when built from XML, fills
 * the text and icon from the InfoView styled attributes.
 */
package com.hello.music.ui.mine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hello.music.R;

public class InfoView extends RelativeLayout {

    public InfoView(Context context) {
        super(context);
        initView(context, null);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * All constructors route here; the programmatic one passes null attrs, leaving the inflated
     * layout's own text and image untouched.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_info_view, this, true);
        TextView text = findViewById(R.id.text);
        ImageView icon = findViewById(R.id.icon);

        if (attrs != null) {
            // Attributes are read by raw index into the InfoView styleable array rather than by
            // generated constant, so the indices must stay in step with that array.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoView);
            // index 1: icon, index 0: text
            int drawableId = typedArray.getResourceId(1, R.mipmap.ic_my_class_download);
            text.setText(typedArray.getString(0));
            icon.setImageResource(drawableId);
            typedArray.recycle();
        }
    }
}
