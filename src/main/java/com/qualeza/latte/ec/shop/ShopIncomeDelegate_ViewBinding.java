/*
 * Connects ShopIncomeDelegate to its layout: the constructor looks up each annotated view by id,
 * checks its type, stores it in the matching field and wires the back icon to onClick. unbind
 * reverses this and may be called only once.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class ShopIncomeDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here marks the bindings as already released.
   */
  private ShopIncomeDelegate target;

  /**
   * Kept so unbind can detach the click listener added in the constructor.
   */
  private View iconBackView;

  public ShopIncomeDelegate_ViewBinding(ShopIncomeDelegate target) {
    // The activity's decor view is the search root, so the ids may sit anywhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  public ShopIncomeDelegate_ViewBinding(final ShopIncomeDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is missing or the view has another type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPtr, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // The debouncing listener filters rapid repeat taps, so a burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.incomeList = Utils.findRequiredViewAsType(source, R.id.icome_list, "field 'incomeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopIncomeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind reaches the exception above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.incomeList = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
