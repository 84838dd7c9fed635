/*
 * Feeds a list of MultipleItemEntity items into a multi-type quick adapter, handing the list to
 * the base class before running init; convert is the per-row hook receiving each item with its
 * MultipleViewHolder.
 */
package com.qualeza.latte.ec.main.delegate;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

public class TaskAddAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity,
    MultipleViewHolder> {

    public TaskAddAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    private void init() {
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity multipleItemEntity) {
    }
}
