/*
 * Butter Knife binding for MineShopPingListFrag: the constructor finds collect_list and ptr in the
 * inflated view and assigns them to the fragment's fields, and it throws if either is missing or
 * of the wrong type; unbind clears those fields.
 */
package com.qualeza.latte.ec.ping;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineShopPingListFrag_ViewBinding implements Unbinder {
  private MineShopPingListFrag target;

  public MineShopPingListFrag_ViewBinding(MineShopPingListFrag target, View source) {
    this.target = target;

    target.mCollectList = Utils.findRequiredViewAsType(source, R.id.collect_list, "field 'mCollectList'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtr'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineShopPingListFrag target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectList = null;
    target.mPtr = null;
  }
}
