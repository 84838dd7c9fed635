/*
 * Binds each goods row with an image, title, subtitle, quantity and unit price, all read from the
 * row's entity.
 */
package com.qualeza.latte.ec.main.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class ReturnConfirmGoodAdapter  extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    /**
     * The caller chooses the layout, which must contain every view id used in convert.
     */
    public ReturnConfirmGoodAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        LinearLayoutCompat lly =  helper.getView(R.id.lly_can_show);
        final AppCompatImageView ivImage = (AppCompatImageView) helper.getView(R.id.image_item_shop_cart);
        final AppCompatTextView title = (AppCompatTextView) helper.getView(R.id.tv_item_shop_cart_title);
        final AppCompatTextView desc = (AppCompatTextView) helper.getView(R.id.tv_item_shop_cart_desc);
        final AppCompatTextView number = (AppCompatTextView) helper.getView(R.id.tvSaleNumber);
        final AppCompatTextView price = (AppCompatTextView) helper.getView(R.id.tv_item_shop_cart_price);
        String img_url = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        String titleStr = item.getField(CommonOb.MultipleFields.TITLE);
        String descStr = item.getField(CommonOb.MultipleFields.SUBTITLE);
        // Quantity and price are unboxed, so a row missing either field throws here before any
        // view is filled.
        int numberValue = item.getField(CommonOb.MultipleFields.NUMBER);
        double priceValue = item.getField(CommonOb.MultipleFields.PRICE);
        // Glide loads the image asynchronously with the shared normal options, so the text below
        // is set before the picture appears.
        GlideApp.with(mContext)
                .load(img_url)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(ivImage);
        title.setText(titleStr);
        desc.setText(descStr);
        // Java's double formatting is used as is, so 12 shows as ¥12.0 and 12.5 as ¥12.5.
        price.setText("¥" + priceValue);
        // String.valueOf is needed because setText with an int would be read as a string resource
        // id.
        number.setText(String.valueOf(numberValue));

    }
}
