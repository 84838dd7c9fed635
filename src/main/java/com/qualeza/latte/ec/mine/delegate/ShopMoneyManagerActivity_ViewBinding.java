/*
 * Links ShopMoneyManagerActivity's annotated fields to views found by id under a root view, and
 * attaches the click handlers for the back icon and the withdraw button. unbind undoes all of this
 * exactly once. The one-argument constructor uses the activity window's decor view as the root.
 * Every lookup is required, so a missing view or a view of the wrong type raises an error that
 * names the field. The two clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.google.android.material.appbar.AppBarLayout;
import com.joanzapata.iconify.widget.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopMoneyManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that bindings are already cleared.
   */
  private ShopMoneyManagerActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View iconBackView;

  private View btnRechargeView;

  public ShopMoneyManagerActivity_ViewBinding(ShopMoneyManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMoneyManagerActivity_ViewBinding(final ShopMoneyManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // Lookup and cast are separate steps here because the same view also receives a listener. The
    // description names both the field and the method so an error points to both.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap calls
    // onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.layoutNotice, "field 'mLayoutNotice'", LinearLayoutCompat.class);
    target.mTvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvMoneyTitle, "field 'mTvMoneyTitle'", AppCompatTextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'mTvTotalMoney'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'mBtnRecharge' and method 'onRechargeClick'");
    target.mBtnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'mBtnRecharge'", AppCompatTextView.class);
    btnRechargeView = view;
    // Routes withdraw taps to onRechargeClick, which checks isIdAuth.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClick();
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", AppCompatTextView.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", AppCompatImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mLayoutMagicIndicator = Utils.findRequiredViewAsType(source, R.id.layoutMagicIndicator, "field 'mLayoutMagicIndicator'", LinearLayoutCompat.class);
    // Found as a plain View, so no cast check is needed.
    target.mMagicIndicatorLine = Utils.findRequiredView(source, R.id.magic_indicator_line, "field 'mMagicIndicatorLine'");
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'mTvNoticeTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopMoneyManagerActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mLayoutNotice = null;
    target.mTvMoneyTitle = null;
    target.mTvTotalMoney = null;
    target.mBtnRecharge = null;
    target.mTvMoney = null;
    target.mIv1 = null;
    target.mMagicIndicator = null;
    target.mLayoutMagicIndicator = null;
    target.mMagicIndicatorLine = null;
    target.mAppbar = null;
    target.mViewPager = null;
    target.mTvNoticeTitle = null;

    // Detaching the listeners stops them from calling into the cleared target.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
