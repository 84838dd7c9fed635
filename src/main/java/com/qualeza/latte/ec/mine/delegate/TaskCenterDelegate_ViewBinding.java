/*
 * Wires the task center screen's views into the fields of a TaskCenterDelegate and sends taps on
 * the back icon to its onBackClick. The constructor fills every field at once, and each lookup is
 * required, so it fails if an id is missing from the layout. unbind later clears those same fields
 * and the listener, so the two blocks must list the same views.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class TaskCenterDelegate_ViewBinding implements Unbinder {
  private TaskCenterDelegate target;

  private View iconBackView;

  public TaskCenterDelegate_ViewBinding(TaskCenterDelegate target) {
    // With no explicit root, views are searched under the target's window decor view, so this form
    // only works once the target's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterDelegate_ViewBinding(final TaskCenterDelegate target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // The back icon is fetched as a plain View first because one reference serves the field cast,
    // the click listener and the iconBackView kept for unbind.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // The debouncing listener drops taps that follow each other too quickly, so a double tap does
    // not run onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskCenterDelegate target = this.target;
    // A second unbind is refused, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Detaching the listener removes the anonymous class's hold on the former target.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
