/*
 * Draws one pill-shaped tab in a selectable row of tabs. The STATUS flag chooses between a filled
 * style with white text and a grey style with grey text. Taps on the pill go to the adapter's
 * child-click listener, so the screen that owns the adapter decides what selection means.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.annotation.Nullable;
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

    public ShopFanTabAdapter(int layoutResId, @Nullable List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {

        // An empty item returns at once, so the recycled view keeps whatever it showed before.
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        boolean status = item.getField(CommonOb.MultipleFields.STATUS);
        // The label is read under CommonFields.TEXT, a different key set from the STATUS field
        // above.
        String text = item.getField(CommonOb.CommonFields.TEXT);

        AppCompatTextView itemTab = helper.getView(R.id.item_tab);
        if (status) {
            itemTab.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.drawable_top_bg_left_right));
            itemTab.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
        } else {
            itemTab.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.raduis_8_ec_f5f5f5));
            itemTab.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
        }
        // When the text is empty the old label is left in place rather than cleared.
        if (EmptyUtils.isNotEmpty(text)) {
            itemTab.setText(text);
        }
        // Registering item_tab as a child-click view sends taps to the adapter's item-child-click
        // callback, not to the plain item click.
        helper.addOnClickListener(R.id.item_tab);
    }
}
