/*
 * Connects ImageDelegate's mRecyclerView field to the rv_image_container view of the inflated
 * layout, and clears the field again on unbind. The lookup fails if the layout lacks that view.
 */
package com.qualeza.latte.ec.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class ImageDelegate_ViewBinding implements Unbinder {
  private ImageDelegate target;

  @UiThread
  public ImageDelegate_ViewBinding(ImageDelegate target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_container, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDelegate target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
