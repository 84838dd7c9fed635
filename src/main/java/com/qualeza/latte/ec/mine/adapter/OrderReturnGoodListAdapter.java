/*
 * Binds one returned-goods line: a cover with rounded corners, a title with a platform marker, an
 * optional subtitle, a price formatted by order type, and a quantity. Fields are read with
 * CommonOb's keys from a MultipleItemEntity. When EmptyUtils reports the item empty, nothing is
 * bound.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.ViewConfig;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderReturnGoodListAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public OrderReturnGoodListAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        AppCompatImageView goodCover = helper.getView(R.id.item_return_img);
        AppCompatTextView goodTitle = helper.getView(R.id.item_return_title);
        AppCompatTextView goodSub = helper.getView(R.id.item_return_sub);
        AppCompatTextView goodPrice = helper.getView(R.id.item_return_price);
        AppCompatTextView goodNumber = helper.getView(R.id.item_return_number);

        final String goodTitleText = item.getField(CommonOb.CommonFields.TITLE);
        final String goodSubText = item.getField(CommonOb.CommonFields.SUBTITLE);
        final String goodPriceText = item.getField(CommonOb.CommonFields.PRICE);
        // NUMBER is unboxed into an int, so it must be present as an Integer.
        final int gootNumber = item.getField(CommonOb.CommonFields.NUMBER);
        final String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        final Object platId = item.getField(CommonOb.ExtendFields.EXTEND_9);

        // containsKey is checked first because unboxing a missing ORDER_TYPE would throw; absent
        // keys default to type 1, which takes the ¥ branch below.
        int orderType = item.containsKey(CommonOb.MultipleFields.ORDER_TYPE)
                ? (Integer) item.getField(CommonOb.MultipleFields.ORDER_TYPE) : 1;



        // The corner radius is 4 pt converted to pixels by AutoSizeUtils.
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(goodCover);

        //平台标识
        if (EmptyUtils.isNotEmpty(goodTitleText)) {
            // For a non-empty title, ViewConfig receives the context, EXTEND_9 as the platform id,
            // the text and the TextView, and is left to fill goodTitle; an empty title is written
            // directly instead.
            ViewConfig.rootInPlatFormTypeWithImage(
                    mContext,
                    platId,
                    goodTitleText,
                    goodTitle);

        } else {
            goodTitle.setText(goodTitleText);
        }

        // The subtitle is set when non-empty, and cleared otherwise so a recycled row does not
        // keep its old text.
        if (EmptyUtils.isNotEmpty(goodSubText)) {
            goodSub.setText(goodSubText);
        } else {
            goodSub.setText("");
        }


        // Order type 25 shows the amount followed by 消费券; any other type prefixes ¥, so 9.90
        // becomes ¥9.90.
        if (orderType == 25) {
            goodPrice.setText(goodPriceText + "消费券");
        } else {
            goodPrice.setText("¥" + goodPriceText);

        }
        // A quantity of 2 shows as x2.
        goodNumber.setText("x" +gootNumber);


    }


}
