/*
 * Binds the seven view fields of a MoneyHistoryDelegate to views under source, and wires the back
 * icon to its onBackClick handler. The other six views are only looked up and cast. unbind
 * reverses this once: it clears the target reference, nulls every field and detaches the one
 * listener.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MoneyHistoryDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; being null marks the bindings as cleared.
   */
  private MoneyHistoryDelegate target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View backView;

  /**
   * Every id below must exist in source with the declared type, or Utils throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public MoneyHistoryDelegate_ViewBinding(MoneyHistoryDelegate target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // Fetched untyped first so the same view can be cast into mIconBack and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap cannot pop two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", IconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyHistoryDelegate target = this.target;
    // Throws on a second unbind, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, delegate code must not use these view fields.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The listener captures the delegate, so it is detached here. backView is never null at this
    // point because the constructor always sets it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
