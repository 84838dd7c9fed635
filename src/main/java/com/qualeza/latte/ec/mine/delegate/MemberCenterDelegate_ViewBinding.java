/*
 * Attaches a MemberCenterDelegate to its views. The constructor finds each required view by id
 * inside a source view and writes it into the matching field of the target. It also hooks the back
 * icon to onBackClick and the join button to onJoinClick. unbind undoes all of this and may run
 * only once per binding.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MemberCenterDelegate_ViewBinding implements Unbinder {
  private MemberCenterDelegate target;

  private View viewIconBack;

  private View viewBtnJoin;

  /**
   * Searches from the target's window decor view, so the target's content must already be in its
   * window when this runs.
   */
  public MemberCenterDelegate_ViewBinding(MemberCenterDelegate target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCenterDelegate_ViewBinding(final MemberCenterDelegate target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // The back icon is both a field and a click source. It is fetched once as a View, cast for the
    // field, and kept in viewIconBack so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    // The debouncing listener drops repeat clicks that land in quick succession, so a double tap
    // calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tvMemberLevel, "field 'mTvMemberLevel'", AppCompatTextView.class);
    target.mTvPowerTitle = Utils.findRequiredViewAsType(source, R.id.tvPowerTitle, "field 'mTvPowerTitle'", AppCompatTextView.class);
    target.mRecyclerPower = Utils.findRequiredViewAsType(source, R.id.recyclerPower, "field 'mRecyclerPower'", RecyclerView.class);
    target.mTvPowerFooter = Utils.findRequiredViewAsType(source, R.id.tvPowerFooter, "field 'mTvPowerFooter'", AppCompatTextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'mTvNickName'", AppCompatTextView.class);
    target.mRecyclerTask = Utils.findRequiredViewAsType(source, R.id.recyclerTask, "field 'mRecyclerTask'", RecyclerView.class);
    // The join button has no field on the target; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnJoin, "method 'onJoinClick'");
    viewBtnJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberCenterDelegate target = this.target;
    // A null target marks an instance that is already unbound, so a second unbind fails loudly
    // instead of clearing fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mTvMemberLevel = null;
    target.mTvPowerTitle = null;
    target.mRecyclerPower = null;
    target.mTvPowerFooter = null;
    target.mTvNickName = null;
    target.mRecyclerTask = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // delegate after unbind.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewBtnJoin.setOnClickListener(null);
    viewBtnJoin = null;
  }
}
