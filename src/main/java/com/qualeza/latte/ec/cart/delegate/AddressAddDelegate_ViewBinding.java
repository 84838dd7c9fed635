// Generated code from Butter Knife. Do not modify!
package com.qualeza.latte.ec.cart.delegate;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvotix.latte.ec.R;

/**
 * Binds AddressAddDelegate's view fields and click handlers from one root view, and undoes that in
 * unbind; the target is held until unbind clears it.
 */
public class AddressAddDelegate_ViewBinding implements Unbinder {
  private AddressAddDelegate target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; icon_back has no
   * target field, so viewIconBack is its only reference.
   */
  private View viewTvArea;
  private View viewBtnDelete;
  private View viewBtnSave;
  private View viewIconBack;

  @UiThread
  public AddressAddDelegate_ViewBinding(AddressAddDelegate target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddDelegate_ViewBinding(final AddressAddDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is missing
    // from the layout, so a layout change that drops a view fails here rather than later.
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'mLayoutToolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", AppCompatEditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", AppCompatEditText.class);
    target.mEdtPostcode = Utils.findRequiredViewAsType(source, R.id.edt_postcode, "field 'mEdtPostcode'", AppCompatEditText.class);
    // One lookup serves both the field and the click handler; castView checks the type, using the
    // id and description in its error message.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onAddressClick'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", AppCompatTextView.class);
    viewTvArea = view;
    // The debouncing listener ignores taps until the main thread re-enables it after the current
    // click, so a quick double tap runs onAddressClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    target.mEdtDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_detail_address, "field 'mEdtDetailAddress'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onDeleteClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", AppCompatButton.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onSaveClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", AppCompatButton.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'mSwitchCompat'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onBackClick'");
    viewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddDelegate target = this.target;
    // A second unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so that the released views and the delegate no
    // longer reference each other through this binding.
    target.mLayoutToolbar = null;
    target.mTvTitle = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mEdtPostcode = null;
    target.mTvArea = null;
    target.mEdtDetailAddress = null;
    target.mBtnDelete = null;
    target.mBtnSave = null;
    target.mSwitchCompat = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
