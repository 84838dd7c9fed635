/*
 * Binds the activity's title, back icon, toolbar layout and toolbar to their resource IDs, and
 * clears those fields when unbind is called.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class StoreUserTagManagerActivity_ViewBinding implements Unbinder {
  private StoreUserTagManagerActivity target;

  /**
   * Uses the window's decor view as the root that the views are searched under.
   */
  public StoreUserTagManagerActivity_ViewBinding(StoreUserTagManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreUserTagManagerActivity_ViewBinding(StoreUserTagManagerActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the view is missing or is not of the given type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StoreUserTagManagerActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
  }
}
