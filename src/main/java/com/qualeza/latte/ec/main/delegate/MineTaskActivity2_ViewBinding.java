/*
 * Connects MineTaskActivity2's annotated fields and click handlers to its layout. The constructor
 * looks up each required view in the source view, which is the window's decor view by default, and
 * assigns it to the activity's field. It attaches debouncing click listeners to the back icon and
 * the upload view. unbind clears those fields and listeners and can run only once. The header
 * views are not handled here; the activity assigns them itself.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MineTaskActivity2_ViewBinding implements Unbinder {
  private MineTaskActivity2 target;

  /**
   * The clickable views are held here so unbind can detach their listeners.
   */
  private View viewIconBack;

  private View viewUpload;

  @UiThread
  public MineTaskActivity2_ViewBinding(MineTaskActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTaskActivity2_ViewBinding(final MineTaskActivity2 target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout has no view with that id, so renaming an id in the
    // layout breaks the binding immediately.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    // The debouncing listener drops rapid repeat taps, so quick double taps do not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // tvUpload2 has no field in the activity, only a click handler, so the view is kept only in
    // viewUpload.
    view = Utils.findRequiredView(source, R.id.tvUpload2, "method 'onUploadClick'");
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTaskActivity2 target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;
    target.mRecyclerView = null;

    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
  }
}
