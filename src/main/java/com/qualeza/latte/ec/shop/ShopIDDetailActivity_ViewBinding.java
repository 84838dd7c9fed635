/*
 * Binds ShopIDDetailActivity's twelve view fields from its layout and routes taps on the back icon
 * to the activity's onClick. Construction does all lookups and fails at once if a required id is
 * missing. unbind clears every field and the back listener, and throws if called twice.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class ShopIDDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already cleared.
   */
  private ShopIDDetailActivity target;

  /**
   * The back icon, kept so its listener can be removed on unbind.
   */
  private View iconBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public ShopIDDetailActivity_ViewBinding(ShopIDDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopIDDetailActivity_ViewBinding(final ShopIDDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // One lookup serves both the mIconBack field and the click wiring; the description text names
    // both uses.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // The debouncing listener ignores repeat taps until the main thread has handled the current
    // one, so onClick, and with it onBackPressed, runs only once per burst.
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
    target.mCrossInfoName = Utils.findRequiredViewAsType(source, R.id.cross_info_name, "field 'mCrossInfoName'", AppCompatTextView.class);
    target.mCrossInfoNameDesc = Utils.findRequiredViewAsType(source, R.id.cross_info_name_desc, "field 'mCrossInfoNameDesc'", AppCompatTextView.class);
    // Bound as a plain View with no type check.
    target.mLineSplite = Utils.findRequiredView(source, R.id.line_splite, "field 'mLineSplite'");
    target.mCrossInfoId = Utils.findRequiredViewAsType(source, R.id.cross_info_id, "field 'mCrossInfoId'", AppCompatTextView.class);
    target.mCrossInfoIdDesc = Utils.findRequiredViewAsType(source, R.id.cross_info_id_desc, "field 'mCrossInfoIdDesc'", AppCompatTextView.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'mLayoutInfo'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShopIDDetailActivity target = this.target;
    // Rejects a second unbind, which would otherwise clear fields on a target this binding no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity holds no views once unbound.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mCrossInfoName = null;
    target.mCrossInfoNameDesc = null;
    target.mLineSplite = null;
    target.mCrossInfoId = null;
    target.mCrossInfoIdDesc = null;
    target.mLayoutInfo = null;

    // The listener captures target, so it is detached before the reference is dropped.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
