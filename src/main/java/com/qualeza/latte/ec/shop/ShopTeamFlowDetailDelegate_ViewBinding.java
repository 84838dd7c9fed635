/*
 * Wires the views of ShopTeamFlowDetailDelegate's layout into the delegate's fields, attaches its
 * two click handlers, and undoes all of it on unbind. The constructor looks up each id in the
 * source view and casts it to the field's declared type. It also keeps the back icon and share
 * button views so their listeners can be detached later. unbind may be called only once;
 * afterwards the delegate's view fields are null and the binding no longer refers to the delegate.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopTeamFlowDetailDelegate_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ShopTeamFlowDetailDelegate target;

  /**
   * Kept only so unbind can remove the click listener that was set on the back icon.
   */
  private View viewIconBack;

  /**
   * Kept only so unbind can remove the click listener that was set on the share button.
   */
  private View viewItemTeamDetailShare;

  /**
   * Binds against the target's window decor view, so every id is searched across the whole window
   * content rather than inside one subtree.
   */
  public ShopTeamFlowDetailDelegate_ViewBinding(ShopTeamFlowDetailDelegate target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopTeamFlowDetailDelegate_ViewBinding(final ShopTeamFlowDetailDelegate target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source or the view is not of the requested class, so the layout and these fields must stay
    // in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // The back icon is found and cast in two steps because the same view also receives the onClick
    // listener; the description string names both uses so a failure message points at the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being dispatched, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mItemTeamDetailImg = Utils.findRequiredViewAsType(source, R.id.item_team_detail_img, "field 'mItemTeamDetailImg'", AppCompatImageView.class);
    target.mItemTeamShopImgMark = Utils.findRequiredViewAsType(source, R.id.item_team_shop_img_mark, "field 'mItemTeamShopImgMark'", AppCompatImageView.class);
    target.mItemTeamShopStatue = Utils.findRequiredViewAsType(source, R.id.item_team_shop_statue, "field 'mItemTeamShopStatue'", AppCompatTextView.class);
    target.mItemTeamDetailTitle = Utils.findRequiredViewAsType(source, R.id.item_team_detail_title, "field 'mItemTeamDetailTitle'", TextBoldView.class);
    target.mItemTeamDetailStore = Utils.findRequiredViewAsType(source, R.id.item_team_detail_store, "field 'mItemTeamDetailStore'", AppCompatTextView.class);
    target.mItemTeamDetailStoreDesc = Utils.findRequiredViewAsType(source, R.id.item_team_detail_store_desc, "field 'mItemTeamDetailStoreDesc'", AppCompatTextView.class);
    target.mItemTeamDetailShop = Utils.findRequiredViewAsType(source, R.id.item_team_detail_shop, "field 'mItemTeamDetailShop'", AppCompatTextView.class);
    target.mItemTeamDetailShopDesc = Utils.findRequiredViewAsType(source, R.id.item_team_detail_shop_desc, "field 'mItemTeamDetailShopDesc'", AppCompatTextView.class);
    target.mItemTeamDetailCl = Utils.findRequiredViewAsType(source, R.id.item_team_detail_cl, "field 'mItemTeamDetailCl'", ConstraintLayout.class);
    target.mItemTeamDetailList = Utils.findRequiredViewAsType(source, R.id.item_team_detail_list, "field 'mItemTeamDetailList'", RecyclerView.class);
    target.mItemTeamDetailShareCl = Utils.findRequiredViewAsType(source, R.id.item_team_detail_share_cl, "field 'mItemTeamDetailShareCl'", ConstraintLayout.class);
    // Same two-step pattern as the back icon, here routing clicks on the share text to
    // onClickToShareGoods.
    view = Utils.findRequiredView(source, R.id.item_team_detail_share, "field 'mItemTeamDetailShare' and method 'onClickToShareGoods'");
    target.mItemTeamDetailShare = Utils.castView(view, R.id.item_team_detail_share, "field 'mItemTeamDetailShare'", AppCompatTextView.class);
    viewItemTeamDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToShareGoods();
      }
    });
    target.mItemTeamDetailNumber = Utils.findRequiredViewAsType(source, R.id.item_team_detail_number, "field 'mItemTeamDetailNumber'", AppCompatTextView.class);
    target.mItemTeamDetailBrow = Utils.findRequiredViewAsType(source, R.id.item_team_detail_brow, "field 'mItemTeamDetailBrow'", AppCompatTextView.class);
    target.mItemTeamDetailSuccess = Utils.findRequiredViewAsType(source, R.id.item_team_detail_success, "field 'mItemTeamDetailSuccess'", AppCompatTextView.class);
    // The refresh layout uses the id ptr even though its field name differs, so renaming either
    // side needs the other checked.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopTeamFlowDetailDelegate target = this.target;
    // Reading the field into a local and nulling it first makes a second unbind fail fast with
    // this exception instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mItemTeamDetailImg = null;
    target.mItemTeamShopImgMark = null;
    target.mItemTeamShopStatue = null;
    target.mItemTeamDetailTitle = null;
    target.mItemTeamDetailStore = null;
    target.mItemTeamDetailStoreDesc = null;
    target.mItemTeamDetailShop = null;
    target.mItemTeamDetailShopDesc = null;
    target.mItemTeamDetailCl = null;
    target.mItemTeamDetailList = null;
    target.mItemTeamDetailShareCl = null;
    target.mItemTeamDetailShare = null;
    target.mItemTeamDetailNumber = null;
    target.mItemTeamDetailBrow = null;
    target.mItemTeamDetailSuccess = null;
    target.smartRefreshLayout = null;

    // Clearing the listeners drops the anonymous classes that capture the target, so the views no
    // longer keep the delegate reachable.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewItemTeamDetailShare.setOnClickListener(null);
    viewItemTeamDetailShare = null;
  }
}
