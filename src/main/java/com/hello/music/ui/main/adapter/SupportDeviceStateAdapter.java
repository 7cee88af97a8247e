/*
 * Lists devices with their connection state and keeps a single selection. convert picks the icon
 * by type, tints the name and icon by isSelected, and labels the connection state. setSelect and
 * getSelectedDevice write and read the selection flags stored on the items themselves, so
 * selection lives in the data rather than in the views.
 */
package com.hello.music.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.ui.main.entity.SupportDeviceState;

import java.util.List;

public class SupportDeviceStateAdapter extends BaseQuickAdapter<SupportDeviceState, BaseViewHolder> {
    public SupportDeviceStateAdapter(List<SupportDeviceState> list) {
        super(R.layout.item_device_type, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupportDeviceState item) {
        TextView nameText = helper.getView(R.id.name_text);
        nameText.setText(item.name);
        TextView stateText = helper.getView(R.id.state_text);
        ImageView iv = helper.getView(R.id.type_iv);
        // Type 1 shows the piano icon; every other type shows the drum kit icon.
        iv.setImageResource(item.type == 1 ? R.mipmap.ic_keyboard_piano_sel : R.mipmap.ic_keyboard_drumkit_nor);
        Context context = stateText.getContext();
        // The root's selected state follows the item flag, so any state-based background in the
        // row layout matches the tinting below.
        helper.getView(R.id.root_layout).setSelected(item.isSelected);
        if (item.isSelected) {
            nameText.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            iv.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            nameText.setTextColor(ContextCompat.getColor(context, R.color.c9DA0A4));
            iv.setColorFilter(ContextCompat.getColor(context, R.color.c9DA0A4));
        }

        // State 0 means not connected; any other value is shown as connected.
        if (item.state == 0) {
            stateText.setTextColor(ContextCompat.getColor(context, R.color.c9DA0A4));
            stateText.setText(context.getString(R.string.dialog_device_not_connect));
        } else {
            stateText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            stateText.setText(context.getString(R.string.dialog_device_connected));
        }
    }

    /**
     * Marks only the item at the given position as selected, clears all others, then redraws every
     * row. A position outside the list, such as -1, clears every selection.
     */
    public void setSelect(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isSelected = position == i;
        }
        notifyDataSetChanged();
    }

    public SupportDeviceState getSelectedDevice() {
        // Returns null when nothing is selected; if several items are flagged, the last one in
        // list order wins.
        SupportDeviceState selectedDevice = null;
        for (SupportDeviceState item : getData()) {
            if (item.isSelected) {
                selectedDevice = item;
            }
        }

        return selectedDevice;
    }
}
