/*
 * Wires AbortDelegate's annotated fields and title click to views when constructed, and undoes
 * this in unbind. The one-argument constructor looks views up from the window's decor view. The
 * two-argument one assigns mTvTitle, mLayoutToolBar and mImageView and attaches a click listener
 * that forwards to onBackClick. unbind may run only once: it clears target and throws on a second
 * call.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class AbortDelegate_ViewBinding implements Unbinder {
  private AbortDelegate target;

  /**
   * Kept so unbind can detach the click listener from the title view.
   */
  private View tvTitleView;

  @UiThread
  public AbortDelegate_ViewBinding(AbortDelegate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbortDelegate_ViewBinding(final AbortDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle' and method 'onBackClick'");
    target.mTvTitle = Utils.castView(view, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    tvTitleView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not call
    // onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mLayoutToolBar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolBar'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mImageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AbortDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLayoutToolBar = null;
    target.mImageView = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
