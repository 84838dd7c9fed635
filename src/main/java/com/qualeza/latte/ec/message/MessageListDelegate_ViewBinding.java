/*
 * Connects MessageListDelegate to its layout. The constructor finds the toolbar, list, title and
 * right-hand text views by id, assigns them to the delegate's fields, and routes debounced clicks
 * on the right text and back icon to onClearMessageClick and onBackClick. unbind reverses this by
 * nulling those fields and removing both listeners, and it may run only once.
 */
package com.qualeza.latte.ec.message;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class MessageListDelegate_ViewBinding implements Unbinder {
  private MessageListDelegate target;

  private View view872;

  private View view501;

  public MessageListDelegate_ViewBinding(MessageListDelegate target) {
    // Searches the activity window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListDelegate_ViewBinding(final MessageListDelegate target, View source) {
    this.target = target;

    View view;
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mtvTitle'", AppCompatTextView.class);
    // One lookup serves both the mTvRight field and the click handler, so the view is kept in
    // view872 for unbind.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onClearMessageClick'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    view872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    view501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageListDelegate target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToolbar = null;
    target.mRecyclerView = null;
    target.mtvTitle = null;
    target.mTvRight = null;

    view872.setOnClickListener(null);
    view872 = null;
    view501.setOnClickListener(null);
    view501 = null;
  }
}
