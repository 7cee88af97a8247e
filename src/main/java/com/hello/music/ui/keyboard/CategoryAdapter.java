/*
 * Binds each CategoryBean into an item_music_category row, loading its image as a circle into
 * iconIv and showing its name in nameTv, all through GlideHelper and the holder's setters.
 */
package com.hello.music.ui.keyboard;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.ui.keyboard.entity.CategoryBean;
import com.hello.music.utils.GlideHelper;

public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.item_music_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        ImageView iconIv = helper.findView(R.id.iconIv);
        GlideHelper.INSTANCE.loadCircleImage(iconIv, item.img_show);
        helper.setText(R.id.nameTv, item.name);
    }
}
