/*
 * Connects SaleDetailDelegate's annotated fields and click methods to the views of its inflated
 * layout. The constructor looks up each view by id, checks its type and stores it in the target,
 * and on four views installs a debouncing click listener that forwards to the target's handler.
 * unbind undoes this once, clearing the fields and listeners so the views no longer point back to
 * the target.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class SaleDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private SaleDetailDelegate target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View view3316;

  private View view4828;

  private View view4572;

  private View view4676;

  @UiThread
  public SaleDetailDelegate_ViewBinding(final SaleDetailDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup must succeed; ButterKnife throws IllegalStateException naming the field in the
    // quoted text if the id is missing or the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // Views with click handlers are found untyped first, then cast, so the same reference can also
    // be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    view3316 = view;
    // DebouncingOnClickListener drops a repeat click that lands before the previous one has been
    // handled, so a double tap triggers onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'mIvCircle'", AppCompatImageView.class);
    target.mTvCircleValue = Utils.findRequiredViewAsType(source, R.id.tvCircleValue, "field 'mTvCircleValue'", AppCompatTextView.class);
    target.mTvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tvCircleTitle, "field 'mTvCircleTitle'", AppCompatTextView.class);
    target.mTvShopNumber = Utils.findRequiredViewAsType(source, R.id.tvShopNumber, "field 'mTvShopNumber'", AppCompatTextView.class);
    target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.layoutLeft, "field 'mLayoutLeft'", LinearLayoutCompat.class);
    target.mTvVipNumber = Utils.findRequiredViewAsType(source, R.id.tvVipNumber, "field 'mTvVipNumber'", AppCompatTextView.class);
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'mLayoutTime'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'onChooseStartTimeClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", AppCompatTextView.class);
    view4828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseStartTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime' and method 'onChooseEndTimeClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'mTvEndTime'", AppCompatTextView.class);
    view4572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseEndTimeClick();
      }
    });
    target.mTvFreeZeeValue = Utils.findRequiredViewAsType(source, R.id.tvFreeZeeValue, "field 'mTvFreeZeeValue'", AppCompatTextView.class);
    target.mTvFreeZeeTitle = Utils.findRequiredViewAsType(source, R.id.tvFreeZeeTitle, "field 'mTvFreeZeeTitle'", AppCompatTextView.class);
    target.mLayoutMonth = Utils.findRequiredViewAsType(source, R.id.layoutMonth, "field 'mLayoutMonth'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMonthTime, "field 'mTvMonthTime' and method 'onMonthTimeClick'");
    target.mTvMonthTime = Utils.castView(view, R.id.tvMonthTime, "field 'mTvMonthTime'", AppCompatTextView.class);
    view4676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthTimeClick();
      }
    });
    target.mTvMonthTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvMonthTotalMoney, "field 'mTvMonthTotalMoney'", AppCompatTextView.class);
    target.mTvMonthDoneMoney = Utils.findRequiredViewAsType(source, R.id.tvMonthDoneMoney, "field 'mTvMonthDoneMoney'", AppCompatTextView.class);
    target.mTvMonthFrezeeMoney = Utils.findRequiredViewAsType(source, R.id.tvMonthFrezeeMoney, "field 'mTvMonthFrezeeMoney'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDetailDelegate target = this.target;
    // A second call throws, since the first has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mIvCircle = null;
    target.mTvCircleValue = null;
    target.mTvCircleTitle = null;
    target.mTvShopNumber = null;
    target.mLayoutLeft = null;
    target.mTvVipNumber = null;
    target.mLayoutTime = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvFreeZeeValue = null;
    target.mTvFreeZeeTitle = null;
    target.mLayoutMonth = null;
    target.mTvMonthTime = null;
    target.mTvMonthTotalMoney = null;
    target.mTvMonthDoneMoney = null;
    target.mTvMonthFrezeeMoney = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the delegate reachable.
    view3316.setOnClickListener(null);
    view3316 = null;
    view4828.setOnClickListener(null);
    view4828 = null;
    view4572.setOnClickListener(null);
    view4572 = null;
    view4676.setOnClickListener(null);
    view4676 = null;
  }
}
