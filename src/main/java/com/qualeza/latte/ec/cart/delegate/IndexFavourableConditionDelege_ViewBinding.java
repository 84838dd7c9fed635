/*
 * Binds IndexFavourableConditionDelege's views and back-button click for ButterKnife, and undoes
 * that binding. The constructor finds each required view by id, casts it into the activity's
 * fields and wraps the back icon's click in a debouncing listener. unbind nulls those fields and
 * detaches the listener, and it can succeed only once per binding.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class IndexFavourableConditionDelege_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private IndexFavourableConditionDelege target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View viewIconBack;

  @UiThread
  public IndexFavourableConditionDelege_ViewBinding(IndexFavourableConditionDelege target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexFavourableConditionDelege_ViewBinding(final IndexFavourableConditionDelege target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerviewe = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerviewe'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    viewIconBack = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap runs onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFavourableConditionDelege target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerviewe = null;
    target.mTvTitle = null;
    target.mLayoutToolbar = null;

    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
