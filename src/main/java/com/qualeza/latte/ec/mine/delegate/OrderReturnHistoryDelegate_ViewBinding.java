/*
 * Binds the list, refresh layout and search box of OrderReturnHistoryDelegate from a given root
 * view and routes search icon clicks to onIconSearchClick. unbind reverses all of this.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class OrderReturnHistoryDelegate_ViewBinding implements Unbinder {
  private OrderReturnHistoryDelegate target;

  private View iconSearchView;

  /**
   * The caller supplies the root view, such as the fragment's inflated layout. Every lookup throws
   * if its id is missing or the view has a different type.
   */
  @UiThread
  public OrderReturnHistoryDelegate_ViewBinding(final OrderReturnHistoryDelegate target,
      View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iconSearch, "method 'onIconSearchClick'");
    iconSearchView = view;
    // Quick repeated taps on the search icon are debounced into a single onIconSearchClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIconSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderReturnHistoryDelegate target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEtSearchView = null;

    // Detaching the click listener releases its reference to the fragment.
    iconSearchView.setOnClickListener(null);
    iconSearchView = null;
  }
}
