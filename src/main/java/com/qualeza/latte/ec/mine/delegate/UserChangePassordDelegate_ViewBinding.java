/*
 * Binds the UserChangePassordDelegate activity's fields to views in its layout and routes two
 * clicks to it. The constructor looks up each view by id in the source view tree and assigns it to
 * the matching delegate field. It attaches debouncing click listeners that call onBackClick for
 * the back icon and changePassword for the confirm button. unbind() reverses all of this once: it
 * nulls every field and detaches both listeners.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.joanzapata.iconify.widget.IconTextView;

public class UserChangePassordDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate being bound, held until unbind() sets it to null. A null value marks the bindings
   * as already released.
   */
  private UserChangePassordDelegate target;

  /**
   * Held only so unbind() can remove the back icon's click listener.
   */
  private View iconBackView;

  /**
   * Held only so unbind() can remove the confirm button's click listener.
   */
  private View tvSureView;

  /**
   * The delegate's getWindow() is used here, so the target must be an activity. Lookups start from
   * its window's decor view, so every id in the whole window can be found.
   */
  public UserChangePassordDelegate_ViewBinding(UserChangePassordDelegate target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserChangePassordDelegate_ViewBinding(final UserChangePassordDelegate target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws if the id is absent from source, naming the field in
    // the message. A layout missing any of these ids fails here, not later with a null pointer.
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvName'", AppCompatTextView.class);
    target.mEdtOldPwd = Utils.findRequiredViewAsType(source, R.id.edtOldPwd, "field 'mEdtOldPwd'", AppCompatEditText.class);
    target.mTvNewPwd = Utils.findRequiredViewAsType(source, R.id.tvNewPwd, "field 'mTvNewPwd'", AppCompatEditText.class);
    target.mEdtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edtConfirmPwd, "field 'mEdtConfirmPwd'", AppCompatEditText.class);
    target.mLayoutOld = Utils.findRequiredViewAsType(source, R.id.layoutOld, "field 'mLayoutOld'", LinearLayoutCompat.class);
    // The same view serves both as the mIconBack field and as the click source. So it is found
    // once and then cast, rather than looked up twice.
    View view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. A double tap on back
    // therefore calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIconClearPwdOld = Utils.findRequiredViewAsType(source, R.id.iconClearPwdOld, "field 'mIconClearPwdOld'", IconTextView.class);
    target.mIconPwdOld = Utils.findRequiredViewAsType(source, R.id.iconPwdOld, "field 'mIconPwdOld'", IconTextView.class);
    target.mIconClearPwdNew = Utils.findRequiredViewAsType(source, R.id.iconClearPwdNew, "field 'mIconClearPwdNew'", IconTextView.class);
    target.mIconPwdNew = Utils.findRequiredViewAsType(source, R.id.iconPwdNew, "field 'mIconPwdNew'", IconTextView.class);
    target.mIconClearPwdConfirm = Utils.findRequiredViewAsType(source, R.id.iconClearPwdConfirm, "field 'mIconClearPwdConfirm'", IconTextView.class);
    target.mIconPwdConfirm = Utils.findRequiredViewAsType(source, R.id.iconPwdConfirm, "field 'mIconPwdConfirm'", IconTextView.class);
    // This reuses the local variable from the back icon. The confirm button is kept in tvSureView
    // so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'mTvSure' and method 'changePassword'");
    target.mTvSure = Utils.castView(view, R.id.tvSure, "field 'mTvSure'", SingleButtonView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", IconTextView.class);
  }

  @Override
  public void unbind() {
    UserChangePassordDelegate target = this.target;
    // A second unbind() call throws instead of silently doing nothing. The target reference is
    // cleared before the fields, so a failure partway through still leaves it released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToolbar = null;
    target.mTvName = null;
    target.mEdtOldPwd = null;
    target.mTvNewPwd = null;
    target.mEdtConfirmPwd = null;
    target.mLayoutOld = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mToolbar = null;
    target.mIconClearPwdOld = null;
    target.mIconPwdOld = null;
    target.mIconClearPwdNew = null;
    target.mIconPwdNew = null;
    target.mIconClearPwdConfirm = null;
    target.mIconPwdConfirm = null;
    target.mTvSure = null;
    target.mIconRight = null;

    // The click listeners capture the delegate. Removing them stops the views from keeping the
    // delegate reachable after unbinding.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
