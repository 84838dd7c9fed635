/*
 * Binds a sectioned choice list in which header rows show their header text and ordinary rows show
 * the wrapped item's name and selected flag. Both row layouts must provide a tvTitle id.
 */
package com.qualeza.latte.ec.main.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.main.ChooiceBean;

import java.util.List;

public class ChooiceSectionAdapter extends BaseSectionQuickAdapter<ChooiceBean,BaseViewHolder> {
    public ChooiceSectionAdapter(int layoutResId, int sectionHeadResId, List<ChooiceBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, ChooiceBean chooiceBean) {
        baseViewHolder.setText(R.id.tvTitle,chooiceBean.header);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChooiceBean chooiceBean) {
        AppCompatTextView tvTitle = (AppCompatTextView) baseViewHolder.getView(R.id.tvTitle);
        tvTitle.setText(chooiceBean.t.getName());
        // Selection is shown through the view's selected state, so the layout's state-aware
        // drawables or colours decide how it looks. Clicks on the title go to the adapter's
        // item-child click listener.
        tvTitle.setSelected(chooiceBean.t.isSelected());
        baseViewHolder.addOnClickListener(R.id.tvTitle);
    }
}
