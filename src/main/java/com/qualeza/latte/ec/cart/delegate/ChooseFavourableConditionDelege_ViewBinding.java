/*
 * Connects ChooseFavourableConditionDelege's annotated fields and click handlers to the views in
 * its layout, and later undoes that link. The constructor looks up each required view by id, casts
 * it to the field's type, and wires debounced listeners on tvRight and iconBack that call
 * onRightClick and onBackClick. unbind clears the fields and listeners, and works only once.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class ChooseFavourableConditionDelege_ViewBinding implements Unbinder {
  private ChooseFavourableConditionDelege target;

  private View tvRightView;

  private View iconBackView;

  @UiThread
  public ChooseFavourableConditionDelege_ViewBinding(ChooseFavourableConditionDelege target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFavourableConditionDelege_ViewBinding(final ChooseFavourableConditionDelege target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes Utils throw, with the quoted field description in
    // the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerviewe = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerviewe'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    // The raw view is kept so unbind can detach its listener even after target.mTvRight has been
    // nulled.
    tvRightView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap cannot run onRightClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseFavourableConditionDelege target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerviewe = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
