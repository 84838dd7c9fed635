/*
 * Binds each goods line inside an after-sale order row, choosing a bind path by item type. Type 55
 * fills only the shared block. Types 66, 77 and 88 add tag and progress text and adjust the
 * image's top margin. Type 6 is a history row whose bottom bar opens the return detail. Type 5 is
 * a plain row. Every value is read from a MultipleItemEntity by CommonOb field keys. Images load
 * through Glide. Types 5 and 6 always show a "¥" price, while the shared block switches to a
 * voucher suffix for order type 25.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.ViewConfig;
import com.qualeza.latte.ec.config.PayUtil;
import com.qualeza.latte.ec.mine.delegate.ReturnDetailDelegate;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderReturnListItemAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    public OrderReturnListItemAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Runs after super(data) inside the constructor, so the type-to-layout map is filled
        // before any row is bound.
        init();
    }

    private void init() {
        // Each type handled in convert is registered here. Types 77, 88 and 66 share the deal
        // layout and are bound the same way.
        addItemType(5, R.layout.item_order_return_list_item);
        addItemType(6, R.layout.item_order_return_history_item);
        addItemType(55, R.layout.item_order_return_list_item_v1);
        addItemType(77, R.layout.item_order_return_list_item_deal_v1);
        addItemType(88, R.layout.item_order_return_list_item_deal_v1);
        addItemType(66, R.layout.item_order_return_list_item_deal_v1);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        final int type = item.getItemType();
        switch (type) {
            case 55:
                showApply(helper, item);
                break;
            case 66:
            case 77:
            case 88:
                showDeal(helper, item);
                break;
            case 6:
                show2(helper, item);
                break;
            case 5:
                show1(helper, item);
                break;
            // Item types not listed above are left unbound by this adapter.
            default:
                break;
        }
    }


    private void showDeal(MultipleViewHolder helper, MultipleItemEntity item) {
        // The shared fields are bound first; the deal-only tag, progress text and image margin
        // follow.
        initCommonUi(helper, item);

        AppCompatTextView tvTag = helper.getView(R.id.tvTag);
        AppCompatTextView tvProgressInfo = helper.getView(R.id.tvProgressInfo);
        // Tag and progress text are cleared when empty, so a recycled view does not keep the
        // previous row's text.
        String extend_1 = item.getField(CommonOb.ExtendFields.EXTEND_1);
        String extend_2 = item.getField(CommonOb.ExtendFields.EXTEND_2);

        tvTag.setText(EmptyUtils.isNotEmpty(extend_1) ? extend_1 : "");
        tvProgressInfo.setText(EmptyUtils.isNotEmpty(extend_2) ? extend_2 : "");
        try {
            // If reading or unboxing EXTEND_13 throws, the catch below skips the margin change,
            // and the image keeps whatever margin its recycled view had.
            boolean tag = item.getField(CommonOb.ExtendFields.EXTEND_13);
            AppCompatImageView ivImage = helper.getView(R.id.ivImage);
            if (!tag) {
                //标签不显示
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) ivImage.getLayoutParams();
                // With no tag, the image gets a 10 pt top margin converted to pixels; with a tag,
                // the margin is 0. Both branches write the margin because rows are recycled.
                int px = AutoSizeUtils.pt2px(mContext, 10);
                layoutParams.topMargin = px;
                ivImage.setLayoutParams(layoutParams);
            } else {
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) ivImage.getLayoutParams();
                layoutParams.topMargin = 0;
                ivImage.setLayoutParams(layoutParams);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请售后
     */
    private void showApply(MultipleViewHolder helper, MultipleItemEntity item) {
        initCommonUi(helper, item);
    }

    /**
     * 公共的部分
     */
    private void initCommonUi(MultipleViewHolder helper, MultipleItemEntity item) {
        // The int and double fields below are unboxed directly, so a missing NUMBER, ID, GOODS_ID,
        // ORDER_ID or PRICE field throws during bind.
        String imgUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        String title = item.getField(CommonOb.MultipleFields.NAME);
        String intro = item.getField(CommonOb.MultipleFields.TEXT);
        String buyerName = item.getField(CommonOb.OrderItemFields.BUYER_NAME);
        String receiverMobile = item.getField(CommonOb.OrderItemFields.RECEIVER_MOBILE);
        String receiverName = item.getField(CommonOb.OrderItemFields.RECEIVER_NAME);
        int number = item.getField(CommonOb.OrderItemFields.NUMBER);
        int ID = item.getField(CommonOb.MultipleFields.ID);
        int goodsId = item.getField(CommonOb.MultipleFields.GOODS_ID);
        int orderId = item.getField(CommonOb.MultipleFields.ORDER_ID);
        double price = item.getField(CommonOb.OrderItemFields.PRICE);
        String buyer_name_type = item.getField(CommonOb.OrderItemFields.BUYER_NAME_TYPE);
        Object platformType = item.getField(CommonOb.ExtendFields.EXTEND_9);

        AppCompatImageView ivImage = helper.getView(R.id.ivImage);
        AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        AppCompatTextView tvPrice = helper.getView(R.id.tvPrice);
        AppCompatTextView tvIntro = helper.getView(R.id.tvIntro);
        AppCompatTextView tvNumber = helper.getView(R.id.tvNumber);
        AppCompatTextView tvReceiverInfo = helper.getView(R.id.tvReceiverInfo);
        AppCompatTextView tvBuyerInfo = helper.getView(R.id.tvBuyerInfo);
        //是否分组展示(订单详情多个商品的)
        try {
            // EXTEND_14 decides whether groupInfo shows. Any exception while reading it is caught,
            // so the rest of the row still binds and the group keeps its earlier visibility.
            boolean order_detail = item.getField(CommonOb.ExtendFields.EXTEND_14);
            Group groupInfo = helper.getView(R.id.groupInfo);
            if (order_detail) {
                //订单详情
                groupInfo.setVisibility(View.VISIBLE);
            } else {
                groupInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        /**
         * 收货人
         */
        if (TextUtils.isEmpty(receiverName)) {
            tvReceiverInfo.setVisibility(View.GONE);
        } else {
            tvReceiverInfo.setVisibility(View.VISIBLE);
            tvReceiverInfo.setText("收货人：" + receiverName + "(" + receiverMobile + ")");
        }
        tvIntro.setText(EmptyUtils.isNotEmpty(intro) ? intro : "");


        /**
         * 下单人
         */
        if (TextUtils.isEmpty(buyerName)) {
            tvBuyerInfo.setVisibility(View.GONE);
        } else {
            tvBuyerInfo.setVisibility(View.VISIBLE);
            tvBuyerInfo.setText("下单人：" + buyerName + "(" + buyer_name_type + ")");
        }
        //剪切
        int size = AutoSizeUtils.pt2px(mContext, 70);

        String urlSuffix = String.format(mContext.getString(R.string.String_image_url_crop_info)
                , size, size, size, size);
        GlideApp.with(mContext)
                .load(imgUrl + urlSuffix)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 5)))
                .into(ivImage);
        //供应商处理
        ViewConfig.rootInPlatFormTypeWithImage(mContext, platformType, title, tvTitle);

        tvNumber.setText("x" + number);

        // An item without ORDER_TYPE defaults to 1, which falls into the "¥" branch below.
        int order_type;
        if (item.containsKey(CommonOb.MultipleFields.ORDER_TYPE)) {
            order_type = item.getField(CommonOb.MultipleFields.ORDER_TYPE);
        } else {
            order_type = 1;
        }
        if (order_type == 25) {
            // Order type 25 prints the amount followed by "消费券". Any other type gets a "¥" prefix.
            // Both paths pass 2 as the decimal argument to PayUtil.
            tvPrice.setText(PayUtil.formatToNumber(price, 2) + "消费券");
        } else {
            tvPrice.setText("¥" + PayUtil.formatToNumber(price, 2));
        }

    }

    /**
     * Binds the history layout. It crops to 75 pt and loads without rounded corners. It sets the
     * title directly and always prefixes the price with "¥", whatever the order type.
     */
    private void show2(MultipleViewHolder helper, MultipleItemEntity item) {
        AppCompatImageView ivImage = helper.getView(R.id.ivImage);
        AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        AppCompatTextView tvPrice = helper.getView(R.id.tvPrice);
        AppCompatTextView tvIntro = helper.getView(R.id.tvIntro);
        AppCompatTextView tvNumber = helper.getView(R.id.tvNumber);
        AppCompatTextView tvStatus = helper.getView(R.id.tvStatus);
        AppCompatTextView tvShowDetail = helper.getView(R.id.tvShowDetail);
        AppCompatTextView tvReceiverInfo = helper.getView(R.id.tvReceiverInfo);
        AppCompatTextView tvBuyerInfo = helper.getView(R.id.tvBuyerInfo);


        String buyerName = item.getField(CommonOb.OrderItemFields.BUYER_NAME);
        String buyer_name_type = item.getField(CommonOb.OrderItemFields.BUYER_NAME_TYPE);
        String receiverMobile = item.getField(CommonOb.OrderItemFields.RECEIVER_MOBILE);
        String receiverName = item.getField(CommonOb.OrderItemFields.RECEIVER_NAME);


        /**
         * 收货人
         */
        if (TextUtils.isEmpty(receiverName)) {
            tvReceiverInfo.setVisibility(View.GONE);
        } else {
            tvReceiverInfo.setVisibility(View.VISIBLE);
            tvReceiverInfo.setText("收货人：" + receiverName + "(" + receiverMobile + ")");
        }


        /**
         * 下单人
         */
        if (TextUtils.isEmpty(buyerName)) {
            tvBuyerInfo.setVisibility(View.GONE);
        } else {
            tvBuyerInfo.setVisibility(View.VISIBLE);
            tvBuyerInfo.setText("下单人：(" + buyer_name_type + ")" + buyerName);
        }

        // layoutBottom gets a new click listener on every bind, replacing the one from the row it
        // was recycled from.
        LinearLayoutCompat layoutBottom = helper.getView(R.id.layoutBottom);
        final String imgUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String title = item.getField(CommonOb.MultipleFields.NAME);
        final String intro = item.getField(CommonOb.MultipleFields.TEXT);
        final int number = item.getField(CommonOb.OrderItemFields.NUMBER);
        final int id = item.getField(CommonOb.MultipleFields.ID);
        final int orderId = item.getField(CommonOb.MultipleFields.ORDER_ID);
        final double price = item.getField(CommonOb.OrderItemFields.PRICE);
        final boolean isShowDetail = item.getField(CommonOb.MultipleFields.TAG);


        //剪切
        int size = AutoSizeUtils.pt2px(mContext, 75);

        // Same crop format as the shared block, but with 75 pt as the size for all four
        // placeholders.
        String urlSuffix = String.format(mContext.getString(R.string.String_image_url_crop_info)
                , size, size, size, size);
        GlideApp.with(mContext)
                .load(imgUrl + urlSuffix)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(ivImage);
        tvTitle.setText(title);
        tvIntro.setText(intro);
        tvNumber.setText("x" + number);
        tvPrice.setText("¥" + PayUtil.formatToNumber(price, 2));
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and orderId are captured when the row is bound, so the detail screen
                // opens for the entity last bound to this view. Here id is passed first and
                // orderId second.
                mContext.startActivity(ReturnDetailDelegate
                        .newInstance(mContext, id, orderId));
            }
        });
    }

    /**
     * Binds the plain layout. It loads the raw image URL without a crop suffix, sets the title
     * directly and always prefixes the price with "¥".
     */
    private void show1(MultipleViewHolder helper, MultipleItemEntity item) {
        final String imgUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String title = item.getField(CommonOb.MultipleFields.NAME);
        final String intro = item.getField(CommonOb.MultipleFields.TEXT);

        String buyerName = item.getField(CommonOb.OrderItemFields.BUYER_NAME);
        String receiverMobile = item.getField(CommonOb.OrderItemFields.RECEIVER_MOBILE);
        String receiverName = item.getField(CommonOb.OrderItemFields.RECEIVER_NAME);

        final int number = item.getField(CommonOb.OrderItemFields.NUMBER);
        final int id = item.getField(CommonOb.MultipleFields.ID);
        final int goodsId = item.getField(CommonOb.MultipleFields.GOODS_ID);
        final int orderId = item.getField(CommonOb.MultipleFields.ORDER_ID);
        final double price = item.getField(CommonOb.OrderItemFields.PRICE);
        final boolean isTag = item.getField(CommonOb.MultipleFields.TAG);
        String buyer_name_type = item.getField(CommonOb.OrderItemFields.BUYER_NAME_TYPE);

        AppCompatImageView ivImage = helper.getView(R.id.ivImage);
        AppCompatTextView tvTitle = helper.getView(R.id.tvTitle);
        AppCompatTextView tvPrice = helper.getView(R.id.tvPrice);
        AppCompatTextView tvIntro = helper.getView(R.id.tvIntro);
        AppCompatTextView tvNumber = helper.getView(R.id.tvNumber);
        AppCompatTextView tvReceiverInfo = helper.getView(R.id.tvReceiverInfo);
        AppCompatTextView tvBuyerInfo = helper.getView(R.id.tvBuyerInfo);


        /**
         * 收货人
         */
        if (TextUtils.isEmpty(receiverName)) {
            tvReceiverInfo.setVisibility(View.GONE);
        } else {
            tvReceiverInfo.setVisibility(View.VISIBLE);
            tvReceiverInfo.setText("收货人：" + receiverName + "(" + receiverMobile + ")");
        }
        /**
         * 下单人
         */
        if (TextUtils.isEmpty(buyerName)) {
            tvBuyerInfo.setVisibility(View.GONE);
        } else {
            tvBuyerInfo.setVisibility(View.VISIBLE);
            // Same buyer format as show2: the type in parentheses before the name.
            tvBuyerInfo.setText("下单人：(" + buyer_name_type + ")" + buyerName);
        }

        // No crop suffix is appended here, unlike the other bind paths, so the image loads at
        // whatever size the URL serves.
        GlideApp.with(mContext)
                .load(imgUrl)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(ivImage);
        tvTitle.setText(title);
        tvIntro.setText(intro);
        tvNumber.setText("x" + number);
        tvPrice.setText("¥" + PayUtil.formatToNumber(price, 2));
    }
}
