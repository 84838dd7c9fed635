/*
 * Binds selectable tag chips. Each chip's fill and text color follow the STATUS flag, and its text
 * is the TAG field. An entity whose ID is the string -1 is drawn in the filled accent style
 * whatever its status.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class TagChooseAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public TagChooseAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_choose_tag_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultipleItemEntity item) {


        final ShapeTextView item_text = helper.getView(R.id.item_text);

        // STATUS is unboxed to boolean, so it must be set on every entity.
        final boolean status = item.getField(CommonOb.MultipleFields.STATUS);
        if (!status) {
            item_text.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F7F7F7")).buildBackgroundDrawable();
            item_text.setTextColor(ContextCompat.getColor(mContext,R.color.ec_text_666666));

        } else {
            // Eight-digit color strings are parsed as ARGB, so the leading pair is the alpha of
            // the selected chip's tinted fill.
            item_text.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#0DFB0D5E")).buildBackgroundDrawable();
            item_text.setTextColor(ContextCompat.getColor(mContext,R.color.ec_color_fc0d5e));

        }

        String txt = item.getField(CommonOb.MultipleFields.TAG);

        if (EmptyUtils.isNotEmpty(txt)) item_text.setText(txt);
        else item_text.setText("");

        Object id = item.getField(CommonOb.MultipleFields.ID);

        // This check runs after the status styling and overrides it. The ID is compared with the
        // String -1, so an Integer -1 stored in ID does not match.
        if ("-1".equals(id)){
            item_text.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFFC0D5E")).buildBackgroundDrawable();
            item_text.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }
    }
}
