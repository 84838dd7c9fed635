/*
 * Shows a list of payment choices, each with a name and a select icon whose colour follows the
 * item's boolean STATUS field. Tapping an icon rewrites STATUS on every item in mData, then asks
 * the adapter to rebind each position. The colours are therefore redrawn from the data rather than
 * changed on the view directly.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public PayTypeAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultipleItemEntity item) {
        AppCompatTextView tvName = helper.getView(R.id.tvName);
        IconTextView iconSelect = helper.getView(R.id.iconSelect);

        String name = item.getField(MultipleFields.NAME);
        // Unboxed to a primitive, so every item must carry a STATUS value.
        boolean status = item.getField(MultipleFields.STATUS);
        tvName.setText(name);

        if (status) {
            iconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
        } else {
            iconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
        }

        // single choice: toggle this item, clear all others
        iconSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the entity at click time rather than captured at bind time, so it
                // reflects any change made since this row was drawn.
                boolean isCheck = item.getField(MultipleFields.STATUS);

                for (int i = 0; i < mData.size(); i++) {

                    MultipleItemEntity model = mData.get(i);

                    // The position is taken at click time. Example with three items and the middle
                    // one unselected: a tap on it sets false, true, false. A second tap sets all
                    // three to false, so having no choice selected is possible.
                    if (i == helper.getAdapterPosition()) {
                        if (isCheck) {
                            model.setField(MultipleFields.STATUS, false);
                        } else {
                            model.setField(MultipleFields.STATUS, true);
                        }
                    } else {
                        model.setField(MultipleFields.STATUS, false);
                    }
                    notifyItemChanged(i);
                }
            }
        });
    }
}
