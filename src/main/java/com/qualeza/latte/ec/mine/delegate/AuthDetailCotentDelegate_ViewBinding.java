/*
 * Attaches AuthDetailCotentDelegate's annotated fields and back-click handler to views under a
 * root view. One lookup of the back icon serves both the mIconBack field and the click listener.
 * The title, toolbar container, toolbar and WebView are looked up separately. unbind nulls each of
 * these fields and detaches the listener, and it can run only once.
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

public class AuthDetailCotentDelegate_ViewBinding implements Unbinder {
  private AuthDetailCotentDelegate target;

  private View viewIconBack;

  @UiThread
  public AuthDetailCotentDelegate_ViewBinding(AuthDetailCotentDelegate target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthDetailCotentDelegate_ViewBinding(final AuthDetailCotentDelegate target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // The error text names both the field and the method, since a missing iconBack breaks both at
    // once.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    // castView throws IllegalStateException if the view with this id is not an IconTextView.
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    // Stored so unbind can remove the listener from the same view instance.
    viewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // These lookups run after the listener is attached; a missing id here throws only after the
    // back icon has been wired.
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthDetailCotentDelegate target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mWebView = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // anonymous class.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
