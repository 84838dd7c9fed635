/*
 * Binds a list of message entries to row layouts, choosing the layout from each entry's integer
 * item type. The constructor registers which layout each type uses. The base adapter's convert
 * callback then sends each row to a show method for its type. Each show method looks up its row
 * views, reads typed fields from the MultipleItemEntity, toggles an unread marker and fills in
 * text, spans and images. Every method shares the inherited mContext for resource lookups, pixel
 * conversion and Glide loading.
 */
package com.qualeza.latte.ec.message;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.cart.FavourableConditionFields;
import com.qualeza.latte.ec.config.util.NodeUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.ui.widget.TopSpan;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Only entries whose item type is one of the six ids registered in init get a layout.
 */
public class MessageListTypeAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {


    /**
     * init runs right after super, so every item type has its layout before the adapter binds any
     * row.
     */
    public MessageListTypeAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    private void init() {
        //消息列表
        addItemType(606, R.layout.item_message_type_order);
        // Types 606 and 607 share one layout, and convert sends both to showOrder.
        addItemType(607, R.layout.item_message_type_order);

        // Each remaining type has its own layout, whose view ids must match the ones its show
        // method looks up.
        addItemType(608, R.layout.item_message_type_people);
        addItemType(609, R.layout.item_message_type_text);
        addItemType(610, R.layout.item_message_type_coupon);
        addItemType(611, R.layout.item_message_type_profit);
    }


    /**
     * The base adapter calls this for each row, with the holder already inflated from the layout
     * registered for the item's type.
     */
    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        // Only showOrder receives this label.
        final String symbol = "总金额：¥";

        // The switch uses the same ids registered in init; any other type falls to default and its
        // row is left unbound.
        switch (item.getItemType()) {
            case 606:
                showOrder(helper, item, symbol);
                break;
            case 607:
                showOrder(helper, item, symbol);
                break;

            case 608:
                showPeople(helper, item);
                break;

            case 609:
                showSystemText(helper, item);
                break;


            case 610:
                showSystemCoupon(helper, item);
                break;

            case 611:
                showProfit(helper, item);
                break;
            default:
                break;
        }
    }


    /**
     * 收益
     */
    private void showProfit(MultipleViewHolder holder, MultipleItemEntity entity) {
        // Binds the unread marker plus type, time and title in the same way as showSystemText,
        // against the profit layout.
        final AppCompatImageView ivRed = holder.getView(R.id.ivRed);
        final AppCompatTextView tvType = holder.getView(R.id.tvType);
        final AppCompatTextView tvText = holder.getView(R.id.tvText);
        final AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        final AppCompatTextView tvCreateTime = holder.getView(R.id.tvCreateTime);

        final String time = entity.getField(CommonOb.MultipleFields.TIME);
        final String type = entity.getField(CommonOb.MultipleFields.TYPE);
        final String title = entity.getField(CommonOb.MultipleFields.TITLE);
        // TAG is unboxed into a primitive boolean, so the entity must hold a Boolean for it.
        final boolean isRead = entity.getField(CommonOb.MultipleFields.TAG);

        // Both branches set visibility because holders are recycled; setting only one would leave
        // a previous row's marker state on this row.
        if (isRead) {
            ivRed.setVisibility(View.GONE);
        } else {
            ivRed.setVisibility(View.VISIBLE);
        }


        tvType.setText(type);
        tvTime.setText(time);
        tvText.setText(title);

    }

    /**
     * 优惠券通知
     */
    private void showSystemCoupon(MultipleViewHolder holder, MultipleItemEntity entity) {
        final AppCompatImageView ivRed = holder.getView(R.id.ivRed);
        final AppCompatTextView tvType = holder.getView(R.id.tvType);
        final AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        final AppCompatTextView tvTitle = holder.getView(R.id.tvTitle);
        final AppCompatTextView tvSystem = holder.getView(R.id.tvSystem);
        final AppCompatTextView tvEndTime = holder.getView(R.id.tvEndTime);
        final AppCompatTextView tvMinusPrice = holder.getView(R.id.tvMinusPrice);
        final AppCompatTextView tvCondition = holder.getView(R.id.tvCondition);

        final String title = entity.getField(CommonOb.MultipleFields.TITLE);
        final String text = entity.getField(CommonOb.MultipleFields.TEXT);
        final String time = entity.getField(CommonOb.MultipleFields.TIME);
        // The end-time text is read from the STATUS field, not from TIME.
        final String endTime = entity.getField(CommonOb.MultipleFields.STATUS);
        final String condition = entity.getField(FavourableConditionFields.CONDITION);
        // MINUS_PRICE must be stored as a Double, since it is unboxed to a primitive here.
        final double minusPrice = entity.getField(FavourableConditionFields.MINUS_PRICE);

        final boolean isRead = entity.getField(CommonOb.MultipleFields.TAG);
        final String type = entity.getField(CommonOb.MultipleFields.TYPE);

        if (isRead) {
            ivRed.setVisibility(View.GONE);
        } else {
            ivRed.setVisibility(View.VISIBLE);
        }

        tvType.setText(type);
        tvTime.setText(time);
        tvEndTime.setText(endTime);
        tvTitle.setText(title);
        tvSystem.setText(text);
        tvCondition.setText(condition);

        //格式化价格 - 首位货币符号缩小字体、红色
        final String price = "¥" + minusPrice;

        final SpannableString spinnerPrice = new SpannableString(price);
        //大小
        final AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(AutoSizeUtils.pt2px(mContext, 12.0f));
        // The range 0 to 1 covers only the currency sign, and the 12pt size is converted to pixels
        // for the current screen.
        spinnerPrice.setSpan(spanSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //字体颜色
        final TopSpan colorSpan = new TopSpan(AutoSizeUtils.pt2px(mContext, 12.0f),
                ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
        // The TopSpan gets the same 12pt pixel size and the red colour resource, and it is applied
        // to the same one-character range.
        spinnerPrice.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvMinusPrice.setText(spinnerPrice);
    }

    /**
     * 系统消息
     */
    private void showSystemText(MultipleViewHolder holder, MultipleItemEntity entity) {
        final AppCompatImageView ivRed = holder.getView(R.id.ivRed);
        final AppCompatTextView tvType = holder.getView(R.id.tvType);
        final AppCompatTextView tvText = holder.getView(R.id.tvText);
        final AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        final String time = entity.getField(CommonOb.MultipleFields.TIME);
        final String type = entity.getField(CommonOb.MultipleFields.TYPE);
        final String title = entity.getField(CommonOb.MultipleFields.TITLE);
        // Same unread-marker rule as the other rows: TAG must hold a Boolean, and both visibility
        // branches are needed for recycled holders.
        final boolean isRead = entity.getField(CommonOb.MultipleFields.TAG);
        if (isRead) {
            ivRed.setVisibility(View.GONE);
        } else {
            ivRed.setVisibility(View.VISIBLE);
        }
        tvType.setText(type);
        tvTime.setText(time);
        tvText.setText(title);
    }

    /**
     * 分销消息
     */
    private void showPeople(MultipleViewHolder holder, MultipleItemEntity entity) {
        final AppCompatImageView ivRed = holder.getView(R.id.ivRed);
        final AppCompatImageView ivAvatar = holder.getView(R.id.ivAvatar);
        final AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        final AppCompatTextView tvType = holder.getView(R.id.tvType);
        final AppCompatTextView tvNickName = holder.getView(R.id.tvNickName);
        final AppCompatTextView tvRegisterTime = holder.getView(R.id.tvRegisterTime);
        final AppCompatTextView tvLevel = holder.getView(R.id.tvLevel);
        final AppCompatTextView tvID = holder.getView(R.id.tvID);

        final String imageUrl = entity.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String time = entity.getField(CommonOb.MultipleFields.TIME);
        final String type = entity.getField(CommonOb.MultipleFields.TYPE);
        final String title = entity.getField(CommonOb.MultipleFields.TITLE);
        final String id = entity.getField(CommonOb.MultipleFields.ORDER_ID);
        // The registration time comes from the TEXT field, the ID from ORDER_ID, and the level
        // label shown to the user from NAME.
        final String registerTime = entity.getField(CommonOb.MultipleFields.TEXT);
        final boolean isRead = entity.getField(CommonOb.MultipleFields.TAG);
        final String level = entity.getField(CommonOb.MultipleFields.STATUS);
        // An empty or missing level stays 0, which selects the member background below.
        int finalLevel = 0;
        if (EmptyUtils.isNotEmpty(level)) {
            // Integer.valueOf needs the non-empty level string to be a plain integer; other text
            // throws NumberFormatException during binding.
            finalLevel = Integer.valueOf(level);
        }
        final String levelString = entity.getField(CommonOb.MultipleFields.NAME);

        // The avatar URL is loaded with the circular avatar options.
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getCircleAvatarOptions())
                .into(ivAvatar);

        tvNickName.setText(title);
        tvType.setText(type);
        tvTime.setText(time);
        tvLevel.setText(levelString);
        // Levels 0 to 2 get the member background, and 3 or higher get the high background; for
        // example, "4" gives the high one.
        if (finalLevel < 3) {
            tvLevel.setBackgroundResource(R.drawable.ec_shape_message_type_people_level_member_bg);
        } else {
            tvLevel.setBackgroundResource(R.drawable.ec_shape_message_type_people_level_high_bg);
        }
        if (isRead) {
            ivRed.setVisibility(View.GONE);
        } else {
            ivRed.setVisibility(View.VISIBLE);
        }


        String key = "ID：";
        String valueID = key + id;
        SpannableString spannableStringID = new SpannableString(valueID);
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#666666"));
        // For "ID：123", the full-width colon is at index 2, so the grey span covers "：123" and
        // leaves "ID" in the view's default colour.
        spannableStringID.setSpan(color, valueID.indexOf("："), valueID.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvID.setText(spannableStringID);


        key = "时间：";
        String valueTime = key + registerTime;
        SpannableString spannableString = new SpannableString(valueTime);
        // The same colour span object is applied to a second string; in "时间：" the colon is also at
        // index 2, so the grey covers the colon and the register time.
        spannableString.setSpan(color, valueTime.indexOf("："), valueTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegisterTime.setText(spannableString);
    }

    /**
     * 订单消息
     */
    private void showOrder(MultipleViewHolder holder, MultipleItemEntity item, String symbol) {
        final AppCompatImageView ivRed = holder.getView(R.id.ivRed);
        final AppCompatImageView ivGoodThumb = holder.getView(R.id.ivGoodThumb);
        final AppCompatTextView tvTime = holder.getView(R.id.tvTime);
        final AppCompatTextView tvType = holder.getView(R.id.tvType);
        final AppCompatTextView tvGoodTitle = holder.getView(R.id.tvGoodTitle);
        final AppCompatTextView tvOrderNumber = holder.getView(R.id.tvOrderNumber);
        final AppCompatTextView tvOrderMoney = holder.getView(R.id.tvOrderMoney);
        final AppCompatTextView tvOrderNumberDesc = holder.getView(R.id.tvOrderNumber_desc);
        final AppCompatTextView tvOrderMoneyDesc = holder.getView(R.id.tvOrderMoney_desc);
        final String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String time = item.getField(CommonOb.MultipleFields.TIME);
        final String type = item.getField(CommonOb.MultipleFields.TYPE);
        final String title = item.getField(CommonOb.MultipleFields.TITLE);
        final String orderNumber = item.getField(CommonOb.MultipleFields.GOODS_ID);
        final double price = item.getField(CommonOb.MultipleFields.PRICE);
        final boolean isRead = item.getField(CommonOb.MultipleFields.TAG);
        final String goodsTitle = item.getField(CommonOb.ExtendFields.EXTEND_3);
        final String money = item.getField(CommonOb.ExtendFields.EXTEND_4);
        final String nodeType = item.getField(CommonOb.ExtendFields.EXTEND_7);
        final String orderStatus = item.getField(CommonOb.GoodFields.CONTENT);
        // The thumbnail edge is 82pt converted to pixels; on a device where that is 246px, every
        // dx argument below is 246.
        final int dx = AutoSizeUtils.pt2px(mContext, 82);
        String apiParams = mContext.getString(com.qualeza.latte.ui.R.string.String_image_url_crop_info);
        // The crop-info resource string is formatted with dx passed four times, and the result is
        // appended directly to the image URL.
        apiParams = String.format(apiParams, dx, dx, dx, dx);
        // The cropped thumbnail is drawn with corners rounded by 4pt converted to pixels.
        GlideApp.with(mContext)
                .load(imageUrl + apiParams)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(ivGoodThumb);
        if (isRead) {
            ivRed.setVisibility(View.GONE);
        } else {
            ivRed.setVisibility(View.VISIBLE);
        }
        //数据加载
        if (EmptyUtils.isNotEmpty(type)) {
            tvType.setText(type);
        }
        if (EmptyUtils.isNotEmpty(time)) {
            tvTime.setText(time);
        }
        if (EmptyUtils.isNotEmpty(orderNumber))
            tvOrderNumber.setText(orderNumber);
        //根据后台字段 名称 展示数据
        String subTitle = NodeUtil.getCoverSubTitle(nodeType);
        // When the subtitle contains the word for amount, the numeric PRICE is shown, e.g. 12.5
        // becomes "12.5"; otherwise the EXTEND_4 string is shown unchanged.
        if (subTitle.contains("金额")) {
            final String orderMoney = String.valueOf(price);
            // String.valueOf of a double is never empty, so this branch always sets the text.
            if (EmptyUtils.isNotEmpty(orderMoney))
                tvOrderMoney.setText(orderMoney);
        } else {
            if (EmptyUtils.isNotEmpty(money))
                tvOrderMoney.setText(money);
        }

        tvOrderNumberDesc.setText(NodeUtil.getCoverTitle(nodeType));
        tvOrderMoneyDesc.setText(subTitle);
        // The goods title comes from EXTEND_3, and the order number shown above comes from
        // GOODS_ID.
        if (EmptyUtils.isNotEmpty(goodsTitle))
            tvGoodTitle.setText(goodsTitle);
    }
}
