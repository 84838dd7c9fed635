/*
 * Wires a ReturnDetailDelegate to its layout: the constructor looks up each view by resource id
 * under one root view, stores it in the matching field of the target, and attaches debounced click
 * listeners that forward taps to the target's handler methods. Views that carry a listener are
 * also kept in this object's own fields, because unbind needs them again to detach those
 * listeners. The constructor must run before the target touches any bound field, and unbind,
 * callable once, reverses the work by nulling every target field and clearing every listener. A
 * tap on the tvSend view, for example, runs doClick and then target.onSendClick().
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.AuditView;

public class ReturnDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Object whose fields are filled in. Set in the constructor and nulled by unbind, so a null here
   * is how a second unbind call is detected.
   */
  private ReturnDetailDelegate target;

  /**
   * This field and the thirteen below hold each view that got a click listener, fourteen in all,
   * so unbind can detach the listener later. Only fields whose views have listeners are kept;
   * views without listeners are reached only through the target.
   */
  private View layoutProgressView;

  private View tvSendView;

  private View tvSupplementView;

  private View tvCancelView;

  private View tvSureCommitView;

  private View tvRepairView;

  private View tvShowView;

  private View tvNoCopyView;

  private View tvAdCopyView;

  private View tvOrderSnCopyView;

  private View salePayView;

  private View kfSuspicionView;

  /**
   * iconBack and layoutService have no matching field on the target, so this field and the next
   * are the only references this class keeps to those two views.
   */
  private View iconBackView;

  private View layoutServiceView;

  /**
   * Uses the target's window decor view as the search root, so every id below must be present
   * somewhere in that window's view tree.
   */
  public ReturnDetailDelegate_ViewBinding(ReturnDetailDelegate target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when its id is missing under source, and each cast
   * throws when the view's class does not match, with the quoted field or method text in the
   * message. A throw partway through leaves the earlier target fields assigned and their listeners
   * attached.
   */
  public ReturnDetailDelegate_ViewBinding(final ReturnDetailDelegate target, View source) {
    this.target = target;

    // Reused scratch variable for every view that is both stored on the target and given a
    // listener.
    View view;
    // Bound as a plain View with no cast, so any view class with this id is accepted.
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mAuditView = Utils.findRequiredViewAsType(source, R.id.auditView, "field 'mAuditView'", AuditView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'mTvApplyTime'", AppCompatTextView.class);
    target.mTvNO = Utils.findRequiredViewAsType(source, R.id.tvNO, "field 'mTvNO'", AppCompatTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", AppCompatTextView.class);
    target.mTvGetAddress = Utils.findRequiredViewAsType(source, R.id.tvGetAddress, "field 'mTvGetAddress'", AppCompatTextView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'mTvContactName'", AppCompatTextView.class);
    target.mTvPostCode = Utils.findRequiredViewAsType(source, R.id.tvPostCode, "field 'mTvPostCode'", AppCompatTextView.class);
    // The field is mTv1 and the id is tv1; the quoted text names the field so that a failed lookup
    // points to the field that needed it.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", AppCompatTextView.class);
    // Two-step pattern for views that also get a listener: find the raw View, then cast it for the
    // field. The text names both the field and the method, so a missing id reports every binding
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.layoutProgress, "field 'mLayoutProgress' and method 'onProgressClick'");
    target.mLayoutProgress = Utils.castView(view, R.id.layoutProgress, "field 'mLayoutProgress'", LinearLayoutCompat.class);
    // Kept here as the uncast View because unbind only needs setOnClickListener, which every View
    // has.
    layoutProgressView = view;
    // The anonymous listener captures the final target parameter rather than this.target, so it
    // keeps calling the handler on that object until unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProgressClick();
      }
    });
    target.mLayoutMoney = Utils.findRequiredViewAsType(source, R.id.layoutMoney, "field 'mLayoutMoney'", LinearLayoutCompat.class);
    // Same find, cast, keep and listen steps as layoutProgress; a tap here ends in
    // target.onSendClick().
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'mTvSend' and method 'onSendClick'");
    target.mTvSend = Utils.castView(view, R.id.tvSend, "field 'mTvSend'", AppCompatTextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSupplement, "field 'mTvSupplement' and method 'onViewClickToSupplement'");
    target.mTvSupplement = Utils.castView(view, R.id.tvSupplement, "field 'mTvSupplement'", AppCompatTextView.class);
    tvSupplementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickToSupplement();
      }
    });
    // The lookup id is tvCancel while the stored field is mTvCanel, so a search for one name will
    // not turn up the other.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCanel' and method 'onCancelOrder'");
    target.mTvCanel = Utils.castView(view, R.id.tvCancel, "field 'mTvCanel'", AppCompatTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelOrder();
      }
    });
    // Unlike most fields here, tvSureCommit has no m prefix; the id and the field share that name.
    view = Utils.findRequiredView(source, R.id.tvSureCommit, "field 'tvSureCommit' and method 'onViewClickCommitSure'");
    target.tvSureCommit = Utils.castView(view, R.id.tvSureCommit, "field 'tvSureCommit'", AppCompatTextView.class);
    tvSureCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickCommitSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRepair, "field 'mTvRepair' and method 'onViewClickRepair'");
    target.mTvRepair = Utils.castView(view, R.id.tvRepair, "field 'mTvRepair'", AppCompatTextView.class);
    tvRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickRepair();
      }
    });
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'mTvService'", AppCompatTextView.class);
    target.mTvArbitration = Utils.findRequiredViewAsType(source, R.id.tvArbitration, "field 'mTvArbitration'", AppCompatTextView.class);
    target.mLayoutArbitration = Utils.findRequiredViewAsType(source, R.id.layoutArbitration, "field 'mLayoutArbitration'", LinearLayoutCompat.class);
    // The requested class must fit the view: layoutAdressShow and llSalesShow are cast to
    // LinearLayout, while itemAdressShow is cast to LinearLayoutCompat, and a view of an unrelated
    // class under any of those ids makes the cast throw.
    target.layoutAdressShow = Utils.findRequiredViewAsType(source, R.id.layoutAdressShow, "field 'layoutAdressShow'", LinearLayout.class);
    // The field name llSalesShow differs from its id, layoutSalesShow.
    target.llSalesShow = Utils.findRequiredViewAsType(source, R.id.layoutSalesShow, "field 'llSalesShow'", LinearLayout.class);
    target.itemAdressShow = Utils.findRequiredViewAsType(source, R.id.item_address_show, "field 'itemAdressShow'", LinearLayoutCompat.class);
    target.tvGetTip = Utils.findRequiredViewAsType(source, R.id.tvGetTip, "field 'tvGetTip'", AppCompatTextView.class);
    // CountdownView comes from the cn.iwgang countdownview library imported above, so the layout
    // has to declare that exact view class for this cast to succeed.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.mTvSplit = Utils.findRequiredViewAsType(source, R.id.split, "field 'mTvSplit'", AppCompatTextView.class);
    target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'mTvOrderSn'", AppCompatTextView.class);
    target.mTvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvMoneyTitle, "field 'mTvMoneyTitle'", AppCompatTextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'mTvReason'", AppCompatTextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", AppCompatTextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'mTvDesc'", AppCompatTextView.class);
    // Three RecyclerViews are bound here: good_list, list_pic and progress_list. Only the views
    // are stored; adapters and layout managers are not set in this class.
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
    target.picList = Utils.findRequiredViewAsType(source, R.id.list_pic, "field 'picList'", RecyclerView.class);
    target.progressList = Utils.findRequiredViewAsType(source, R.id.progress_list, "field 'progressList'", RecyclerView.class);
    target.mTvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tvGoodNumber, "field 'mTvGoodNumber'", AppCompatTextView.class);
    // The quoted text repeats the handler name onShowClikc exactly, and the anonymous listener
    // below calls that method by the same name.
    view = Utils.findRequiredView(source, R.id.tvShow, "field 'tvShow' and method 'onShowClikc'");
    target.tvShow = Utils.castView(view, R.id.tvShow, "field 'tvShow'", AppCompatTextView.class);
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowClikc();
      }
    });
    target.layoutWatch = Utils.findRequiredViewAsType(source, R.id.layoutWatchDetail, "field 'layoutWatch'", LinearLayoutCompat.class);
    target.layoutShow = Utils.findRequiredViewAsType(source, R.id.layoutShow, "field 'layoutShow'", LinearLayoutCompat.class);
    target.llySendShow = Utils.findRequiredViewAsType(source, R.id.llySendShow, "field 'llySendShow'", LinearLayoutCompat.class);
    target.logistiscShow = Utils.findRequiredViewAsType(source, R.id.layoutLogisticsShow, "field 'logistiscShow'", LinearLayout.class);
    target.tvLogisticName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticName'", AppCompatTextView.class);
    target.tvLogisticOrder = Utils.findRequiredViewAsType(source, R.id.tv_logistics_order, "field 'tvLogisticOrder'", AppCompatTextView.class);
    target.tvLogisticTrace = Utils.findRequiredViewAsType(source, R.id.tv_logistics_trace, "field 'tvLogisticTrace'", AppCompatTextView.class);
    // Stored as a field only; this class attaches no click listener to tvShow_logistics.
    target.tvShowLogClick = Utils.findRequiredViewAsType(source, R.id.tvShow_logistics, "field 'tvShowLogClick'", AppCompatTextView.class);
    // The id is tvNoC_copy and the field is tvNoCopy; this view and the next two each start a
    // different copy handler on the target.
    view = Utils.findRequiredView(source, R.id.tvNoC_copy, "field 'tvNoCopy' and method 'onCopy_vNo'");
    target.tvNoCopy = Utils.castView(view, R.id.tvNoC_copy, "field 'tvNoCopy'", AppCompatTextView.class);
    tvNoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopy_vNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAd_copy, "field 'tvAdCopy' and method 'onCopy_v'");
    target.tvAdCopy = Utils.castView(view, R.id.tvAd_copy, "field 'tvAdCopy'", AppCompatTextView.class);
    tvAdCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopy_v();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderSn_copy, "field 'tvOrderSnCopy' and method 'onCopy_vSn'");
    target.tvOrderSnCopy = Utils.castView(view, R.id.tvOrderSn_copy, "field 'tvOrderSnCopy'", AppCompatTextView.class);
    tvOrderSnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopy_vSn();
      }
    });
    // These fields, through tvMaGet, are looked up only and get no listeners, so unbind only nulls
    // them.
    target.tvSendNameGet = Utils.findRequiredViewAsType(source, R.id.tvSendNameGet, "field 'tvSendNameGet'", AppCompatTextView.class);
    target.tvSendPhoneGet = Utils.findRequiredViewAsType(source, R.id.tvSendPhoneGet, "field 'tvSendPhoneGet'", AppCompatTextView.class);
    target.tvSendAdressGet = Utils.findRequiredViewAsType(source, R.id.tvSendAdressGet, "field 'tvSendAdressGet'", AppCompatTextView.class);
    target.tvGetNameGet = Utils.findRequiredViewAsType(source, R.id.tvGetNameGet, "field 'tvGetNameGet'", AppCompatTextView.class);
    target.tvGetPhoneGet = Utils.findRequiredViewAsType(source, R.id.tvGetPhoneGet, "field 'tvGetPhoneGet'", AppCompatTextView.class);
    target.tvGetAdressGet = Utils.findRequiredViewAsType(source, R.id.tvGetAdressGet, "field 'tvGetAdressGet'", AppCompatTextView.class);
    target.tvWeightGet = Utils.findRequiredViewAsType(source, R.id.tvWeightGet, "field 'tvWeightGet'", AppCompatTextView.class);
    target.tvMoneyGet = Utils.findRequiredViewAsType(source, R.id.tvMoneyGet, "field 'tvMoneyGet'", AppCompatTextView.class);
    target.tvTimeGet = Utils.findRequiredViewAsType(source, R.id.tvTimeGet, "field 'tvTimeGet'", AppCompatTextView.class);
    target.tvMaGet = Utils.findRequiredViewAsType(source, R.id.tvMaGet, "field 'tvMaGet'", AppCompatTextView.class);
    // Although its id starts with tv, this view is cast to LinearLayoutCompat, so the layout must
    // declare that container type under tvLlyMa.
    target.llyMaGet = Utils.findRequiredViewAsType(source, R.id.tvLlyMa, "field 'llyMaGet'", LinearLayoutCompat.class);
    // The id is layoutButtom while the field is layoutBottom.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutButtom, "field 'layoutBottom'", LinearLayoutCompat.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layoutPay, "field 'layoutPay'", LinearLayoutCompat.class);
    target.salePayGet = Utils.findRequiredViewAsType(source, R.id.salePayGet, "field 'salePayGet'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.salePay, "field 'salePay' and method 'onPayActualMoney'");
    target.salePay = Utils.castView(view, R.id.salePay, "field 'salePay'", AppCompatTextView.class);
    salePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayActualMoney();
      }
    });
    // The only listener bound to an AppCompatImageView; a tap calls target.clickKfSuspetion(), and
    // the view is kept in kfSuspicionView.
    view = Utils.findRequiredView(source, R.id.click_kf_sus, "field 'clickKfSusImg' and method 'clickKfSuspetion'");
    target.clickKfSusImg = Utils.castView(view, R.id.click_kf_sus, "field 'clickKfSusImg'", AppCompatImageView.class);
    kfSuspicionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickKfSuspetion();
      }
    });
    target.layoutPicSupplement = Utils.findRequiredViewAsType(source, R.id.layoutPic_Supplement, "field 'layoutPicSupplement'", LinearLayoutCompat.class);
    target.listPicSl = Utils.findRequiredViewAsType(source, R.id.list_pic_sl, "field 'listPicSl'", RecyclerView.class);
    target.layoutSlDesclly = Utils.findRequiredViewAsType(source, R.id.layoutSlDesc, "field 'layoutSlDesclly'", LinearLayoutCompat.class);
    target.tvSlDescTv = Utils.findRequiredViewAsType(source, R.id.tvSlDesc, "field 'tvSlDescTv'", AppCompatTextView.class);
    // mItemAssistRoot is cast to ConstraintLayout, the only view of that type bound here; its tip
    // text is bound on the next line.
    target.mItemAssistRoot = Utils.findRequiredViewAsType(source, R.id.item_assist_root, "field 'mItemAssistRoot'", ConstraintLayout.class);
    target.mItemAssistTip = Utils.findRequiredViewAsType(source, R.id.item_assist_tip, "field 'mItemAssistTip'", AppCompatTextView.class);
    // Method-only binding: there is no target field, so no cast is done, and the quoted text names
    // just the handler.
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // Like iconBack, layoutService feeds a handler only; a tap calls target.onLayoutService().
    view = Utils.findRequiredView(source, R.id.layoutService, "method 'onLayoutService'");
    layoutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutService();
      }
    });
  }

  /**
   * Must be called at most once per instance, and only after the constructor finished; every
   * listener it clears was set by the constructor.
   */
  @Override
  public void unbind() {
    // Read into a local first because the field is nulled on the next steps, and the local is
    // still needed to reach the target's fields.
    ReturnDetailDelegate target = this.target;
    // A second unbind call finds the field already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work below, so even if a later step fails this instance counts as
    // already unbound.
    this.target = null;

    // Nulls every view field that the constructor set on the target, so after unbind the target no
    // longer refers to any view of this layout.
    target.mLayoutToolbar = null;
    target.mTvTitle = null;
    target.mAuditView = null;
    target.mTvApplyTime = null;
    target.mTvNO = null;
    target.mTvPrice = null;
    target.mTvGetAddress = null;
    target.mTvContactName = null;
    target.mTvPostCode = null;
    target.mTv1 = null;
    target.mLayoutProgress = null;
    target.mLayoutMoney = null;
    target.mTvSend = null;
    target.mTvSupplement = null;
    target.mTvCanel = null;
    target.tvSureCommit = null;
    target.mTvRepair = null;
    target.mTvService = null;
    target.mTvArbitration = null;
    target.mLayoutArbitration = null;
    target.layoutAdressShow = null;
    target.llSalesShow = null;
    target.itemAdressShow = null;
    target.tvGetTip = null;
    target.countdownView = null;
    target.mTvSplit = null;
    target.mTvOrderSn = null;
    target.mTvMoneyTitle = null;
    target.mTvReason = null;
    target.mTvType = null;
    target.mTvDesc = null;
    target.goodList = null;
    target.picList = null;
    target.progressList = null;
    target.mTvGoodNumber = null;
    target.tvShow = null;
    target.layoutWatch = null;
    target.layoutShow = null;
    target.llySendShow = null;
    target.logistiscShow = null;
    target.tvLogisticName = null;
    target.tvLogisticOrder = null;
    target.tvLogisticTrace = null;
    target.tvShowLogClick = null;
    target.tvNoCopy = null;
    target.tvAdCopy = null;
    target.tvOrderSnCopy = null;
    target.tvSendNameGet = null;
    target.tvSendPhoneGet = null;
    target.tvSendAdressGet = null;
    target.tvGetNameGet = null;
    target.tvGetPhoneGet = null;
    target.tvGetAdressGet = null;
    target.tvWeightGet = null;
    target.tvMoneyGet = null;
    target.tvTimeGet = null;
    target.tvMaGet = null;
    target.llyMaGet = null;
    target.layoutBottom = null;
    target.layoutPay = null;
    target.salePayGet = null;
    target.salePay = null;
    target.clickKfSusImg = null;
    target.layoutPicSupplement = null;
    target.listPicSl = null;
    target.layoutSlDesclly = null;
    target.tvSlDescTv = null;
    target.mItemAssistRoot = null;
    target.mItemAssistTip = null;

    // Replacing each listener with null stops further taps from reaching the target and drops the
    // views' hold on it through the captured target. These fields are non-null here because a
    // finished constructor assigned all fourteen.
    layoutProgressView.setOnClickListener(null);
    layoutProgressView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvSupplementView.setOnClickListener(null);
    tvSupplementView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureCommitView.setOnClickListener(null);
    tvSureCommitView = null;
    tvRepairView.setOnClickListener(null);
    tvRepairView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    tvNoCopyView.setOnClickListener(null);
    tvNoCopyView = null;
    tvAdCopyView.setOnClickListener(null);
    tvAdCopyView = null;
    tvOrderSnCopyView.setOnClickListener(null);
    tvOrderSnCopyView = null;
    salePayView.setOnClickListener(null);
    salePayView = null;
    kfSuspicionView.setOnClickListener(null);
    kfSuspicionView = null;
    // These last two views were only ever held by this object, so clearing the fields leaves no
    // reference to them here after unbind.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    layoutServiceView.setOnClickListener(null);
    layoutServiceView = null;
  }
}
