/*
 * Binds one order row. It shows a circle-cropped avatar, the orderer from TITLE and the order
 * number from TEXT. The receiver line is built from STATUS with NAME in brackets, and the price
 * view is hidden on every bind.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class OrderNumberListAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public OrderNumberListAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {

        AppCompatImageView shopPhoto = helper.getView(R.id.ivAvatar);


        AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        AppCompatTextView tvPrice = helper.getView(R.id.tvPrice);
        AppCompatTextView tvOrderNumber = helper.getView(R.id.tvOrderNumber);
        AppCompatTextView tvGetPeople = helper.getView(R.id.tvGetPeople);


            String url = item.getField(MultipleFields.IMAGE_URL);
            // Here the normal options get circleCrop added, so the crop is applied on top of
            // whatever those options already set.
            GlideApp.with(mContext).load(url).apply(ImageOptionUtils.getNormalOptions().circleCrop()).into(shopPhoto);


            String title = item.getField(MultipleFields.TITLE);
            String text = item.getField(MultipleFields.TEXT);
            String name = item.getField(MultipleFields.NAME);
            String status = item.getField(MultipleFields.STATUS);
            tvTitle.setText("下单人：" + title);
            tvOrderNumber.setText("订单号：" + text);
            // For example, STATUS A and NAME B give 收货人：A[B].
            tvGetPeople.setText("收货人：" + status + "[" + name + "]");

            // Set on every bind, so this layout's price slot never shows in this list, recycled
            // rows included.
            tvPrice.setVisibility(View.GONE);
        }





}
