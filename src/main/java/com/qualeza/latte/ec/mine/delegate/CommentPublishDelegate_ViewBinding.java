/*
 * Binds views and click handlers for CommentPublishDelegate with ButterKnife. The constructor
 * looks up each required view in a root view (the window's decor view by default) and assigns it
 * to the matching activity field. It also wires the back and submit views to onBackClick and
 * onSubmitClick through debouncing listeners. unbind reverses all of this once, clearing the
 * fields and the listeners.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.widget.StarLayout;

public class CommentPublishDelegate_ViewBinding implements Unbinder {
  private CommentPublishDelegate target;

  private View iconBackView;
  private View tvSubmitView;

  public CommentPublishDelegate_ViewBinding(CommentPublishDelegate target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CommentPublishDelegate_ViewBinding(final CommentPublishDelegate target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks an id, and the error message names the
    // field or method.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'mEdtContent'", AppCompatEditText.class);
    target.mTvEdtNumber = Utils.findRequiredViewAsType(source, R.id.tvEdtNumber, "field 'mTvEdtNumber'", AppCompatTextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'mSwitchButton'", SwitchCompat.class);
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.startLayout, "field 'mStarLayout'", StarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerVideo = Utils.findRequiredViewAsType(source, R.id.recyclerVideo, "field 'mRecyclerVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    iconBackView = view;
    // Rapid repeat clicks are ignored, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onSubmitClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentPublishDelegate target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLayoutToolbar = null;
    target.mEdtContent = null;
    target.mTvEdtNumber = null;
    target.mSwitchButton = null;
    target.mStarLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerVideo = null;

    // Clearing the listeners stops these views from holding references to the activity.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
