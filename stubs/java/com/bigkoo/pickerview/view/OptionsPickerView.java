// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: a dialog with
// up to three linked NumberPickers that reports the chosen indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private CharSequence title;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setTitleText(String text) {
        title = text;
    }

    /**
     * Built as a centred AlertDialog of platform NumberPickers, where the library shows its own
     * wheel views in a panel at the bottom of the screen.
     */
    public void show() {
        LinearLayout row = new LinearLayout(b.context);
        row.setGravity(Gravity.CENTER);
        NumberPicker p1 = wheel(row), p2 = wheel(row), p3 = wheel(row);
        fill(p1, options1);
        Runnable link3 = () -> fill(p3, pick(pick(options3, p1.getValue()), p2.getValue()));
        Runnable link2 = () -> { fill(p2, pick(options2, p1.getValue())); link3.run(); };
        link2.run();
        p1.setOnValueChangedListener((p, o, n) -> link2.run());
        p2.setOnValueChangedListener((p, o, n) -> link3.run());
        TextView head = new TextView(b.context);
        head.setText(title);
        head.setGravity(Gravity.CENTER);
        head.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleSize);
        head.setBackgroundColor(b.titleBgColor);
        int pad = (int) (12 * b.context.getResources().getDisplayMetrics().density);
        head.setPadding(pad, pad, pad, pad);
        AlertDialog dialog = new AlertDialog.Builder(b.context)
                .setCustomTitle(head)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> b.listener.onOptionsSelect(
                        p1.getValue(), p2.getValue(), p3.getValue(), row))
                .create();
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), b.cancelColor);
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), b.submitColor);
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker p = new NumberPicker(b.context);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gains setTextColor only at API 29, so on older devices the builder's centre
        // text color is not applied. The library's wheels always use it.
        if (Build.VERSION.SDK_INT >= 29) p.setTextColor(b.textColorCenter);
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private static <E> E pick(List<E> list, int i) {
        return list != null && i < list.size() ? list.get(i) : null;
    }

    private static void fill(NumberPicker p, List<?> items) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setValue(0);
        if (items == null || items.isEmpty()) {
            p.setMaxValue(0);
            p.setVisibility(NumberPicker.GONE);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setVisibility(NumberPicker.VISIBLE);
    }

    private void style(Button button, int color) {
        if (button == null) return;
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.subCalSize);
    }
}
