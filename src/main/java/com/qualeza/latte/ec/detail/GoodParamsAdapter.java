/*
 * Lists product parameters as rows of two texts: each type-1 item's TITLE and TEXT fields go into
 * tvTitle and tvDes. Instances are built only through the static create methods. The constructor
 * registers the single layout mapping before any row is bound.
 */
package com.qualeza.latte.ec.detail;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

public class GoodParamsAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    private GoodParamsAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static GoodParamsAdapter create(List<MultipleItemEntity> data) {
        return new GoodParamsAdapter(data);
    }

    public static GoodParamsAdapter create(DataConverter converter) {
        return new GoodParamsAdapter(converter.convert());
    }

    private void init() {
        addItemType(1, R.layout.item_good_param_text_text);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        final int itemType = entity.getItemType();
        // Only type 1 has a registered layout. Any other type falls through to the default branch
        // and gets no text.
        switch (itemType) {
            case 1:
                final String title = entity.getField(MultipleFields.TITLE);
                final String des = entity.getField(MultipleFields.TEXT);
                holder.setText(R.id.tvTitle, title);
                holder.setText(R.id.tvDes, des);
                break;
            default:
                break;
        }
    }
}
