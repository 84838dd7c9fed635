/*
 * SimpleClickListener is a RecyclerView touch listener from BaseRecyclerViewAdapterHelper; only
 * onItemClick acts here, and the long-click and child-click callbacks are empty. The screen is
 * held weakly, so the listener never keeps it alive, and a tap after it is gone is ignored.
 */
package com.qualeza.latte.ec.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.qualeza.latte.ec.mine.delegate.MineAuthDelegate;
import com.qualeza.latte.ec.mine.delegate.WebUrlDelegate;

import java.lang.ref.WeakReference;

/**
 * Row taps on the terms list: a row whose value is a web address opens it in WebUrlDelegate with
 * the row text as title; another row opens its own screen, if it has one. Separator rows (type 24)
 * do nothing.
 */
public class MineAuthClickListener extends SimpleClickListener {

    private final WeakReference<MineAuthDelegate> mDelegate;

    public MineAuthClickListener(MineAuthDelegate delegate) {
        this.mDelegate = new WeakReference<>(delegate);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final MineAuthDelegate delegate = mDelegate.get();
        final Object item = adapter.getItem(position);
        // Also skips positions whose item is not a ListBean, including a null from getItem.
        if (delegate == null || !(item instanceof ListBean)) {
            return;
        }
        final ListBean bean = (ListBean) item;
        if (bean.getItemType() == 24) {
            return;
        }
        final String value = bean.getValue();
        if (value.startsWith("http://") || value.startsWith("https://")) {
            delegate.startActivity(WebUrlDelegate.newInstance(delegate, bean.getText(), value));
        } else if (bean.getDelegate() != null) {
            delegate.startActivity(bean.getDelegate());
        }
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
