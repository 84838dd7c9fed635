/*
 * Connects the layout views to UserProfileDelegate's fields and wires their clicks to its handler
 * methods. The constructor looks up each required view by id, casts it into its field, and keeps a
 * separate reference for every clickable view. unbind reverses this by clearing the fields and
 * listeners, and a second call throws.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserProfileDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private UserProfileDelegate target;

  private View viewTvAvatarTitle;

  private View viewTvRight;

  private View viewIconBack;

  private View viewIvAvatar;

  private View viewIconMan;

  private View viewTvCity;

  private View viewTvBirthday;

  private View viewIconWomen;

  /**
   * Uses the window's decor view as the root to search, so the layout must already be set on the
   * activity.
   */
  public UserProfileDelegate_ViewBinding(UserProfileDelegate delegate) {
    this(delegate, delegate.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with the quoted description when the id is missing from the
   * layout or the view has the wrong type. Binding therefore stops at the first absent view
   * instead of leaving a null field behind.
   */
  public UserProfileDelegate_ViewBinding(final UserProfileDelegate target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    // Views that have both a field and a click handler are looked up once, cast into the field,
    // and also kept in a view* field so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'mTvCity' and method 'onCityClick'");
    target.mTvCity = Utils.castView(view, R.id.tvCity, "field 'mTvCity'", AppCompatTextView.class);
    viewTvCity = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'mTvBirthday' and method 'onBirthdayClcik'");
    target.mTvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'mTvBirthday'", AppCompatTextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'mIvAvatar' and method 'onAvatarClick'");
    target.mIvAvatar = Utils.castView(view, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.mTvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'mTvID'", AppCompatTextView.class);
    target.mEdtNickName = Utils.findRequiredViewAsType(source, R.id.edtNickName, "field 'mEdtNickName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iconMan, "field 'mIconMan' and method 'onManClick'");
    target.mIconMan = Utils.castView(view, R.id.iconMan, "field 'mIconMan'", IconTextView.class);
    viewIconMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconWomen, "field 'mIconWomen' and method 'onWoManClick'");
    target.mIconWomen = Utils.castView(view, R.id.iconWomen, "field 'mIconWomen'", IconTextView.class);
    viewIconWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWoManClick();
      }
    });
    target.mEdtOccupation = Utils.findRequiredViewAsType(source, R.id.edtOccupation, "field 'mEdtOccupation'", AppCompatEditText.class);
    target.mEdtSign = Utils.findRequiredViewAsType(source, R.id.edtSign, "field 'mEdtSign'", AppCompatEditText.class);
    target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.edtRecommendCode, "field 'mTvRecommendCode'", AppCompatTextView.class);
    // Views bound only to a method have no field in the target; the kept view reference is their
    // only handle for unbind.
    view = Utils.findRequiredView(source, R.id.tvAvatarTitle, "method 'onAvatarTitleClick'");
    viewTvAvatarTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    viewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onRightClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  /**
   * Every reference must be released exactly once: the target reference is cleared first, so any
   * later call fails the null check.
   */
  @Override
  public void unbind() {
    UserProfileDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.mFlowLayout = null;
    target.mLayoutToolbar = null;
    target.mTvCity = null;
    target.mTvBirthday = null;
    target.mIvAvatar = null;
    target.mTvID = null;
    target.mEdtNickName = null;
    target.mIconMan = null;
    target.mIconWomen = null;
    target.mEdtOccupation = null;
    target.mEdtSign = null;
    target.mTvRecommendCode = null;

    // Listener removal uses the references kept in the constructor, which sets all eight of them,
    // so none is null on the first unbind.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIconMan.setOnClickListener(null);
    viewIconMan = null;
    viewIconWomen.setOnClickListener(null);
    viewIconWomen = null;
    viewTvAvatarTitle.setOnClickListener(null);
    viewTvAvatarTitle = null;
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
