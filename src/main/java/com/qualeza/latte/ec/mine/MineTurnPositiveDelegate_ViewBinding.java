/*
 * Connects MineTurnPositiveDelegate to its inflated view tree. The constructor looks up each id
 * under source, casts the view and assigns it to the delegate's field, and gives the back icon a
 * listener that calls onBackClick. unbind reverses this: it nulls every field and detaches the
 * listener, and it can succeed only once per binding. Every lookup is required, so the layout must
 * contain each id with a matching view class.
 */
package com.qualeza.latte.ec.mine;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MineTurnPositiveDelegate_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that unbind knows which delegate to clear; null afterwards marks the
   * binding as spent.
   */
  private MineTurnPositiveDelegate target;

  /**
   * Kept only so unbind can remove the click listener. No other view gets a listener, so no other
   * view is stored here.
   */
  private View iconBackView;

  @UiThread
  public MineTurnPositiveDelegate_ViewBinding(final MineTurnPositiveDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting this description if the id is
    // missing or the view has another class, so a layout mismatch shows up at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // The back icon is looked up and cast in two steps because the raw View is also needed for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread handles its next
    // message, so a rapid double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'mIvTop'", AppCompatImageView.class);
    target.mLayoutBackground = Utils.findRequiredViewAsType(source, R.id.layoutBackground, "field 'mLayoutBackground'", RelativeLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'mTvNickName'", AppCompatTextView.class);
    target.mTvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tvMemberLevel, "field 'mTvMemberLevel'", AppCompatTextView.class);
    target.mTvLimitTime = Utils.findRequiredViewAsType(source, R.id.tvLimitTime, "field 'mTvLimitTime'", AppCompatTextView.class);
    target.mTvMemberIntro = Utils.findRequiredViewAsType(source, R.id.tvMemberIntro, "field 'mTvMemberIntro'", AppCompatTextView.class);
    target.mTvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvMoneyTitle, "field 'mTvMoneyTitle'", AppCompatTextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", AppCompatTextView.class);
    target.mTvMax = Utils.findRequiredViewAsType(source, R.id.tvMax, "field 'mTvMax'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvGoNew = Utils.findRequiredViewAsType(source, R.id.tvGoNew, "field 'mTvGoNew'", AppCompatTextView.class);
    target.mTvw = Utils.findRequiredViewAsType(source, R.id.tvw, "field 'mTvw'", AppCompatTextView.class);
    target.mLayoutInvite = Utils.findRequiredViewAsType(source, R.id.layoutInvite, "field 'mLayoutInvite'", LinearLayoutCompat.class);
    target.mLayoutBuy = Utils.findRequiredViewAsType(source, R.id.layoutBuy, "field 'mLayoutBuy'", LinearLayoutCompat.class);
    target.mLayoutMoreTurn = Utils.findRequiredViewAsType(source, R.id.layoutMoreTurn, "field 'mLayoutMoreTurn'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTurnPositiveDelegate target = this.target;
    // Setting target to null before clearing the fields marks the binding as spent, so a second
    // unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the delegate outlive its views without holding references to them.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mIvTop = null;
    target.mLayoutBackground = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvMemberLevel = null;
    target.mTvLimitTime = null;
    target.mTvMemberIntro = null;
    target.mTvMoneyTitle = null;
    target.mTvMoney = null;
    target.mTvMax = null;
    target.mProgressBar = null;
    target.mTvGoNew = null;
    target.mTvw = null;
    target.mLayoutInvite = null;
    target.mLayoutBuy = null;
    target.mLayoutMoreTurn = null;

    // Detaching the listener drops the view's reference to the anonymous class, which captured
    // target.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
