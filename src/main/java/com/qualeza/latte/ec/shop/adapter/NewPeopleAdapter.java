/*
 * Binds each new-user row from a MultipleItemEntity. It loads the avatar with 4pt rounded corners
 * and fills the name, "id：" and registration-time labels and the tag text. It then picks the tag
 * background from an integer status. The row fields are read by type, so each producer must store
 * Strings and ints under the keys this adapter expects.
 */
package com.qualeza.latte.ec.shop.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NewPeopleAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public NewPeopleAdapter(int layoutResId,
                            List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        // A null or empty item returns before any view is touched, so a recycled row keeps what it
        // showed before.
        if (EmptyUtils.isEmpty(item)) return;
        String name = item.getField(CommonOb.CommonFields.TEXT);
        String addTime = item.getField(CommonOb.CommonFields.TITLE);
        // Unboxing: a missing ID field throws here, so producers must always put an int.
        int user_id = item.getField(CommonOb.CommonFields.ID);
        String imgUrl = item.getField(CommonOb.CommonFields.URL);
        String tagText = item.getField(CommonOb.MultipleFields.STATUS);
        // The SUBTITLE key holds an Integer here and is unboxed. A missing value fails just like
        // the ID above.
        int status = item.getField(CommonOb.CommonFields.SUBTITLE);
        AppCompatImageView ivAvatar = holder.getView(R.id.ivImage);
        AppCompatTextView tvTag = holder.getView(R.id.tvTag);
        AppCompatTextView tvName = holder.getView(R.id.tvName);
        AppCompatTextView tv_id = holder.getView(R.id.tvId);
        AppCompatTextView tv_time = holder.getView(R.id.tvTime);
        // The 4pt radius is converted to pixels for each bind, so the corners match the AutoSize
        // screen scaling.
        GlideApp.with(mContext)
                .load(imgUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(ivAvatar);
        tvName.setText(name);
        tv_id.setText("id：" + user_id);
        tv_time.setText("注册时间：" + addTime);//注册时间
        tvTag.setText(tagText);
        // Only a status above 1 gets the direct-tag shape. For example, 2 or 5 takes that branch,
        // while 0 or 1 falls through to the visit shape.
        if (status > 1) {
            tvTag.setBackgroundResource(R.drawable.ec_shape_tag_direct);
        } else {
            tvTag.setBackgroundResource(R.drawable.ec_shape_tag_direct_visit);
        }
    }


}
