/*
 * Binds navigation entries into a quick-adapter list. Each row shows a circle-cropped image loaded
 * by Glide from the entity's image URL, uses the entity's text as the title, and uses its tag as
 * the title's color.
 */
package com.qualeza.latte.ec.main.index;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

public class RpNvAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public RpNvAdapter(List<MultipleItemEntity> data) {
        // Every row inflates this one layout, so the adapter has a single view type.
        super(R.layout.rp_main_nv_style_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {

        if (EmptyUtils.isEmpty(item)) return;
        final String imgUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String title = item.getField(CommonOb.MultipleFields.TEXT);
        // The tag must be a color string that Color.parseColor accepts, such as "#FF5500".
        final String color = item.getField(CommonOb.MultipleFields.TAG);

        final AppCompatImageView itemImg = helper.getView(R.id.rp_item_main_nv_img);
        final AppCompatTextView itemText = helper.getView(R.id.rp_item_main_nv_text);
        GlideApp.with(mContext).load(imgUrl).apply(new RequestOptions()
                .transform(new CircleCrop())).into(itemImg);
        // An empty title or color leaves that view property untouched, so a recycled row keeps the
        // value it last showed.
        if (EmptyUtils.isNotEmpty(title)) {
            itemText.setText(title);
        }
        if (EmptyUtils.isNotEmpty(color)) {
            itemText.setTextColor(Color.parseColor(color));
        }
    }
}
