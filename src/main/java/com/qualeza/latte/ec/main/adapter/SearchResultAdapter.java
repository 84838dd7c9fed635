/*
 * Binds a search-result product card with image, title, subtitle, optional tag, price,
 * struck-through reference price, sales count and label chips. All values come from the entity's
 * fields, and only the add-to-cart icon is registered for child clicks, which the adapter delivers
 * to its item-child click listener.
 */
package com.qualeza.latte.ec.main.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.LabelTagAdapter;
import com.qualeza.latte.ec.main.GoodFields;
import com.qualeza.latte.ec.main.IndexFields;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SearchResultAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    public SearchResultAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity entity) {
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        AppCompatTextView tvPrice = holder.getView(R.id.tvPrice);
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        AppCompatTextView tvIntro = holder.getView(R.id.tvIntro);
        AppCompatTextView tvTag = holder.getView(R.id.tvTag);
        TagFlowLayout tagFlow=holder.getView(R.id.tagFlow);
        AppCompatTextView tvShowSaleNumber = holder.getView(R.id.tvShowSaleNumber);
        AppCompatTextView tvSubPrice = holder.getView(R.id.tvSubPrice);
        String imageUrl = entity.getField(MultipleFields.IMAGE_URL);
        // PRICE and SUBPRICE must be stored as Double, and SALE_NUMBER as Integer, because they
        // are unboxed straight into primitives.
        double price = entity.getField(IndexFields.PRICE);
        String title = entity.getField(MultipleFields.TITLE);
        String subtitle = entity.getField(IndexFields.SUBTITLE);
        String tag = entity.getField(MultipleFields.TAG);
        int saleNumber = entity.getField(IndexFields.SALE_NUMBER);
        double subPrice= entity.getField(IndexFields.SUBPRICE);
        // An empty or null tag hides the tag view, and a non-empty one shows it with the text, so
        // recycled rows never keep an old tag.
        if (TextUtils.isEmpty(tag)){
            tvTag.setVisibility(View.GONE);
        }else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tag);
        }
        tvTitle.setText(title);
        tvIntro.setText(subtitle);
        // The double is concatenated as-is, so 12.5 gives "¥12.5" and 12.0 gives "¥12.0", with no
        // fixed decimal places.
        String priceText = "¥" + price;
        SpannableString priceSpa = new SpannableString(priceText);
        // The span covers only index 0, the ¥ sign, shrinking it to 70% of the number's size.
        priceSpa.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(priceSpa);

        String subPriceText = "¥" + subPrice;
        SpannableString spannableString = new SpannableString(subPriceText);
        // The strikethrough covers the whole reference price, including the ¥ sign.
        spannableString.setSpan(new StrikethroughSpan(),0,subPriceText.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSubPrice.setText(spannableString);

        //销量不少于100时显示已售数量，少于100时显示已售多少件
        if (saleNumber>=100){
            tvShowSaleNumber.setText("已售" + saleNumber);
        }else if (saleNumber<100&&saleNumber>=0){
            tvShowSaleNumber.setText("已售" + saleNumber+"件");
        }
        // Only the top corners are rounded, with a radius of 5 pt converted to pixels for the
        // current screen, on top of the shared image options.
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getNormalOptions()
                        .transform(new RoundedCornersTransformation(AutoSizeUtils.pt2px(mContext, 5), 0, RoundedCornersTransformation.CornerType.TOP))
                )
                .into(ivImage);
        // The label list is read as a raw List and handed to a new LabelTagAdapter each bind,
        // replacing the previous row's chips.
        List lables=entity.getField(GoodFields.LIST_LABLE);
        tagFlow.setAdapter(new LabelTagAdapter(mContext,lables));
        // Registers the add-to-cart icon so taps on it reach the adapter's item-child click
        // listener instead of the row click.
        holder.addOnClickListener(R.id.iconAddCart);
    }

}
