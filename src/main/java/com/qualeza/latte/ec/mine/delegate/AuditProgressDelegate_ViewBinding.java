/*
 * Connects AuditProgressDelegate's annotated fields and back-click handler to views in its layout.
 * The constructor looks up each required id under a root view and writes the result into the
 * activity's fields. It also attaches a click listener to the back icon that calls onBackClick.
 * unbind reverses this by nulling every field and detaching the listener. It may run only once per
 * binding.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class AuditProgressDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private AuditProgressDelegate target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View viewIconBack;

  @UiThread
  public AuditProgressDelegate_ViewBinding(AuditProgressDelegate target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditProgressDelegate_ViewBinding(final AuditProgressDelegate target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the quoted field name when the id is
    // absent from the inflated layout.
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'mTvApplyTime'", AppCompatTextView.class);
    target.mTvNO = Utils.findRequiredViewAsType(source, R.id.tvNO, "field 'mTvNO'", AppCompatTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvMoneyTitle, "field 'mTvMoneyTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    viewIconBack = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled, so a double tap triggers finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditProgressDelegate target = this.target;
    // A second unbind fails fast instead of silently touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToolbar = null;
    target.mTvTitle = null;
    target.mTvApplyTime = null;
    target.mTvNO = null;
    target.mTvPrice = null;
    target.mRecyclerView = null;
    target.mTvMoneyTitle = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
