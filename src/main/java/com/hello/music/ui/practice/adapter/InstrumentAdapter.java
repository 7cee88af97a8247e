/*
 * Shows instrument names in a list and marks one row as selected by comparing each item's index
 * field with selectedIndex, where -1 marks none.
 */
package com.hello.music.ui.practice.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.ui.practice.entity.Instrument;

public class InstrumentAdapter extends BaseQuickAdapter<Instrument, BaseViewHolder> {

    private int selectedIndex = -1;

    public InstrumentAdapter() {
        super(R.layout.item_instrument);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Instrument entity) {
        TextView textView = holder.getView(R.id.name_text);

        textView.setText(entity.name);
        textView.setSelected(selectedIndex == entity.index);
    }

    /**
     * Only stores the value; the caller must refresh the list for the highlight to move.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Clears the selection and redraws every row so no highlight stays visible.
     */
    public void reset() {
        selectedIndex = -1;
        notifyDataSetChanged();
    }
}
