/*
 * Binds a list of service entries. IMAGE_URL is set as text on an Iconify IconTextView, so the
 * field is shown as icon text rather than loaded as an image; NAME fills the label.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public class PersonalServiceAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public PersonalServiceAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        String icon = item.getField(MultipleFields.IMAGE_URL);
        String name = item.getField(MultipleFields.NAME);

        IconTextView iconTextView = helper.getView(R.id.icon);
        AppCompatTextView tvName = helper.getView(R.id.tvName);

        // A null value leaves the icon view showing no text.
        iconTextView.setText(icon);
        tvName.setText(name);

    }
}
