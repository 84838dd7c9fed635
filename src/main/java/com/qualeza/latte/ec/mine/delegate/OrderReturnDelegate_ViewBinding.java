/*
 * Binds the views of OrderReturnDelegate and its back button click. unbind clears the fields and
 * the listener again.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderReturnDelegate_ViewBinding implements Unbinder {
  private OrderReturnDelegate target;

  private View iconBackView;

  @UiThread
  public OrderReturnDelegate_ViewBinding(OrderReturnDelegate target) {
    // With no explicit root, views are looked up in the decor view of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReturnDelegate_ViewBinding(final OrderReturnDelegate target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, and the typed lookups also check
    // the class of the view.
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    iconBackView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderReturnDelegate target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToolbar = null;
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mMagicIndicator = null;

    // Detaching the listener drops its reference to target.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
