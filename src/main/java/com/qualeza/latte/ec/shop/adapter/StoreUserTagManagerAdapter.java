/*
 * Binds each row of a tag-management list: the tag name with its count, plus a selection icon
 * styled by the status flag.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class StoreUserTagManagerAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public StoreUserTagManagerAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_store_user_tag_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        final Object tag = item.getField(CommonOb.MultipleFields.TAG);
        final Object number = item.getField(CommonOb.MultipleFields.NUMBER);

        // String concatenation joins the raw fields, so tag VIP with number 5 shows VIP(5).
        helper.setText(R.id.tv_tag, tag +"(" + number + ")");

        IconTextView icon_selected = helper.getView(R.id.icon_selected);

        // STATUS is unboxed to boolean and must be set; true shows the selected icon in #fc0d5e,
        // and false shows the unselected one in #B4B4B4.
        boolean status = item.getField(CommonOb.MultipleFields.STATUS);
        if (status) {
            icon_selected.setTextColor(Color.parseColor("#fc0d5e"));
            icon_selected.setText("{icon-7a7}");
        } else {
            icon_selected.setTextColor(Color.parseColor("#B4B4B4"));
            icon_selected.setText("{icon-70c}");
        }

        // Clicks on the edit text and on the icon are routed to the item-child click listener that
        // the host sets on this adapter.
        helper.addOnClickListener(R.id.tv_edt);
        helper.addOnClickListener(R.id.icon_selected);
    }
}
