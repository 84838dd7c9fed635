/*
 * Connects a MineWithDrawMoneyDelegate to the views of an inflated layout, and later releases
 * them. The constructor finds each required view under source by id, casts it to the declared type
 * and stores it in the matching field of the target. Five of these views also get a debouncing
 * click listener that calls a no-argument handler on the target. Those five are kept in private
 * fields so unbind can detach the listeners. unbind clears the target reference before anything
 * else, so it works once; a second call throws.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.joanzapata.iconify.widget.IconTextView;

public class MineWithDrawMoneyDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private MineWithDrawMoneyDelegate target;

  /**
   * This and the four fields below hold only the click-bound views, so unbind can reach them to
   * remove their listeners.
   */
  private View convertAllView;

  private View showAlipayView;

  private View selectView;

  private View sureView;

  private View bankScannerView;

  /**
   * Precondition: source must contain every id used below. A missing view, or one of the wrong
   * type, makes Utils throw IllegalStateException with the quoted description in the message,
   * leaving the target partly bound.
   */
  @UiThread
  public MineWithDrawMoneyDelegate_ViewBinding(MineWithDrawMoneyDelegate target, View source) {
    this.target = target;

    // Reused as scratch for each click-bound view: it is fetched untyped once, so the same
    // instance is cast into the field, kept for unbind, and given a listener.
    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'mLayoutTop'", LinearLayoutCompat.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", AppCompatTextView.class);
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edtMoney, "field 'mEdtMoney'", EditWithClearWidget.class);
    target.mIconClear = Utils.findRequiredViewAsType(source, R.id.iconClear, "field 'mIconClear'", IconTextView.class);
    // For click-bound views the description names both the field and the handler, so a
    // missing-view error reports both.
    view = Utils.findRequiredView(source, R.id.tvConvertAll, "field 'mTvConvertAll' and method 'onConvertAllClick'");
    target.mTvConvertAll = Utils.castView(view, R.id.tvConvertAll, "field 'mTvConvertAll'", AppCompatTextView.class);
    convertAllView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call
    // onConvertAllClick twice. It captures the constructor's target parameter, not this.target, so
    // it would keep calling the delegate after unbind; that is why unbind also removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConvertAllClick();
      }
    });
    // Each lookup is independent of the others, so their order only decides which missing id is
    // reported first.
    target.mTvMostMoney = Utils.findRequiredViewAsType(source, R.id.tvMostMoney, "field 'mTvMostMoney'", AppCompatTextView.class);
    target.mLayoutEditMoney = Utils.findRequiredViewAsType(source, R.id.layoutEditMoney, "field 'mLayoutEditMoney'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tvShowAlipay, "field 'mTvShowAlipay' and method 'ontvShowAlipayClick'");
    target.mTvShowAlipay = Utils.castView(view, R.id.tvShowAlipay, "field 'mTvShowAlipay'", AppCompatTextView.class);
    showAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontvShowAlipayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconSelect, "field 'mIconSelect' and method 'onSelectAllClick'");
    target.mIconSelect = Utils.castView(view, R.id.iconSelect, "field 'mIconSelect'", IconTextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectAllClick();
      }
    });
    target.mTvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'mTvAuth'", AppCompatTextView.class);
    target.mLoginAuthorLly = Utils.findRequiredViewAsType(source, R.id.login_author_lly, "field 'mLoginAuthorLly'", RelativeLayout.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'mTvNotice'", AppCompatTextView.class);
    // The confirm button is cast to the custom SingleButtonView, so the layout must declare that
    // type at this id.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'mBtnSure' and method 'onSureClick'");
    target.mBtnSure = Utils.castView(view, R.id.btnSure, "field 'mBtnSure'", SingleButtonView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
    target.mTvTaxServiceTitle = Utils.findRequiredViewAsType(source, R.id.tvTaxServiceTitle, "field 'mTvTaxServiceTitle'", AppCompatTextView.class);
    target.mTvTaxServiceMoney = Utils.findRequiredViewAsType(source, R.id.tvTaxServiceMoney, "field 'mTvTaxServiceMoney'", AppCompatTextView.class);
    target.mTvActualTitle = Utils.findRequiredViewAsType(source, R.id.tvActualTitle, "field 'mTvActualTitle'", AppCompatTextView.class);
    target.mTvActualMoney = Utils.findRequiredViewAsType(source, R.id.tvActualMoney, "field 'mTvActualMoney'", AppCompatTextView.class);
    target.mLayoutTax = Utils.findRequiredViewAsType(source, R.id.layoutTax, "field 'mLayoutTax'", ConstraintLayout.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'mTvAccountName'", AppCompatTextView.class);
    target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edtAccount, "field 'mEdtAccount'", EditWithClearWidget.class);
    target.mLayoutAccount = Utils.findRequiredViewAsType(source, R.id.layoutAccount, "field 'mLayoutAccount'", LinearLayoutCompat.class);
    target.mSplit = Utils.findRequiredViewAsType(source, R.id.split, "field 'mSplit'", AppCompatTextView.class);
    target.mEdtRealName = Utils.findRequiredViewAsType(source, R.id.edtRealName, "field 'mEdtRealName'", EditWithClearWidget.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'mLayoutInfo'", LinearLayoutCompat.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", LinearLayoutCompat.class);
    // This is the last of the five click-bound views. Every one of them is assigned before the
    // constructor returns, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.ivBankScanner, "field 'mIvBankScanner' and method 'onBankScannerClick'");
    target.mIvBankScanner = Utils.castView(view, R.id.ivBankScanner, "field 'mIvBankScanner'", AppCompatImageView.class);
    bankScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankScannerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the lines below can still
    // clear the delegate's fields.
    MineWithDrawMoneyDelegate target = this.target;
    // Guard against a second unbind; the check happens before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the delegate's view fields are all null, so delegate code that runs after unbind
    // must not use them.
    target.mRecycler = null;
    target.mLayoutTop = null;
    target.mTv1 = null;
    target.mEdtMoney = null;
    target.mIconClear = null;
    target.mTvConvertAll = null;
    target.mTvMostMoney = null;
    target.mLayoutEditMoney = null;
    target.mTvShowAlipay = null;
    target.mIconSelect = null;
    target.mTvAuth = null;
    target.mLoginAuthorLly = null;
    target.mTvNotice = null;
    target.mBtnSure = null;
    target.mTvTaxServiceTitle = null;
    target.mTvTaxServiceMoney = null;
    target.mTvActualTitle = null;
    target.mTvActualMoney = null;
    target.mLayoutTax = null;
    target.mTvAccountName = null;
    target.mEdtAccount = null;
    target.mLayoutAccount = null;
    target.mSplit = null;
    target.mEdtRealName = null;
    target.mLayoutInfo = null;
    target.mLayout2 = null;
    target.mIvBankScanner = null;

    // Listeners are removed as well as the field references because each listener still holds the
    // delegate.
    convertAllView.setOnClickListener(null);
    convertAllView = null;
    showAlipayView.setOnClickListener(null);
    showAlipayView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    bankScannerView.setOnClickListener(null);
    bankScannerView = null;
  }
}
