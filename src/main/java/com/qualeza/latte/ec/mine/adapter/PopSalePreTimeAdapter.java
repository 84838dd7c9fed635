/*
 * Binds selectable time entries: TIME fills the text and STATUS chooses its colour, ec_text_999999
 * when STATUS is 1 and ec_text_333333 for any other value.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

public class PopSalePreTimeAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public PopSalePreTimeAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        if ( EmptyUtils.isEmpty(item) ){

            return;
        }

        AppCompatTextView dialogTime = helper.getView(R.id.dialog_time_item);

        // Unboxing; a missing STATUS throws instead of defaulting.
        int status = item.getField(CommonOb.MultipleFields.STATUS);
        String  text = item.getField(CommonOb.CommonFields.TIME);
        // An empty TIME skips setText rather than clearing it, so a recycled row keeps its
        // previous text.
        if ( EmptyUtils.isNotEmpty(text) ){
            dialogTime.setText(text);
        }
        if ( status != 1 ){
            // Both branches set a colour, so a recycled row never keeps the colour of its previous
            // item.
            dialogTime.setTextColor(mContext.getResources().getColor(R.color.ec_text_333333));
        }else {
            dialogTime.setTextColor(mContext.getResources().getColor(R.color.ec_text_999999));
        }



    }
}
