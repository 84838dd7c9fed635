/*
 * Connects AuthActivity's view fields to the views in its layout by resource id, and wires the
 * back and agree views to onBackClick and onAgreeClick. unbind undoes both. A view that is missing
 * or has the wrong type makes the Utils lookup throw at bind time.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value here means the bindings were already released.
   */
  private AuthActivity target;

  /**
   * Kept so unbind can remove the click listener later, and the same holds for btnAgreeView.
   */
  private View iconBackView;

  private View btnAgreeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'mTvText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnAgree, "field 'mBtnAgree' and method 'onAgreeClick'");
    target.mBtnAgree = Utils.castView(view, R.id.btnAgree, "field 'mBtnAgree'", AppCompatTextView.class);
    btnAgreeView = view;
    // The same debouncing keeps a double tap from calling onAgreeClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvText = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mBtnAgree = null;
    target.mWebView = null;

    // Removing the listeners drops their references to the activity.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
