/*
 * Binds a ShopUserSearchActivity to its views. The constructor looks up each required view by id
 * in the source view, casts it to the field's type and stores it on the activity. It also sends
 * debounced clicks on the back icon to onBackClcik. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind undoes all of this and may
 * run only once.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.SearchWithClearView;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopUserSearchActivity_ViewBinding implements Unbinder {

  private ShopUserSearchActivity target;

  /**
   * Kept here so unbind can still detach the back icon's click listener after the activity's field
   * has been nulled.
   */
  private View iconBackView;

  @UiThread
  public ShopUserSearchActivity_ViewBinding(ShopUserSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopUserSearchActivity_ViewBinding(final ShopUserSearchActivity target, View source) {
    this.target = target;

    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Fetched untyped first because the same view both fills mIconBack and gets the click
    // listener; the description names both uses, so a missing id reports which binding failed.
    View view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClcik'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClcik();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", SearchWithClearView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ac_user_search_ptr, "field 'mPtr'", SmartRefreshLayout.class);
    target.acUserSearchList = Utils.findRequiredViewAsType(source, R.id.ac_user_search_list, "field 'acUserSearchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopUserSearchActivity target = this.target;
    // A second call throws here, because the first call cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mIconBack = null;
    target.mTvTitle = null;
    target.mEtSearchView = null;
    target.mPtr = null;
    target.acUserSearchList = null;

    // The listener is removed through the saved view, since target.mIconBack was already set to
    // null above.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
