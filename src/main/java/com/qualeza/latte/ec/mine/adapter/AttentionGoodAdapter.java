/*
 * Binds rows of a ranked list. Each row loads an avatar through Glide, shows the name, and shows a
 * "已被 N人浏览与分享" line with the count N in a highlight color. The first three positions get rank
 * badge images, and later rows get no badge.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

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

public class AttentionGoodAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public AttentionGoodAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        final String avatar = item.getField(MultipleFields.IMAGE_URL);
        final String userName = item.getField(MultipleFields.NAME);
        // TEXT holds an Integer count for this list, not a string. It is unboxed here.
        final int watchCount = item.getField(MultipleFields.TEXT);
        AppCompatImageView tagIV = helper.getView(R.id.ivTag);
        AppCompatImageView avatarIV = helper.getView(R.id.ivAvatar);
        AppCompatTextView nameTV = helper.getView(R.id.tvName);
        AppCompatTextView infoTV = helper.getView(R.id.tvInfo);
        GlideApp.with(mContext)
                .load(avatar)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(avatarIV);
        nameTV.setText(userName);
        // Example: a count of 25 gives "已被 25人浏览与分享". The span runs from 3 to 2+3 = 5, covering
        // exactly "25".
        String watchString = "已被 " + watchCount + "人浏览与分享";
        SpannableString spStr = new SpannableString(watchString);
        // 数字从 "已被 " 之后开始
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE79292"))
                ,3,String.valueOf(watchCount).length()+3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        infoTV.setText(spStr);
        // Positions above 2 clear the background, so a recycled view drops an earlier badge.
        if (helper.getLayoutPosition()==0){
            tagIV.setBackgroundResource(R.mipmap.icon_attention_good_top_1);
        } else  if (helper.getLayoutPosition()==1){
            tagIV.setBackgroundResource(R.mipmap.icon_attention_good_top_2);
        } else  if (helper.getLayoutPosition()==2){
            tagIV.setBackgroundResource(R.mipmap.icon_attention_good_top_3);
        } else {
            tagIV.setBackgroundResource(0);
        }
    }
}
