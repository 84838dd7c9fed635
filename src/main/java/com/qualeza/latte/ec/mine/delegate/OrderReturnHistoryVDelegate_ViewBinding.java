/*
 * Binds OrderReturnHistoryVDelegate's annotated view fields to views inside a root view and
 * attaches debounced click listeners that forward to its click handlers, in the ButterKnife
 * binding style. The constructor looks up each required view by id, and ButterKnife's Utils throws
 * if a view is missing or of the wrong type. unbind clears the fields and listeners, so the
 * fragment no longer holds the torn-down views. Views that carry click handlers are also kept
 * here, so unbind can detach their listeners.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.SearchWithClearView;
import com.qualeza.latte.ui.widget.filter.SearchWithTimeFillterWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderReturnHistoryVDelegate_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind throw.
   */
  private OrderReturnHistoryVDelegate target;

  /**
   * Held only so unbind can remove the click listeners; tvFillter has no field on the target, so
   * tvFillterRef is its only reference here.
   */
  private View etSearchViewRef;
  private View tvSelectResetRef;
  private View layoutSearchRef;
  private View tvFillterRef;

  public OrderReturnHistoryVDelegate_ViewBinding(final OrderReturnHistoryVDelegate target,
      View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
        "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_search_view, "field 'mEtSearchView' and method 'onSearch1Click'");
    target.mEtSearchView = Utils.castView(view, R.id.et_search_view, "field 'mEtSearchView'", SearchWithClearView.class);
    etSearchViewRef = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps call
    // onSearch1Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch1Click();
      }
    });
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'mTvResult'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectReset, "field 'mTvSelectReset' and method 'onResetClick'");
    target.mTvSelectReset = Utils.castView(view, R.id.tvSelectReset, "field 'mTvSelectReset'", AppCompatTextView.class);
    tvSelectResetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    target.mLayoutFilterResult = Utils.findRequiredViewAsType(source, R.id.layoutFilterResult, "field 'mLayoutFilterResult'", LinearLayoutCompat.class);
    target.mSearchFillter = Utils.findRequiredViewAsType(source, R.id.searchFillter, "field 'mSearchFillter'", SearchWithTimeFillterWidget.class);
    view = Utils.findRequiredView(source, R.id.layoutSearch, "field 'mLayoutSearch' and method 'onSearchClick'");
    target.mLayoutSearch = Utils.castView(view, R.id.layoutSearch, "field 'mLayoutSearch'", LinearLayoutCompat.class);
    layoutSearchRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // tvFillter is bound for its click handler only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.tvFillter, "method 'onSearch2Click'");
    tvFillterRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch2Click();
      }
    });
  }

  @Override
  public void unbind() {
    OrderReturnHistoryVDelegate target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment's null checks, such as the one on mSwipeRefreshLayout
    // in getListApply's success handler, detect that the views are gone.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEtSearchView = null;
    target.mTvResult = null;
    target.mTvSelectReset = null;
    target.mLayoutFilterResult = null;
    target.mSearchFillter = null;
    target.mLayoutSearch = null;

    // Removing the listeners drops the anonymous listeners, which hold references to target.
    etSearchViewRef.setOnClickListener(null);
    etSearchViewRef = null;
    tvSelectResetRef.setOnClickListener(null);
    tvSelectResetRef = null;
    layoutSearchRef.setOnClickListener(null);
    layoutSearchRef = null;
    tvFillterRef.setOnClickListener(null);
    tvFillterRef = null;
  }
}
