/*
 * Binds PersonCertDelegate's views and its two click handlers, then undoes both in unbind.
 * Construction either takes the activity alone, searching its window's decor view, or an explicit
 * source view. Views carrying a click handler are also kept in fields here so unbind can detach
 * their listeners after nulling the activity's view fields.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class PersonCertDelegate_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a repeated unbind.
   */
  private PersonCertDelegate target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View iconBackView;

  /**
   * The save button has no field on the activity; this reference exists only for removing its
   * listener.
   */
  private View memberLoadView;

  @UiThread
  public PersonCertDelegate_ViewBinding(PersonCertDelegate target) {
    // Without a source view, lookups search the whole window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCertDelegate_ViewBinding(final PersonCertDelegate target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    View view;
    // One lookup serves both the mIconBack field and the onBackClick handler.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.memberId = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'memberId'", AppCompatTextView.class);
    target.memberPhoto = Utils.findRequiredViewAsType(source, R.id.member_photo, "field 'memberPhoto'", AppCompatImageView.class);
    target.memberSn = Utils.findRequiredViewAsType(source, R.id.member_sn, "field 'memberSn'", AppCompatTextView.class);
    target.memberTime = Utils.findRequiredViewAsType(source, R.id.member_time, "field 'memberTime'", AppCompatTextView.class);
    target.memberImg = Utils.findRequiredViewAsType(source, R.id.member_img, "field 'memberImg'", AppCompatImageView.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'mLayoutRoot'", ConstraintLayout.class);
    // Found but not assigned to the activity, since only onSavePhoto is bound to this id.
    view = Utils.findRequiredView(source, R.id.member_load, "method 'onSavePhoto'");
    memberLoadView = view;
    // Debounced so a double tap does not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCertDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.memberId = null;
    target.memberPhoto = null;
    target.memberSn = null;
    target.memberTime = null;
    target.memberImg = null;
    target.mLayoutRoot = null;

    // Listeners are detached because they capture the activity; dropping them lets it be released.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    memberLoadView.setOnClickListener(null);
    memberLoadView = null;
  }
}
