/*
 * Binds points-history rows: a circular icon, the order number, a time, a heading and a signed
 * amount whose colour depends on its sign. Every value is read from CommonOb fields as a String
 * and shown unformatted.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

/**
 * 我的积分
 */
public class MineIntegralAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public MineIntegralAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        String icoUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        String title = item.getField(CommonOb.MultipleFields.TITLE);
        String time = item.getField(CommonOb.MultipleFields.TIME);
        String text = item.getField(CommonOb.MultipleFields.TEXT);
        String price = item.getField(CommonOb.MultipleFields.PRICE);

        AppCompatImageView ivAvatar = holder.getView(R.id.ivAvatar);
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        AppCompatTextView tvText = holder.getView(R.id.tvText);
        AppCompatTextView tvPeople = holder.getView(R.id.tvPeople);

        GlideApp.with(mContext)
                .load(icoUrl)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(ivAvatar);

        // TITLE is shown as the order number and TEXT goes into the title view. The field keys and
        // the views they fill do not match by name.
        tvPeople.setText("订单号："+title);
        tvTime.setText(time);
        tvTitle.setText(text);
        //判断是正的红色，负的黑色
        if (!TextUtils.isEmpty(price) && price.contains("-")) {
            tvText.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
        } else {
            tvText.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e));
        }
        tvText.setText(price);
    }

}
