/*
 * Connects `ShopFlowActivity`'s fields to views found by id under a root view, casting each one to
 * its field's type. It gives the back icon and the help icon debounced click listeners that call
 * `onClick` and `onClickToHelpTools`. `unbind` sets every field to null, detaches both listeners
 * and clears the target, so a second call throws `IllegalStateException`.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFlowActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in `unbind`, which is how a repeated `unbind` is detected.
   */
  private ShopFlowActivity target;

  /**
   * Kept so `unbind` can remove the listener even after `mIconBack` has been cleared.
   */
  private View iconBackView;

  private View statisticHelpView;

  public ShopFlowActivity_ViewBinding(ShopFlowActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopFlowActivity_ViewBinding(final ShopFlowActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // The view is found as a plain View first so the same reference can be cast into the field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // A debouncing listener suppresses quick repeat taps, so one tap on back runs `finish` through
    // `onClick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mShopFlowStatisticTitle = Utils.findRequiredViewAsType(source, R.id.shop_flow_statistic_title, "field 'mShopFlowStatisticTitle'", TextBoldView.class);
    target.mShopFlowPeopleTitle = Utils.findRequiredViewAsType(source, R.id.shop_flow_people_title, "field 'mShopFlowPeopleTitle'", AppCompatTextView.class);
    target.mShopFlowPeopleCTitle = Utils.findRequiredViewAsType(source, R.id.shop_flow_people_c_title, "field 'mShopFlowPeopleCTitle'", AppCompatTextView.class);
    target.mShopFlowPeopleDTitle = Utils.findRequiredViewAsType(source, R.id.shop_flow_people_d_title, "field 'mShopFlowPeopleDTitle'", AppCompatTextView.class);
    target.mShopFlowPeopleTitleDesc = Utils.findRequiredViewAsType(source, R.id.shop_flow_people_title_desc, "field 'mShopFlowPeopleTitleDesc'", TextBoldView.class);
    target.mShopFlowPeopleCTitleDesc = Utils.findRequiredViewAsType(source, R.id.shop_flow_people_c_title_desc, "field 'mShopFlowPeopleCTitleDesc'", TextBoldView.class);
    target.mShopFlowPeopleDTitleDesc = Utils.findRequiredViewAsType(source, R.id.shop_flow_people_d_title_desc, "field 'mShopFlowPeopleDTitleDesc'", TextBoldView.class);
    target.mShopFlowList = Utils.findRequiredViewAsType(source, R.id.shop_flow_list, "field 'mShopFlowList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The help icon uses the same pattern: find, cast, keep the reference, then attach a debounced
    // listener that opens the help popup.
    view = Utils.findRequiredView(source, R.id.shop_flow_statistic_help, "field 'mShopFlowStatisticHelp' and method 'onClickToHelpTools'");
    target.mShopFlowStatisticHelp = Utils.castView(view, R.id.shop_flow_statistic_help, "field 'mShopFlowStatisticHelp'", AppCompatImageView.class);
    statisticHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToHelpTools();
      }
    });
  }

  @Override
  public void unbind() {
    ShopFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later `unbind` hits the guard above.
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mShopFlowStatisticTitle = null;
    target.mShopFlowPeopleTitle = null;
    target.mShopFlowPeopleCTitle = null;
    target.mShopFlowPeopleDTitle = null;
    target.mShopFlowPeopleTitleDesc = null;
    target.mShopFlowPeopleCTitleDesc = null;
    target.mShopFlowPeopleDTitleDesc = null;
    target.mShopFlowList = null;
    target.smartRefreshLayout = null;
    target.mShopFlowStatisticHelp = null;

    // Removing the listeners drops the anonymous classes that hold `target`, so the views no
    // longer keep the activity reachable.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    statisticHelpView.setOnClickListener(null);
    statisticHelpView = null;
  }
}
