/*
 * Lists visitors in two layouts chosen by item type: 47 binds item_visitor_register through
 * showVisitorRegister, and 48 binds item_visitor_guest through showVisitorGuest. Both paths load a
 * circular avatar with Glide and set the name and registration time. The guest row adds a visit
 * time taken from TAG. The register row adds a WeChat ID from TEXT and a phone icon driven by
 * STATUS, and tapping that icon passes the number to callPhone, which opens the dialer.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class VisitorListAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    public VisitorListAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    /**
     * Both types are registered in the constructor before any bind, and an item's getItemType must
     * return 47 or 48 for it to have a layout.
     */
    private void init() {
        addItemType(47, R.layout.item_visitor_register);
        addItemType(48, R.layout.item_visitor_guest);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        // There is no default branch, so a type other than 47 or 48 gets no field binding here.
        switch (item.getItemType()) {//根据类型进行处理
            case 47://注册用户
                showVisitorRegister(helper, item);
                break;
            case 48://游客
                showVisitorGuest(helper, item);
                break;
        }
    }

    /**
     * 显示游客
     */
    private void showVisitorGuest(MultipleViewHolder helper, MultipleItemEntity item) {
        AppCompatImageView ivAvatar = helper.getView(R.id.ivAvatar);
        String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getCircleAvatarOptions()).into(ivAvatar);

        String name = item.getField(MultipleFields.NAME);
        String time=item.getField(MultipleFields.TIME);
        // For guests the visit time is carried in TAG, not TIME.
        String visitTime = item.getField(MultipleFields.TAG);

        AppCompatTextView tvName = helper.getView(R.id.tvName);
        AppCompatTextView tvRegisterTime=helper.getView(R.id.tvRegisterTime);
        AppCompatTextView tvVisTime=helper.getView(R.id.tvVisTime);
        tvName.setText(name);
        tvRegisterTime.setText("注册时间："+time);
        tvVisTime.setText("访问时间："+visitTime);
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
        // The phone number is read from STATUS, the same key that BaseMineTeamDataConvert fills
        // from cellphone.
        String phone=item.getField(MultipleFields.STATUS);

        AppCompatTextView tvName=helper.getView(R.id.tvName);
        AppCompatTextView tvWx=helper.getView(R.id.tvWx);
        AppCompatTextView tvRegisterTime=helper.getView(R.id.tvRegisterTime);
        IconTextView iconPhone=helper.getView(R.id.iconPhone);
        tvName.setText(name);
        tvRegisterTime.setText("注册时间："+time);
        tvWx.setText("微信号："+(TextUtils.isEmpty(wx)?"未填写":wx));
        // Each bind sets both the visibility and the listener, because holders are reused; this
        // way a recycled icon never keeps an earlier row's state or number.
        if (TextUtils.isEmpty(phone)) {
            iconPhone.setVisibility(View.GONE);
            iconPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show("电话号码不能为空");
                }
            });
        } else {
            iconPhone.setVisibility(View.VISIBLE);
            iconPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(phone);
                }
            });
        }
    }

    /**
     * 根据电话号码拨号
     *
     * @param phone 电话号码
     */
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
        // call; a phone value of 12345 becomes the URI tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }

}
