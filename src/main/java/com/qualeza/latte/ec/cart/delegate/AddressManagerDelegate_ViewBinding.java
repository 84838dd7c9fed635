/*
 * Connects AddressManagerDelegate to its layout. The constructor looks up five views by id, stores
 * them in the activity's fields, and attaches debouncing click listeners that call
 * onAddressAddClick, onIconSearchClick and onBackClick. It keeps its own references to the three
 * clicked views so that unbind can detach their listeners. unbind nulls the activity's fields and
 * those references, and it works only once.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class AddressManagerDelegate_ViewBinding implements Unbinder {
  private AddressManagerDelegate target;

  private View viewLayoutAdd;
  private View viewIconSearch;
  private View viewIconBack;

  /**
   * For an activity, the window's decor view serves as the root that the ids are searched under.
   */
  public AddressManagerDelegate_ViewBinding(AddressManagerDelegate target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagerDelegate_ViewBinding(final AddressManagerDelegate target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // layoutAdd is both a bound field and a click target, so it is found once and then cast to its
    // field type.
    view = Utils.findRequiredView(source, R.id.layoutAdd, "field 'mLayoutAdd' and method 'onAddressAddClick'");
    target.mLayoutAdd = Utils.castView(view, R.id.layoutAdd, "field 'mLayoutAdd'", LinearLayoutCompat.class);
    viewLayoutAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressAddClick();
      }
    });
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", AppCompatEditText.class);
    // The search and back icons have no field in the activity; they are stored here only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iconSearch, "method 'onIconSearchClick'");
    viewIconSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    viewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressManagerDelegate target = this.target;
    // A second unbind throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLayoutToolbar = null;
    target.mRecyclerView = null;
    target.mLayoutAdd = null;
    target.mEtSearchView = null;

    viewLayoutAdd.setOnClickListener(null);
    viewLayoutAdd = null;
    viewIconSearch.setOnClickListener(null);
    viewIconSearch = null;
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
