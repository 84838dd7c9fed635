/*
 * Binds MessageTypeDelegate's four view fields by looking each id up in the source view, and
 * unbind sets them back to null. findRequiredView variants throw when an id is absent from the
 * layout, so the layout must contain all four views.
 */
package com.qualeza.latte.ec.message;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MessageTypeDelegate_ViewBinding implements Unbinder {
  private MessageTypeDelegate target;

  public MessageTypeDelegate_ViewBinding(MessageTypeDelegate target, View source) {
    this.target = target;

    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
  }

  @Override
  public void unbind() {
    MessageTypeDelegate target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconBack = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mLayoutToolbar = null;
  }
}
