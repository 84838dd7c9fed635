/*
 * Binds each not-yet-reviewed item to a row: the goods image is loaded with Glide, the title,
 * intro text and tag are shown, and the publish button opens the comment screen for that item.
 * BaseQuickAdapter calls convert once per bound row, using a holder inflated from the layout
 * passed to the constructor. That layout must therefore contain ivImage, tvTitle, tvIntro, tvTag
 * and tvPublish.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.mine.delegate.CommentPublishDelegate;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

/**
 * 未评价适配器
 */
public class CommentUnDoAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public CommentUnDoAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        String title = item.getField(MultipleFields.TITLE);
        String tag = item.getField(MultipleFields.TAG);
        String text = item.getField(MultipleFields.TEXT);
        // ID, GOODS_ID and ORDER_ID are unboxed to int as soon as the row binds, not when it is
        // clicked. If getField yields null for any of them, the bind itself throws.
        int id = item.getField(MultipleFields.ID);
        int goods_id = item.getField(MultipleFields.GOODS_ID);
        int orderId = item.getField(MultipleFields.ORDER_ID);

        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvIntro = holder.getView(R.id.tvIntro);
        AppCompatTextView tvTag = holder.getView(R.id.tvTag);
        AppCompatTextView tvPublish = holder.getView(R.id.tvPublish);

        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(ivImage);
        tvTag.setText(tag);
        tvIntro.setText(text);
        tvTitle.setText(title);

        // A new listener is set on every bind and replaces the one from the item this recycled
        // holder showed before. The click therefore always uses the ids captured for the current
        // item.
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往评论
                mContext.startActivity(CommentPublishDelegate.newInstance(mContext, id, orderId, goods_id));
            }
        });
    }
}
