/*
 * Binds time-option chips. The STATUS flag picks either a three-stop gradient with white text or a
 * flat grey fill. NAME supplies the label, and EXTEND_5 controls a badge image beside the chip.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class TimeChoosAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public TimeChoosAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_time_choose_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        // An empty item leaves the recycled holder as it was.
        if (EmptyUtils.isEmpty(item)) return;
        ShapeTextView shape_time = helper.getView(R.id.shape_time);
        AppCompatImageView shape_time_tag = helper.getView(R.id.shape_time_tag);
        // STATUS is unboxed to boolean, so it must be set on every entity.
        boolean b = item.getField(CommonOb.MultipleFields.STATUS);

        if (b) {
            shape_time.getShapeDrawableBuilder()
                    .setSolidGradientColors(Color.parseColor("#FF5095"), Color.parseColor("#FF605E"), Color.parseColor("#FF9655"))//渐变色
                    .buildBackgroundDrawable();
            shape_time.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // The unselected state passes three identical stops, so the same gradient builder
            // yields a flat #F7F7F7 fill.
            shape_time.getShapeDrawableBuilder()
                    .setSolidGradientColors(Color.parseColor("#F7F7F7"), Color.parseColor("#F7F7F7"), Color.parseColor("#F7F7F7"))//渐变色
                    .buildBackgroundDrawable();
            shape_time.setTextColor(Color.parseColor("#999999"));
        }

        String txt = item.getField(CommonOb.MultipleFields.NAME);

        // A null or empty NAME clears the label instead of keeping the recycled one.
        if (EmptyUtils.isNotEmpty(txt)) shape_time.setText(txt);
        else shape_time.setText("");

        final String ex5 = item.getField(CommonOb.ExtendFields.EXTEND_5);
        // An empty EXTEND_5 hides the badge. Any other value that contains the character 已 selects
        // ios_yfb, and every remaining value selects ios_kfb.
        if (EmptyUtils.isNotEmpty(ex5)) {
            if (ex5.contains("已")) {
                shape_time_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ios_yfb));
            } else {
                shape_time_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ios_kfb));

            }
            shape_time_tag.setVisibility(View.VISIBLE);
        } else {
            shape_time_tag.setVisibility(View.GONE);
        }
    }
}
