/*
 * Binds one row per friend in a single-layout list. Each row shows a circular avatar, the name, an
 * ID line, the registration time, the time of latest activity and an optional type label. The
 * share icon's clicks are handed to the adapter's child-click listener rather than handled here.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

/**
 * TA的好友
 */
public class TaPeopleAdapter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    /**
     * The caller supplies the row layout, and every item is bound with it.
     */
    public TaPeopleAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        final AppCompatImageView ivAvatar = helper.getView(R.id.ivAvatar);
        final AppCompatTextView name = helper.getView(R.id.tvName);
        final AppCompatTextView info = helper.getView(R.id.tvInfo);
        final AppCompatTextView type = helper.getView(R.id.tvTypeName);
        final AppCompatTextView ID = helper.getView(R.id.tvID);
        final IconTextView friends = helper.getView(R.id.iconEar);
        final IconTextView share = helper.getView(R.id.iconShare);

        final String url =  item.getField(MultipleFields.IMAGE_URL);
        final String status =  item.getField(MultipleFields.STATUS);
        final String nameStr =  item.getField(MultipleFields.NAME);
        final String text =  item.getField(MultipleFields.TEXT);
        final String time =  item.getField(MultipleFields.TIME);
        final String typeName =  item.getField(MultipleFields.TAG);

        // The avatar URL is loaded through Glide with the shared circular-avatar options.
        GlideApp.with(mContext).load(url).apply(ImageOptionUtils.getCircleAvatarOptions()).into(ivAvatar);

        name.setText(nameStr);
        // The ID line is built from the `STATUS` field. Concatenation turns a null field into the
        // text "null", and the same applies to the time lines below.
        ID.setText("ID:" + status);
        info.setText("注册时间：" + time);
        friends.setText("最近流量时间：" + text);
        // An empty type label both hides and clears the view, so a recycled row cannot flash an
        // old label.
        if (TextUtils.isEmpty(typeName)) {
            type.setVisibility(View.GONE);
            type.setText("");
        } else {
            type.setVisibility(View.VISIBLE);
            type.setText(typeName);
        }
        // Registering the share icon routes its taps to whatever `OnItemChildClickListener` the
        // owner sets on this adapter.
        helper.addOnClickListener(R.id.iconShare);
    }
}
