/*
 * Connects a ShopUserDetailActivityV to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it in a field of the activity. It also attaches debounced
 * click listeners that forward taps to the activity's handler methods. Twelve clickable views are
 * also kept in this object's own fields so that unbind can later detach their listeners. Binding
 * must happen after the activity's layout exists, and unbind may run only once; afterwards the
 * activity's view fields are null and no bound view calls back into the activity.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.github.mikephil.charting.charts.PieChart;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopUserDetailActivityV_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity while bindings are live; unbind sets it to null, and that null is
   * what marks the bindings as already cleared.
   */
  private ShopUserDetailActivityV target;

  /**
   * Each of the twelve View fields here keeps one clickable view so that unbind can remove its
   * listener. Five of these views are also stored on the activity, while iconCopy, iconPhoneCopy,
   * tvAddTag, layout_remark, layoutTrade, layoutVisit and layoutGood are referenced only here.
   */
  private View iconBackView;

  private View tvIDView;

  private View tvPhoneNameView;

  private View iconPriRecView;

  private View tvDateDefineView;

  private View iconCopyView;

  private View iconPhoneCopyView;

  private View tvAddTagView;

  private View layoutRemarkView;

  private View layoutTradeView;

  private View layoutVisitView;

  private View layoutGoodView;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set;
   * otherwise the first required lookup, tvTitle, finds nothing and throws.
   */
  public ShopUserDetailActivityV_ViewBinding(ShopUserDetailActivityV target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view tree that contains all the listed ids. A missing id or a view of the
   * wrong class throws IllegalStateException that quotes the description string, so the activity
   * keeps only the fields assigned before the failing line.
   */
  public ShopUserDetailActivityV_ViewBinding(final ShopUserDetailActivityV target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, so one lookup result can be cast into the
    // activity field, kept in the matching View field and given its listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // Clickable views are fetched untyped first, then cast separately, then given a
    // DebouncingOnClickListener, which drops clicks that follow too closely on one it just
    // handled. Each listener captures target, which is why unbind must detach it.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClcik'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClcik();
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    // The field name and the id differ here: mTvNickName is filled from R.id.tvName, so a rename
    // on either side needs this line checked.
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvNickName'", AppCompatTextView.class);
    // tvID and, further down, iconCopy both forward to onIconCopyClick, so tapping the ID text or
    // its copy icon runs the same handler.
    view = Utils.findRequiredView(source, R.id.tvID, "field 'mTvID' and method 'onIconCopyClick'");
    target.mTvID = Utils.castView(view, R.id.tvID, "field 'mTvID'", AppCompatTextView.class);
    tvIDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconCopyClick();
      }
    });
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", AppCompatTextView.class);
    target.tvDirect = Utils.findRequiredViewAsType(source, R.id.tvDirect, "field 'tvDirect'", TextView.class);
    target.mTvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tvRegisterTime, "field 'mTvRegisterTime'", AppCompatTextView.class);
    target.mTvChangeTime = Utils.findRequiredViewAsType(source, R.id.tvChangeTime, "field 'mTvChangeTime'", AppCompatTextView.class);
    target.tvLastOrderTime = Utils.findRequiredViewAsType(source, R.id.tvLastOrderTime, "field 'tvLastOrderTime'", AppCompatTextView.class);
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recyclerViewTag, "field 'recyclerViewTag'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mFrameHehuoren = Utils.findRequiredViewAsType(source, R.id.frame_hehuoren, "field 'mFrameHehuoren'", FrameLayout.class);
    // layoutTradeInfoStore comes from R.id.layout_trade_info, while the similar
    // layoutTradeInfoMember further down comes from R.id.layout_trade_info_member; both must exist
    // in the layout.
    target.layoutTradeInfoStore = Utils.findRequiredViewAsType(source, R.id.layout_trade_info, "field 'layoutTradeInfoStore'", ConstraintLayout.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_good_num = Utils.findRequiredViewAsType(source, R.id.tv_order_good_num, "field 'tv_order_good_num'", TextView.class);
    target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
    target.tv_sale_money = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tv_sale_money'", TextView.class);
    target.tv_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tv_sale_num'", TextView.class);
    // The _visit fields repeat the six order and sale fields above under separate ids, and every
    // one is required, so the layout must contain both sets.
    target.tv_order_money_visit = Utils.findRequiredViewAsType(source, R.id.tv_order_money_visit, "field 'tv_order_money_visit'", TextView.class);
    target.tv_order_num_visit = Utils.findRequiredViewAsType(source, R.id.tv_order_num_visit, "field 'tv_order_num_visit'", TextView.class);
    target.tv_order_good_num_visit = Utils.findRequiredViewAsType(source, R.id.tv_order_good_num_visit, "field 'tv_order_good_num_visit'", TextView.class);
    target.tv_single_price_visit = Utils.findRequiredViewAsType(source, R.id.tv_single_price_visit, "field 'tv_single_price_visit'", TextView.class);
    target.tv_sale_money_visit = Utils.findRequiredViewAsType(source, R.id.tv_sale_money_visit, "field 'tv_sale_money_visit'", TextView.class);
    target.tv_sale_num_visit = Utils.findRequiredViewAsType(source, R.id.tv_sale_num_visit, "field 'tv_sale_num_visit'", TextView.class);
    target.tv_sale_users = Utils.findRequiredViewAsType(source, R.id.tv_sale_users, "field 'tv_sale_users'", TextView.class);
    target.tv_order_users = Utils.findRequiredViewAsType(source, R.id.tv_order_users, "field 'tv_order_users'", TextView.class);
    target.tv_lasted_visit_title = Utils.findRequiredViewAsType(source, R.id.tv_lasted_visit_title, "field 'tv_lasted_visit_title'", TextView.class);
    target.tv_lasted_visit = Utils.findRequiredViewAsType(source, R.id.tv_lasted_visit, "field 'tv_lasted_visit'", TextView.class);
    target.tv_visit_num = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tv_visit_num'", TextView.class);
    target.tvGoodSplit = Utils.findRequiredViewAsType(source, R.id.tvGoodSplit, "field 'tvGoodSplit'", TextView.class);
    target.tvVisitSplit = Utils.findRequiredViewAsType(source, R.id.tvVisitSplit, "field 'tvVisitSplit'", TextView.class);
    target.tvTradeSplit = Utils.findRequiredViewAsType(source, R.id.tvTradeSplit, "field 'tvTradeSplit'", TextView.class);
    target.tvTradeTitle = Utils.findRequiredViewAsType(source, R.id.tvTradeTitle, "field 'tvTradeTitle'", TextView.class);
    target.tvVisitTitle = Utils.findRequiredViewAsType(source, R.id.tvVisitTitle, "field 'tvVisitTitle'", TextView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodTitle, "field 'tvGoodTitle'", TextView.class);
    // Like tvID, tvPhoneName shares its handler, onIconPhoneCopyClick, with the iconPhoneCopy view
    // bound later.
    view = Utils.findRequiredView(source, R.id.tvPhoneName, "field 'tvPhoneName' and method 'onIconPhoneCopyClick'");
    target.tvPhoneName = Utils.castView(view, R.id.tvPhoneName, "field 'tvPhoneName'", TextView.class);
    tvPhoneNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconPhoneCopyClick();
      }
    });
    // iconPriRec is both stored on the activity and wired to onIceClick, so it appears in both
    // halves of unbind.
    view = Utils.findRequiredView(source, R.id.iconPriRec, "field 'iconPriRec' and method 'onIceClick'");
    target.iconPriRec = Utils.castView(view, R.id.iconPriRec, "field 'iconPriRec'", IconTextView.class);
    iconPriRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIceClick();
      }
    });
    target.layoutTradeInfoMember = Utils.findRequiredViewAsType(source, R.id.layout_trade_info_member, "field 'layoutTradeInfoMember'", ConstraintLayout.class);
    target.layout_good_info = Utils.findRequiredViewAsType(source, R.id.layout_good_info, "field 'layout_good_info'", ConstraintLayout.class);
    target.layout_visit = Utils.findRequiredViewAsType(source, R.id.layout_visit, "field 'layout_visit'", ConstraintLayout.class);
    // mEtTabLayoutList is filled from R.id.recyclerViewDate; that view must be a RecyclerView or
    // castView throws.
    target.mEtTabLayoutList = Utils.findRequiredViewAsType(source, R.id.recyclerViewDate, "field 'mEtTabLayoutList'", RecyclerView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.recyclerChartInfo = Utils.findRequiredViewAsType(source, R.id.recyclerChartInfo, "field 'recyclerChartInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_define, "field 'tv_date_define' and method 'tvDateDefine'");
    target.tv_date_define = Utils.castView(view, R.id.tv_date_define, "field 'tv_date_define'", TextView.class);
    tvDateDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvDateDefine();
      }
    });
    // From here on, views are bound for clicks only: the activity gets no field for them, and the
    // View field assigned next is the only reference kept.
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
    view = Utils.findRequiredView(source, R.id.tvAddTag, "method 'tvAddTagClick'");
    tvAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAddTagClick();
      }
    });
    // layout_remark forwards to onShopTitleClcik, and the three layouts after it forward to
    // onTodayClcik, onMonthClcik and onTotalClcik for layoutTrade, layoutVisit and layoutGood in
    // that order. The mapping is fixed by these lines, not by any likeness between ids and method
    // names.
    view = Utils.findRequiredView(source, R.id.layout_remark, "method 'onShopTitleClcik'");
    layoutRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopTitleClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTrade, "method 'onTodayClcik'");
    layoutTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTodayClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutVisit, "method 'onMonthClcik'");
    layoutVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMonthClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGood, "method 'onTotalClcik'");
    layoutGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTotalClcik();
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before anything else, so a second call sees null
   * and throws IllegalStateException instead of touching the views again.
   */
  @Override
  public void unbind() {
    ShopUserDetailActivityV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; any activity code that runs after unbind finds
    // null in each of these fields.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mTvTag = null;
    target.mTvNickName = null;
    target.mTvID = null;
    target.mTvRemark = null;
    target.tvDirect = null;
    target.mTvRegisterTime = null;
    target.mTvChangeTime = null;
    target.tvLastOrderTime = null;
    target.recyclerViewTag = null;
    target.mSwipeRefreshLayout = null;
    target.mFrameHehuoren = null;
    target.layoutTradeInfoStore = null;
    target.tv_order_money = null;
    target.tv_order_num = null;
    target.tv_order_good_num = null;
    target.tv_single_price = null;
    target.tv_sale_money = null;
    target.tv_sale_num = null;
    target.tv_order_money_visit = null;
    target.tv_order_num_visit = null;
    target.tv_order_good_num_visit = null;
    target.tv_single_price_visit = null;
    target.tv_sale_money_visit = null;
    target.tv_sale_num_visit = null;
    target.tv_sale_users = null;
    target.tv_order_users = null;
    target.tv_lasted_visit_title = null;
    target.tv_lasted_visit = null;
    target.tv_visit_num = null;
    target.tvGoodSplit = null;
    target.tvVisitSplit = null;
    target.tvTradeSplit = null;
    target.tvTradeTitle = null;
    target.tvVisitTitle = null;
    target.tvGoodTitle = null;
    target.tvPhoneName = null;
    target.iconPriRec = null;
    target.layoutTradeInfoMember = null;
    target.layout_good_info = null;
    target.layout_visit = null;
    target.mEtTabLayoutList = null;
    target.mPieChart = null;
    target.recyclerChartInfo = null;
    target.tv_date_define = null;

    // Each anonymous listener holds the activity through the captured target, so removing it stops
    // a view that outlives this binding from calling into or retaining the activity. Each View
    // field is nulled right after so this object keeps no views either.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvIDView.setOnClickListener(null);
    tvIDView = null;
    tvPhoneNameView.setOnClickListener(null);
    tvPhoneNameView = null;
    iconPriRecView.setOnClickListener(null);
    iconPriRecView = null;
    tvDateDefineView.setOnClickListener(null);
    tvDateDefineView = null;
    iconCopyView.setOnClickListener(null);
    iconCopyView = null;
    iconPhoneCopyView.setOnClickListener(null);
    iconPhoneCopyView = null;
    tvAddTagView.setOnClickListener(null);
    tvAddTagView = null;
    layoutRemarkView.setOnClickListener(null);
    layoutRemarkView = null;
    layoutTradeView.setOnClickListener(null);
    layoutTradeView = null;
    layoutVisitView.setOnClickListener(null);
    layoutVisitView = null;
    layoutGoodView.setOnClickListener(null);
    layoutGoodView = null;
  }
}
