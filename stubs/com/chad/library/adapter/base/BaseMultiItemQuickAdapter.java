/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), because no
 * registry here serves that library. A BaseQuickAdapter whose rows take their layout from the
 * item's type: addItemType(type, layout) registers one layout per MultiItemEntity.getItemType().
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Type of a null item.
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;

    /**
     * Layout per item type.
     */
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        if (item != null) {
            return item.getItemType();
        }
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        int index = layouts == null ? -1 : layouts.indexOfKey(viewType);
        if (index < 0) {
            // An unregistered type throws here, unlike the library, which looks the type up with a
            // not-found default and only fails when it tries to inflate that invalid layout id.
            throw new IllegalStateException("no layout registered with addItemType for item type " + viewType);
        }
        return layouts.valueAt(index);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }
}
