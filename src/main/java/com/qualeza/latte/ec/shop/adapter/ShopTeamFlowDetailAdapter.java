/*
 * Binds a browse-record row whose layout is chosen by the caller, so that layout must contain
 * tvTag and the item_shop_* views. Each bind loads a rounded image, sets the tag background by
 * status, and shows name, id, browse time and an optional deal count.
 */
package com.qualeza.latte.ec.shop.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopTeamFlowDetailAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
    /**
     * layoutResId goes straight to BaseQuickAdapter and is inflated for every row.
     */
    public ShopTeamFlowDetailAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        // An empty item returns before any view is touched, so a recycled holder keeps its
        // previous content.
        if (EmptyUtils.isEmpty(item)) return;
        AppCompatImageView itemShopImg = helper.getView(R.id.item_shop_img);
        AppCompatTextView tvTag = helper.getView(R.id.tvTag);
        AppCompatTextView itemShopName = helper.getView(R.id.item_shop_name);
        AppCompatTextView itemShopId = helper.getView(R.id.item_shop_id);
        AppCompatTextView itemShopTime = helper.getView(R.id.item_shop_time);
        AppCompatTextView itemShopSuccess = helper.getView(R.id.item_shop_success);

        final String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String tag = item.getField(CommonOb.MultipleFields.TAG);
        final String title = item.getField(CommonOb.MultipleFields.TITLE);
        final String time = item.getField(CommonOb.MultipleFields.TIME);
        final String id = item.getField(CommonOb.MultipleFields.ID);
        final String extendField1 = item.getField(CommonOb.ExtendFields.EXTEND_1);

        // NUMBER and STATUS are unboxed to int, so both must be present even when the deal count
        // is not shown.
        final int number = item.getField(CommonOb.MultipleFields.NUMBER);
        final int statuss = item.getField(CommonOb.MultipleFields.STATUS);
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                .into(itemShopImg);

        // A status of 1 uses ec_shape_tag_direct as the tag background; any other value uses
        // ec_shape_tag_direct_visit.
        if (statuss == 1) {
            tvTag.setBackgroundResource(R.drawable.ec_shape_tag_direct);
        } else {
            tvTag.setBackgroundResource(R.drawable.ec_shape_tag_direct_visit);
        }

        tvTag.setText(tag);
        itemShopName.setText(title);

        itemShopTime.setText("浏览时间:" + time);

        itemShopId.setText("id：" + id);

        // The deal count shows only when EXTEND_1 is non-empty; for example, number 3 gives 成交3单.
        // Otherwise the text is cleared, so a recycled row drops its old count.
        if (EmptyUtils.isNotEmpty(extendField1))
            itemShopSuccess.setText("成交" + number + "单");
        else itemShopSuccess.setText("");


    }
}
