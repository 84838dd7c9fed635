/*
 * Looks up the fragment's four annotated views by id, assigns them to its fields, and clears those
 * fields again on unbind.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMyGlTdListDelegate_ViewBinding implements Unbinder {
  private ShopMyGlTdListDelegate target;

  @UiThread
  public ShopMyGlTdListDelegate_ViewBinding(ShopMyGlTdListDelegate target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditWithClearWidget.class);
    target.chooselly = Utils.findRequiredViewAsType(source, R.id.layoutChoose, "field 'chooselly'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws. Nulling the fields is what the fragment's null check on
    // mSwipeRefreshLayout relies on.
    ShopMyGlTdListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEtSearchView = null;
    target.chooselly = null;
  }
}
