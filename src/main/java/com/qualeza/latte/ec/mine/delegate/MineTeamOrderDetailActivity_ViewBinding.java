/*
 * Binds the views of a MineTeamOrderDetailActivity window to its fields and connects seven
 * clickable views to its handler methods, as ButterKnife's Unbinder. The one-argument constructor
 * searches from the target's window decor view. The two-argument constructor finds each id under
 * that root, casts it into the matching field and, for clickable views, keeps the view and
 * attaches a DebouncingOnClickListener. unbind nulls the target's fields and detaches each stored
 * listener, and it must be called at most once per binding.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.hjq.shape.view.ShapeTextView;
import com.joanzapata.iconify.widget.IconTextView;

public class MineTeamOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null marks the binding as already cleared.
   */
  private MineTeamOrderDetailActivity target;

  /**
   * The seven view fields keep the clickable views so unbind can detach their listeners; tvSure
   * and layoutTop are kept only here, not in the target.
   */
  private View viewBack;

  private View viewCopy;

  private View viewLogisticsNo;

  private View viewCopy1;

  private View viewLogistics;

  private View viewSure;

  private View viewLayoutTop;

  public MineTeamOrderDetailActivity_ViewBinding(MineTeamOrderDetailActivity target) {
    // Uses the target's window decor view as the root, so ids anywhere in that window's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws at bind time if its id is missing or its view is of another type,
   * so the layout must keep all of these ids and classes for the activity to bind.
   */
  public MineTeamOrderDetailActivity_ViewBinding(final MineTeamOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // iconBack is both stored in mIconBack and wired to onBackClicked, so it is found once and
    // then cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClicked'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewBack = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a rapid
    // double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'mTvOrderTime'", AppCompatTextView.class);
    target.mTvStatusName = Utils.findRequiredViewAsType(source, R.id.tvStatusName, "field 'mTvStatusName'", AppCompatTextView.class);
    target.mTvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvTotalNumber, "field 'mTvTotalNumber'", AppCompatTextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'mTvTotalPrice'", AppCompatTextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'mTvOrderPrice'", AppCompatTextView.class);
    target.mTvRewordPrice = Utils.findRequiredViewAsType(source, R.id.tvRewordPrice, "field 'mTvRewordPrice'", AppCompatTextView.class);
    target.mTvMinusPrice = Utils.findRequiredViewAsType(source, R.id.tvMinusPrice, "field 'mTvMinusPrice'", AppCompatTextView.class);
    target.mTvLogisticsPrice = Utils.findRequiredViewAsType(source, R.id.tvLogisticsPrice, "field 'mTvLogisticsPrice'", AppCompatTextView.class);
    target.mTvLogisticsProtectPrice = Utils.findRequiredViewAsType(source, R.id.tvLogisticsProtectPrice, "field 'mTvLogisticsProtectPrice'", AppCompatTextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'mTvNickName'", AppCompatTextView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'mTvGoodName'", AppCompatTextView.class);
    target.mTvRepai = Utils.findRequiredViewAsType(source, R.id.tvRepai, "field 'mTvRepai'", AppCompatTextView.class);
    target.mLayoutGood = Utils.findRequiredViewAsType(source, R.id.layoutGood, "field 'mLayoutGood'", ConstraintLayout.class);
    target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'mTvOrderSn'", AppCompatTextView.class);
    // tvCopy calls onBtvCopyd, while tvCopy1 below has its own handler, onCopyClick1.
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'mTvCopy' and method 'onBtvCopyd'");
    target.mTvCopy = Utils.castView(view, R.id.tvCopy, "field 'mTvCopy'", AppCompatTextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtvCopyd();
      }
    });
    target.mTvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tvGoodNumber, "field 'mTvGoodNumber'", AppCompatTextView.class);
    target.mLayoutOrderSn = Utils.findRequiredViewAsType(source, R.id.layoutOrderSn, "field 'mLayoutOrderSn'", LinearLayoutCompat.class);
    // tvLogisticsNO and layoutLogistics below lead to different handlers, oLogisticsCommentClick2
    // and oLogisticsCommentClick, so changing one does not affect the other.
    view = Utils.findRequiredView(source, R.id.tvLogisticsNO, "field 'mTvLogisticsNO' and method 'oLogisticsCommentClick2'");
    target.mTvLogisticsNO = Utils.castView(view, R.id.tvLogisticsNO, "field 'mTvLogisticsNO'", AppCompatTextView.class);
    viewLogisticsNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oLogisticsCommentClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy1, "field 'mTvCopy1' and method 'onCopyClick1'");
    target.mTvCopy1 = Utils.castView(view, R.id.tvCopy1, "field 'mTvCopy1'", AppCompatTextView.class);
    viewCopy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick1();
      }
    });
    // mTvLogisticsNumber is cast to ShapeTextView, so the layout must declare that class at this
    // id or binding fails.
    target.mTvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tvLogisticsNumber, "field 'mTvLogisticsNumber'", ShapeTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", AppCompatTextView.class);
    target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", IconTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLogistics, "field 'mLayoutLogistics' and method 'oLogisticsCommentClick'");
    target.mLayoutLogistics = Utils.castView(view, R.id.layoutLogistics, "field 'mLayoutLogistics'", LinearLayoutCompat.class);
    viewLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oLogisticsCommentClick();
      }
    });
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mTvInfo'", AppCompatTextView.class);
    // tvSure and layoutTop receive listeners only; the target has no field for either, so unbind
    // just detaches their listeners.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onSureClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTop, "method 'onLayoutTopClick'");
    viewLayoutTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutTopClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineTeamOrderDetailActivity target = this.target;
    // A repeated unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so the guard above trips on any later call.
    this.target = null;

    // Nulling the target's fields releases its references into the view tree, so the views can be
    // collected even if the activity object is still held.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mTvOrderTime = null;
    target.mTvStatusName = null;
    target.mTvTotalNumber = null;
    target.mTvTotalPrice = null;
    target.mTvOrderPrice = null;
    target.mTvRewordPrice = null;
    target.mTvMinusPrice = null;
    target.mTvLogisticsPrice = null;
    target.mTvLogisticsProtectPrice = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvGoodName = null;
    target.mTvRepai = null;
    target.mLayoutGood = null;
    target.mTvOrderSn = null;
    target.mTvCopy = null;
    target.mTvGoodNumber = null;
    target.mLayoutOrderSn = null;
    target.mTvLogisticsNO = null;
    target.mTvCopy1 = null;
    target.mTvLogisticsNumber = null;
    target.mTvTime = null;
    target.mIconArrow = null;
    target.mLayoutLogistics = null;
    target.mTvInfo = null;

    // Each stored view drops its listener, whose inner class refers to target, and then the
    // binding's own reference to the view is released.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewLogisticsNo.setOnClickListener(null);
    viewLogisticsNo = null;
    viewCopy1.setOnClickListener(null);
    viewCopy1 = null;
    viewLogistics.setOnClickListener(null);
    viewLogistics = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewLayoutTop.setOnClickListener(null);
    viewLayoutTop = null;
  }
}
