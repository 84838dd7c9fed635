// Generated code from Butter Knife. Do not modify!
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.joanzapata.iconify.widget.IconTextView;
import com.zenvotix.latte.ec.R;

/**
 * Puts WebUrlDelegate's toolbar, title, right text and web view into its fields and wires the back
 * icon to onBackClick; unbind clears them.
 */
public class WebUrlDelegate_ViewBinding implements Unbinder {
  private WebUrlDelegate target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View viewIconBack;

  @UiThread
  public WebUrlDelegate_ViewBinding(WebUrlDelegate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUrlDelegate_ViewBinding(final WebUrlDelegate target, View source) {
    this.target = target;

    View view;
    // Fails if iconBack is absent or has another type; the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUrlDelegate target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mWebView = null;
    // The listener is cleared so a later tap cannot call onBackClick on the released activity.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
