/*
 * Binds MineCommentDelegate's toolbar, indicator, pager and service views from a root view into
 * its fields. The constructor wires a click on the back icon to onBackClick. unbind, allowed once,
 * nulls those fields and detaches that one listener.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCommentDelegate_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, so a second unbind call fails at the guard.
   */
  private MineCommentDelegate target;

  /**
   * Kept so unbind can remove the back click listener after the target's field is nulled.
   */
  private View backIconView;

  @UiThread
  public MineCommentDelegate_ViewBinding(MineCommentDelegate target) {
    // Searches the activity's entire decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCommentDelegate_ViewBinding(final MineCommentDelegate target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    backIconView = view;
    // The debounced listener ignores a repeat tap that comes before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    // Bound as a plain View with no cast, since the screen only changes its visibility.
    target.mBtnSure = Utils.findRequiredView(source, R.id.layoutService, "field 'mBtnSure'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommentDelegate target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mBtnSure = null;

    // Dropping the listener drops its reference to the target.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
