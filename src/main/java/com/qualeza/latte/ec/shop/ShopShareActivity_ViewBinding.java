/*
 * Connects a ShopShareActivity to its layout. The constructor looks up each required view by id in
 * the source view, casts it and stores it in the activity's fields. It also attaches debounced
 * click listeners that forward taps to the activity's back, save, commit-signature, WeChat and WxF
 * handlers. The single-argument constructor uses the window's decor view as the source, so the
 * activity's content view must already be set or the lookups throw. unbind reverses the work by
 * clearing the activity fields and detaching the listeners, and it may run only once.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.joanzapata.iconify.widget.IconTextView;

public class ShopShareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings have already been
   * cleared.
   */
  private ShopShareActivity target;

  /**
   * The five view fields keep the views that carry click listeners, so unbind can detach the
   * listeners without going through the activity's fields.
   */
  private View viewIconBack;

  private View viewLayoutSave;

  private View viewLayoutWx;

  private View viewShopShareCommit;

  private View viewLayoutWxF;

  public ShopShareActivity_ViewBinding(ShopShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopShareActivity_ViewBinding(final ShopShareActivity target,
                                       View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted description only feeds that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // A view that is both a field and a click target is found once, cast separately for the field,
    // and kept in viewIconBack for unbind.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset, so a rapid
    // double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvWhiteBg = Utils.findRequiredViewAsType(source, R.id.ivWhiteBg, "field 'mIvWhiteBg'", AppCompatImageView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'mTvNickName'", AppCompatTextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mTvInfo'", AppCompatTextView.class);
    target.mIvQrBg = Utils.findRequiredViewAsType(source, R.id.ivQrBg, "field 'mIvQrBg'", AppCompatImageView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'mIvQr'", AppCompatImageView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", AppCompatTextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", ConstraintLayout.class);
    target.mClickWxF = Utils.findRequiredViewAsType(source, R.id.click_wx_f, "field 'mClickWxF'", FrameLayout.class);
    target.mClickWx = Utils.findRequiredViewAsType(source, R.id.click_wx, "field 'mClickWx'", FrameLayout.class);
    target.mClickPhoto = Utils.findRequiredViewAsType(source, R.id.click_photo, "field 'mClickPhoto'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutSave, "field 'mLayoutSave' and method 'onSaveClick'");
    target.mLayoutSave = Utils.castView(view, R.id.layoutSave, "field 'mLayoutSave'", LinearLayoutCompat.class);
    viewLayoutSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    target.mIvCertification = Utils.findRequiredViewAsType(source, R.id.ivCertification, "field 'mIvCertification'", AppCompatImageView.class);
    target.mTvCertification = Utils.findRequiredViewAsType(source, R.id.tvCertification, "field 'mTvCertification'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.shop_share_commit, "field 'mShopShareCommit' and method 'onCommitSignature'");
    target.mShopShareCommit = Utils.castView(view, R.id.shop_share_commit, "field 'mShopShareCommit'", AppCompatTextView.class);
    viewShopShareCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommitSignature();
      }
    });
    target.shopShareSignature = Utils.findRequiredViewAsType(source, R.id.shop_share_signature, "field 'shopShareSignature'", EditWithClearWidget.class);
    // layoutWx and layoutWxF have click handlers but no activity field. The local reference kept
    // here is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.layoutWx, "method 'onWxClick'");
    viewLayoutWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWxF, "method 'onWxFClick'");
    viewLayoutWxF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWxFClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopShareActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once unbind has run.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mIvWhiteBg = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvInfo = null;
    target.mIvQrBg = null;
    target.mIvQr = null;
    target.mTv1 = null;
    target.mLayoutContent = null;
    target.mClickWxF = null;
    target.mClickWx = null;
    target.mClickPhoto = null;
    target.mLayoutSave = null;
    target.mIvCertification = null;
    target.mTvCertification = null;
    target.mShopShareCommit = null;
    target.shopShareSignature = null;

    // Listeners are removed through the retained view references and not the activity fields,
    // which are already null at this point. The two WeChat layouts have no field at all.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewLayoutSave.setOnClickListener(null);
    viewLayoutSave = null;
    viewShopShareCommit.setOnClickListener(null);
    viewShopShareCommit = null;
    viewLayoutWx.setOnClickListener(null);
    viewLayoutWx = null;
    viewLayoutWxF.setOnClickListener(null);
    viewLayoutWxF = null;
  }
}
