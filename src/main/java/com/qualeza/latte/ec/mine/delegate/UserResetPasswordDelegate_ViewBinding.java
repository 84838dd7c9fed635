/*
 * Wires UserResetPasswordDelegate to its layout. It looks up each annotated view under a root,
 * assigns it to the matching field, and attaches click listeners that call onBackClick,
 * onSendClick and onSureClick. It keeps the three clickable views so that unbind can detach their
 * listeners, and it nulls every field. The binding is single-use: unbind clears the target, and a
 * second call throws.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;
import com.joanzapata.iconify.widget.IconTextView;

public class UserResetPasswordDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value is how unbind detects that it
   * already ran.
   */
  private UserResetPasswordDelegate target;

  /**
   * These three views are held only so unbind can remove their click listeners. The other views
   * need no such cleanup.
   */
  private View iconBackView;

  private View tvSendView;

  private View loginSureView;

  public UserResetPasswordDelegate_ViewBinding(UserResetPasswordDelegate target) {
    // With no explicit root, the activity window's decor view is used, so every id is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UserResetPasswordDelegate_ViewBinding(final UserResetPasswordDelegate target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or has
    // another type, so layout and field declarations must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // The debouncing listener calls the handler through doClick. The back handler ignores which
    // view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mEdtNickName = Utils.findRequiredViewAsType(source, R.id.edtNickName, "field 'mEdtNickName'", AppCompatEditText.class);
    target.mIconClearNickName = Utils.findRequiredViewAsType(source, R.id.iconClearNickName, "field 'mIconClearNickName'", IconTextView.class);
    target.mLoginUserNameLly = Utils.findRequiredViewAsType(source, R.id.login_user_name_lly, "field 'mLoginUserNameLly'", LinearLayoutCompat.class);
    target.mLoginEdPhone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'mLoginEdPhone'", AppCompatEditText.class);
    target.mIconClearPhone = Utils.findRequiredViewAsType(source, R.id.iconClearPhone, "field 'mIconClearPhone'", IconTextView.class);
    target.mLoginPhoneLly = Utils.findRequiredViewAsType(source, R.id.login_phone_lly, "field 'mLoginPhoneLly'", LinearLayoutCompat.class);
    target.mLoginEdCode = Utils.findRequiredViewAsType(source, R.id.login_ed_code, "field 'mLoginEdCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'mTvSend' and method 'onSendClick'");
    target.mTvSend = Utils.castView(view, R.id.tvSend, "field 'mTvSend'", VerifyCodeTextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, the clicked view is forwarded. onSendClick needs it to
        // start the countdown later.
        target.onSendClick(p0);
      }
    });
    target.mLoginPwdLly = Utils.findRequiredViewAsType(source, R.id.login_pwd_lly, "field 'mLoginPwdLly'", LinearLayoutCompat.class);
    target.mLoginEdPwd = Utils.findRequiredViewAsType(source, R.id.login_ed_pwd, "field 'mLoginEdPwd'", AppCompatEditText.class);
    target.mIconClearPwd = Utils.findRequiredViewAsType(source, R.id.iconClearPwd, "field 'mIconClearPwd'", IconTextView.class);
    target.mIconPwd = Utils.findRequiredViewAsType(source, R.id.iconPwd, "field 'mIconPwd'", IconTextView.class);
    target.mLoginSetPwdLly = Utils.findRequiredViewAsType(source, R.id.login_set_pwd_lly, "field 'mLoginSetPwdLly'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.login_sure_lly, "field 'mLoginSureLly' and method 'onSureClick'");
    target.mLoginSureLly = Utils.castView(view, R.id.login_sure_lly, "field 'mLoginSureLly'", AppCompatTextView.class);
    loginSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", IconTextView.class);
  }

  @Override
  public void unbind() {
    UserResetPasswordDelegate target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mEdtNickName = null;
    target.mIconClearNickName = null;
    target.mLoginUserNameLly = null;
    target.mLoginEdPhone = null;
    target.mIconClearPhone = null;
    target.mLoginPhoneLly = null;
    target.mLoginEdCode = null;
    target.mTvSend = null;
    target.mLoginPwdLly = null;
    target.mLoginEdPwd = null;
    target.mIconClearPwd = null;
    target.mIconPwd = null;
    target.mLoginSetPwdLly = null;
    target.mLoginSureLly = null;
    target.mIconRight = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the target.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    loginSureView.setOnClickListener(null);
    loginSureView = null;
  }
}
