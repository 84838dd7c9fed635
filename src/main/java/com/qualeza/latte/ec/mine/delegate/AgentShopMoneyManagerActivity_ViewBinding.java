/*
 * Binds the views of the agent earnings layout to AgentShopMoneyManagerActivity's fields and wires
 * the back icon to onBackClick. The constructor runs after the activity's layout is set, since
 * every lookup is required and throws when an id is missing. unbind can run only once; it clears
 * every bound field and detaches the back icon's listener.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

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

public class AgentShopMoneyManagerActivity_ViewBinding implements Unbinder {
  /**
   * A null value after unbind marks the binding as cleared, and a second unbind throws.
   */
  private AgentShopMoneyManagerActivity target;

  /**
   * Kept so unbind can remove the back icon's listener after the target's field has been nulled.
   */
  private View viewIconBack;

  public AgentShopMoneyManagerActivity_ViewBinding(AgentShopMoneyManagerActivity target) {
    // The decor view is the search root, so ids anywhere in the window layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public AgentShopMoneyManagerActivity_ViewBinding(final AgentShopMoneyManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup checks both presence and type, so a changed view class in the layout fails here
    // instead of at first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    // The debouncing listener ignores taps in quick succession, so a fast double tap does not go
    // back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.layoutNotice, "field 'mLayoutNotice'", LinearLayoutCompat.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mLayoutMagicIndicator = Utils.findRequiredViewAsType(source, R.id.layoutMagicIndicator, "field 'mLayoutMagicIndicator'", LinearLayoutCompat.class);
    // This field is a plain View, so no type cast is applied.
    target.mMagicIndicatorLine = Utils.findRequiredView(source, R.id.magic_indicator_line, "field 'mMagicIndicatorLine'");
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'mTvNoticeTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AgentShopMoneyManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mLayoutNotice = null;
    target.mMagicIndicator = null;
    target.mLayoutMagicIndicator = null;
    target.mMagicIndicatorLine = null;
    target.mAppbar = null;
    target.mViewPager = null;
    target.mTvNoticeTitle = null;

    // Detaching the listener stops the icon from reaching the activity through the anonymous
    // handler.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
