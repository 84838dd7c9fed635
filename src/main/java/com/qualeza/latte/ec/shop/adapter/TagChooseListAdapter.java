/*
 * Shows a read-only row of store tags, one chip per entity labelled with its TAG text;
 * ShopTeamAdapterVV nests it inside each of its rows.
 */
package com.qualeza.latte.ec.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

/**
 * @description 店铺标签
 */
public class TagChooseListAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public TagChooseListAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_choose_tag_list_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultipleItemEntity item) {
        final ShapeTextView item_text = helper.getView(R.id.item_text);
        String txt = item.getField(CommonOb.MultipleFields.TAG);
        // A null or empty tag sets empty text, so a recycled chip drops its old label.
        if (EmptyUtils.isNotEmpty(txt)) item_text.setText(txt);
        else item_text.setText("");
    }
}
