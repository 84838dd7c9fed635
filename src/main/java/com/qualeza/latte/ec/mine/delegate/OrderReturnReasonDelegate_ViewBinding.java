/*
 * Wires an OrderReturnReasonDelegate to its layout. The constructor looks up each required view by
 * id, casts it into the target's fields, and attaches click listeners to the back icon and the
 * return-reason row; unbind() reverses all of it. The two clickable views are also kept in fields
 * of this binding, so unbind() can detach their listeners, each of which captures the target.
 * Construction must happen after the target's content is in place, and unbind() may run only once.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class OrderReturnReasonDelegate_ViewBinding implements Unbinder {
  private OrderReturnReasonDelegate target;

  private View iconBackView;

  private View returnReasonClickView;

  public OrderReturnReasonDelegate_ViewBinding(OrderReturnReasonDelegate target) {
    // Uses the window's decor view as the search root, so every id below must already be present
    // in the content the target has set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderReturnReasonDelegate_ViewBinding(final OrderReturnReasonDelegate target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'iconBack' and method 'onBackClick'");
    target.iconBack = Utils.castView(view, R.id.iconBack, "field 'iconBack'", IconTextView.class);
    iconBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread's next pass,
    // so a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AppCompatTextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reasonList = Utils.findRequiredViewAsType(source, R.id.reason_list, "field 'reasonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.return_reason_click, "field 'mReturnReasonClick' and method 'onAssistReturnClick'");
    target.mReturnReasonClick = Utils.castView(view, R.id.return_reason_click, "field 'mReturnReasonClick'", LinearLayoutCompat.class);
    returnReasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAssistReturnClick();
      }
    });
    target.mReasonTip = Utils.findRequiredViewAsType(source, R.id.reason_tip, "field 'mReasonTip'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderReturnReasonDelegate target = this.target;
    // Clearing target before touching the fields makes a second unbind() fail here instead of
    // working on stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iconBack = null;
    target.tvRight = null;
    target.layoutToolbar = null;
    target.toolbar = null;
    target.reasonList = null;
    target.mReturnReasonClick = null;
    target.mReasonTip = null;

    // Detaching the listeners removes the last references from the views back to the target.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    returnReasonClickView.setOnClickListener(null);
    returnReasonClickView = null;
  }
}
