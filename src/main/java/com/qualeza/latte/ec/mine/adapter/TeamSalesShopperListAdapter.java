/*
 * Binds one row per team shopper into the single layout passed to the constructor. convert hands
 * each MultipleItemEntity to showVisitorRegister, which loads the avatar through Glide with
 * circular avatar options and fills the name, registration time, WeChat ID and phone text views
 * from the entity's fields.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.text.TextUtils;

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

public class TeamSalesShopperListAdapter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * The layout must contain ivAvatar, tvName, tvWx, tvRegisterTime and tvPhone, because each
     * bind looks up all five.
     */
    public TeamSalesShopperListAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        showVisitorRegister(helper, item);
    }


    /**
     * 显示注册用户
     */
    private void showVisitorRegister(MultipleViewHolder helper, MultipleItemEntity item) {
        AppCompatImageView ivAvatar = helper.getView(R.id.ivAvatar);
        String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getCircleAvatarOptions()).into(ivAvatar);

        String name=item.getField(MultipleFields.NAME);
        String time=item.getField(MultipleFields.TIME);
        String wx=item.getField(MultipleFields.TEXT);
        // The phone number is read from TITLE here, while VisitorListAdapter reads it from STATUS,
        // so whatever builds these entities must put the number in TITLE.
        String phone=item.getField(MultipleFields.TITLE);

        AppCompatTextView tvName=helper.getView(R.id.tvName);
        AppCompatTextView tvWx=helper.getView(R.id.tvWx);
        AppCompatTextView tvRegisterTime=helper.getView(R.id.tvRegisterTime);
        AppCompatTextView tvPhone=helper.getView(R.id.tvPhone);
        tvName.setText(name);
        tvRegisterTime.setText("注册时间："+time);
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // 未填写 placeholder; time has no such check, and a null time is printed as the text null.
        tvWx.setText("微信号："+(TextUtils.isEmpty(wx)?"未填写":wx));
        tvPhone.setText("手机号："+(TextUtils.isEmpty(phone)?"未填写":phone));
    }
}
