/*
 * Attaches AuthDetailDelegate's annotated fields and back-click handler to views found under a
 * root view. One lookup of the back icon fills the mIconBack field and also receives the click
 * listener that calls onBackClick. Every other field gets its own required lookup. unbind nulls
 * each field and detaches the listener. It throws if called twice.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class AuthDetailDelegate_ViewBinding implements Unbinder {
  private AuthDetailDelegate target;

  private View viewIconBack;

  @UiThread
  public AuthDetailDelegate_ViewBinding(AuthDetailDelegate target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthDetailDelegate_ViewBinding(final AuthDetailDelegate target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    // The cast check throws if the iconBack view is not an IconTextView, naming the field in the
    // message.
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    // Debouncing keeps a rapid double tap from calling finish more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // A missing webView id throws here, so a layout change must keep this id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthDetailDelegate target = this.target;
    // The null target marks an already unbound instance, and a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mWebView = null;

    // Detaching the listener stops the view from keeping the activity reachable.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
