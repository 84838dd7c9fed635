/*
 * Binds the fragment's views and click handlers by resource id, and clears them again. The
 * constructor finds each required view in the source view and assigns it to the target's fields.
 * It also attaches debouncing click listeners that call onChoose and onResetClick. It keeps both
 * clickable views so unbind can detach their listeners later.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

public class ShopMoneyListDelegate_ViewBinding implements Unbinder {
  private ShopMoneyListDelegate target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View mLayoutChooseView;

  private View mLayoutResetView;

  public ShopMoneyListDelegate_ViewBinding(ShopMoneyListDelegate target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", AppCompatTextView.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'mTvChoose'", TextBoldView.class);
    target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", IconTextView.class);
    // findRequiredView throws if the id is absent; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.layoutChoose, "field 'mLayoutChoose' and method 'onChoose'");
    target.mLayoutChoose = Utils.castView(view, R.id.layoutChoose, "field 'mLayoutChoose'", LinearLayoutCompat.class);
    mLayoutChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutReset, "field 'mLayoutReset' and method 'onResetClick'");
    target.mLayoutReset = Utils.castView(view, R.id.layoutReset, "field 'mLayoutReset'", LinearLayoutCompat.class);
    mLayoutResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopMoneyListDelegate target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvChoose = null;
    target.mIconArrow = null;
    target.mLayoutChoose = null;
    target.mLayoutReset = null;
    target.mRecycler = null;

    mLayoutChooseView.setOnClickListener(null);
    mLayoutChooseView = null;
    mLayoutResetView.setOnClickListener(null);
    mLayoutResetView = null;
  }
}
