/*
 * Binds goods cards showing an image, title, subtitle, price and an optional tag. Each card also
 * applies per-item left and right margins to its row root. Every value comes from a field on the
 * MultipleItemEntity, so the data decides the spacing of each card as well as its content.
 */
package com.qualeza.latte.ec.main.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.Pt2px;
import com.qualeza.latte.ec.main.IndexFields;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class IndexHorizontalGoodAdapter extends BaseQuickAdapter<MultipleItemEntity,BaseViewHolder> {
    public IndexHorizontalGoodAdapter(int layoutResId, @Nullable List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
        final AppCompatImageView appCompatImageView = holder.getView(R.id.ivImage);
        final AppCompatTextView tvPrice=holder.getView(R.id.tvPrice);
        final AppCompatTextView tvTitle=holder.getView(R.id.tvTitle);
        final AppCompatTextView tvIntro=holder.getView(R.id.tvIntro);
        final AppCompatTextView tvTag=holder.getView(R.id.tvTag);
        final String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        // price, LEFT and RIGHT are unboxed, so an item missing any of them throws.
        final double price = item.getField(IndexFields.PRICE);
         final String title = item.getField(MultipleFields.TITLE);
         final String intro = item.getField(IndexFields.SUBTITLE);
        final String tag = item.getField(MultipleFields.TAG);
        // Visibility is set on both branches because holders are reused, and an empty or null tag
        // hides the view.
        if(TextUtils.isEmpty(tag)){
            tvTag.setVisibility(View.GONE);
        }else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tag);
        }
        tvTitle.setText(title);
        tvIntro.setText(intro);
        // Concatenating a double prints Java's default form: 12.5 shows as ¥12.5 and 12 shows as
        // ¥12.0.
        tvPrice.setText("¥"+price);


        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(appCompatImageView);

        final int left = item.getField(MultipleFields.LEFT);
        final int right = item.getField(MultipleFields.RIGHT);
        final View layoutItem =holder.getView(R.id.layoutItem);
        // The cast assumes layoutItem is the row root directly inside the RecyclerView. LEFT and
        // RIGHT are pt values that Pt2px converts to pixels before they become margins.
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) layoutItem.getLayoutParams();
        layoutParams.leftMargin = (int) Pt2px.pt2px(mContext,left);
        layoutParams.rightMargin = (int) Pt2px.pt2px(mContext,right);
        layoutItem.setLayoutParams(layoutParams);
    }
}
