/*
 * Assigns ShareNewBigImageFragment's view fields from the given root view and routes clicks on the
 * main image to onImageClick. unbind clears those fields and detaches the listener.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class ShareNewBigImageFragment_ViewBinding implements Unbinder {
  private ShareNewBigImageFragment target;

  private View viewImage;

  @UiThread
  public ShareNewBigImageFragment_ViewBinding(final ShareNewBigImageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so the fragment's layout must contain
    // every view bound here.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'mImageView' and method 'onImageClick'");
    target.mImageView = Utils.castView(view, R.id.imageView, "field 'mImageView'", AppCompatImageView.class);
    // Kept so unbind can remove the click listener from this view.
    viewImage = view;
    // The debouncing listener drops rapid repeat clicks before they reach onImageClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.mLayoutShareContent = Utils.findRequiredViewAsType(source, R.id.layoutShareContent, "field 'mLayoutShareContent'", ConstraintLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'mIvQr'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareNewBigImageFragment target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mLayoutShareContent = null;
    target.mIvAvatar = null;
    target.mIvQr = null;
    target.tvName = null;

    viewImage.setOnClickListener(null);
    viewImage = null;
  }
}
