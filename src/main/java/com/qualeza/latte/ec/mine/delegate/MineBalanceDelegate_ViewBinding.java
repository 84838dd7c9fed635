/*
 * Looks up the balance screen's views by id under a root view, stores them in the
 * MineBalanceDelegate's fields, and attaches click listeners that forward taps to the screen's
 * handler methods. The constructor does all lookups and listener wiring in one pass. unbind later
 * nulls those fields and detaches every listener. The binding and the target share the field
 * state, so unbind must come after construction and may run only once.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MineBalanceDelegate_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; unbind sets it to null, and a second unbind sees that
   * null and throws.
   */
  private MineBalanceDelegate target;

  /**
   * Each clickable view is kept here as well as in the target's field, so unbind can still detach
   * its listener after the target's fields are nulled.
   */
  private View backIconView;

  private View moneyDetailView;

  private View rechargeView;

  private View withDrawView;

  private View withDrawDetailView;

  @UiThread
  public MineBalanceDelegate_ViewBinding(MineBalanceDelegate target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBalanceDelegate_ViewBinding(final MineBalanceDelegate target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose message includes the quoted description when
    // the id is absent or the view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // One lookup serves both the field and the click handler; the same view is cast below and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    backIconView = view;
    // The debounced listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'mTvTotalMoney'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMoneyDetail, "field 'mLayoutMoneyDetail' and method 'onMoneyDetailClick'");
    target.mLayoutMoneyDetail = Utils.castView(view, R.id.layoutMoneyDetail, "field 'mLayoutMoneyDetail'", LinearLayoutCompat.class);
    moneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoneyDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'mBtnRecharge' and method 'onRechargeClick'");
    target.mBtnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'mBtnRecharge'", AppCompatButton.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWithDraw, "field 'mLayoutWithDraw' and method 'onWithDrawClick'");
    target.mLayoutWithDraw = Utils.castView(view, R.id.layoutWithDraw, "field 'mLayoutWithDraw'", AppCompatButton.class);
    withDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithDrawClick();
      }
    });
    // This view only gets a click handler and is stored in no target field, so withDrawDetailView
    // is the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.layoutWithDrawDetail, "method 'onWithdrawDetailClick'");
    withDrawDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithdrawDetailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBalanceDelegate target = this.target;
    // Catches a repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later unbind fails at the guard above.
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mTvTotalMoney = null;
    target.mLayoutMoneyDetail = null;
    target.mBtnRecharge = null;
    target.mLayoutWithDraw = null;

    // Setting each listener to null drops the anonymous listeners, which hold the target, so the
    // views no longer keep the screen reachable.
    backIconView.setOnClickListener(null);
    backIconView = null;
    moneyDetailView.setOnClickListener(null);
    moneyDetailView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withDrawView.setOnClickListener(null);
    withDrawView = null;
    withDrawDetailView.setOnClickListener(null);
    withDrawDetailView = null;
  }
}
