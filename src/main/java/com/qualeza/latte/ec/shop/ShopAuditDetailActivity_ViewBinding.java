/*
 * Connects a ShopAuditDetailActivity to the views of its layout and later disconnects it. The
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * activity field. For five of those views it also installs a debouncing click listener that
 * forwards to an activity handler method, and keeps the view in this object's own fields so unbind
 * can remove the listener. unbind may be called only once: it clears the activity fields, detaches
 * the listeners and drops the target, and a second call throws.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class ShopAuditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShopAuditDetailActivity target;

  /**
   * Held here as well as in the activity because unbind nulls the activity field first and still
   * needs this reference to remove the click listener.
   */
  private View iconBackView;

  private View tvCopyWxView;

  private View tvCopyPhoneView;

  private View tvRefuseView;

  private View tvPassView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  public ShopAuditDetailActivity_ViewBinding(ShopAuditDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is absent from the source tree or the view has a
   * different class, ButterKnife throws, naming the quoted field in its message.
   */
  public ShopAuditDetailActivity_ViewBinding(final ShopAuditDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // The back icon is found once as a plain View so the same instance serves as the typed field,
    // the listener host and the saved reference for unbind.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    iconBackView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a fast double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'mTvNotice'", AppCompatTextView.class);
    target.mTvNoticeClose = Utils.findRequiredViewAsType(source, R.id.tvNoticeClose, "field 'mTvNoticeClose'", IconTextView.class);
    target.mLayoutAuditNotice = Utils.findRequiredViewAsType(source, R.id.layoutAuditNotice, "field 'mLayoutAuditNotice'", LinearLayoutCompat.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mTvAuditName = Utils.findRequiredViewAsType(source, R.id.tvAuditName, "field 'mTvAuditName'", AppCompatTextView.class);
    target.mTvAuditorID = Utils.findRequiredViewAsType(source, R.id.tvAuditorID, "field 'mTvAuditorID'", AppCompatTextView.class);
    target.mTvAuditTime = Utils.findRequiredViewAsType(source, R.id.tvAuditTime, "field 'mTvAuditTime'", AppCompatTextView.class);
    target.mTvAuditorTitle = Utils.findRequiredViewAsType(source, R.id.tvAuditorTitle, "field 'mTvAuditorTitle'", AppCompatTextView.class);
    target.mTvAuditor = Utils.findRequiredViewAsType(source, R.id.tvAuditor, "field 'mTvAuditor'", AppCompatTextView.class);
    target.mSplit1 = Utils.findRequiredViewAsType(source, R.id.split1, "field 'mSplit1'", AppCompatTextView.class);
    target.mTvWxTitle = Utils.findRequiredViewAsType(source, R.id.tvWxTitle, "field 'mTvWxTitle'", AppCompatTextView.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'mTvWx'", AppCompatTextView.class);
    target.mSplit2 = Utils.findRequiredViewAsType(source, R.id.split2, "field 'mSplit2'", AppCompatTextView.class);
    target.mTvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'mTvPhoneTitle'", AppCompatTextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", AppCompatTextView.class);
    // Same pattern as the back icon: one lookup yields the typed field, the listener host and the
    // reference saved for unbind; a click calls onCopyWxClick.
    view = Utils.findRequiredView(source, R.id.tvCopyWx, "field 'mTvCopyWx' and method 'onCopyWxClick'");
    target.mTvCopyWx = Utils.castView(view, R.id.tvCopyWx, "field 'mTvCopyWx'", AppCompatTextView.class);
    tvCopyWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyWxClick();
      }
    });
    // Clicking this view calls onCopyPhoneClick; its lookup and listener follow the same steps as
    // the views above.
    view = Utils.findRequiredView(source, R.id.tvCopyPhone, "field 'mTvCopyPhone' and method 'onCopyPhoneClick'");
    target.mTvCopyPhone = Utils.castView(view, R.id.tvCopyPhone, "field 'mTvCopyPhone'", AppCompatTextView.class);
    tvCopyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyPhoneClick();
      }
    });
    // Clicking this view calls onRefuseClick on the activity.
    view = Utils.findRequiredView(source, R.id.tvRefuse, "field 'mTvRefuse' and method 'onRefuseClick'");
    target.mTvRefuse = Utils.castView(view, R.id.tvRefuse, "field 'mTvRefuse'", AppCompatTextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuseClick();
      }
    });
    // Clicking this view calls onPassClick on the activity.
    view = Utils.findRequiredView(source, R.id.tvPass, "field 'mTvPass' and method 'onPassClick'");
    target.mTvPass = Utils.castView(view, R.id.tvPass, "field 'mTvPass'", AppCompatTextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassClick();
      }
    });
    // Bound without a listener, so unbind only nulls its field.
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'mLayoutBottom'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the clearing below can still reach the
    // activity.
    ShopAuditDetailActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mTvNotice = null;
    target.mTvNoticeClose = null;
    target.mLayoutAuditNotice = null;
    target.mIvAvatar = null;
    target.mTvAuditName = null;
    target.mTvAuditorID = null;
    target.mTvAuditTime = null;
    target.mTvAuditorTitle = null;
    target.mTvAuditor = null;
    target.mSplit1 = null;
    target.mTvWxTitle = null;
    target.mTvWx = null;
    target.mSplit2 = null;
    target.mTvPhoneTitle = null;
    target.mTvPhone = null;
    target.mTvCopyWx = null;
    target.mTvCopyPhone = null;
    target.mTvRefuse = null;
    target.mTvPass = null;
    target.mLayoutBottom = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // a view that outlives this binding does not keep the activity reachable.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvCopyWxView.setOnClickListener(null);
    tvCopyWxView = null;
    tvCopyPhoneView.setOnClickListener(null);
    tvCopyPhoneView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
