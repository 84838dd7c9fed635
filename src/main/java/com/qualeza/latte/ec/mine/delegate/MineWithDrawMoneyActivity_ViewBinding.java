/*
 * Binds a MineWithDrawMoneyActivity to the views of its window, and later releases them. The
 * constructor resolves every view by id under one source view and casts it into the activity's
 * field of the matching type. It wires six views to debouncing click handlers on the activity and
 * keeps those views in its own fields. unbind nulls the activity's fields, removes each listener
 * and throws if it is called a second time.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.joanzapata.iconify.widget.IconTextView;

public class MineWithDrawMoneyActivity_ViewBinding implements Unbinder {
  /**
   * This non-null reference marks the binding as live; unbind nulls it before clearing anything
   * else.
   */
  private MineWithDrawMoneyActivity target;

  /**
   * These six View fields exist only so unbind can reach the views whose listeners it must remove.
   */
  private View iconBackView;

  private View tvRightView;

  private View tvConvertAllView;

  private View tvShowAlipayView;

  private View btnSureView;

  private View ivBankScannerView;

  public MineWithDrawMoneyActivity_ViewBinding(MineWithDrawMoneyActivity target) {
    // Searches from the activity's decor view; a layout missing any required id makes construction
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public MineWithDrawMoneyActivity_ViewBinding(final MineWithDrawMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has a different class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // Looked up once as a View and then cast, so the field and the click source share one
    // instance.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // Further clicks are ignored until the current one has been dispatched, so onBackClick is not
    // run twice by a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
    // Bound only as a field: iconRight gets no listener here, so any taps on it must be handled by
    // the activity itself.
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'mLayoutTop'", LinearLayoutCompat.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", AppCompatTextView.class);
    // The cast requires the layout to declare this view as an EditWithClearWidget, not a plain
    // edit text; the same holds for edtAccount and edtRealName.
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edtMoney, "field 'mEdtMoney'", EditWithClearWidget.class);
    // iconClear is bound separately from edtMoney and gets no listener here.
    target.mIconClear = Utils.findRequiredViewAsType(source, R.id.iconClear, "field 'mIconClear'", IconTextView.class);
    view = Utils.findRequiredView(source, R.id.tvConvertAll, "field 'mTvConvertAll' and method 'onConvertAllClick'");
    target.mTvConvertAll = Utils.castView(view, R.id.tvConvertAll, "field 'mTvConvertAll'", AppCompatTextView.class);
    tvConvertAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConvertAllClick();
      }
    });
    target.mTvMostMoney = Utils.findRequiredViewAsType(source, R.id.tvMostMoney, "field 'mTvMostMoney'", AppCompatTextView.class);
    target.mLayoutEditMoney = Utils.findRequiredViewAsType(source, R.id.layoutEditMoney, "field 'mLayoutEditMoney'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tvShowAlipay, "field 'mTvShowAlipay' and method 'ontvShowAlipayClick'");
    target.mTvShowAlipay = Utils.castView(view, R.id.tvShowAlipay, "field 'mTvShowAlipay'", AppCompatTextView.class);
    tvShowAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontvShowAlipayClick();
      }
    });
    target.mIconSelect = Utils.findRequiredViewAsType(source, R.id.iconSelect, "field 'mIconSelect'", IconTextView.class);
    target.mTvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'mTvAuth'", AppCompatTextView.class);
    target.mLoginAuthorLly = Utils.findRequiredViewAsType(source, R.id.login_author_lly, "field 'mLoginAuthorLly'", LinearLayoutCompat.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'mTvNotice'", AppCompatTextView.class);
    // Unlike btnSure in MineWithDrawDelegate_ViewBinding, this one is also stored in a field, cast
    // to SingleButtonView.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'mBtnSure' and method 'onSureClick'");
    target.mBtnSure = Utils.castView(view, R.id.btnSure, "field 'mBtnSure'", SingleButtonView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
    // The tax and amount text views below are bound as fields only; filling them in is left to the
    // activity.
    target.mTvTaxRateTitle = Utils.findRequiredViewAsType(source, R.id.tvTaxRateTitle, "field 'mTvTaxRateTitle'", AppCompatTextView.class);
    target.mTvTaxRateMoney = Utils.findRequiredViewAsType(source, R.id.tvTaxRateMoney, "field 'mTvTaxRateMoney'", AppCompatTextView.class);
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
    // The last click binding; unbind removes this listener last.
    view = Utils.findRequiredView(source, R.id.ivBankScanner, "field 'mIvBankScanner' and method 'onBankScannerClick'");
    target.mIvBankScanner = Utils.castView(view, R.id.ivBankScanner, "field 'mIvBankScanner'", AppCompatImageView.class);
    ivBankScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankScannerClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineWithDrawMoneyActivity target = this.target;
    // A repeated unbind stops here with an exception rather than resetting fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so reading any of these fields after
    // unbind yields null.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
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
    target.mTvTaxRateTitle = null;
    target.mTvTaxRateMoney = null;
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

    // Listeners capture the activity, so each one is detached before its view reference is
    // dropped; a view that outlives the binding would otherwise keep the activity reachable.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvConvertAllView.setOnClickListener(null);
    tvConvertAllView = null;
    tvShowAlipayView.setOnClickListener(null);
    tvShowAlipayView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivBankScannerView.setOnClickListener(null);
    ivBankScannerView = null;
  }
}
