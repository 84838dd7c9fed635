/*
 * Binds recommended-product rows in a RecyclerView. Each MultipleItemEntity supplies an image URL,
 * a price, a title and a description, which are written into the single row layout passed in at
 * construction.
 */
package com.qualeza.latte.ec.detail;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.main.GoodFields;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class GoodDetailRecommendAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public GoodDetailRecommendAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        final AppCompatImageView imageView = helper.getView(R.id.ivImage);
        final AppCompatTextView tvPrice = helper.getView(R.id.tvPrice);
        final AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        final AppCompatTextView tvIntro = helper.getView(R.id.tvIntro);
        final String url = item.getField(MultipleFields.IMAGE_URL);
        final double price = item.getField(GoodFields.SHOP_PRICE);
        final String title = item.getField(MultipleFields.TITLE);
        final String des = item.getField(MultipleFields.TEXT);
        tvTitle.setText(title);
        tvIntro.setText(des);
        // Concatenation uses Java's double-to-string formatting, so a price of 12 shows as ¥12.0
        // and a price of 9.9 shows as ¥9.9.
        tvPrice.setText("¥" + price);
        // The image loads asynchronously through the app's Glide entry point into the recycled
        // image view, using the normal options from ImageOptionUtils.
        GlideApp.with(mContext)
                .load(url)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(imageView);

    }
}
