/*
 * Binds the views of a WithdrawListDelegate layout into that delegate's fields, and later releases
 * them. The constructor looks up each view by id from a root view and stores it in the matching
 * field. It also gives three of those views click listeners that call onBackClick, onResetClick
 * and onChoose on the delegate. unbind reverses all of this once: it clears the fields, detaches
 * the three listeners and drops the held views, so it must follow construction and can run only
 * one time.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawListDelegate_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null, and a second unbind sees null and
   * throws.
   */
  private WithdrawListDelegate target;

  /**
   * Kept so unbind can detach the back listener, since the delegate's own field is already nulled
   * by then.
   */
  private View viewIconBack;

  /**
   * Held for the same reason as viewIconBack, for the reset row.
   */
  private View viewLayoutReset;

  /**
   * Held for the same reason as viewIconBack, for the choose row.
   */
  private View viewLayoutChoose;

  public WithdrawListDelegate_ViewBinding(WithdrawListDelegate target) {
    // Uses the window's decor view as the lookup root, so the target's window must already hold
    // its inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawListDelegate_ViewBinding(final WithdrawListDelegate target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws IllegalStateException if the id is absent or the view
    // has another type; the quoted description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // Looked up once, then cast, so the same view both fills mIconBack and receives the listener;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so onBackClick is not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", AppCompatTextView.class);
    target.mTvResetText = Utils.findRequiredViewAsType(source, R.id.tvResetText, "field 'mTvResetText'", TextBoldView.class);
    target.mIcon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'mIcon2'", IconTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutReset, "field 'mLayoutReset' and method 'onResetClick'");
    target.mLayoutReset = Utils.castView(view, R.id.layoutReset, "field 'mLayoutReset'", LinearLayoutCompat.class);
    viewLayoutReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClick();
      }
    });
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'mTvChoose'", TextBoldView.class);
    target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", IconTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutChoose, "field 'mLayoutChoose' and method 'onChoose'");
    target.mLayoutChoose = Utils.castView(view, R.id.layoutChoose, "field 'mLayoutChoose'", LinearLayoutCompat.class);
    viewLayoutChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChoose();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawListDelegate target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind fail here,
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the delegate stops holding its views after teardown.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mTvTime = null;
    target.mTvResetText = null;
    target.mIcon2 = null;
    target.mLayoutReset = null;
    target.mTvChoose = null;
    target.mIconArrow = null;
    target.mLayoutChoose = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The anonymous listeners captured target, so detaching them removes the views' path back to
    // the delegate.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewLayoutReset.setOnClickListener(null);
    viewLayoutReset = null;
    viewLayoutChoose.setOnClickListener(null);
    viewLayoutChoose = null;
  }
}
