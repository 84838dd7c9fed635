/*
 * Binds the legend rows of a pie chart. Each row gets a colour swatch plus a label and a
 * percentage, and the layout is fixed to item_pie_info_layout.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class PieInfoAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public PieInfoAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_pie_info_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        ShapeTextView tv_color = helper.getView(R.id.tv_color);
        TextView tv_text = helper.getView(R.id.tv_text);
        TextView tv_percent = helper.getView(R.id.tv_percent);

        // An int colour is expected under SUBTITLE_COLOR; unboxing fails if the field is absent.
        int backgroundColor = item.getField(CommonOb.MultipleFields.SUBTITLE_COLOR);

        // The swatch is rebuilt from ShapeTextView's own shape builder, so it keeps the shape from
        // the layout and only its fill colour changes.
        tv_color.setBackgroundDrawable(tv_color.getShapeDrawableBuilder().setSolidColor(backgroundColor).buildBackgroundDrawable());

        // The casts fix the generic getField result to String, so setText resolves to its
        // CharSequence overload.
        tv_text.setText((String) item.getField(CommonOb.MultipleFields.TEXT));
        tv_percent.setText((String) item.getField(CommonOb.MultipleFields.SUBTITLE));

    }
}
