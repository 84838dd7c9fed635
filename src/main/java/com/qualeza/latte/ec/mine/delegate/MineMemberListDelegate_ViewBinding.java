/*
 * Connects MineMemberListDelegate's two annotated fields to views under the given root by id and
 * cast, and unbind nulls them again.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class MineMemberListDelegate_ViewBinding implements Unbinder {
  private MineMemberListDelegate target;

  public MineMemberListDelegate_ViewBinding(MineMemberListDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks either id, so both views must exist.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineMemberListDelegate target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
