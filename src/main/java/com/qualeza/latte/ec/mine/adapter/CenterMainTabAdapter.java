/*
 * Binds tab cells, setting the label from NAME and the cell image from a drawable resource id
 * stored in IMAGE_URL.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class CenterMainTabAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public CenterMainTabAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        final AppCompatImageView imgIV = helper.getView(R.id.ivImage);
        final AppCompatTextView textTV = helper.getView(R.id.tvText);
        // IMAGE_URL holds an int resource id here, not a URL. It is set as a background rather
        // than loaded through Glide.
        final int imageRes = item.getField(MultipleFields.IMAGE_URL);
        final String text = item.getField(MultipleFields.NAME);
        textTV.setText(text);
        imgIV.setBackgroundResource(imageRes);
    }
}
