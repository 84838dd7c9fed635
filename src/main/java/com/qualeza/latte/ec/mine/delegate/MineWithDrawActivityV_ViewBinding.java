/*
 * Binds the views of MineWithDrawActivityV from a root view. Each required lookup fails when the
 * id is missing or the view has the wrong type. The back icon and the detail text get click
 * listeners that call onBackClick and onRightClick. The one-argument constructor uses the window's
 * decor view as the root, so the activity's layout must already be set. unbind clears every bound
 * field and both listeners.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineWithDrawActivityV_ViewBinding implements Unbinder {
  private MineWithDrawActivityV target;

  /**
   * Kept only so that unbind can remove the click listener set on the back icon.
   */
  private View iconBackView;

  private View tvRightView;

  @UiThread
  public MineWithDrawActivityV_ViewBinding(MineWithDrawActivityV target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWithDrawActivityV_ViewBinding(final MineWithDrawActivityV target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    View view;
    // Looked up once as a plain View, so the same instance is used for both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // DebouncingOnClickListener ignores taps that arrive while a previous tap is still being
    // handled, so a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", IconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    // The mLayoutTop field is declared as View, so no cast is needed.
    target.mLayoutTop = Utils.findRequiredView(source, R.id.layoutTop, "field 'mLayoutTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWithDrawActivityV target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLayoutTop = null;

    // The listeners are removed so that these views stop calling back into the activity after
    // unbinding.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
