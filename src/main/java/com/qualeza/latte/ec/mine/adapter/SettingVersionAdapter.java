/*
 * Lists release entries under a header. Type 1 inflates the header layout and receives no data in
 * convert, while type 2 rows put TAG, TIME and TEXT into tvVersion, tvTime and tvText.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

public class SettingVersionAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * Unlike the other multi-type adapters in this package, the constructor is public; init
     * registers the layouts right after super.
     */
    public SettingVersionAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    private void init() {
        addItemType(1, R.layout.item_setting_version_header);
        addItemType(2, R.layout.item_setting_version_item);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        // Any type other than 2 passes through the switch untouched, so the header shows only what
        // its layout XML defines.
        switch (item.getItemType()) {
            case 2:
                String tag = item.getField(MultipleFields.TAG);
                String time = item.getField(MultipleFields.TIME);
                String text = item.getField(MultipleFields.TEXT);

                AppCompatTextView tvTag = helper.getView(R.id.tvVersion);
                AppCompatTextView tvTime = helper.getView(R.id.tvTime);
                AppCompatTextView tvText = helper.getView(R.id.tvText);

                tvText.setText(text);
                tvTime.setText(time);
                tvTag.setText(tag);
                break;
        }
    }
}
