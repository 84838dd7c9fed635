/*
 * Connects a TeamSalesVipDelegate to its inflated layout. The constructor looks up five views by
 * id and assigns them to the delegate's fields. It also routes clicks on the start and end day
 * views to the delegate's picker methods. unbind reverses this by clearing the fields and the
 * click listeners, and may run only once per binding.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class TeamSalesVipDelegate_ViewBinding implements Unbinder {
  private TeamSalesVipDelegate target;

  /**
   * The two views that get click listeners are kept here so unbind can remove the listeners after
   * the delegate's fields are cleared.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  public TeamSalesVipDelegate_ViewBinding(TeamSalesVipDelegate target, View source) {
    this.target = target;

    View view;
    // The start day view is both a field and a click target, so it is found once and reused for
    // both.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'onChooseStartTimeClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", AppCompatTextView.class);
    startTimeClickView = view;
    // A debounced listener. A click forwards to onChooseStartTimeClick, which shows the start
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseStartTimeClick();
      }
    });
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime' and method 'onChooseEndTimeClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'mTvEndTime'", AppCompatTextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseEndTimeClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamSalesVipDelegate target = this.target;
    // A second call finds target already null and throws rather than touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartTime = null;
    target.mTv1 = null;
    target.mTvEndTime = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
  }
}
