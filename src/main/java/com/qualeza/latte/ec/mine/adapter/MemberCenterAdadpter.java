/*
 * Binds goods cards with an image, price, title, intro and an optional tag. Each card also gets
 * its own left and right margins and a row of label chips in a TagFlowLayout. convert only
 * delegates to showGuessLove, which reads the entity's fields, sets the views and adjusts the
 * card's RecyclerView layout params. It then installs a fresh TagAdapter built over the item's
 * label list.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.Pt2px;
import com.qualeza.latte.ec.main.GoodFields;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MemberCenterAdadpter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {


    public MemberCenterAdadpter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        showGuessLove(holder, entity);
    }

    private void showGuessLove(MultipleViewHolder holder, MultipleItemEntity item) {
        View layoutItem = holder.getView(R.id.layoutItem);
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        AppCompatTextView tvPrice = holder.getView(R.id.tvPrice);
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvIntro = holder.getView(R.id.tvIntro);
        AppCompatTextView tvTag = holder.getView(R.id.tvTag);
        TagFlowLayout tagFlowLayout = holder.getView(R.id.tagFlow);


        String imgUrl = item.getField(MultipleFields.IMAGE_URL);
        // SHOP_PRICE is unboxed to double and printed through Java's double-to-string conversion.
        // For example, 9.9 shows "¥9.9" and 10 shows "¥10.0".
        double price = item.getField(GoodFields.SHOP_PRICE);
        String title = item.getField(MultipleFields.TITLE);
        String intro = item.getField(MultipleFields.TEXT);
        String tag = item.getField(MultipleFields.TAG);
        List<MultipleItemEntity> listLabel = item.getField(GoodFields.LIST_LABLE);

        // The tag view is hidden for null or empty text and explicitly made visible otherwise.
        // Without that, a recycled holder that once hid it would stay hidden.
        if (TextUtils.isEmpty(tag)){
            tvTag.setVisibility(View.GONE);
        }else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tag);
        }

        tvTitle.setText(title);
        tvIntro.setText(intro);
        tvPrice.setText("¥" + price);

        GlideApp.with(mContext)
                .load(imgUrl)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(ivImage);

        // This cast only works if layoutItem is the item's root view attached directly to the
        // RecyclerView, since only those children carry RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutItem.getLayoutParams();
        // LEFT and RIGHT hold margins in pt, unboxed to int and converted on every bind, so each
        // item can be inset differently. For example, left 10 and right 0 indents only the left
        // edge.
        int leftPt = item.getField(MultipleFields.LEFT);
        int rightPt = item.getField(MultipleFields.RIGHT);

        layoutParams.leftMargin = (int) Pt2px.pt2px(mContext, leftPt);
        layoutParams.rightMargin = (int) Pt2px.pt2px(mContext, rightPt);

        // Setting the params again applies the changed margins; editing the object alone would not
        // request a new layout.
        layoutItem.setLayoutParams(layoutParams);

        // A new TagAdapter is created on every bind over this item's listLabel. Each label
        // entity's NAME field becomes one chip.
        TagAdapter<MultipleItemEntity> tagAdapter = new TagAdapter<MultipleItemEntity>(listLabel) {

            @Override
            public View getView(FlowLayout parent, int position, MultipleItemEntity entity) {
                AppCompatTextView tv = new AppCompatTextView(mContext);
                tv.setText((String) entity.getField(MultipleFields.NAME));
                tv.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                tv.setTextSize(12);// 设置字体大小，单位为sp
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(ContextCompat.getColor(mContext, R.color.ec_bg_index_tag));//设置背景颜色

                //设置圆角
                float radius = 5;
                drawable.setCornerRadius(radius);
                tv.setBackgroundDrawable(drawable);
                tv.setPadding(8, 5, 8, 5);
                // 设置右侧间隔
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                marginLayoutParams.rightMargin = 10;

                tv.setLayoutParams(marginLayoutParams);
                return tv;
            }

        };
        tagFlowLayout.setAdapter(tagAdapter);
    }

}
