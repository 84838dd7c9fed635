/*
 * Binds product cards in a single layout: a cropped, rounded thumbnail, the title, a price chosen
 * for the member type given at construction, a second reference price, a sold-out label, a status
 * tag and a live badge. Every value is read from MultipleItemEntity fields, and memberType stays
 * fixed for the adapter's lifetime.
 */
package com.qualeza.latte.ec.main.index;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.config.TonnyUtil;
import com.qualeza.latte.ec.config.util.ShopAuthorUtil;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RpMainTimeAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    /**
     * Decides which price ShopAuthorUtil picks and which second price is shown. It is set once, in
     * the constructor.
     */
    private int memberType;

    public RpMainTimeAdapter(List<MultipleItemEntity> data, int memberType) {
        super(R.layout.rp_main_time_item_style, data);

        this.memberType = memberType;

    }


    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) {
            return;
        }
        TextBoldView tvImgTag = holder.getView(R.id.ivImg_tag_center);
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);

        String image_url = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        // The thumbnail side is 90 pt in pixels. It is passed four times into the crop-parameter
        // string resource that is appended to the image URL.
        int imgWH = AutoSizeUtils.pt2px(mContext, 90);

        // 图片裁剪参数
        String logoStr = String.format(mContext.getString(R.string.String_image_url_crop_info),
                imgWH, imgWH, imgWH, imgWH);
        // RGB_565 decoding uses two bytes per pixel instead of four and drops alpha. Corners are
        // rounded by 8 pt.
        Glide.with(mContext)
                .load(image_url + logoStr)
                .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                        .transform(new RoundedCorners(AutoSizeUtils.pt2px(mContext, 8))))
                .into(ivImage);

        //已售完
        AppCompatTextView ivTagSell = holder.getView(R.id.ivTag_Sell);
        Object extend_10 = entity.getField(CommonOb.ExtendFields.EXTEND_10);

        // An empty EXTEND_10 counts as false, so only an explicit true shows the sold-out label.
        boolean boolExtend10 = EmptyUtils.isNotEmpty(extend_10)? (boolean) extend_10 :false;
        if (boolExtend10) {
            ivTagSell.setVisibility(View.VISIBLE);
        } else {
            ivTagSell.setVisibility(View.GONE);
        }
        String title = entity.getField(CommonOb.MultipleFields.TITLE);
        // An empty title leaves the view's current text unchanged.
        if (EmptyUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }

        AppCompatTextView tvPrice = holder.getView(R.id.tvPrice);
        double shop_price = entity.getField(CommonOb.GoodFields.SHOP_PRICE);
        double member_price = entity.getField(CommonOb.GoodFields.ORIGINAL_PRICE);
        double store_price = entity.getField(CommonOb.GoodFields.STORE_PRICE);
        // The displayed price comes from ShopAuthorUtil, given memberType and the store, shop and
        // member prices. ORIGINAL_PRICE is read as the member price.
        double shopPriceFinal = ShopAuthorUtil.getShopPrice_byGuessLike(memberType,store_price, shop_price, member_price);

        tvPrice.setText("\u00A5 " + TonnyUtil.doubleTrans(shopPriceFinal));

        TonnyUtil.tonnyShopCartMoneyStyle(mContext, tvPrice);


        AppCompatTextView tvShopPrice = holder.getView(R.id.tvShopPrice);
        // Second price: a memberType above 1 shows shop_price, otherwise member_price. For
        // example, memberType 2 shows shop_price. The view is made visible in both cases.
        if(memberType > 1){
            tvShopPrice.setText("\u00A5"+ TonnyUtil.doubleTrans(shop_price));
            tvShopPrice.setVisibility(View.VISIBLE);
        }else{
            tvShopPrice.setText("\u00A5"+ TonnyUtil.doubleTrans(member_price));
            tvShopPrice.setVisibility(View.VISIBLE);

        }
        TonnyUtil.tonnyShopPriceStyle(mContext, tvShopPrice);



        //商品标签使用标签
        String  usedTag = entity.getField(CommonOb.MultipleFields.USED_TAG);
        int isCouponConvert = entity.getField(CommonOb.GoodFields.IS_COUPON_CONVERT);
        // A usedTag of "0" shows the "售空" tag and puts a color filter on the image. Otherwise the
        // filter is cleared so a recycled card doesn't keep it, an isCouponConvert of 1 shows the
        // "兑换" tag, and any other value hides the tag.
        if (EmptyUtils.isNotEmpty(usedTag) && "0".equals(usedTag)) {
            tvImgTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.raduis_l_t_r_b_ec_ffe8f0));
            tvImgTag.setText("售空");
            tvImgTag.setVisibility(View.VISIBLE);
            tvImgTag.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_fc0d5e));
            ColorMatrix cm = new ColorMatrix();
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            ivImage.setColorFilter(Color.parseColor("#"+80+"000000"));

        } else {
            ivImage.clearColorFilter();
            if (isCouponConvert == 1) {
                tvImgTag.setText("兑换");
                tvImgTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.raduis_l_t_r_b_ec_e3f0fc));
                tvImgTag.setVisibility(View.VISIBLE);
                tvImgTag.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_3a9bf5));
            } else {
                tvImgTag.setVisibility(View.GONE);
            }


        }


        try {
            // layoutLive is visible only when EXTEND_15 equals 1. If reading the field throws, the
            // exception is printed and the view keeps its previous visibility.
            int anInt = entity.getField(CommonOb.ExtendFields.EXTEND_15);
            holder.setGone(R.id.layoutLive,anInt == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
