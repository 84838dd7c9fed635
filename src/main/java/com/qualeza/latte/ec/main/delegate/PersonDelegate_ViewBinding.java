/*
 * Butter Knife binding for PersonDelegate. The constructor looks up each required view in source,
 * casts it to the field's type and stores it in the target's fields. It wires six views to their
 * click handlers through DebouncingOnClickListener. unbind reverses this by nulling the fields and
 * detaching those listeners. The copy icon, nickname, id and refresh layout are only bound here,
 * and PersonDelegate attaches the copy listeners itself.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class PersonDelegate_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is the guard against a second unbind.
   */
  private PersonDelegate target;

  /**
   * Clickable views are kept in these fields so that unbind can remove their listeners.
   */
  private View avatarView;

  private View infoView;

  private View taskView;

  private View withDrawView;

  private View authView;

  private View exitView;

  public PersonDelegate_ViewBinding(final PersonDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names both the field and
    // the handler so the error message can say which one failed.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'mIvAvatar' and method 'onAvatarClick'");
    target.mIvAvatar = Utils.castView(view, R.id.ivAvatar, "field 'mIvAvatar'", AppCompatImageView.class);
    avatarView = view;
    // Butter Knife's debouncing listener, which suppresses rapid repeated clicks before forwarding
    // to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    // These views have no click handler here, so a single lookup and cast is enough.
    target.mIconCopy = Utils.findRequiredViewAsType(source, R.id.iconCopy, "field 'mIconCopy'", IconTextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'mTvNickName'", AppCompatTextView.class);
    // No listener is set on tvID here; its copy behaviour comes from PersonDelegate.onBindView.
    target.mTvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'mTvID'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutInfo, "field 'mLayoutInfo' and method 'onInfoClick'");
    target.mLayoutInfo = Utils.castView(view, R.id.layoutInfo, "field 'mLayoutInfo'", LinearLayoutCompat.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTask, "field 'mLayoutTask' and method 'onTaskClick'");
    target.mLayoutTask = Utils.castView(view, R.id.layoutTask, "field 'mLayoutTask'", LinearLayoutCompat.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWithDraw, "field 'mLayoutWithDraw' and method 'onAuthClick'");
    target.mLayoutWithDraw = Utils.castView(view, R.id.layoutWithDraw, "field 'mLayoutWithDraw'", LinearLayoutCompat.class);
    withDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAuth, "field 'mLayoutAuth' and method 'onUserMannagerClick'");
    target.mLayoutAuth = Utils.castView(view, R.id.layoutAuth, "field 'mLayoutAuth'", LinearLayoutCompat.class);
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserMannagerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'mBtnExit' and method 'onExitClick'");
    target.mBtnExit = Utils.castView(view, R.id.btnExit, "field 'mBtnExit'", AppCompatTextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitClick();
      }
    });
    // The refresh layout is bound without a listener; PersonDelegate registers itself as the
    // OnRefreshListener.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonDelegate target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why PersonDelegate checks
    // mSwipeRefreshLayout for null before using it.
    target.mIvAvatar = null;
    target.mIconCopy = null;
    target.mTvNickName = null;
    target.mTvID = null;
    target.mLayoutInfo = null;
    target.mLayoutTask = null;
    target.mLayoutWithDraw = null;
    target.mLayoutAuth = null;
    target.mBtnExit = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners stops the retained views from calling into the old target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    withDrawView.setOnClickListener(null);
    withDrawView = null;
    authView.setOnClickListener(null);
    authView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
