/*
 * Assigns ShopTeamListDelegate's recycler view and refresh layout from the fragment's root view,
 * throwing an exception if either id is absent or the view has another type; unbind clears both
 * fields.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopTeamListDelegate_ViewBinding implements Unbinder {
  private ShopTeamListDelegate target;

  @UiThread
  public ShopTeamListDelegate_ViewBinding(ShopTeamListDelegate target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTeamListDelegate target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
