/*
 * Binds the views of an AddressListDelegateV layout to the target's fields and wires two taps: the
 * back icon calls onClick and the add view calls onAddAddress. The constructor must run after the
 * target's layout is in place so that every required id can be found. unbind reverses the work
 * exactly once by clearing the fields and the listeners.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.SearchWithClearView;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListDelegateV_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; a null value afterwards marks the binding as cleared, so a
   * second unbind call throws.
   */
  private AddressListDelegateV target;

  /**
   * Kept apart from the target's fields so unbind can still detach the click listener after those
   * fields are set to null.
   */
  private View viewIconBack;

  private View viewAddLayout;

  /**
   * Searches from the window's decor view, so any id in the whole window layout can be bound.
   */
  public AddressListDelegateV_ViewBinding(AddressListDelegateV target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListDelegateV_ViewBinding(final AddressListDelegateV target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // and the field types must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    // The debouncing listener ignores taps that arrive in quick succession, so one fast double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", SearchWithClearView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Same lookup-then-cast pattern as the back icon: the raw view is kept for unbind, and the
    // cast view goes into the field.
    view = Utils.findRequiredView(source, R.id.addLayout, "field 'mAddLayoutTv' and method 'onAddAddress'");
    target.mAddLayoutTv = Utils.castView(view, R.id.addLayout, "field 'mAddLayoutTv'", AppCompatTextView.class);
    viewAddLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAddress();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", IconTextView.class);
  }

  @Override
  public void unbind() {
    AddressListDelegateV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mEtSearchView = null;
    target.mRecyclerView = null;
    target.mAddLayoutTv = null;
    target.smartRefreshLayout = null;
    target.mIconRight = null;

    // Detaching the listeners stops the views from reaching the target through the anonymous click
    // handlers.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewAddLayout.setOnClickListener(null);
    viewAddLayout = null;
  }
}
