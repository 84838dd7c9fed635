/*
 * Connects a member-rank screen delegate to the views of its layout and routes their taps to the
 * delegate's handlers. The constructor looks up every view under the given root and stores it in
 * the delegate's fields. For each clickable view it attaches a debouncing listener that calls one
 * handler and keeps the view in a private field. unbind later walks that state in reverse: it
 * clears the delegate's fields, then detaches and forgets every stored view. Several views share a
 * handler, so different taps can lead to the same delegate method.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.hjq.shape.view.ShapeTextView;
import com.joanzapata.iconify.widget.IconTextView;

public class ShopMemberRankDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate being filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ShopMemberRankDelegate target;

  /**
   * Each of the fifteen ...View fields keeps a clickable view so unbind can remove its listener;
   * for the seven views bound only for a click (the _lly containers, order_show, click and
   * layoutChoose) this is the only reference kept.
   */
  private View memberRankCustomView;

  private View memberRankPriceView;

  private View memberRankNumberView;

  private View memberRankGoodsView;

  private View memberRankAcountView;

  private View memberRankWatchView;

  private View iconArrowTopView;

  private View iconArrowBottomView;

  private View memberRankAcountLlyView;

  private View memberRankOrderShowView;

  private View memberRankClickView;

  private View memberRankPriceLlyView;

  private View memberRankNumberLlyView;

  private View memberRankGoodsLlyView;

  private View layoutChooseView;

  /**
   * source is the root to search under; every lookup is required, so a missing id or a view of
   * another class makes the constructor throw IllegalStateException, naming the field or method
   * from the description string.
   */
  public ShopMemberRankDelegate_ViewBinding(final ShopMemberRankDelegate target, View source) {
    this.target = target;

    // Reused for each clickable view so the same lookup result can be cast, stored and given a
    // listener.
    View view;
    // These first seven lookups only fill delegate fields; none of these views gets a click
    // handler here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPtr, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.memberRankTimeList = Utils.findRequiredViewAsType(source, R.id.member_rank_time_list, "field 'memberRankTimeList'", RecyclerView.class);
    // A view that has both a field and a handler is found once, with a description naming both,
    // then cast separately so a type mismatch is reported against the field.
    view = Utils.findRequiredView(source, R.id.member_rank_custom, "field 'memberRankCustom' and method 'onChoose'");
    target.memberRankCustom = Utils.castView(view, R.id.member_rank_custom, "field 'memberRankCustom'", AppCompatTextView.class);
    memberRankCustomView = view;
    // The listener is an anonymous class that captures the final target, so the view keeps the
    // delegate reachable until unbind removes it; DebouncingOnClickListener drops taps that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose();
      }
    });
    // The price, number and goods labels and their three _lly containers all call onClickProList,
    // so tapping a label or the area around it has the same effect.
    view = Utils.findRequiredView(source, R.id.member_rank_price, "field 'memberRankPrice' and method 'onClickProList'");
    target.memberRankPrice = Utils.castView(view, R.id.member_rank_price, "field 'memberRankPrice'", TextBoldView.class);
    memberRankPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProList();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rank_number, "field 'memberRankNumber' and method 'onClickProList'");
    target.memberRankNumber = Utils.castView(view, R.id.member_rank_number, "field 'memberRankNumber'", TextBoldView.class);
    memberRankNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProList();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rank_goods, "field 'memberRankGoods' and method 'onClickProList'");
    target.memberRankGoods = Utils.castView(view, R.id.member_rank_goods, "field 'memberRankGoods'", TextBoldView.class);
    memberRankGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProList();
      }
    });
    // Both this label and member_rank_acount_lly route to onClickToIncome.
    view = Utils.findRequiredView(source, R.id.member_rank_acount, "field 'memberRankAcount' and method 'onClickToIncome'");
    target.memberRankAcount = Utils.castView(view, R.id.member_rank_acount, "field 'memberRankAcount'", TextBoldView.class);
    memberRankAcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToIncome();
      }
    });
    // The only view wired to onRankWatch; it is cast to ShapeTextView rather than a text view.
    view = Utils.findRequiredView(source, R.id.member_rank_watch, "field 'memberRankWatch' and method 'onRankWatch'");
    target.memberRankWatch = Utils.castView(view, R.id.member_rank_watch, "field 'memberRankWatch'", ShapeTextView.class);
    memberRankWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankWatch();
      }
    });
    // Four views lead to onClickSortShow: the two arrow icons, member_rank_order_show and
    // member_rank_click.
    view = Utils.findRequiredView(source, R.id.iconArrow_top, "field 'iconArrowTop' and method 'onClickSortShow'");
    target.iconArrowTop = Utils.castView(view, R.id.iconArrow_top, "field 'iconArrowTop'", IconTextView.class);
    iconArrowTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconArrow_bottom, "field 'iconArrowBottom' and method 'onClickSortShow'");
    target.iconArrowBottom = Utils.castView(view, R.id.iconArrow_bottom, "field 'iconArrowBottom'", IconTextView.class);
    iconArrowBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortShow();
      }
    });
    // mIconArrow is bound without a listener, unlike the two iconArrow_top and iconArrow_bottom
    // views above.
    target.memberRankPerson = Utils.findRequiredViewAsType(source, R.id.member_rank_person, "field 'memberRankPerson'", RecyclerView.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'mTvChoose'", TextBoldView.class);
    target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", IconTextView.class);
    // From here on each view only gets a handler; no delegate field is assigned, so the stored
    // ...View field is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.member_rank_acount_lly, "method 'onClickToIncome'");
    memberRankAcountLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rank_order_show, "method 'onClickSortShow'");
    memberRankOrderShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rank_click, "method 'onClickSortShow'");
    memberRankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rank_price_lly, "method 'onClickProList'");
    memberRankPriceLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProList();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rank_number_lly, "method 'onClickProList'");
    memberRankNumberLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProList();
      }
    });
    view = Utils.findRequiredView(source, R.id.member_rank_goods_lly, "method 'onClickProList'");
    memberRankGoodsLlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProList();
      }
    });
    // layoutChoose calls onLayoutChoose, a different handler from onChoose on member_rank_custom.
    view = Utils.findRequiredView(source, R.id.layoutChoose, "method 'onLayoutChoose'");
    layoutChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutChoose();
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException with "Bindings already
   * cleared."; after this the delegate's bound fields are null and must not be used.
   */
  @Override
  public void unbind() {
    ShopMemberRankDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including those that also carry listeners.
    target.mSwipeRefreshLayout = null;
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.memberRankTimeList = null;
    target.memberRankCustom = null;
    target.memberRankPrice = null;
    target.memberRankNumber = null;
    target.memberRankGoods = null;
    target.memberRankAcount = null;
    target.memberRankWatch = null;
    target.iconArrowTop = null;
    target.iconArrowBottom = null;
    target.memberRankPerson = null;
    target.mTvChoose = null;
    target.mIconArrow = null;

    // Removing each listener drops the captured delegate from the view; all fifteen stored views
    // are handled, each cleared after its listener is detached.
    memberRankCustomView.setOnClickListener(null);
    memberRankCustomView = null;
    memberRankPriceView.setOnClickListener(null);
    memberRankPriceView = null;
    memberRankNumberView.setOnClickListener(null);
    memberRankNumberView = null;
    memberRankGoodsView.setOnClickListener(null);
    memberRankGoodsView = null;
    memberRankAcountView.setOnClickListener(null);
    memberRankAcountView = null;
    memberRankWatchView.setOnClickListener(null);
    memberRankWatchView = null;
    iconArrowTopView.setOnClickListener(null);
    iconArrowTopView = null;
    iconArrowBottomView.setOnClickListener(null);
    iconArrowBottomView = null;
    memberRankAcountLlyView.setOnClickListener(null);
    memberRankAcountLlyView = null;
    memberRankOrderShowView.setOnClickListener(null);
    memberRankOrderShowView = null;
    memberRankClickView.setOnClickListener(null);
    memberRankClickView = null;
    memberRankPriceLlyView.setOnClickListener(null);
    memberRankPriceLlyView = null;
    memberRankNumberLlyView.setOnClickListener(null);
    memberRankNumberLlyView = null;
    memberRankGoodsLlyView.setOnClickListener(null);
    memberRankGoodsLlyView = null;
    layoutChooseView.setOnClickListener(null);
    layoutChooseView = null;
  }
}
