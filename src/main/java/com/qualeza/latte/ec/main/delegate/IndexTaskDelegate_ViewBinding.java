/*
 * Connects IndexTaskDelegate's fields to views in its inflated layout and wires the withdraw
 * button, and unbind undoes all of it. The constructor looks up each view by id and assigns it to
 * the matching field. It fails with the quoted field description when a required view is missing
 * or has the wrong type. unbind nulls every bound field, detaches the click listener and may run
 * only once.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class IndexTaskDelegate_ViewBinding implements Unbinder {
  private IndexTaskDelegate target;

  /**
   * Kept so unbind can remove the click listener from the button after the fragment's fields are
   * nulled.
   */
  private View withDrawView;

  @UiThread
  public IndexTaskDelegate_ViewBinding(final IndexTaskDelegate target, View source) {
    this.target = target;

    View view;
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'mTvBalance'", AppCompatTextView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'mTvTypeName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnWithDraw, "field 'mBtnWithDraw' and method 'onWithDrawClick'");
    target.mBtnWithDraw = Utils.castView(view, R.id.btnWithDraw, "field 'mBtnWithDraw'", AppCompatButton.class);
    withDrawView = view;
    // The debouncing listener ignores quick repeated taps, so a burst of clicks posts a single
    // event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithDrawClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLatyoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLatyoutToolbar'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", AppCompatTextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexTaskDelegate target = this.target;
    // A second call throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mTvTypeName = null;
    target.mBtnWithDraw = null;
    target.mRecyclerView = null;
    target.mLatyoutToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mProgressbar = null;
    target.mTvProgress = null;
    target.mTv2 = null;

    // Without this step the button's listener would still reference the fragment after unbind.
    withDrawView.setOnClickListener(null);
    withDrawView = null;
  }
}
