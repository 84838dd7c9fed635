/*
 * Shows one team member as a row in a RecyclerView list. Each MultipleItemEntity holds its values
 * under CommonOb.MultipleFields keys, and convert copies them into the row's image and text views.
 * The image loads through Glide with rounded corners, and each text value appears after a fixed
 * Chinese label prefix.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopFanAdapter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * layoutResId must inflate a row that contains every view id looked up in convert; data may be
     * null.
     */
    public ShopFanAdapter(int layoutResId, @Nullable List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        AppCompatImageView ivImage = helper.getView(R.id.ivImage);
        TextBoldView tvName = helper.getView(R.id.tvName);
        AppCompatTextView tvTime = helper.getView(R.id.tvTime);
        AppCompatTextView tvId = helper.getView(R.id.tvID);
        AppCompatTextView tvOrderMoney = helper.getView(R.id.tvOrderMoney);
        AppCompatTextView tvPeopleNumber = helper.getView(R.id.tvPeopleNumber);

        String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        String time = item.getField(CommonOb.MultipleFields.TIME);
        String title = item.getField(CommonOb.MultipleFields.TITLE);
        String id = item.getField(CommonOb.MultipleFields.ID);
        String name = item.getField(CommonOb.MultipleFields.NAME);
        String text = item.getField(CommonOb.MultipleFields.TEXT);
        String number = item.getField(CommonOb.MultipleFields.NUMBER);
        String price = item.getField(CommonOb.MultipleFields.PRICE);
        // The corner radius is 4 pt turned into pixels by AutoSize, so it scales with the screen
        // like the rest of the layout.
        GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext,4))).into(ivImage);
        // The name view shows the TITLE field, not the NAME field.
        tvName.setText(title);
        // Plain string concatenation is used, so a null field shows up as the text "null" after
        // its label.
        tvId.setText("id："+id);
        tvTime.setText("注册时间："+time);
        tvOrderMoney.setText("订单总额："+price);
        tvPeopleNumber.setText("团队人数："+number);

    }
}
