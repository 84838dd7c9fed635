/*
 * Binds a StoreUserTagAddActivity to its views. The constructor finds each required view by id in
 * the source view, casts it to the field's type and stores it on the activity. It also sends
 * debounced clicks on the tv_manager view to onManagerClick. The one-argument form searches the
 * window's decor view, so the content view must already be set. unbind nulls every bound field,
 * removes the manager click listener and drops the target, and a second call throws.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class StoreUserTagAddActivity_ViewBinding implements Unbinder {

  private StoreUserTagAddActivity target;

  /**
   * The manager view has no field on the activity, so it is held here only so that unbind can
   * remove its listener.
   */
  private View managerView;

  @UiThread
  public StoreUserTagAddActivity_ViewBinding(StoreUserTagAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreUserTagAddActivity_ViewBinding(final StoreUserTagAddActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AppCompatTextView.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // Looked up untyped because it is used only to carry the click listener and is never stored on
    // the activity.
    View view = Utils.findRequiredView(source, R.id.tv_manager, "method 'onManagerClick'");
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreUserTagAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.tvRight = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;

    managerView.setOnClickListener(null);
    managerView = null;
  }
}
