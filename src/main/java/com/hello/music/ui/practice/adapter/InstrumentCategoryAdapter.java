/*
 * Shows instrument categories as text rows with a 20 dp icon on the left, marking as selected the
 * row whose category equals selectedCategory. The icon comes from a fixed mapping of category
 * numbers to drawables, with the piano icon as the fallback for any unmapped number. The selection
 * is stored as a category value rather than a list position, so it stays correct if rows are
 * reordered.
 */
package com.hello.music.ui.practice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.ui.practice.entity.InstrumentCategory;
import com.hello.music.utils.UIUtil;

public class InstrumentCategoryAdapter extends BaseQuickAdapter<InstrumentCategory, BaseViewHolder> {

    private int selectedCategory = -1;

    public InstrumentCategoryAdapter() {
        super(R.layout.item_instrument_category);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, InstrumentCategory entity) {
        TextView textView = holder.getView(R.id.name_text);
        textView.setText(entity.name);
        textView.setSelected(selectedCategory == entity.category);

        Drawable imageResources = getImageResource(textView.getContext(), entity.category);
        if (imageResources != null) {
            // setCompoundDrawables draws with the bounds it is given, so the icon is set to a 20
            // dp square first; without bounds it would not show.
            imageResources.setBounds(0, 0, UIUtil.dp2px(textView.getContext(), 20f), UIUtil.dp2px(textView.getContext(), 20f));
            textView.setCompoundDrawables(imageResources, null, null, null);
        }
    }

    /**
     * Categories 1 to 13 each get their own icon; any other value, including 0 or -1, falls to the
     * piano icon. For example, category 4 gives the bass icon and category 20 gives the piano
     * icon.
     */
    private Drawable getImageResource(Context context, int category) {
        switch (category) {
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_glock);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_organ);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_guitra);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_bass);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_string);
            case 6:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_concert);
            case 7:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_brass);
            case 8:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_pipe);
            case 9:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_woodpipe);
            case 10:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_synthpipe);
            case 11:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_folksound);
            case 12:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_percusion);
            case 13:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_effect);
            default:
                return ContextCompat.getDrawable(context, R.drawable.ic_staff_instrument_piano);
        }
    }

    /**
     * Only stores the value; the list is not redrawn until the caller notifies the adapter.
     */
    public void setSelectedCategory(int selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    /**
     * Sets the selection back to -1, which matches no category, and redraws all rows.
     */
    public void reset() {
        selectedCategory = -1;
        notifyDataSetChanged();
    }
}
