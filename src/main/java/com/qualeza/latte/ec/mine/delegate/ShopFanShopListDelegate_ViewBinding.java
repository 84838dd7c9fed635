/*
 * Connects the ShopFanShopListDelegate view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each view by id and checks its type before assigning it to
 * the matching field. unbind sets every field back to null and drops the target, so the fragment
 * no longer holds its old views.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFanShopListDelegate_ViewBinding implements Unbinder {
  private ShopFanShopListDelegate target;

  public ShopFanShopListDelegate_ViewBinding(ShopFanShopListDelegate target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, and the message names
    // the field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tvSearchType, "field 'mTvSearchType'", AppCompatTextView.class);
    target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", IconTextView.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditWithClearWidget.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'mLayoutSearch'", LinearLayoutCompat.class);
    target.mEtTabLayoutList = Utils.findRequiredViewAsType(source, R.id.et_statistic_list, "field 'mEtTabLayoutList'", RecyclerView.class);
    target.etStatisticFan = Utils.findRequiredViewAsType(source, R.id.et_statistic_fan, "field 'etStatisticFan'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopFanShopListDelegate target = this.target;
    // Calling unbind twice is an error; the first call nulls target, so the second call finds
    // nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvSearchType = null;
    target.mIconArrow = null;
    target.mEtSearchView = null;
    target.mLayoutSearch = null;
    target.mEtTabLayoutList = null;
    target.etStatisticFan = null;
  }
}
