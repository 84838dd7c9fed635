/*
 * Binds member rows in one layout. The avatar is loaded in circular style with Glide from
 * IMAGE_URL, and NAME, TEXT and TIME go into the name, info and time views. There is no click
 * handling or conditional state, so each bind overwrites every view it touches.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

/**
 * 会员中心
 */
public class MineMemberAdapter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {


    public MineMemberAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        AppCompatTextView tvName = holder.getView(R.id.tvName);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        AppCompatTextView tvTime = holder.getView(R.id.tvTime);

        String icoUrl = entity.getField(MultipleFields.IMAGE_URL);
        // The NAME field is held in a variable called title, but it is shown in tvName.
        String title = entity.getField(MultipleFields.NAME);
        String text = entity.getField(MultipleFields.TEXT);
        String time = entity.getField(MultipleFields.TIME);

        GlideApp.with(mContext)
                .load(icoUrl)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(ivImage);

        tvName.setText(title);
        tvTime.setText(time);
        tvInfo.setText(text);
    }

}
