/*
 * Connects UserPhoneDelegate's fields to the views in its layout and wires two of them to click
 * handlers. The constructor finds each required view by id under source and assigns it to the
 * delegate's field. It hooks the back icon to onBackClick and the next button to onNextClick with
 * debouncing listeners. unbind() may run only once: it clears the fields and detaches both
 * listeners.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;
import com.joanzapata.iconify.widget.IconTextView;

public class UserPhoneDelegate_ViewBinding implements Unbinder {
  private UserPhoneDelegate target;

  /**
   * Kept so unbind() can remove the back icon's listener, since mIconBack itself is nulled on the
   * delegate.
   */
  private View iconBackView;

  /**
   * Kept so unbind() can remove the next button's listener.
   */
  private View tvNextView;

  public UserPhoneDelegate_ViewBinding(UserPhoneDelegate target) {
    // Uses the activity window's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UserPhoneDelegate_ViewBinding(final UserPhoneDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class. A
    // layout mismatch fails at binding time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'mEdtPhone'", EditWithClearWidget.class);
    target.mTvSendCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'mTvSendCode'", VerifyCodeTextView.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'mEdtCode'", AppCompatEditText.class);
    // The view found here is both stored in mTvNext and used as the source of onNextClick.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'mTvNext' and method 'onNextClick'");
    target.mTvNext = Utils.castView(view, R.id.tvNext, "field 'mTvNext'", SingleButtonView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserPhoneDelegate target = this.target;
    // A second call throws, because this.target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mEdtPhone = null;
    target.mTvSendCode = null;
    target.mEdtCode = null;
    target.mTvNext = null;

    // Detaching the listeners drops their references to the delegate, so the views no longer keep
    // it reachable.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
