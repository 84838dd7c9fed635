/*
 * Binds coupon rows in three layouts through BaseMultiItemQuickAdapter. The holder's view type
 * picks one of three binders. Each binder reads the title, condition, discount amount and a
 * CouponType status from the MultipleItemEntity. The status picks the button label, the coupon
 * artwork and the colors, and the amount is shown as "¥" plus the amount, with the symbol restyled
 * by spans. Every binder registers tvUse as a child-click view and runs inside a try/catch that
 * prints any exception and toasts its message.
 */
package com.qualeza.latte.ec.main.index;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.cart.FavourableConditionFields;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.ui.widget.TopSpan;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Each row's item type must be one of the three codes registered in init, because convert's switch
 * skips any other view type.
 */
public class RpMainCouponAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * Layouts are registered right after the list is handed to the base adapter, so the
     * type-to-layout map exists before any row is created.
     */
    public RpMainCouponAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();

    }

    /**
     * Maps each numeric item type to its layout. The same numbers are the cases in convert, so a
     * new style needs an entry here and a case there.
     */
    private void init() {

        addItemType(55501, R.layout.rp_main_coupon_style_1);
        addItemType(55502, R.layout.rp_main_coupon_style_2);
        addItemType(55503, R.layout.rp_main_coupon_style_3);

    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        // When EmptyUtils reports the entity as empty, the row is left unbound.
        if (EmptyUtils.isEmpty(entity)) {
            return;
        }
        // Dispatches on the view type the holder was created for: 55501 goes to showUndo, 55502 to
        // showHUndo and 55503 to showVUndo.
        switch (holder.getItemViewType()) {
            case 55501:
                showUndo(holder, entity);
                break;
            case 55502:

                showHUndo(holder, entity);
                break;
            case 55503:

                showVUndo(holder, entity);
                break;
            default:
                break;
        }

    }

    /**
     * 纵向样式
     */
    private void showVUndo(MultipleViewHolder holder, MultipleItemEntity entity) {
        // Binds the vertical style: title, the condition framed by dashes, a status-driven
        // background and colors, and the amount with a restyled currency symbol. Any exception is
        // printed and toasted instead of crashing the list.
        try {
            AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
            AppCompatImageView ivImage = holder.getView(R.id.imgCoupon);

            AppCompatTextView tvMinusPrice = holder.getView(R.id.tvMinusPrice);
            AppCompatTextView tvCondition = holder.getView(R.id.tvCondition);
            TextBoldView tvUse = holder.getView(R.id.tvUse);

            String title = entity.getField(CommonOb.MultipleFields.TITLE);
            String text = entity.getField(CommonOb.MultipleFields.TEXT);
            String time = entity.getField(CommonOb.MultipleFields.TIME);
            String condition = entity.getField(FavourableConditionFields.CONDITION);
            String minusPrice = entity.getField(FavourableConditionFields.MINUS_PRICE);
            // status drives the switch below. If it is null, the enum switch throws
            // NullPointerException, which the catch turns into a toast.
            CouponType status = entity.getField(CommonOb.MultipleFields.STATUS);

            tvTitle.setText(title);

            // Frames the condition with dashes, e.g. condition "Over 100" becomes "- Over 100 -".
            tvCondition.setText(new StringBuffer().append("- ").append(condition).append(" -").toString());
            // These are starting values only, because every switch branch below overwrites all
            // three.
            int couponBg = R.mipmap.ec_coupon_h_unable;
            int priceColor = R.color.ec_color_fc0d5e;
            int btnTextColor = R.color.ec_color_text_919499;
            switch (status) {

                // Unclaimed: label "立即领取", enabled artwork, and the accent color for both the
                // price and the button text.
                case TYPE_MINE_UNDO:
                    tvUse.setVisibility(View.VISIBLE);
                    tvUse.setText("立即领取");
                    couponBg = R.mipmap.ec_coupon_v_enable;
                    priceColor = R.color.ec_color_fc0d5e;
                    btnTextColor = R.color.ec_color_fc0d5e;
                    break;
                // Already claimed: label "已领取" with the disabled artwork and grey price and button
                // text.
                case TYPE_MINE_DOING:
                    tvUse.setVisibility(View.VISIBLE);
                    tvUse.setText("已领取");
                    couponBg = R.mipmap.ec_coupon_v_unable;
                    priceColor = R.color.ec_color_text_919499;
                    btnTextColor = R.color.ec_color_text_919499;

                    break;
                // Any other status, including TYPE_NEW_PEOPLE, which this layout has no case for,
                // shows "已领完" in the same grey disabled look.
                default:
                    tvUse.setVisibility(View.VISIBLE);
                    tvUse.setText("已领完");
                    couponBg = R.mipmap.ec_coupon_v_unable;
                    priceColor = R.color.ec_color_text_919499;
                    btnTextColor = R.color.ec_color_text_919499;
                    break;

            }
            // In this style the coupon artwork goes on the imgCoupon view, not on the whole row as
            // in the other two styles.
            ivImage.setBackgroundDrawable(ContextCompat.getDrawable(mContext, couponBg));


            // One resolved color is shared by the condition, the amount and the symbol span below,
            // so the three always match.
            int sColor = ContextCompat.getColor(mContext, priceColor);
            tvCondition.setTextColor(sColor);
            tvMinusPrice.setTextColor(sColor);

            // Button text color is resolved separately from the price color, although every branch
            // sets both to the same resource.
            tvUse.setTextColor(ContextCompat.getColor(mContext, btnTextColor));

            // Builds the amount text, e.g. minusPrice "10" gives "¥10". Both spans below cover
            // only index 0 to 1, the "¥" character, so the digits keep the view's own text size.
            String priceStr = "¥" + minusPrice;

            SpannableString spanString = new SpannableString(priceStr);
            // Fixes the symbol at 20 pt, converted to pixels for the current screen by
            // AutoSizeUtils.
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(AutoSizeUtils.pt2px(mContext, 20));
            spanString.setSpan(sizeSpan1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TopSpan topSpan = new TopSpan(AutoSizeUtils.pt2px(mContext, 20), sColor);
            // TopSpan gets the same 20 pt size and the price color, so it has to be created after
            // sColor is resolved.
            spanString.setSpan(topSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvMinusPrice.setText(spanString);


            // Marks tvUse as a child-click view, so taps on the button reach the adapter's
            // item-child click listener along with this row's position.
            holder.addOnClickListener(R.id.tvUse);
        } catch (Exception e) {
            // Whatever was bound before the exception stays on screen.
            e.printStackTrace();
            ToastUtils.show(e.getMessage());
        }

    }

    /**
     * 横向样式
     */
    private void showHUndo(MultipleViewHolder holder, MultipleItemEntity entity) {
        // Binds the horizontal style. Unlike showVUndo, the artwork goes on the whole row and the
        // button text shares the price color.
        try {
            AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);

            AppCompatTextView tvMinusPrice = holder.getView(R.id.tvMinusPrice);
            AppCompatTextView tvCondition = holder.getView(R.id.tvCondition);
            TextBoldView tvUse = holder.getView(R.id.tvUse);


            String title = entity.getField(CommonOb.MultipleFields.TITLE);
            String text = entity.getField(CommonOb.MultipleFields.TEXT);
            String time = entity.getField(CommonOb.MultipleFields.TIME);
            String condition = entity.getField(FavourableConditionFields.CONDITION);
            String minusPrice = entity.getField(FavourableConditionFields.MINUS_PRICE);
            boolean tag = entity.getField(CommonOb.MultipleFields.TAG);
            CouponType status = entity.getField(CommonOb.MultipleFields.STATUS);

            tvTitle.setText(title);
            // The condition is shown as is, without the dashes the vertical style adds.
            tvCondition.setText(condition);

            int couponBg = R.mipmap.ec_coupon_h_unable;
            int priceColor = R.color.ec_color_fc0d5e;
            // The defaults above are replaced by every branch.
            switch (status) {
                // Only this layout handles TYPE_NEW_PEOPLE, with the label "去使用" and the same
                // enabled look as an unclaimed coupon.
                case TYPE_NEW_PEOPLE:
                    tvUse.setVisibility(View.VISIBLE);
                    tvUse.setText("去使用");
                    couponBg = R.mipmap.ec_coupon_h_enable;
                    priceColor = R.color.ec_color_fc0d5e;
                    break;
                case TYPE_MINE_UNDO:
                    tvUse.setVisibility(View.VISIBLE);
                    tvUse.setText("立即领取");
                    couponBg = R.mipmap.ec_coupon_h_enable;
                    priceColor = R.color.ec_color_fc0d5e;

                    break;
                case TYPE_MINE_DOING:
                    tvUse.setVisibility(View.VISIBLE);
                    tvUse.setText("已领取");
                    couponBg = R.mipmap.ec_coupon_h_unable;
                    priceColor = R.color.ec_color_text_919499;

                    break;
                default:
                    tvUse.setVisibility(View.VISIBLE);
                    tvUse.setText("已领完");
                    couponBg = R.mipmap.ec_coupon_h_unable;
                    priceColor = R.color.ec_color_text_919499;
                    break;

            }
            // The row background is set on every bind, so a recycled row switches correctly
            // between enabled and disabled artwork.
            holder.itemView.setBackgroundResource(couponBg);


            int sColor = ContextCompat.getColor(mContext, priceColor);
            tvCondition.setTextColor(sColor);
            tvMinusPrice.setTextColor(sColor);
            // Here the button text takes the price color, so claimed and other statuses grey out
            // the button along with the price.
            tvUse.setTextColor(sColor);

            // This is the default amount text. The coupon_up branch below shows the TEXT field
            // instead.
            String priceStr = "¥" + minusPrice;


            // EXTEND_16 chooses how the amount area looks. When the key is absent, the amount is
            // styled as in the other layouts, and neither the text size nor the condition
            // visibility is touched.
            if (entity.containsKey(CommonOb.ExtendFields.EXTEND_16)) {
                String extend_16 = entity.getField(CommonOb.ExtendFields.EXTEND_16);
                String jumpUrl = entity.getField(CommonOb.MultipleFields.TEXT);
                // "coupon_up" puts the TEXT field in the amount view at 18 pt and removes the
                // condition line from the layout.
                if ("coupon_up".equals(extend_16)) {
                    tvMinusPrice.setText(jumpUrl);
                    tvCondition.setVisibility(View.GONE);
                    tvMinusPrice.setTextSize(TypedValue.COMPLEX_UNIT_PT, 18);
                } else {
                    // Other EXTEND_16 values use 30 pt text, and the 0.7 relative span makes the
                    // "¥" 21 pt (30 × 0.7) while the digits stay at 30 pt. The condition line is
                    // made visible again in case an earlier bind of this recycled view hid it.
                    tvMinusPrice.setTextSize(TypedValue.COMPLEX_UNIT_PT, 30);
                    SpannableString spanString = new SpannableString(priceStr);
                    RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.7f);
                    spanString.setSpan(sizeSpan1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TopSpan topSpan = new TopSpan(AutoSizeUtils.pt2px(mContext, 20), sColor);
                    spanString.setSpan(topSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvMinusPrice.setText(spanString);
                    tvCondition.setVisibility(View.VISIBLE);
                }
            } else {
                SpannableString spanString = new SpannableString(priceStr);
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(AutoSizeUtils.pt2px(mContext, 20));
                spanString.setSpan(sizeSpan1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TopSpan topSpan = new TopSpan(AutoSizeUtils.pt2px(mContext, 20), sColor);
                spanString.setSpan(topSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tvMinusPrice.setText(spanString);
            }
            holder.addOnClickListener(R.id.tvUse);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(e.getMessage());
        }

    }

    /**
     * Binds the list style. This is the only style that also fills the time and TEXT lines, styles
     * the button background, shows a selection icon from TAG, and shows an optional tag view
     * driven by EXTEND_14.
     */
    private void showUndo(MultipleViewHolder holder, MultipleItemEntity item) {
        try {
            AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
            AppCompatTextView tvSystem = holder.getView(R.id.tvSystem);
            AppCompatTextView tvTime = holder.getView(R.id.tvTime);
            AppCompatTextView tvMinusPrice = holder.getView(R.id.tvMinusPrice);
            AppCompatTextView tvCondition = holder.getView(R.id.tvCondition);
            LinearLayoutCompat ivImage = holder.getView(R.id.ivImage);
            IconTextView iconSelect = holder.getView(R.id.iconSelect);
            AppCompatTextView tvUse = holder.getView(R.id.tvUse);
            AppCompatImageView ivTag = holder.getView(R.id.ivTag);
            AppCompatTextView tvAfterTimeTag = holder.getView(R.id.tvAfterTimeTag);

            String title = item.getField(CommonOb.MultipleFields.TITLE);
            String text = item.getField(CommonOb.MultipleFields.TEXT);
            String time = item.getField(CommonOb.MultipleFields.TIME);
            String condition = item.getField(FavourableConditionFields.CONDITION);
            String minusPrice = item.getField(FavourableConditionFields.MINUS_PRICE);
            // TAG chooses the selection icon's glyph and color further down.
            boolean tag = item.getField(CommonOb.MultipleFields.TAG);
            CouponType status = item.getField(CommonOb.MultipleFields.STATUS);

            tvTime.setText(time);
            tvTitle.setText(title);

            tvSystem.setText(text);
            tvCondition.setText(condition);

            // Every branch overwrites these defaults. btnBgColor holds a drawable resource, not a
            // color.
            int couponBg = R.mipmap.ec_coupon_h_unable;
            int priceColor = R.color.ec_color_fc0d5e;
            int btnBgColor = R.drawable.drawable_top_bg_left_right_1;
            int btnTextColor = R.color.ec_color_text_919499;

            // Unclaimed rows get the enabled artwork and the button drawable with white text.
            // Claimed rows and any other status share the grey rounded button and grey text, and
            // differ only in their label.
            switch (status) {
                case TYPE_MINE_UNDO:

                    tvUse.setVisibility(View.VISIBLE);
                    tvUse.setText("立即领取");
                    couponBg = R.mipmap.ec_coupon_bg_enable;
                    priceColor = R.color.ec_color_fc0d5e;
                    btnBgColor = R.drawable.drawable_top_bg_left_right_1;
                    btnTextColor = R.color.item_white_txt_FFFFFF;

                    break;
                case TYPE_MINE_DOING:
                    tvUse.setVisibility(View.VISIBLE);
                    tvUse.setText("已领取");
                    couponBg = R.mipmap.ec_coupon_bg;
                    priceColor = R.color.ec_color_text_919499;
                    btnBgColor = R.drawable.drawable_raduis_15_gray;
                    btnTextColor = R.color.ec_color_text_919499;

                    break;
                default:
                    tvUse.setVisibility(View.VISIBLE);
                    tvUse.setText("已领完");
                    couponBg = R.mipmap.ec_coupon_bg;
                    priceColor = R.color.ec_color_text_919499;
                    btnBgColor = R.drawable.drawable_raduis_15_gray;
                    btnTextColor = R.color.ec_color_text_919499;
                    break;

            }
            // This style also paints the whole row, but it uses different artwork resources from
            // the horizontal style.
            holder.itemView.setBackgroundResource(couponBg);


            int sColor = ContextCompat.getColor(mContext, priceColor);
            tvCondition.setTextColor(sColor);
            tvMinusPrice.setTextColor(sColor);
            // Button background and text color are set together, so the white text only ever
            // appears on the enabled button drawable.
            tvUse.setBackground(ContextCompat.getDrawable(mContext, btnBgColor));

            tvUse.setTextColor(ContextCompat.getColor(mContext, btnTextColor));

            // Same styling as the vertical layout: the first character, "¥", gets a 20 pt
            // AbsoluteSizeSpan plus a TopSpan in the price color.
            String priceStr = "¥" + minusPrice;
            SpannableString spanString = new SpannableString(priceStr);
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(AutoSizeUtils.pt2px(mContext, 20));
            spanString.setSpan(sizeSpan1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TopSpan topSpan = new TopSpan(AutoSizeUtils.pt2px(mContext, 20), sColor);
            spanString.setSpan(topSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMinusPrice.setText(spanString);


            holder.addOnClickListener(R.id.tvUse);

            // TAG true shows one glyph in the app's main color, and false shows the other glyph in
            // grey. Both cases set text and color, so a recycled row doesn't keep the old state.
            if (tag) {
                iconSelect.setText("{icon-70b}");
                iconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));

            } else {
                iconSelect.setText("{icon-70c}");
                iconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf));
            }

            // A new listener is set on every bind and captures this item, so after recycling a tap
            // passes the current row's entity. Unlike tvUse, this tap bypasses the adapter's
            // child-click callback.
            iconSelect.setOnClickListener(v -> RpNavigationUtil.redirectTo(mContext, item));

            // tvAfterTimeTag is visible only when EXTEND_14 is present and true. An absent key and
            // false both hide it.
            if (item.containsKey(CommonOb.ExtendFields.EXTEND_14)) {
                boolean extend_14 = item.getField(CommonOb.ExtendFields.EXTEND_14);
                if (extend_14) {
                    tvAfterTimeTag.setVisibility(View.VISIBLE);
                } else {
                    tvAfterTimeTag.setVisibility(View.GONE);
                }
            } else {
                tvAfterTimeTag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(e.getMessage());
        }


    }

}
