// Generated code from Butter Knife. Do not modify!
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hjq.shape.view.ShapeTextView;
import com.joanzapata.iconify.widget.IconTextView;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotix.latte.ec.R;

/**
 * Connects each view field of a ShopOrderListDelegate to the view with the matching id under a
 * root view, and releases them all in unbind.
 */
public class ShopOrderListDelegate_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ShopOrderListDelegate target;

  /**
   * Each lookup searches source by id and throws an IllegalStateException when the view is missing
   * or not of the expected type; the message names the field using its description string. The
   * layout must therefore contain every id listed here.
   */
  @UiThread
  public ShopOrderListDelegate_ViewBinding(final ShopOrderListDelegate target, View source) {
    this.target = target;

    View view;
    // Field names and types here must match the fields declared in ShopOrderListDelegate. Renaming
    // one means changing both this line and its twin in unbind.
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.etSearchView, "field 'mEtSearchView'", EditWithClearWidget.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'mIcon1'", IconTextView.class);
    target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", IconTextView.class);
    target.mTvChooseText = Utils.findRequiredViewAsType(source, R.id.tvChooseText, "field 'mTvChooseText'", AppCompatTextView.class);
    target.mTvShowTime = Utils.findRequiredViewAsType(source, R.id.tvShowTime, "field 'mTvShowTime'", AppCompatTextView.class);
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'mLayoutTime'", LinearLayoutCompat.class);
    target.mLayoutReset = Utils.findRequiredViewAsType(source, R.id.layoutReset, "field 'mLayoutReset'", LinearLayoutCompat.class);
    target.mLayoutChoose = Utils.findRequiredViewAsType(source, R.id.layoutChoose, "field 'mLayoutChoose'", LinearLayoutCompat.class);
    // The two receipt buttons are ShapeTextView, while the selected-count label is a plain
    // TextView.
    target.tvChooseReceipt = Utils.findRequiredViewAsType(source, R.id.tvChooseReceipt, "field 'tvChooseReceipt'", ShapeTextView.class);
    target.tvCreateReceipt = Utils.findRequiredViewAsType(source, R.id.tvCreateReceipt, "field 'tvCreateReceipt'", ShapeTextView.class);
    target.tvSelectedNumber = Utils.findRequiredViewAsType(source, R.id.tvSelectedNumber, "field 'tvSelectedNumber'", TextView.class);
    target.iconSelected = Utils.findRequiredViewAsType(source, R.id.iconSelected, "field 'iconSelected'", IconTextView.class);
    target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tvSearchType, "field 'mTvSearchType'", AppCompatTextView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'mLayoutBottom'", ConstraintLayout.class);
    target.shopListShow = Utils.findRequiredViewAsType(source, R.id.shopListShow, "field 'shopListShow'", LinearLayoutCompat.class);
  }

  /**
   * Drops every view reference so the delegate no longer holds views after unbinding. It may run
   * only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopOrderListDelegate target = this.target;
    // A second call finds target already null and fails, because target is cleared before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a binding added there needs a matching
    // line here.
    target.mEtSearchView = null;
    target.recyclerView = null;
    target.tabList = null;
    target.swipeRefreshLayout = null;
    target.mIcon1 = null;
    target.mIconArrow = null;
    target.mTvChooseText = null;
    target.mTvShowTime = null;
    target.mLayoutTime = null;
    target.mLayoutReset = null;
    target.mLayoutChoose = null;
    target.tvChooseReceipt = null;
    target.tvCreateReceipt = null;
    target.tvSelectedNumber = null;
    target.iconSelected = null;
    target.mTvSearchType = null;
    target.mLayoutBottom = null;
    target.shopListShow = null;
  }
}
