/*
 * Binds BaseVisitorListDelegate's RecyclerView and SwipeRefreshLayout fields from the fragment's
 * root view, and unbind sets them back to null. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class BaseVisitorListDelegate_ViewBinding implements Unbinder {
  private BaseVisitorListDelegate target;

  public BaseVisitorListDelegate_ViewBinding(BaseVisitorListDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseVisitorListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

  }
}
