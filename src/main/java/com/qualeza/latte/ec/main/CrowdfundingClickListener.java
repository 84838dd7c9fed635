/*
 * Click listener for a list adapter that keeps a LatteDelegate and acts only on clicks of an
 * item's child views, branching on whether the clicked child's id is R.id.left or R.id.right;
 * whole-item clicks and long presses have empty handlers.
 */
package com.qualeza.latte.ec.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.LatteDelegate;

public class CrowdfundingClickListener extends SimpleClickListener {
    private LatteDelegate DELEGATE = null;

    public CrowdfundingClickListener(LatteDelegate delegate) {
        DELEGATE = delegate;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {}

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views with any other id fall through with no action.
        if (view.getId() == R.id.left){
            adapter.getData().get(position);
        }else if (view.getId() == R.id.right){

        }
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
