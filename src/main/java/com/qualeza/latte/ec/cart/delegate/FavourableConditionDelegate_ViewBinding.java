/*
 * Binds FavourableConditionDelegate's title, back icon, toolbar, tab strip, pager and
 * confirm-button fields to views in its layout. Clicks on iconBack and btnSure are routed through
 * debounced listeners to onBackClick and onSureClick. unbind reverses this by nulling every bound
 * field and detaching both listeners, and it can run only once per binding.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FavourableConditionDelegate_ViewBinding implements Unbinder {
  private FavourableConditionDelegate target;

  private View iconBackView;

  private View btnSureView;

  @UiThread
  public FavourableConditionDelegate_ViewBinding(FavourableConditionDelegate target) {
    // Defaults the search root to the window's decor view, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavourableConditionDelegate_ViewBinding(final FavourableConditionDelegate target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // iconBack is both a field and a click target: it is found once, cast for mIconBack, and kept
    // as iconBackView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Each lookup throws, with the quoted description, if the id is absent from the layout or the
    // view has a different type.
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'mBtnSure' and method 'onSureClick'");
    target.mBtnSure = Utils.castView(view, R.id.btnSure, "field 'mBtnSure'", AppCompatButton.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavourableConditionDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind hit the exception above.
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mBtnSure = null;

    // Listeners are removed through the held views rather than the target's fields, because those
    // fields were just nulled.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
