/*
 * Assigns SharePlatformDelegate's view fields from the given root view and routes clicks on five
 * share controls to the single onViewClicked method. onViewClicked receives the clicked View so it
 * can tell the controls apart. unbind nulls the fields and removes every click listener.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.TextBoldView;

public class SharePlatformDelegate_ViewBinding implements Unbinder {
  private SharePlatformDelegate target;

  private View viewWx;

  private View viewWxF;

  private View viewPhoto;

  private View viewLink;

  private View viewCancel;

  /**
   * Uses the window's decor view as the root, so it only works after the activity's content view
   * has been set.
   */
  @UiThread
  public SharePlatformDelegate_ViewBinding(SharePlatformDelegate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePlatformDelegate_ViewBinding(final SharePlatformDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager2.class);
    target.shareTip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'shareTip'", AppCompatTextView.class);
    // click_wx is both a field and a click source, so the same view is cast, stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.click_wx, "field 'clickWx' and method 'onViewClicked'");
    target.clickWx = Utils.castView(view, R.id.click_wx, "field 'clickWx'", FrameLayout.class);
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_wx_f, "field 'clickWxF' and method 'onViewClicked'");
    target.clickWxF = Utils.castView(view, R.id.click_wx_f, "field 'clickWxF'", FrameLayout.class);
    viewWxF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are stored as plain View with no cast, so any view type in the layout fits.
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    target.mLayoutSave = Utils.findRequiredView(source, R.id.layoutSave, "field 'mLayoutSave'");
    target.tvDefualtShare = Utils.findRequiredViewAsType(source, R.id.tvDefaultShare, "field 'tvDefualtShare'", TextBoldView.class);
    target.tvScrollTip = Utils.findRequiredViewAsType(source, R.id.tvScrollTip, "field 'tvScrollTip'", AppCompatTextView.class);
    // click_photo, click_link and click_cancel_2 have no field on the delegate; only their
    // listeners are set, and the views are kept so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.click_photo, "method 'onViewClicked'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_link, "method 'onViewClicked'");
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_cancel_2, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePlatformDelegate target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.shareTip = null;
    target.clickWx = null;
    target.clickWxF = null;
    target.mLayoutToolbar = null;
    target.mLayoutSave = null;
    target.tvDefualtShare = null;
    target.tvScrollTip = null;

    // Removing each listener stops these views from holding a reference to the delegate through
    // the anonymous listeners.
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewWxF.setOnClickListener(null);
    viewWxF = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
