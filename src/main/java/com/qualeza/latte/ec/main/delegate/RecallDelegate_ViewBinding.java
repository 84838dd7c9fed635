/*
 * Butter Knife binding for RecallDelegate. It looks up the toolbar, pager, indicator and empty
 * views in source and assigns them to the activity's fields. Only the back icon gets a debounced
 * click that calls onClickToBack. unbind clears the fields and that listener, and it throws if
 * called twice.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecallDelegate_ViewBinding implements Unbinder {
  private RecallDelegate target;

  private View backView;

  public RecallDelegate_ViewBinding(RecallDelegate target) {
    // When no root view is given, the window's decor view is searched, so every view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RecallDelegate_ViewBinding(final RecallDelegate target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // The back icon is both a field and a click source, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onClickToBack'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToBack();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mMainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mMainViewpager'", ViewPager2.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.main_magic_list, "field 'magicIndicator'", MagicIndicator.class);
    // layoutEmpty is declared as a plain View, so no cast is needed.
    target.layoutEmpty = Utils.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty'");
  }

  @Override
  public void unbind() {
    RecallDelegate target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;
    target.mMainViewpager = null;
    target.magicIndicator = null;
    target.layoutEmpty = null;

    // Only the back icon had a listener, so it is the only view kept and cleared here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
