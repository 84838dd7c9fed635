/*
 * Connects ShopManagerDelegate to its layout: eighteen fields receive views found by id and
 * type-checked, and six views get click listeners that call the activity's handlers. The back icon
 * and the nickname view are both stored and made clickable, while the avatar, QR, layoutWx and
 * phone rows are kept only here for their listeners. unbind nulls all eighteen fields, removes the
 * six listeners and throws if called a second time.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class ShopManagerDelegate_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the bindings as
   * released.
   */
  private ShopManagerDelegate target;

  /**
   * These six view references exist only so unbind can remove the listeners added in the
   * constructor.
   */
  private View iconBackView;

  private View nickNameView;

  private View layoutAvatarView;

  private View layoutQrView;

  private View layoutWxView;

  private View layoutPhoneView;

  public ShopManagerDelegate_ViewBinding(ShopManagerDelegate target) {
    // Uses the activity's decor view as the search root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ShopManagerDelegate_ViewBinding(final ShopManagerDelegate target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException, quoting its description string, if the
    // id is absent or the view is not of the requested type; binding stops at the first such
    // failure.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    View view;
    // The back icon goes through findRequiredView and then castView because the same view is both
    // stored in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onReturnClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // Debounced listener: rapid repeat taps call onReturnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.edtNickName, "field 'mEdtNickName' and method 'onStoreName'");
    // mEdtNickName is bound as an AppCompatTextView, so the layout view must be that type or a
    // subclass; tapping it calls onStoreName.
    target.mEdtNickName = Utils.castView(view, R.id.edtNickName, "field 'mEdtNickName'", AppCompatTextView.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreName();
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'mEdtPhone'", AppCompatTextView.class);
    // Unlike mEdtPhone, which only needs to be an AppCompatTextView, mEdtWechat must be an
    // AppCompatEditText.
    target.mEdtWechat = Utils.findRequiredViewAsType(source, R.id.edtWechat, "field 'mEdtWechat'", AppCompatEditText.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'mIvQr'", AppCompatImageView.class);
    target.mTvWechatImgTitle = Utils.findRequiredViewAsType(source, R.id.tvWechatImgTitle, "field 'mTvWechatImgTitle'", AppCompatTextView.class);
    target.mTvAvatarTitle = Utils.findRequiredViewAsType(source, R.id.tvAvatarTitle, "field 'mTvAvatarTitle'", AppCompatTextView.class);
    target.mLayoutSwitch = Utils.findRequiredViewAsType(source, R.id.layoutSwitch, "field 'mLayoutSwitch'", LinearLayoutCompat.class);
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'mSwitchCompat'", SwitchCompat.class);
    // The four arrow icons map in order to iconArrow1 through iconArrow4.
    target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.iconArrow1, "field 'mIcon1'", IconTextView.class);
    target.mIcon2 = Utils.findRequiredViewAsType(source, R.id.iconArrow2, "field 'mIcon2'", IconTextView.class);
    target.mIcon3 = Utils.findRequiredViewAsType(source, R.id.iconArrow3, "field 'mIcon3'", IconTextView.class);
    target.mIcon4 = Utils.findRequiredViewAsType(source, R.id.iconArrow4, "field 'mIcon4'", IconTextView.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'mTvWx'", AppCompatTextView.class);
    // The four row layouts from here on are looked up only for their click handlers and are not
    // stored in the activity.
    view = Utils.findRequiredView(source, R.id.layoutAvatar, "method 'onAvtarClick'");
    layoutAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvtarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutQr, "method 'onQrClick'");
    layoutQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWx, "method 'onWxClick'");
    layoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPhone, "method 'onPhoneClick'");
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the fields be cleared after this.target is nulled; a
    // second call finds null and throws.
    ShopManagerDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eighteen fields the constructor set, so the activity holds no bound views
    // after unbinding.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mEdtNickName = null;
    target.mIvAvatar = null;
    target.mEdtPhone = null;
    target.mEdtWechat = null;
    target.mIvQr = null;
    target.mTvWechatImgTitle = null;
    target.mTvAvatarTitle = null;
    target.mLayoutSwitch = null;
    target.mSwitchCompat = null;
    target.mIcon1 = null;
    target.mIcon2 = null;
    target.mIcon3 = null;
    target.mIcon4 = null;
    target.mTvWx = null;

    // Listeners are detached in the order they were added, then each stored view reference is
    // dropped.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    layoutAvatarView.setOnClickListener(null);
    layoutAvatarView = null;
    layoutQrView.setOnClickListener(null);
    layoutQrView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
  }
}
