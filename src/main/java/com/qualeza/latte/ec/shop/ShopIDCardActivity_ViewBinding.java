/*
 * Looks up the views of ShopIDCardActivity's layout, stores them in the activity's fields, and
 * attaches click handlers that call the activity's back, confirm and select methods. Construction
 * must happen after the activity's content view exists, because every lookup is required and fails
 * if its id is absent. unbind reverses the work: it clears each field, detaches the three
 * listeners, and may run only once per binding.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

/**
 * Holds the activity being bound plus the three clickable views, so unbind can reach them after
 * the constructor returns.
 */
public class ShopIDCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the flag that rejects a second unbind.
   */
  private ShopIDCardActivity target;

  /**
   * Kept only so unbind can remove the listener it installs; the same object is also stored in
   * target.mIconBack.
   */
  private View iconBackView;

  private View layoutSureView;

  private View iconSelectView;

  /**
   * Searches the whole window through its decor view. On the platform this creates the decor if
   * needed but does not set content, so calling it before setContentView leaves the required ids
   * missing.
   */
  public ShopIDCardActivity_ViewBinding(ShopIDCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopIDCardActivity_ViewBinding(final ShopIDCardActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field; ButterKnife's Utils uses it in the exception it throws when
    // the id is not found or the view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // Looked up as a plain View first so that one reference can be both cast into the field and
    // kept for listener removal; the description mentions both uses.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // ButterKnife's debouncing listener drops further taps until the main thread has finished
    // handling the current one. This stops a quick double tap from calling onClick twice.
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
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextBoldView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", AppCompatTextView.class);
    target.mIvFront = Utils.findRequiredViewAsType(source, R.id.ivFront, "field 'mIvFront'", AppCompatImageView.class);
    target.mTvFrontTitle = Utils.findRequiredViewAsType(source, R.id.tvFrontTitle, "field 'mTvFrontTitle'", AppCompatTextView.class);
    target.mLayoutPictureFont = Utils.findRequiredViewAsType(source, R.id.layoutPictureFont, "field 'mLayoutPictureFont'", LinearLayoutCompat.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", AppCompatImageView.class);
    target.mTvBackTitle = Utils.findRequiredViewAsType(source, R.id.tvBackTitle, "field 'mTvBackTitle'", AppCompatTextView.class);
    target.mLayoutPictureBack = Utils.findRequiredViewAsType(source, R.id.layoutPictureBack, "field 'mLayoutPictureBack'", LinearLayoutCompat.class);
    target.mCrossInfoName = Utils.findRequiredViewAsType(source, R.id.cross_info_name, "field 'mCrossInfoName'", AppCompatTextView.class);
    target.mCrossInfoNameDesc = Utils.findRequiredViewAsType(source, R.id.cross_info_name_desc, "field 'mCrossInfoNameDesc'", AppCompatTextView.class);
    // Left as a plain View with no cast, so any widget type under this id is accepted.
    target.mLineSplite = Utils.findRequiredView(source, R.id.line_splite, "field 'mLineSplite'");
    target.mCrossInfoId = Utils.findRequiredViewAsType(source, R.id.cross_info_id, "field 'mCrossInfoId'", AppCompatTextView.class);
    target.mCrossInfoIdDesc = Utils.findRequiredViewAsType(source, R.id.cross_info_id_desc, "field 'mCrossInfoIdDesc'", AppCompatTextView.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'mLayoutInfo'", ConstraintLayout.class);
    // Same pattern as the back icon: one lookup supplies the field, the kept reference and the
    // click target for onSureCommit.
    view = Utils.findRequiredView(source, R.id.layoutSure, "field 'mLayoutSure' and method 'onSureCommit'");
    target.mLayoutSure = Utils.castView(view, R.id.layoutSure, "field 'mLayoutSure'", LinearLayoutCompat.class);
    layoutSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureCommit();
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'mTvNotice'", AppCompatTextView.class);
    // The third and last clickable view, routed to onSelectAllClick.
    view = Utils.findRequiredView(source, R.id.iconSelect, "field 'mIconSelect' and method 'onSelectAllClick'");
    target.mIconSelect = Utils.castView(view, R.id.iconSelect, "field 'mIconSelect'", IconTextView.class);
    iconSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectAllClick();
      }
    });
    target.mTvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'mTvAuth'", AppCompatTextView.class);
    target.mLoginAuthorLly = Utils.findRequiredViewAsType(source, R.id.login_author_lly, "field 'mLoginAuthorLly'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the remaining statements still reach
    // the activity while the instance field already reads null.
    ShopIDCardActivity target = this.target;
    // A second call finds null here and throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from keeping views alive after the layout is torn
    // down; the activity must not touch these fields afterwards.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mIvFront = null;
    target.mTvFrontTitle = null;
    target.mLayoutPictureFont = null;
    target.mIvBack = null;
    target.mTvBackTitle = null;
    target.mLayoutPictureBack = null;
    target.mCrossInfoName = null;
    target.mCrossInfoNameDesc = null;
    target.mLineSplite = null;
    target.mCrossInfoId = null;
    target.mCrossInfoIdDesc = null;
    target.mLayoutInfo = null;
    target.mLayoutSure = null;
    target.mTvNotice = null;
    target.mIconSelect = null;
    target.mTvAuth = null;
    target.mLoginAuthorLly = null;

    // Each anonymous listener captures target, so it is detached here as well as the field being
    // cleared.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    layoutSureView.setOnClickListener(null);
    layoutSureView = null;
    iconSelectView.setOnClickListener(null);
    iconSelectView = null;
  }
}
