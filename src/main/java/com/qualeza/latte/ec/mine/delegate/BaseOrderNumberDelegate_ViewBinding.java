/*
 * Connects ten fields of BaseOrderNumberDelegate to views found by id in the source view. It also
 * routes clicks on the layoutMine and layoutAttention views to onMineClick and onAttentionClick.
 * The constructor does all of this wiring at once. unbind reverses it: it nulls the fields,
 * removes both click listeners and drops the held views. Calling unbind a second time throws.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class BaseOrderNumberDelegate_ViewBinding implements Unbinder {
  private BaseOrderNumberDelegate target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewLayoutMine;

  private View viewLayoutAttention;

  public BaseOrderNumberDelegate_ViewBinding(final BaseOrderNumberDelegate target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view is of a
    // different type.
    target.mIconMine = Utils.findRequiredViewAsType(source, R.id.iconMine, "field 'mIconMine'", IconTextView.class);
    target.mTvMineWeal = Utils.findRequiredViewAsType(source, R.id.tvMineWeal, "field 'mTvMineWeal'", AppCompatTextView.class);
    target.mLayoutMineWeal = Utils.findRequiredViewAsType(source, R.id.layoutMineWeal, "field 'mLayoutMineWeal'", LinearLayoutCompat.class);
    target.mTvMineAct = Utils.findRequiredViewAsType(source, R.id.tvMineAct, "field 'mTvMineAct'", AppCompatTextView.class);
    target.mLayoutMineAct = Utils.findRequiredViewAsType(source, R.id.layoutMineAct, "field 'mLayoutMineAct'", LinearLayoutCompat.class);
    target.mIconAttention = Utils.findRequiredViewAsType(source, R.id.iconAttention, "field 'mIconAttention'", IconTextView.class);
    target.mTvAttentionWeal = Utils.findRequiredViewAsType(source, R.id.tvAttentionWeal, "field 'mTvAttentionWeal'", AppCompatTextView.class);
    target.mLayoutAttentionWeal = Utils.findRequiredViewAsType(source, R.id.layoutAttentionWeal, "field 'mLayoutAttentionWeal'", LinearLayoutCompat.class);
    target.mTvAttentionAct = Utils.findRequiredViewAsType(source, R.id.tvAttentionAct, "field 'mTvAttentionAct'", AppCompatTextView.class);
    target.mLayoutAttentionAct = Utils.findRequiredViewAsType(source, R.id.layoutAttentionAct, "field 'mLayoutAttentionAct'", LinearLayoutCompat.class);
    // The click views are looked up by id with no field on the target; the description names the
    // method they trigger.
    view = Utils.findRequiredView(source, R.id.layoutMine, "method 'onMineClick'");
    viewLayoutMine = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap opens one list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAttention, "method 'onAttentionClick'");
    viewLayoutAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttentionClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseOrderNumberDelegate target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconMine = null;
    target.mTvMineWeal = null;
    target.mLayoutMineWeal = null;
    target.mTvMineAct = null;
    target.mLayoutMineAct = null;
    target.mIconAttention = null;
    target.mTvAttentionWeal = null;
    target.mLayoutAttentionWeal = null;
    target.mTvAttentionAct = null;
    target.mLayoutAttentionAct = null;

    // Removing the listeners stops these views from holding the inner classes, which hold the
    // target.
    viewLayoutMine.setOnClickListener(null);
    viewLayoutMine = null;
    viewLayoutAttention.setOnClickListener(null);
    viewLayoutAttention = null;
  }
}
