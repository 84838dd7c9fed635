/*
 * Binds logistics rows using the fixed layout ec_item_person_logistics. Each MultipleItemEntity
 * supplies three extend fields, of which EXTEND_2 and EXTEND_3 become the address and time texts.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public class PersonLogisticsAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    /**
     * Takes only the data list; the layout is fixed here, unlike the other single-type adapters in
     * this package, which receive a layout id.
     */
    public PersonLogisticsAdapter(List<MultipleItemEntity> data) {
        super(R.layout.ec_item_person_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {


        helper.getView(R.id.layoutLogistics);
        AppCompatImageView ivLogisticsImage = helper.getView(R.id.ivLogisticsImage);
        AppCompatTextView tvLogisticsAddress = helper.getView(R.id.tvLogisticsAddress);
        AppCompatTextView tvLogisticsTime = helper.getView(R.id.tvLogisticsTime);

        // EXTEND_1 is loaded as an image source.
        String imageUrl = item.getField(CommonOb.ExtendFields.EXTEND_1);
        String address = item.getField(CommonOb.ExtendFields.EXTEND_2);
        String time = item.getField(CommonOb.ExtendFields.EXTEND_3);

        tvLogisticsTime.setText(time);
        tvLogisticsAddress.setText(address);
        // Runs after both texts are set. The load is asynchronous, and Glide's into on a recycled
        // view replaces any request still pending for that view.
        GlideApp.with(mContext)
                .load(imageUrl)
                .apply(ImageOptionUtils.getNormalOptions())
                .into(ivLogisticsImage);

    }


}
