/*
 * Binds one tab label per entity. The STATUS flag chooses between the selected and unselected
 * background and text colour, the TEXT field fills the label, and a tap on the tab is reported
 * through the adapter's child-click listener.
 */
package com.qualeza.latte.ec.shop.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

public class ShopFanTabAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public ShopFanTabAdapter(int layoutRes, List<MultipleItemEntity> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity entity) {
        // An empty entity returns before any view is touched, so the recycled view keeps its
        // previous look.
        if (EmptyUtils.isEmpty(entity)) {
            return;
        }
        boolean status = entity.getField(CommonOb.MultipleFields.STATUS);
        String text = entity.getField(CommonOb.CommonFields.TEXT);
        AppCompatTextView tab = holder.getView(R.id.item_tab);
        // Both branches set the background and the colour together, so a recycled view never keeps
        // part of the other state's styling.
        if (status) {
            tab.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
            tab.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
        } else {
            tab.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.raduis_8_ec_f5f5f5));
            tab.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
        }
        // The label changes only when the text is non-empty; otherwise the view keeps whatever
        // text it already shows.
        if (EmptyUtils.isNotEmpty(text)) {
            tab.setText(text);
        }
        holder.addOnClickListener(R.id.item_tab);
    }
}
