// Generated code from Butter Knife. Do not modify!
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.badgeview.BGABadgeIconTextView;
import com.joanzapata.iconify.widget.IconTextView;
import com.zenvotix.latte.ec.R;

/**
 * Binds AccountManagerActivity's fields and click handlers to views under a root, and unbind
 * reverses it; one instance serves one bind, and unbind may run only once.
 */
public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private AccountManagerActivity target;

  /**
   * Each clicked view is kept here so unbind can remove its listener after the activity's fields
   * are nulled; layoutPermission1 has no activity field, so its view is held only here.
   */
  private View viewIconBack;
  private View viewLayoutChangePhone;
  private View viewLayoutChangePwd;
  private View viewLayoutCache;
  private View viewLayoutResetPwd;
  private View viewLayoutLogout1;
  private View viewLayoutMessageSetting;
  private View viewLayoutPermission1;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    // Searches the whole window from the decor view, so it must run after the activity's layout is
    // set; every id below is required, and a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description text only names the field and method in the exception message when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    // castView throws if the view found is not an IconTextView, so the layout element's type must
    // match the field.
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    // DebouncingOnClickListener drops a click that comes while an earlier debounced click is still
    // being handled, across all these rows, so two quick taps run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Views with no handler are looked up and cast in one call and are not kept by the binding.
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'", AppCompatTextView.class);
    // Handler names are bound as spelled: this row calls onRChangePhone and the reset row calls
    // onRestPwd, so renaming either method in the activity needs the same change here.
    view = Utils.findRequiredView(source, R.id.layoutChangePhone, "field 'mLayoutChangePhone' and method 'onRChangePhone'");
    target.mLayoutChangePhone = Utils.castView(view, R.id.layoutChangePhone, "field 'mLayoutChangePhone'", LinearLayoutCompat.class);
    viewLayoutChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRChangePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChangePwd, "field 'mLayoutChangePwd' and method 'onRChangePwd'");
    target.mLayoutChangePwd = Utils.castView(view, R.id.layoutChangePwd, "field 'mLayoutChangePwd'", LinearLayoutCompat.class);
    viewLayoutChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRChangePwd();
      }
    });
    target.mLayoutVersion = Utils.findRequiredViewAsType(source, R.id.layoutVersion, "field 'mLayoutVersion'", LinearLayoutCompat.class);
    // Bound as IconTextView, unlike the other text fields, so tvVersion must be that type in the
    // layout.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mTvVersion'", IconTextView.class);
    target.mLayoutVersion1 = Utils.findRequiredViewAsType(source, R.id.layoutVersion1, "field 'mLayoutVersion1'", LinearLayoutCompat.class);
    target.mTvAChangePwdTitle = Utils.findRequiredViewAsType(source, R.id.tvAChangePwdTitle, "field 'mTvAChangePwdTitle'", AppCompatTextView.class);
    target.mTvChangePhone = Utils.findRequiredViewAsType(source, R.id.tvChangePhone, "field 'mTvChangePhone'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCache, "field 'mLayoutCache' and method 'onCacheClick'");
    target.mLayoutCache = Utils.castView(view, R.id.layoutCache, "field 'mLayoutCache'", LinearLayoutCompat.class);
    viewLayoutCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCacheClick();
      }
    });
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'mTvCacheSize'", AppCompatTextView.class);
    target.mTvCacheTitle = Utils.findRequiredViewAsType(source, R.id.tvCacheTitle, "field 'mTvCacheTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutResetPwd, "field 'mLayoutResetPwd' and method 'onRestPwd'");
    target.mLayoutResetPwd = Utils.castView(view, R.id.layoutResetPwd, "field 'mLayoutResetPwd'", LinearLayoutCompat.class);
    viewLayoutResetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestPwd();
      }
    });
    target.mTvResetPwd = Utils.findRequiredViewAsType(source, R.id.tvResetPwd, "field 'mTvResetPwd'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLogout1, "field 'mLayoutLogout1' and method 'onLayoutLogout1Click'");
    target.mLayoutLogout1 = Utils.castView(view, R.id.layoutLogout1, "field 'mLayoutLogout1'", LinearLayoutCompat.class);
    viewLayoutLogout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutLogout1Click();
      }
    });
    // layoutLogout gets a field only; the click handler here belongs to layoutLogout1.
    target.mLayoutLogout = Utils.findRequiredViewAsType(source, R.id.layoutLogout, "field 'mLayoutLogout'", LinearLayoutCompat.class);
    // The switch gets no listener here; any response to toggling it is set up by the activity.
    target.switchAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.switchAgreeProtocol, "field 'switchAgreeProtocol'", SwitchCompat.class);
    target.mTvMessageSettingTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageSettingTitle, "field 'mTvMessageSettingTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMessageSetting, "field 'mLayoutMessageSetting' and method 'onLayoutMessageSettingClick'");
    target.mLayoutMessageSetting = Utils.castView(view, R.id.layoutMessageSetting, "field 'mLayoutMessageSetting'", LinearLayoutCompat.class);
    viewLayoutMessageSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutMessageSettingClick();
      }
    });
    // Only a method is bound for layoutPermission1: no activity field is set, and unbind clears no
    // field for it.
    view = Utils.findRequiredView(source, R.id.layoutPermission1, "method 'onLayoutPermission1Click'");
    viewLayoutPermission1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutPermission1Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // A second unbind finds target null and throws, because the target is cleared before any other
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null, so any use of them after unbind
    // fails.
    target.mIconBack = null;
    target.mIconRight = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mLayoutToolbar = null;
    target.mTvRight = null;
    target.mTvPhoneNumber = null;
    target.mLayoutChangePhone = null;
    target.mLayoutChangePwd = null;
    target.mLayoutVersion = null;
    target.mTvVersion = null;
    target.mLayoutVersion1 = null;
    target.mTvAChangePwdTitle = null;
    target.mTvChangePhone = null;
    target.mLayoutCache = null;
    target.mTvCacheSize = null;
    target.mTvCacheTitle = null;
    target.mLayoutResetPwd = null;
    target.mTvResetPwd = null;
    target.mLayoutLogout1 = null;
    target.mLayoutLogout = null;
    target.switchAgreeProtocol = null;
    target.mTvMessageSettingTitle = null;
    target.mLayoutMessageSetting = null;
    // Listeners are removed through the saved views because the activity's fields are already
    // null; dropping them releases the handlers that reference the activity.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewLayoutChangePhone.setOnClickListener(null);
    viewLayoutChangePhone = null;
    viewLayoutChangePwd.setOnClickListener(null);
    viewLayoutChangePwd = null;
    viewLayoutCache.setOnClickListener(null);
    viewLayoutCache = null;
    viewLayoutResetPwd.setOnClickListener(null);
    viewLayoutResetPwd = null;
    viewLayoutLogout1.setOnClickListener(null);
    viewLayoutLogout1 = null;
    viewLayoutMessageSetting.setOnClickListener(null);
    viewLayoutMessageSetting = null;
    viewLayoutPermission1.setOnClickListener(null);
    viewLayoutPermission1 = null;
  }
}
