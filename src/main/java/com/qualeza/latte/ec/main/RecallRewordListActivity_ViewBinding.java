/*
 * Connects RecallRewordListActivity's annotated fields to views in its layout. Each view is found
 * by id, cast to its field's type and assigned to the activity, and the back icon gets a debounced
 * click listener that calls onBackClick. unbind reverses this by setting every field to null and
 * removing the listener; it can run only once.
 */
package com.qualeza.latte.ec.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecallRewordListActivity_ViewBinding implements Unbinder {
  private RecallRewordListActivity target;

  private View iconBackView;

  @UiThread
  public RecallRewordListActivity_ViewBinding(RecallRewordListActivity target) {
    // With no source view given, the activity's window decor view is searched, which covers its
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecallRewordListActivity_ViewBinding(final RecallRewordListActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    View view;
    // Uses findRequiredView, not findRequiredViewAsType, because the plain view is also needed to
    // attach the click listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // DebouncingOnClickListener drops repeated taps that come close together, so the back press is
    // not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'mTvNotice'", AppCompatTextView.class);
    target.mLayoutNoticeTop = Utils.findRequiredViewAsType(source, R.id.layoutNoticeTop, "field 'mLayoutNoticeTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallRewordListActivity target = this.target;
    // A second unbind throws, because target is cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mTvNotice = null;
    target.mLayoutNoticeTop = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;

    // The listener is detached so the icon no longer refers to the activity through this binding.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
