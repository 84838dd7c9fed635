/*
 * Wires MineInfoActivity to its layout. Each annotated field is looked up by id in the given root
 * view and cast to its declared type. The four clickable views get ButterKnife debouncing
 * listeners that call the activity's handlers. unbind reverses this by nulling every field and
 * detaching those listeners, and it may run only once.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks the binding as already released.
   */
  private MineInfoActivity target;

  /**
   * Holds the back-photo view so that unbind can detach its click listener.
   */
  private View view7f090527;

  /**
   * Holds the front-photo view for the same reason.
   */
  private View view7f090550;

  /**
   * Holds the save button for the same reason.
   */
  private View view7f090556;

  /**
   * Holds the back icon for the same reason.
   */
  private View view7f09029a;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is absent from the layout
    // or the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    // The view is kept before the listener is attached, because unbind clears listeners only
    // through these fields.
    view7f09029a = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap finishes the screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextBoldView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivFront, "field 'mIvFront' and method 'onInfo1Click'");
    target.mIvFront = Utils.castView(view, R.id.ivFront, "field 'mIvFront'", AppCompatImageView.class);
    view7f090550 = view;
    // If getInfo finds a stored record, it replaces this listener with a preview handler on the
    // same view, so onInfo1Click no longer runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfo1Click();
      }
    });
    target.mTvFrontTitle = Utils.findRequiredViewAsType(source, R.id.tvFrontTitle, "field 'mTvFrontTitle'", AppCompatTextView.class);
    target.mLayoutPictureFont = Utils.findRequiredViewAsType(source, R.id.layoutPictureFont, "field 'mLayoutPictureFont'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onInfo2Click'");
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", AppCompatImageView.class);
    view7f090527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfo2Click();
      }
    });
    target.mTvBackTitle = Utils.findRequiredViewAsType(source, R.id.tvBackTitle, "field 'mTvBackTitle'", AppCompatTextView.class);
    target.mLayoutPictureBack = Utils.findRequiredViewAsType(source, R.id.layoutPictureBack, "field 'mLayoutPictureBack'", LinearLayoutCompat.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'mEdtName'", EditWithClearWidget.class);
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edtIdCard, "field 'mEdtIdCard'", EditWithClearWidget.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'mLayoutInfo'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onSaveClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", AppCompatButton.class);
    view7f090556 = view;
    // Routes taps to onSaveClick, which validates the four values before anything is posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second call throws instead of passing silently, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, so the activity keeps no references to these views after unbinding.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mIvFront = null;
    target.mTvFrontTitle = null;
    target.mLayoutPictureFont = null;
    target.mIvBack = null;
    target.mTvBackTitle = null;
    target.mLayoutPictureBack = null;
    target.mEdtName = null;
    target.mEdtIdCard = null;
    target.mLayoutInfo = null;
    target.mBtnLogin = null;

    // Detaching the anonymous listeners, which capture the activity, stops the views from keeping
    // a reference back to it.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090550.setOnClickListener(null);
    view7f090550 = null;
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
  }
}
