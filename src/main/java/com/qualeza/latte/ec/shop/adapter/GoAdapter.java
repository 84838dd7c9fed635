/*
 * Binds member rows: a circular avatar, a remark and an order number, plus a nested three-column
 * grid of tag chips built with GoTagAdapter. Tapping the row or any of its tags routes through
 * ARouter to the user detail page, passing the row's uid and requestWay 1. Empty items return
 * early and leave the views untouched.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class GoAdapter extends BaseQuickAdapter<MultipleItemEntity,BaseViewHolder> {

    public GoAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_go_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }

        AppCompatImageView ivMemberImage = helper.getView(R.id.item_go_avator);
        AppCompatTextView tvRemark = helper.getView(R.id.item_go_remark);
        AppCompatTextView tvNumber = helper.getView(R.id.item_go_order);
        RecyclerView rTag = helper.getView(R.id.item_go_tag);

        List<MultipleItemEntity> tagList = item.getField(CommonOb.MultipleFields.LIST);
        // A new grid manager and tag adapter are created on every bind, so the inner list always
        // shows this row's tags and never those of a recycled row.
        rTag.setLayoutManager(new GridLayoutManager(mContext, 3));
        GoTagAdapter goTagAdapter = new GoTagAdapter(tagList);
        rTag.setAdapter(goTagAdapter);

        final String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(ivMemberImage);

        final String uid = item.getField(CommonOb.MultipleFields.ID); //uid值
        // The uid is captured on each bind, so this listener replaces any listener set for an
        // earlier item in the same holder.
        helper.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/shop/user/detail")
                    .withString("uid", uid)
                    .withInt("requestWay", 1)
                    .navigation();
        });
        // Tag taps lead to the same detail page as the row, so touches on the inner grid still
        // navigate.
        goTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/shop/user/detail")
                        .withString("uid",uid)
                        .withInt("requestWay",1).navigation();
            }
        });

        final String title = item.getField(CommonOb.MultipleFields.TITLE);
        // Empty titles and numbers are set to an empty string, so a recycled row loses its
        // previous text.
        if (EmptyUtils.isNotEmpty(title)) {
            tvRemark.setText(title);
        } else {
            tvRemark.setText("");
        }

        final String number = item.getField(CommonOb.MultipleFields.NUMBER);
        if (EmptyUtils.isNotEmpty(number)) {
            tvNumber.setText(number);
        } else {
            tvNumber.setText("");
        }
    }
}
