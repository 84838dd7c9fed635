/*
 * Binds one order row from a MultipleItemEntity whose generic EXTEND_n slots carry the order data.
 * Avatar and product images are loaded through Glide with 4pt rounded corners, each text field has
 * an empty fallback, and boolean flags decide which views are visible. Taps on the name text and
 * on the selection icon are reported as child clicks for the hosting screen to handle. Every text
 * and visibility is set on each bind, so a recycled row does not keep values from a previous
 * order.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.ViewConfig;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopOrderAdapter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {


    public ShopOrderAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        if (EmptyUtils.isEmpty(entity)) {
            return;
        }
        //用getField获取字段
        String headName = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        String name = entity.getField(CommonOb.MultipleFields.NAME);
        String status = entity.getField(CommonOb.MultipleFields.STATUS);
        String image = entity.getField(CommonOb.ExtendFields.EXTEND_1);
        String tag = entity.getField(CommonOb.ExtendFields.EXTEND_2);
        String orderNo = entity.getField(CommonOb.ExtendFields.EXTEND_3);
        String money = entity.getField(CommonOb.ExtendFields.EXTEND_4);

        String platFormType = entity.getField(CommonOb.ExtendFields.EXTEND_5);
        String time = entity.getField(CommonOb.ExtendFields.EXTEND_6);
        String profit = entity.getField(CommonOb.ExtendFields.EXTEND_7);
        int selected = entity.getField(CommonOb.ExtendFields.EXTEND_9);
        String imageText = entity.getField(CommonOb.ExtendFields.EXTEND_10);
        String imageText2 = entity.getField(CommonOb.ExtendFields.EXTEND_11);
        AppCompatImageView imageName = holder.getView(R.id.item_shop_order_name);
        AppCompatTextView sub_title = holder.getView(R.id.item_shop_order_subTitle);
        AppCompatTextView order_time = holder.getView(R.id.item_shop_order_time);
        AppCompatTextView order_money = holder.getView(R.id.item_shop_order_money);
        IconTextView select = holder.getView(R.id.item_icon_selected);

        // pt2px converts points to pixels for the current screen, so the corner radius scales with
        // the display.
        GlideApp.with(mContext)
                .load(headName) //拿到的图片是url
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
        .into(imageName);

        AppCompatTextView order_text = holder.getView(R.id.item_shop_order_text);
        if (EmptyUtils.isNotEmpty(name)) {
            // The name is shown with EXTEND_11 in full-width brackets; for example, a name of
            // "Shop" and an EXTEND_11 of "3" give "Shop（3）".
            order_text.setText(name + "（" + imageText2 + "）");
        } else {
            order_text.setText("");
        }

        AppCompatTextView order_statue = holder.getView(R.id.item_shop_order_statue);
        if (EmptyUtils.isNotEmpty(status)) {
            order_statue.setText(status);
        } else {
            order_statue.setText("");
        }


        // The 70pt thumbnail size, converted to pixels, is passed four times into the crop-info
        // format string, and the result is appended to the raw image URL before loading.
        int scaleSize70 = AutoSizeUtils.pt2px(mContext, 70);
        String cropInfo = String.format(mContext.getString(R.string.String_image_url_crop_info), scaleSize70, scaleSize70, scaleSize70, scaleSize70);
        AppCompatImageView imageView = holder.getView(R.id.ivImage);
        GlideApp.with(mContext)
                .load(image + cropInfo)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(imageView);

        AppCompatTextView order_tag = holder.getView(R.id.tvTag);
        // The tag background is reset on every bind. The tag's visibility is decided at the end of
        // the method.
        order_tag.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ec_shape_freeze_tag_bg));
        if (EmptyUtils.isNotEmpty(tag)) {
            order_tag.setText(tag);
        } else {
            order_tag.setText("");
        }

        AppCompatTextView order_title = holder.getView(R.id.item_shop_order_title);
        // The order number goes into sub_title after a fixed prefix; order_title is filled by the
        // platform branch below.
        if (EmptyUtils.isNotEmpty(orderNo)) {
            sub_title.setText("订单号: " + orderNo);
        } else {
            sub_title.setText("订单号: ");
        }

        AppCompatTextView order_fee = holder.getView(R.id.item_shop_order_fee);
        if (EmptyUtils.isNotEmpty(money)) {
            order_fee.setText(money);
        } else {
            order_fee.setText("0.0");
        }

        // A non-empty platform type hands order_title, EXTEND_10 and the type to
        // ViewConfig.rootInPlatFormTypeWithImage; otherwise the title is cleared.
        if (EmptyUtils.isNotEmpty(platFormType)) {
            //设置来源标记
            ViewConfig.rootInPlatFormTypeWithImage(mContext, imageText, platFormType, order_title);
        } else {
            order_title.setText("");
        }

        if (EmptyUtils.isNotEmpty(time)) {
            order_time.setText(time);
        } else {
            order_time.setText("");
        }

        // A missing profit still shows the prefix followed by 0.0, matching the fee fallback
        // above.
        if (EmptyUtils.isNotEmpty(profit)) {
            order_money.setText("收益：" + profit);
        } else {
            order_money.setText("收益：0.0");
        }


        //处理item中需要的子view的点击事件
        holder.addOnClickListener(R.id.item_shop_order_text);
        holder.addOnClickListener(R.id.item_icon_selected);


        // Each flag is unboxed straight into a boolean, so the entity needs a value for every one
        // of these keys.
        boolean isMoneyShow = entity.getField(CommonOb.ExtendFields.EXTEND_99);
        boolean isProfitShow = entity.getField(CommonOb.ExtendFields.EXTEND_98);
        boolean isOwnerShow = entity.getField(CommonOb.ExtendFields.EXTEND_97);
        boolean isShopShow = entity.getField(CommonOb.ExtendFields.EXTEND_96);
        boolean isCustomerShow = entity.getField(CommonOb.ExtendFields.EXTEND_95);
        boolean displayMultiChoice = entity.getField(CommonOb.MultipleFields.TAG);
        boolean isChoice = entity.getField(CommonOb.ExtendFields.EXTEND_94);


        // TAG decides whether the selection icon is shown at all, while EXTEND_94 picks its
        // checked or unchecked glyph and colour.
        if (displayMultiChoice) {
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
        }

        if (isChoice) {
            select.setTextColor(Color.parseColor("#FC0D5E"));
            select.setText("{icon-7a7}");
        } else {
            select.setText("{icon-70c}");
            select.setTextColor(Color.parseColor("#B8BABF"));
        }

        if (isMoneyShow) {
            order_text.setVisibility(View.VISIBLE);
        } else {
            order_text.setVisibility(View.GONE);
        }

        // A hidden profit uses INVISIBLE rather than GONE, so it keeps its space in the layout,
        // unlike the name text above.
        if (isProfitShow) {
            order_money.setVisibility(View.VISIBLE);
        } else {
            order_money.setVisibility(View.INVISIBLE);
        }

        //设置自购、店主、客户标签
        //自购标签由extends_97的字段控制
        if (isOwnerShow && !TextUtils.isEmpty(tag) && tag.startsWith("自购")) {
            order_tag.setVisibility(View.VISIBLE);
        } else if (isShopShow && !TextUtils.isEmpty(tag) && tag.startsWith("店主")) {
            order_tag.setVisibility(View.VISIBLE);//店主
        } else if (isCustomerShow && !TextUtils.isEmpty(tag) && tag.startsWith("客户")) {
            order_tag.setVisibility(View.VISIBLE);
        } else {
            order_tag.setVisibility(View.GONE);
        }

    }

}
