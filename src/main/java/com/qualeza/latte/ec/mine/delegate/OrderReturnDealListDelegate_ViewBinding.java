/*
 * Connects the fragment's views and click handlers for ButterKnife. The constructor finds each
 * required view in the inflated source, stores it in the fragment's field and attaches debouncing
 * click listeners that call the matching fragment methods. The four clickable views are also kept
 * here so that unbind can detach their listeners after it nulls the fragment's fields. Unbinding
 * twice throws.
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

public class OrderReturnDealListDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private OrderReturnDealListDelegate target;

  /**
   * These references exist only so that unbind can remove the click listeners.
   */
  private View viewEtSearchView;
  private View viewTvSelectReset;
  private View viewLayoutSearch;
  private View viewTvFillter;

  public OrderReturnDealListDelegate_ViewBinding(final OrderReturnDealListDelegate target,
      View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView fails with a message built from this description when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.et_search_view, "field 'mEtSearchView' and method 'onSearch1Click'");
    target.mEtSearchView = Utils.castView(view, R.id.et_search_view, "field 'mEtSearchView'", SearchWithClearView.class);
    viewEtSearchView = view;
    // DebouncingOnClickListener drops a second click that is posted before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch1Click();
      }
    });
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'mTvResult'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectReset, "field 'mTvSelectReset' and method 'onResetClick'");
    target.mTvSelectReset = Utils.castView(view, R.id.tvSelectReset, "field 'mTvSelectReset'", AppCompatTextView.class);
    viewTvSelectReset = view;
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
    viewLayoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // tvFillter has no field in the fragment, only a click method, so the view is kept only for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tvFillter, "method 'onSearch2Click'");
    viewTvFillter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch2Click();
      }
    });
  }

  @Override
  public void unbind() {
    OrderReturnDealListDelegate target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's asynchronous callbacks see null views, which is why the list
    // callback checks mSwipeRefreshLayout.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEtSearchView = null;
    target.mTvResult = null;
    target.mTvSelectReset = null;
    target.mLayoutFilterResult = null;
    target.mSearchFillter = null;
    target.mLayoutSearch = null;

    // Clearing the listeners drops their references to target, so the views no longer point at the
    // fragment.
    viewEtSearchView.setOnClickListener(null);
    viewEtSearchView = null;
    viewTvSelectReset.setOnClickListener(null);
    viewTvSelectReset = null;
    viewLayoutSearch.setOnClickListener(null);
    viewLayoutSearch = null;
    viewTvFillter.setOnClickListener(null);
    viewTvFillter = null;
  }
}
