/*
 * Wires the views of a ShopUserDetailActivity layout into that activity's fields and sends taps on
 * fourteen views to its handler methods, then undoes both on unbind. The constructor looks up each
 * id under a root view and casts it to the field's type. For each clickable view it also keeps a
 * private reference, so the listener can be removed later. Handlers are called through debouncing
 * listeners that capture the activity. unbind may run once after construction; it nulls every
 * field it set on the activity and detaches every listener it installed.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.hjq.shape.view.ShapeTextView;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views go away. Fields are written directly on the target, so the activity's view fields must be
 * visible within this package.
 */
public class ShopUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, which treats a null
   * here as a sign of a second call.
   */
  private ShopUserDetailActivity target;

  /**
   * Each of these View fields keeps one clicked view only so unbind can clear its listener. Views
   * bound without a handler need no such field.
   */
  private View iconBackView;

  private View tvIdView;

  private View tvShopNameView;

  private View tvPhoneNameView;

  private View ivMemberTitleHelpView;

  private View tvMemberTotalOrderTitleView;

  private View tvMemberTotalOrderView;

  private View ivShopTitleHelpView;

  private View tvTodayView;

  private View tvMonthView;

  private View tvTotalView;

  private View iconCopyView;

  private View iconPhoneCopyView;

  private View iconShopNameCopyView;

  /**
   * Binds against the whole window: the decor view is the root under which every id is searched.
   * The content view must already be set, or the first lookup fails.
   */
  public ShopUserDetailActivity_ViewBinding(ShopUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in the order written. The first missing id or wrong type stops binding
   * with an exception carrying the quoted description, and fields set before that point stay set.
   */
  public ShopUserDetailActivity_ViewBinding(final ShopUserDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails rather than returning null, so each target field is non-null
    // once the constructor returns.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // A view that is both a field and a click target is found once, then cast, stored for unbind
    // and given a listener. The local variable view is reused for every such block.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClcik'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClcik();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", AppCompatTextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", AppCompatTextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'mTvNickName'", AppCompatTextView.class);
    // The id text and the copy icon bound near the end both call onIconCopyClick, so tapping
    // either one runs the same handler. The shop name and phone texts are paired with their copy
    // icons the same way.
    view = Utils.findRequiredView(source, R.id.tvID, "field 'mTvID' and method 'onIconCopyClick'");
    target.mTvID = Utils.castView(view, R.id.tvID, "field 'mTvID'", AppCompatTextView.class);
    tvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconCopyClick();
      }
    });
    target.mSplit1 = Utils.findRequiredViewAsType(source, R.id.split1, "field 'mSplit1'", AppCompatTextView.class);
    target.mTvHighName = Utils.findRequiredViewAsType(source, R.id.tvHighName, "field 'mTvHighName'", AppCompatTextView.class);
    target.mTvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tvRegisterTime, "field 'mTvRegisterTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvShopName, "field 'mTvShopName' and method 'onIconShopNameCopyClick'");
    target.mTvShopName = Utils.castView(view, R.id.tvShopName, "field 'mTvShopName'", AppCompatTextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconShopNameCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneName, "field 'mTvPhoneName' and method 'onIconPhoneCopyClick'");
    target.mTvPhoneName = Utils.castView(view, R.id.tvPhoneName, "field 'mTvPhoneName'", AppCompatTextView.class);
    tvPhoneNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconPhoneCopyClick();
      }
    });
    target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layoutUserInfo, "field 'mLayoutUserInfo'", ConstraintLayout.class);
    target.mIvMemberTitleAvatar = Utils.findRequiredViewAsType(source, R.id.ivMemberTitleAvatar, "field 'mIvMemberTitleAvatar'", AppCompatImageView.class);
    target.mTvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tvMemberTitle, "field 'mTvMemberTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivMemberTitleHelp, "field 'mIvMemberTitleHelp' and method 'onMemberHelpClcik'");
    target.mIvMemberTitleHelp = Utils.castView(view, R.id.ivMemberTitleHelp, "field 'mIvMemberTitleHelp'", AppCompatImageView.class);
    ivMemberTitleHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMemberHelpClcik();
      }
    });
    target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'mTvLastTime'", AppCompatTextView.class);
    target.mSplit2 = Utils.findRequiredViewAsType(source, R.id.split2, "field 'mSplit2'", AppCompatTextView.class);
    target.mTvMemberTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvMemberTotalMoneyTitle, "field 'mTvMemberTotalMoneyTitle'", AppCompatTextView.class);
    // The order-count title and the order-count value call different handlers, onTotalOrderClick
    // and onMemberTotalOrderClick.
    view = Utils.findRequiredView(source, R.id.tvMemberTotalOrderTitle, "field 'mTvMemberTotalOrderTitle' and method 'onTotalOrderClick'");
    target.mTvMemberTotalOrderTitle = Utils.castView(view, R.id.tvMemberTotalOrderTitle, "field 'mTvMemberTotalOrderTitle'", AppCompatTextView.class);
    tvMemberTotalOrderTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalOrderClick();
      }
    });
    target.mTvMemberTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvMemberTotalMoney, "field 'mTvMemberTotalMoney'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvMemberTotalOrder, "field 'mTvMemberTotalOrder' and method 'onMemberTotalOrderClick'");
    target.mTvMemberTotalOrder = Utils.castView(view, R.id.tvMemberTotalOrder, "field 'mTvMemberTotalOrder'", AppCompatTextView.class);
    tvMemberTotalOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMemberTotalOrderClick();
      }
    });
    target.mLayoutMemberOrder = Utils.findRequiredViewAsType(source, R.id.layoutMemberOrder, "field 'mLayoutMemberOrder'", ConstraintLayout.class);
    target.mIvShopTitleAvatar = Utils.findRequiredViewAsType(source, R.id.ivShopTitleAvatar, "field 'mIvShopTitleAvatar'", AppCompatImageView.class);
    target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tvShopTitle, "field 'mTvShopTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivShopTitleHelp, "field 'mIvShopTitleHelp' and method 'onShopTitleClcik'");
    target.mIvShopTitleHelp = Utils.castView(view, R.id.ivShopTitleHelp, "field 'mIvShopTitleHelp'", AppCompatImageView.class);
    ivShopTitleHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopTitleClcik();
      }
    });
    target.mSplit3 = Utils.findRequiredViewAsType(source, R.id.split3, "field 'mSplit3'", AppCompatTextView.class);
    // The today, month and total texts each have their own handler, so the activity decides what
    // each of these taps does.
    view = Utils.findRequiredView(source, R.id.tvToday, "field 'mTvToday' and method 'onTodayClcik'");
    target.mTvToday = Utils.castView(view, R.id.tvToday, "field 'mTvToday'", AppCompatTextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTodayClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonth, "field 'mTvMonth' and method 'onMonthClcik'");
    target.mTvMonth = Utils.castView(view, R.id.tvMonth, "field 'mTvMonth'", AppCompatTextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMonthClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTotal, "field 'mTvTotal' and method 'onTotalClcik'");
    target.mTvTotal = Utils.castView(view, R.id.tvTotal, "field 'mTvTotal'", AppCompatTextView.class);
    tvTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalClcik();
      }
    });
    target.mTvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tvSaleNumber, "field 'mTvSaleNumber'", AppCompatTextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'mTvOrderNumber'", AppCompatTextView.class);
    target.mTvTeamNumber = Utils.findRequiredViewAsType(source, R.id.tvTeamNumber, "field 'mTvTeamNumber'", AppCompatTextView.class);
    target.mTvSaleNumberTitle = Utils.findRequiredViewAsType(source, R.id.tvSaleNumberTitle, "field 'mTvSaleNumberTitle'", AppCompatTextView.class);
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderTitle, "field 'mTvOrderTitle'", AppCompatTextView.class);
    target.mTvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tvTeamTitle, "field 'mTvTeamTitle'", AppCompatTextView.class);
    target.mLayoutShop = Utils.findRequiredViewAsType(source, R.id.layoutShop, "field 'mLayoutShop'", ConstraintLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mTvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tvMemberLevel, "field 'mTvMemberLevel'", ShapeTextView.class);
    target.mIvMemberLevel = Utils.findRequiredViewAsType(source, R.id.iv_member_level, "field 'mIvMemberLevel'", ImageView.class);
    // The three copy icons have no field on the activity; only their listener is installed. The
    // view is kept here just so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.iconCopy, "method 'onIconCopyClick'");
    iconCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconPhoneCopy, "method 'onIconPhoneCopyClick'");
    iconPhoneCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconPhoneCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconShopNameCopy, "method 'onIconShopNameCopyClick'");
    iconShopNameCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconShopNameCopyClick();
      }
    });
  }

  /**
   * unbind works once: the first call clears everything, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ShopUserDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the binding counts as cleared from here
    // on. The local copy is used for the rest of the method.
    this.target = null;

    // Each view field set in the constructor is reset to null, so the activity holds no views
    // after unbind.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mIv1 = null;
    target.mIvAvatar = null;
    target.mTvTag = null;
    target.mTvNickName = null;
    target.mTvID = null;
    target.mSplit1 = null;
    target.mTvHighName = null;
    target.mTvRegisterTime = null;
    target.mTvShopName = null;
    target.mTvPhoneName = null;
    target.mLayoutUserInfo = null;
    target.mIvMemberTitleAvatar = null;
    target.mTvMemberTitle = null;
    target.mIvMemberTitleHelp = null;
    target.mTvLastTime = null;
    target.mSplit2 = null;
    target.mTvMemberTotalMoneyTitle = null;
    target.mTvMemberTotalOrderTitle = null;
    target.mTvMemberTotalMoney = null;
    target.mTvMemberTotalOrder = null;
    target.mLayoutMemberOrder = null;
    target.mIvShopTitleAvatar = null;
    target.mTvShopTitle = null;
    target.mIvShopTitleHelp = null;
    target.mSplit3 = null;
    target.mTvToday = null;
    target.mTvMonth = null;
    target.mTvTotal = null;
    target.mTvSaleNumber = null;
    target.mTvOrderNumber = null;
    target.mTvTeamNumber = null;
    target.mTvSaleNumberTitle = null;
    target.mTvOrderTitle = null;
    target.mTvTeamTitle = null;
    target.mLayoutShop = null;
    target.mSwipeRefreshLayout = null;
    target.mTvMemberLevel = null;
    target.mIvMemberLevel = null;

    // Each anonymous listener holds the activity. Removing it before dropping the reference keeps
    // the activity from staying reachable through the view tree, and stops late taps from calling
    // its handlers.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tvPhoneNameView.setOnClickListener(null);
    tvPhoneNameView = null;
    ivMemberTitleHelpView.setOnClickListener(null);
    ivMemberTitleHelpView = null;
    tvMemberTotalOrderTitleView.setOnClickListener(null);
    tvMemberTotalOrderTitleView = null;
    tvMemberTotalOrderView.setOnClickListener(null);
    tvMemberTotalOrderView = null;
    ivShopTitleHelpView.setOnClickListener(null);
    ivShopTitleHelpView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    // The copy icons are detached the same way, even though the activity has no field for them.
    iconCopyView.setOnClickListener(null);
    iconCopyView = null;
    iconPhoneCopyView.setOnClickListener(null);
    iconPhoneCopyView = null;
    iconShopNameCopyView.setOnClickListener(null);
    iconShopNameCopyView = null;
  }
}
