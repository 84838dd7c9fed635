/*
 * Connects a MineWithDrawDelegate to the views of its layout, and later releases them. The
 * constructor looks up each view by resource id under one source view and stores it in the
 * target's matching field. For seven clickable views it also attaches a debouncing click listener
 * that forwards to a handler method on the target, and it keeps those seven views in its own
 * fields. unbind reverses all of this: it nulls the target's view fields, removes the listeners
 * and drops its own references, and any call after the first throws.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MineWithDrawDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind reads a null here as "already released"
   * and throws.
   */
  private MineWithDrawDelegate target;

  /**
   * Held only so unbind can detach this view's click listener; the other View fields below serve
   * the same purpose for their own views.
   */
  private View iconBackView;

  private View tvRightView;

  private View layoutWxView;

  private View layoutAlipayView;

  private View layoutBankView;

  private View tvAllWithDrawView;

  private View btnSureView;

  public MineWithDrawDelegate_ViewBinding(MineWithDrawDelegate target) {
    // The window's decor view is used as the search root, so every id looked up below must exist
    // somewhere in the target's window.
    this(target, target.getWindow().getDecorView());
  }

  public MineWithDrawDelegate_ViewBinding(final MineWithDrawDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text only names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // A view that is both a field and a click source is found once as a plain View and then cast,
    // so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap reaches onBackClick only once.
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
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'mTvTopTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutWx, "field 'mLayoutWx' and method 'onWxClick'");
    target.mLayoutWx = Utils.castView(view, R.id.layoutWx, "field 'mLayoutWx'", RelativeLayout.class);
    layoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAlipay, "field 'mLayoutAlipay' and method 'onAliPayClick'");
    target.mLayoutAlipay = Utils.castView(view, R.id.layoutAlipay, "field 'mLayoutAlipay'", RelativeLayout.class);
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAliPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBank, "field 'mLayoutBank' and method 'onBankClick'");
    target.mLayoutBank = Utils.castView(view, R.id.layoutBank, "field 'mLayoutBank'", LinearLayoutCompat.class);
    layoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only this handler receives the clicked view; every other handler here takes no argument.
        target.onBankClick(v);
      }
    });
    target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edtAccount, "field 'mEdtAccount'", EditText.class);
    target.mLayoutAccount = Utils.findRequiredViewAsType(source, R.id.layoutAccount, "field 'mLayoutAccount'", LinearLayoutCompat.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", AppCompatTextView.class);
    target.mEdtMoney = Utils.findRequiredViewAsType(source, R.id.edtMoney, "field 'mEdtMoney'", AppCompatEditText.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", LinearLayoutCompat.class);
    target.mTvCanWithDraw = Utils.findRequiredViewAsType(source, R.id.tvCanWithDraw, "field 'mTvCanWithDraw'", AppCompatTextView.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayoutCompat.class);
    target.mEdtRealName = Utils.findRequiredViewAsType(source, R.id.edtRealName, "field 'mEdtRealName'", EditText.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'mLayoutInfo'", LinearLayoutCompat.class);
    target.mIvWxSelect = Utils.findRequiredViewAsType(source, R.id.ivWxSelect, "field 'mIvWxSelect'", AppCompatImageView.class);
    target.mIvAlipaySelect = Utils.findRequiredViewAsType(source, R.id.ivAlipaySelect, "field 'mIvAlipaySelect'", AppCompatImageView.class);
    target.mSplit = Utils.findRequiredViewAsType(source, R.id.split, "field 'mSplit'", AppCompatTextView.class);
    // tvAllWithDraw and btnSure are click sources only: no target field is assigned, so the target
    // can reach them only through their handlers.
    view = Utils.findRequiredView(source, R.id.tvAllWithDraw, "method 'onAllWithdrawClick'");
    tvAllWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllWithdrawClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onSureClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineWithDrawDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails the check above even though the remaining steps
    // still run.
    this.target = null;

    // The target keeps no view after this, so any code in the target that reads these fields after
    // unbind sees null.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;
    target.mTvTopTitle = null;
    target.mLayoutWx = null;
    target.mLayoutAlipay = null;
    target.mLayoutBank = null;
    target.mEdtAccount = null;
    target.mLayoutAccount = null;
    target.mTv1 = null;
    target.mEdtMoney = null;
    target.mLayoutContent = null;
    target.mTvCanWithDraw = null;
    target.mLayout1 = null;
    target.mEdtRealName = null;
    target.mLayoutInfo = null;
    target.mIvWxSelect = null;
    target.mIvAlipaySelect = null;
    target.mSplit = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped;
    // otherwise a view that outlives the binding would keep the target reachable.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutBankView.setOnClickListener(null);
    layoutBankView = null;
    tvAllWithDrawView.setOnClickListener(null);
    tvAllWithDrawView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
