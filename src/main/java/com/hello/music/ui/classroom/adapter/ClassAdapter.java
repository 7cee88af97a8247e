/*
 * Binds course items to list rows. Each row gets its cover loaded from the item's full cover URL
 * through GlideHelper, with 8 as the extra argument, and its name set as text.
 */
package com.hello.music.ui.classroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.ui.classroom.entity.ClassRoomItemEntity;
import com.hello.music.utils.GlideHelper;

public class ClassAdapter extends BaseQuickAdapter<ClassRoomItemEntity, BaseViewHolder> {

    public ClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassRoomItemEntity item) {

        ImageView img = (ImageView) baseViewHolder.findView(R.id.cover);
        // Rows are recycled for other items, so the cover is requested again on every bind.
        GlideHelper.INSTANCE.loadImage(img,item.getCover_path_url(),8);
        baseViewHolder.setText(R.id.name,item.getName());

    }

}
