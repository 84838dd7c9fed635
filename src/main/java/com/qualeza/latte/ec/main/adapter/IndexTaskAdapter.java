/*
 * Binds task rows showing a title, a description, a time, a payment line and an action button
 * whose look depends on STATUS. Status 0 and status 1 each get a rounded filled background and
 * their own label, and any other status hides the button.
 */
package com.qualeza.latte.ec.main.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IndexTaskAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public IndexTaskAdapter(int layoutResId, @Nullable List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,MultipleItemEntity item) {
        final AppCompatTextView tvTitle=holder.getView(R.id.tvTitle);
        final AppCompatTextView tvMoney=holder.getView(R.id.tvMoney);
        final AppCompatTextView tvInfo=holder.getView(R.id.tvInfo);
        final AppCompatTextView tvTime=holder.getView(R.id.tvTime);
        final AppCompatTextView tvBtn=holder.getView(R.id.tvBtn);

        final String title=item.getField(MultipleFields.TITLE);
        // PRICE and STATUS are unboxed, so an item missing either of them throws.
        final double money=item.getField(MultipleFields.PRICE);
        final String info=item.getField(MultipleFields.TEXT);
        final String time=item.getField(MultipleFields.TIME);
        final String unit=item.getField(MultipleFields.TAG);
        final int status=item.getField(MultipleFields.STATUS);

        tvTitle.setText(title);
        tvInfo.setText(info);
        tvTime.setText(time);
        // money prints in Java's double form, so 50 shows as 50.0 before the fixed separator and
        // the unit.
        tvMoney.setText(money+"元/"+unit);
        tvBtn.setVisibility(View.VISIBLE);

        switch (status){
            case 0:
                // A fresh drawable on each bind keeps rows from sharing one mutable background.
                // The corner radius is 25pt converted to pixels, and the fill comes from the red
                // colour resource.
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setCornerRadius(AutoSizeUtils.pt2px(mContext,25));
                gradientDrawable2.setColor(ContextCompat.getColor(mContext,R.color.ec_text_red_c20114));
                tvBtn.setBackgroundDrawable(gradientDrawable2);
                tvBtn.setText("承接");

                break;
            case 1:
                // The same rounded shape, filled with a colour parsed from an ARGB hex literal;
                // Color.parseColor throws on a malformed string.
                GradientDrawable gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setCornerRadius(AutoSizeUtils.pt2px(mContext,25));
                gradientDrawable3.setColor(Color.parseColor("#FFD5E1F5"));
                tvBtn.setBackgroundDrawable(gradientDrawable3);
                tvBtn.setText("已承接");

                break;
            // Any other status hides the button; each bind sets it VISIBLE again before this switch.
            default:
                tvBtn.setVisibility(View.GONE);
                break;
        }

    }
}
