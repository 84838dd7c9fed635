/*
 * Binds a TestAttionlistDelegate activity to its views. Four fields are filled from the layout,
 * and a click on the back icon calls the activity's onBackClick, which finishes it. unbind clears
 * those fields and the back listener, and throws if run a second time.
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

public class TestAttionlistDelegate_ViewBinding implements Unbinder {
  private TestAttionlistDelegate target;

  private View iconBackClickView;

  public TestAttionlistDelegate_ViewBinding(TestAttionlistDelegate target) {
    // The activity form uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public TestAttionlistDelegate_ViewBinding(final TestAttionlistDelegate target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    View view;
    // The back icon is bound only for its click and has no field. Its view is kept here so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    iconBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TestAttionlistDelegate target = this.target;
    // A second call finds target already null and throws rather than touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvTitle = null;
    target.mLayoutToolbar = null;

    iconBackClickView.setOnClickListener(null);
    iconBackClickView = null;
  }
}
