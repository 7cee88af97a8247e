/*
 * Binds collection entries into a list. Each row shows the entry's name and a cover with rounded
 * corners of radius 12, and tapping the cover opens CollectionDetailActivity for that entry's id.
 */
package com.hello.music.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.ui.main.activity.CollectionDetailActivity;
import com.hello.music.ui.main.entity.CollectionItemEntity;
import com.hello.music.utils.GlideHelper;

public class CollectionAdapter extends BaseQuickAdapter<CollectionItemEntity, BaseViewHolder> {

    public CollectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectionItemEntity item) {
        helper.setText(R.id.name, item.getName());
        ImageView coverView = helper.getView(R.id.cover);
        GlideHelper.INSTANCE.loadRoundImage(coverView, item.getCover_path_url(), 12.0F);
        // A new listener is set on every bind, so a recycled row always opens the entry it
        // currently shows.
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionDetailActivity.newInstance(getContext(), item.getId());
            }
        });
    }
}
