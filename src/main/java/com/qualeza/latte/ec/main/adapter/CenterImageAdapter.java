/*
 * Binds a card row from one item: a main picture, a round avatar, a nickname and a rich-text
 * description. Both images load through Glide using preset options from ImageOptionUtils, and the
 * text views are set directly from item fields.
 */
package com.qualeza.latte.ec.main.adapter;

import android.text.Html;

import androidx.annotation.Nullable;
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

public class CenterImageAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public CenterImageAdapter(int layoutResId, @Nullable List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        AppCompatImageView appCompatImageView = holder.getView(R.id.ivImage);
        String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(appCompatImageView);
        AppCompatImageView ivAvatar = holder.getView(R.id.ivAvatar);
        // The avatar URL is read from the BANNERS field and drawn with the circle avatar preset.
        String avatar = item.getField(MultipleFields.BANNERS);
        GlideApp.with(mContext)
                .load(avatar)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(ivAvatar);
        AppCompatTextView tvNickName = holder.getView(R.id.tvNickName);
        String name = item.getField(MultipleFields.NAME);
        tvNickName.setText(name);
        AppCompatTextView tvInfo = holder.getView(R.id.tvInfo);
        String text = item.getField(MultipleFields.TEXT);
        // TEXT is parsed as HTML, so markup in it appears as styled text rather than as raw tags.
        tvInfo.setText(Html.fromHtml(text));

    }
}
