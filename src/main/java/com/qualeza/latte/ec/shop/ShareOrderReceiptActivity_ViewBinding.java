/*
 * Binds ShareOrderReceiptActivity's pager, indicator row and save button, wiring the save button
 * to save, and clears all of it again in unbind. The one-argument constructor searches the
 * activity's window decor view; unbind throws if called a second time.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.hjq.shape.view.ShapeTextView;

public class ShareOrderReceiptActivity_ViewBinding implements Unbinder {
  private ShareOrderReceiptActivity target;

  /**
   * Kept so unbind can remove the save button's click listener.
   */
  private View tvSaveView;

  @UiThread
  public ShareOrderReceiptActivity_ViewBinding(ShareOrderReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareOrderReceiptActivity_ViewBinding(final ShareOrderReceiptActivity target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager2'", ViewPager2.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", LinearLayout.class);
    View view;
    // One lookup fills the tvSave field and also attaches the save handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", ShapeTextView.class);
    tvSaveView = view;
    // Debounced so a quick double tap does not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareOrderReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws at the check above.
    this.target = null;

    target.viewPager2 = null;
    target.magicIndicator = null;
    target.tvSave = null;

    // Removing the listener drops its reference to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
