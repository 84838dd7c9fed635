/*
 * Binds settings-style rows from ListBean items, with each bean's item type choosing the layout.
 * Type 20 is an arrow row with a title only. Type 23 is an arrow row with a coloured value and
 * extra text in the icon view. Type 24 is a divider that takes no data.
 */
package com.qualeza.latte.ec.mine.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.mine.ListBean;

import java.util.List;

public class ListAdapter extends BaseMultiItemQuickAdapter<ListBean, BaseViewHolder> {


    public ListAdapter(List<ListBean> data) {
        super(data);
        // 20: 箭头条目, 23: 带标签的箭头条目, 24: 分隔条
        addItemType(20, R.layout.arrow_item_layout);
        addItemType(23, R.layout.arrow_tag_layout);
        addItemType(24, R.layout.item_discover_split);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        // The holder's view type comes from each bean's item type, so these cases must match the
        // addItemType registrations. Divider rows (24) fall through to default and bind nothing.
        switch (helper.getItemViewType()) {
            case 20:
                helper.setText(R.id.tvTitle, item.getText());
                break;
            case 23:
                helper.setText(R.id.tvTitle, item.getText())
                        .setText(R.id.tvArrowValue, item.getValue())
                        .setTextColor(R.id.tvArrowValue, item.getColor())
                        .setText(R.id.icon, item.getImageUrl());
                break;
            default:
                break;
        }
    }
}
