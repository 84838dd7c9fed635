/*
 * Binds each tag chip in a member row's grid, showing the item's TEXT, or an empty string when it
 * is missing, and skipping empty items.
 */
package com.qualeza.latte.ec.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class GoTagAdapter extends BaseQuickAdapter<MultipleItemEntity,BaseViewHolder> {

    public GoTagAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_go_rl_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {return;}
        ShapeTextView iText = helper.getView(R.id.item_tag_text);

        final String text = item.getField(CommonOb.MultipleFields.TEXT);
        // The else branch clears the label a recycled chip was showing.
        if (EmptyUtils.isNotEmpty(text)) {
            iText.setText(text);
        } else {
            iText.setText("");
        }
    }
}
