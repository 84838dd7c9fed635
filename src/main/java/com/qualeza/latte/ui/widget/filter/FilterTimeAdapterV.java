/*
 * Binds each time preset to a tag showing its title. A selected preset gets a red outline and red
 * text, any other a grey fill and dark text. Only isSelected decides the look, so whoever changes
 * that flag must refresh the adapter for the tags to redraw.
 */
package com.qualeza.latte.ui.widget.filter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ui.R;

import java.util.List;

/**
 * FilterWidget 中的时间预设标签，选中的标签红框红字
 */
public class FilterTimeAdapterV extends BaseQuickAdapter<FilterTimeBean, BaseViewHolder> {

    public FilterTimeAdapterV(List<FilterTimeBean> data) {
        super(R.layout.item_filter_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterTimeBean item) {
        AppCompatTextView tvTime = helper.getView(R.id.tvFilterTime);
        tvTime.setText(item.timeTypeTitle);
        // Both branches set background and color because a recycled row keeps the previous item's
        // look.
        if (item.isSelected) {
            tvTime.setBackgroundResource(R.drawable.ec_corner_18_red_stroke);
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
        } else {
            tvTime.setBackgroundResource(R.drawable.ec_corner_18_f7f7f7);
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_333333));
        }
    }
}
