/*
 * Fills ShopMyGlSqListDelegate's refresh layout, two RecyclerViews, search field, layoutChoose
 * container and filter view from the given root, and attaches no click handlers. unbind nulls
 * those six fields and throws if the bindings are already cleared.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMyGlSqListDelegate_ViewBinding implements Unbinder {
  private ShopMyGlSqListDelegate target;

  public ShopMyGlSqListDelegate_ViewBinding(ShopMyGlSqListDelegate target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtTabLayoutList = Utils.findRequiredViewAsType(source, R.id.et_statistic_list, "field 'mEtTabLayoutList'", RecyclerView.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditWithClearWidget.class);
    // layoutChoose is bound here only as a LinearLayoutCompat field, with no listener.
    target.chooselly = Utils.findRequiredViewAsType(source, R.id.layoutChoose, "field 'chooselly'", LinearLayoutCompat.class);
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.fliterWidget = Utils.findRequiredView(source, R.id.fliter_widget, "field 'fliterWidget'");
  }

  /**
   * With no listeners to remove, unbind only nulls target and the six fields.
   */
  @Override
  public void unbind() {
    ShopMyGlSqListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEtTabLayoutList = null;
    target.mEtSearchView = null;
    target.chooselly = null;
    target.fliterWidget = null;
  }
}
