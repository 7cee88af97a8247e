/*
 * Binds each GoodsBean into a row of the caller's layout: the goods image, a tag image chosen by
 * the selected language, the name, and the price with a yuan sign. Items with is_new equal to 1
 * get an inline badge image, drawn by CustomImageSpan, in front of the name.
 */
package com.hello.music.ui.keyboard;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.ui.keyboard.entity.GoodsBean;
import com.hello.music.utils.GlideHelper;

import me.goldze.mvvmhabit.utils.LanguageUtils;

public class InstrumentAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public InstrumentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView imageView = helper.findView(R.id.imageView);
        ImageView tagIv = helper.findView(R.id.tagIv);
        GlideHelper.INSTANCE.loadImage(imageView, item.img_show);
        // Language 0 selects the first tag and badge images; any other value selects the _en ones.
        int lang = LanguageUtils.getInstance(getContext()).getSelectLanguage();
        if (lang == 0) {
            tagIv.setImageResource(R.mipmap.ic_market_tag);
        } else {
            tagIv.setImageResource(R.mipmap.ic_market_tag_en);
        }
        if (item.is_new == 1) {
            // "[1]" is a three-character placeholder that the span over 0 to 3 draws as the badge,
            // followed by a space and the name.
            SpannableStringBuilder str = new SpannableStringBuilder("[1]")
                    .append(" ")
                    .append(item.goods_name);
            // 2：CustomImageSpan 的图标与文字居中对齐
            if (lang == 0) {
                str.setSpan(new CustomImageSpan(getContext(), R.mipmap.mall_delicate_new, 2), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                str.setSpan(new CustomImageSpan(getContext(), R.mipmap.mall_delicate_new_en, 2), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.nameTv, str);
        } else {
            helper.setText(R.id.nameTv, item.goods_name);
        }
        helper.setText(R.id.priceTv, String.format("￥%s", item.goods_price));
    }
}
