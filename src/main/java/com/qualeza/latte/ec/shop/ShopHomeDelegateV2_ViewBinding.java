/*
 * Connects `ShopHomeDelegateV2`'s fields to views under a root view that the caller supplies, such
 * as the fragment's own view. Lookups are by id, and each view is cast to its field's type. The
 * setting and share icons get debounced click listeners that call `onShopClick` and
 * `onShareClick`. `unbind` sets the fields to null, detaches both listeners and clears the target,
 * so a second call throws `IllegalStateException`.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopHomeDelegateV2_ViewBinding implements Unbinder {
  private ShopHomeDelegateV2 target;

  /**
   * This reference and `shareView` are kept only so `unbind` can remove their listeners.
   */
  private View settingView;

  private View shareView;

  public ShopHomeDelegateV2_ViewBinding(final ShopHomeDelegateV2 target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Any missing or wrongly typed view makes the required lookup throw, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'mIvSetting' and method 'onShopClick'");
    target.mIvSetting = Utils.castView(view, R.id.ivSetting, "field 'mIvSetting'", IconTextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'mIvShare' and method 'onShareClick'");
    target.mIvShare = Utils.castView(view, R.id.ivShare, "field 'mIvShare'", IconTextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'mLayoutTop'", ConstraintLayout.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShopHomeDelegateV2 target = this.target;
    // A second `unbind` finds `target` null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvSetting = null;
    target.mIvShare = null;
    target.mLayoutTop = null;
    target.mSmartRefresh = null;
    target.mToolbar = null;

    // The listeners capture `target`, so removing them keeps the views from holding the delegate
    // after unbinding.
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
