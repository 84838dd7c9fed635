/*
 * Binds the views of a MineWithDrawBalanceDelegate layout into the delegate's fields, and routes
 * clicks on three of them to the delegate's handler methods. The constructor looks up every
 * required id under the given source view and checks each view's type. It wires debounced click
 * listeners on the convert-all text, the confirm button and the select icon. unbind() reverses all
 * of this exactly once: it clears each field, then detaches the three listeners. Calling unbind()
 * a second time throws.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.joanzapata.iconify.widget.IconTextView;

public class MineWithDrawBalanceDelegate_ViewBinding implements Unbinder {
  /**
   * The delegate being bound. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private MineWithDrawBalanceDelegate target;

  /**
   * Views that carry click listeners are kept here as well as in the target's fields, so unbind()
   * can still remove their listeners after the target's fields are nulled.
   */
  private View viewTvConvertAll;

  private View viewBtnSure;

  private View viewIconSelect;

  /**
   * Each lookup passes a description string, which Butter Knife puts into its exception message
   * when a required id is missing under source or a view has an unexpected class.
   */
  public MineWithDrawBalanceDelegate_ViewBinding(final MineWithDrawBalanceDelegate target,
      View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", AppCompatTextView.class);
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edtMoney, "field 'mEdtMoney'", AppCompatEditText.class);
    target.mIconClear = Utils.findRequiredViewAsType(source, R.id.iconClear, "field 'mIconClear'", IconTextView.class);
    // Views with a click handler are first fetched as plain View, so the listener can be attached
    // to the stored reference. castView then assigns the typed field.
    viewTvConvertAll = Utils.findRequiredView(source, R.id.tvConvertAll, "field 'mTvConvertAll' and method 'onConvertAll'");
    target.mTvConvertAll = Utils.castView(viewTvConvertAll, R.id.tvConvertAll, "field 'mTvConvertAll'", AppCompatTextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers onConvertAll only
    // once.
    viewTvConvertAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConvertAll();
      }
    });
    target.mTvMostMoney = Utils.findRequiredViewAsType(source, R.id.tvMostMoney, "field 'mTvMostMoney'", AppCompatTextView.class);
    target.mLayoutEditMoney = Utils.findRequiredViewAsType(source, R.id.layoutEditMoney, "field 'mLayoutEditMoney'", LinearLayoutCompat.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'mTvNotice'", AppCompatTextView.class);
    viewBtnSure = Utils.findRequiredView(source, R.id.btnSure, "field 'mBtnSure' and method 'onSureClick'");
    target.mBtnSure = Utils.castView(viewBtnSure, R.id.btnSure, "field 'mBtnSure'", SingleButtonView.class);
    viewBtnSure.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
    target.mTvTaxRateTitle = Utils.findRequiredViewAsType(source, R.id.tvTaxRateTitle, "field 'mTvTaxRateTitle'", AppCompatTextView.class);
    target.mTvTaxRateMoney = Utils.findRequiredViewAsType(source, R.id.tvTaxRateMoney, "field 'mTvTaxRateMoney'", AppCompatTextView.class);
    target.mTvTaxServiceTitle = Utils.findRequiredViewAsType(source, R.id.tvTaxServiceTitle, "field 'mTvTaxServiceTitle'", AppCompatTextView.class);
    target.mTvTaxServiceMoney = Utils.findRequiredViewAsType(source, R.id.tvTaxServiceMoney, "field 'mTvTaxServiceMoney'", AppCompatTextView.class);
    target.mTvActualTitle = Utils.findRequiredViewAsType(source, R.id.tvActualTitle, "field 'mTvActualTitle'", AppCompatTextView.class);
    target.mTvActualMoney = Utils.findRequiredViewAsType(source, R.id.tvActualMoney, "field 'mTvActualMoney'", AppCompatTextView.class);
    target.mLayoutTax = Utils.findRequiredViewAsType(source, R.id.layoutTax, "field 'mLayoutTax'", ConstraintLayout.class);
    viewIconSelect = Utils.findRequiredView(source, R.id.iconSelect, "field 'mIconSelect' and method 'onSelectAllClick'");
    target.mIconSelect = Utils.castView(viewIconSelect, R.id.iconSelect, "field 'mIconSelect'", IconTextView.class);
    viewIconSelect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectAllClick();
      }
    });
    target.mTvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'mTvAuth'", AppCompatTextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'mTvBalance'", AppCompatTextView.class);
    target.mLoginAuthorLly = Utils.findRequiredViewAsType(source, R.id.login_author_lly, "field 'mLoginAuthorLly'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineWithDrawBalanceDelegate target = this.target;
    // Reading and clearing target first makes unbind single-use. A repeated call finds null and
    // throws instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mEdtMoney = null;
    target.mIconClear = null;
    target.mTvConvertAll = null;
    target.mTvMostMoney = null;
    target.mLayoutEditMoney = null;
    target.mTvNotice = null;
    target.mBtnSure = null;
    target.mTvTaxRateTitle = null;
    target.mTvTaxRateMoney = null;
    target.mTvTaxServiceTitle = null;
    target.mTvTaxServiceMoney = null;
    target.mTvActualTitle = null;
    target.mTvActualMoney = null;
    target.mLayoutTax = null;
    target.mIconSelect = null;
    target.mTvAuth = null;
    target.mTvBalance = null;
    target.mLoginAuthorLly = null;

    // Listeners are removed from the stored views, not through the target. The target's fields
    // were already set to null above.
    viewTvConvertAll.setOnClickListener(null);
    viewTvConvertAll = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewIconSelect.setOnClickListener(null);
    viewIconSelect = null;
  }
}
