/*
 * Looks up the fragment's swipe-refresh layout and RecyclerView by id under the given root and
 * assigns them to its fields. unbind nulls both fields and throws if it is called a second time.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class BaseFavourableConditionDelege_ViewBinding implements Unbinder {
  private BaseFavourableConditionDelege target;

  public BaseFavourableConditionDelege_ViewBinding(BaseFavourableConditionDelege target,
      View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerviewe = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerviewe'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseFavourableConditionDelege target = this.target;
    // The target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerviewe = null;
  }
}
