/*
 * Binds the rows of a visitor list. Each row shows the avatar, name, id, registration time, last
 * browse time and an optional type tag, plus two status badges. Text fields are read as Strings,
 * the id and tag style as ints and the badges as booleans. Every one of those keys must therefore
 * be present with that type.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.text.TextUtils;
import android.view.View;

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
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PreVisitAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public PreVisitAdapter(int layoutResId,
                           List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        // An empty item leaves the recycled views unchanged.
        if (EmptyUtils.isEmpty(item)) return;
        String name = item.getField(CommonOb.CommonFields.TEXT);
        String addTime = item.getField(CommonOb.CommonFields.TITLE);
        String lastTime = item.getField(CommonOb.CommonFields.SUBTITLE);
        // An Integer is unboxed here, so a missing ID throws.
        int user_id = item.getField(CommonOb.CommonFields.ID);
        String imgUrl = item.getField(CommonOb.CommonFields.URL);
        String tagText = item.getField(CommonOb.MultipleFields.STATUS);
        AppCompatImageView ivAvatar = holder.getView(R.id.ivAvatar);
        AppCompatTextView tvName = holder.getView(R.id.tvName);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        AppCompatTextView tvTypeName = holder.getView(R.id.tvTypeName);
        AppCompatTextView tv_id = holder.getView(R.id.tvID);
        IconTextView iconEar = holder.getView(R.id.iconEar);
        GlideApp.with(mContext)
                .load(imgUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(ivAvatar);
        tvName.setText(name);
        tv_id.setText("id：" + user_id);
        tvInfo.setText("注册时间：" + addTime);//注册时间
        // The last browse time is written into the IconTextView as plain text together with its
        // label.
        iconEar.setText("最近浏览时间：" + lastTime);//最近浏览时间
        // An empty or null tag hides the view with GONE, so it takes no space. Its text is also
        // cleared, so older text cannot reappear when the tag is later shown again.
        if (!TextUtils.isEmpty(tagText)) {
            tvTypeName.setVisibility(View.VISIBLE);
            tvTypeName.setText(tagText);
        } else {
            tvTypeName.setVisibility(View.GONE);
            tvTypeName.setText("");
        }
        // The background is set even when the tag is hidden. Values below 3 choose the member
        // shape, so 2 gives member and 3 or 4 gives shop.
        int btnType= item.getField(CommonOb.ExtendFields.EXTEND_3);
        tvTypeName.setBackgroundResource(btnType<3?R.drawable.ec_shape_member_bg:R.drawable.ec_shape_shop_bg);
        boolean isWaitGoHome = item.getField(CommonOb.ExtendFields.EXTEND_1);
        boolean isWaitActivating = item.getField(CommonOb.ExtendFields.EXTEND_2);
        // Each badge's visibility is tied to its own boolean flag through setGone. The two flags
        // are independent, so both badges can show together.
        holder.setGone(R.id.tvWaitActivating, isWaitActivating);
        holder.setGone(R.id.tvWaitGoHome, isWaitGoHome);
    }


}
