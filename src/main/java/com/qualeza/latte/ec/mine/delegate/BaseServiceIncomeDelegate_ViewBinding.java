/*
 * Binds the two annotated views of BaseServiceIncomeDelegate: the constructor looks up the views
 * by id in the root view and assigns them to the fragment's fields. unbind later sets those fields
 * to null.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class BaseServiceIncomeDelegate_ViewBinding implements Unbinder {
  private BaseServiceIncomeDelegate target;

  public BaseServiceIncomeDelegate_ViewBinding(BaseServiceIncomeDelegate target, View source) {
    this.target = target;

    // The third argument names the field and is used in the error raised when the view is missing
    // or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseServiceIncomeDelegate target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
