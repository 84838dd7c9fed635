// Generated code from Butter Knife. Do not modify!
package com.qualeza.latte.ec.sign;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.joanzapata.iconify.widget.IconTextView;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.zenvotix.latte.ec.R;

/**
 * Keeps the activity and every view that got a click listener, so that unbind can clear the
 * activity's view fields and remove those listeners again.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the other bound views get
   * no listener and need no such field.
   */
  private View viewMLayoutWx;
  private View viewMLoginSureLly;
  private View viewMLoginRegMemberLly;
  private View viewMLoginUpwd;
  private View viewMIconBack;

  /**
   * Looks views up from the window's decor view, so the whole window is searched; the activity's
   * content must already be set, or the required lookups below fail.
   */
  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    // Stored so unbind can tell whether it already ran; each listener below captures the final
    // parameter, not this field.
    this.target = target;

    View view;
    // A findRequired lookup throws when the id is missing or the view has another type, and its
    // message names the field from the description string; a layout change therefore fails here at
    // bind time, not later with a null field.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.mEdtPhone, "field 'mEdtPhone'", AppCompatEditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.mEdtPassword, "field 'mEdtPassword'", AppCompatEditText.class);
    target.mIconClearPhone = Utils.findRequiredViewAsType(source, R.id.mIcon_clear_phone, "field 'mIconClearPhone'", IconTextView.class);
    target.mIconClearPwd = Utils.findRequiredViewAsType(source, R.id.mIcon_clear_pwd, "field 'mIconClearPwd'", IconTextView.class);
    target.mIvWx = Utils.findRequiredViewAsType(source, R.id.mIv_wx, "field 'mIvWx'", AppCompatImageView.class);
    target.mTvWxText = Utils.findRequiredViewAsType(source, R.id.mTv_wx_text, "field 'mTvWxText'", AppCompatTextView.class);
    // Clickable views are fetched and cast in two steps because the raw view is also needed to
    // attach the listener and to keep it in its view field.
    view = Utils.findRequiredView(source, R.id.mLayout_wx, "field 'mLayoutWx' and method 'onClickWeChat'");
    target.mLayoutWx = Utils.castView(view, R.id.mLayout_wx, "field 'mLayoutWx'", LinearLayoutCompat.class);
    viewMLayoutWx = view;
    // DebouncingOnClickListener forwards to doClick only when no other debounced click has just
    // fired, so a fast double tap calls onClickWeChat once; the same holds for the other four
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeChat();
      }
    });
    target.mIconPwd = Utils.findRequiredViewAsType(source, R.id.mIcon_pwd, "field 'mIconPwd'", IconTextView.class);
    view = Utils.findRequiredView(source, R.id.mLogin_sure_lly, "field 'mLoginSureLly' and method 'onClickSignIn'");
    target.mLoginSureLly = Utils.castView(view, R.id.mLogin_sure_lly, "field 'mLoginSureLly'", SingleButtonView.class);
    viewMLoginSureLly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignIn();
      }
    });
    // The register view is bound to the field mLoginSignWithCode and its click calls
    // onRegisterClick; the field name and the method differ, so both must be kept in step with the
    // activity.
    view = Utils.findRequiredView(source, R.id.mLogin_reg_member_lly, "field 'mLoginSignWithCode' and method 'onRegisterClick'");
    target.mLoginSignWithCode = Utils.castView(view, R.id.mLogin_reg_member_lly, "field 'mLoginSignWithCode'", AppCompatTextView.class);
    viewMLoginRegMemberLly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    // A click here calls the activity's onResetClick.
    view = Utils.findRequiredView(source, R.id.mLogin_upwd, "field 'mLoginUpwd' and method 'onResetClick'");
    target.mLoginUpwd = Utils.castView(view, R.id.mLogin_upwd, "field 'mLoginUpwd'", AppCompatTextView.class);
    viewMLoginUpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    target.mSplitPhone = Utils.findRequiredViewAsType(source, R.id.m_split_phone, "field 'mSplitPhone'", View.class);
    target.mSplitPwd = Utils.findRequiredViewAsType(source, R.id.m_split_pwd, "field 'mSplitPwd'", View.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    // The toolbar back icon both fills mIconBack and sends its clicks to onBackClick.
    view = Utils.findRequiredView(source, R.id.mIcon_Back, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.mIcon_Back, "field 'mIconBack'", IconTextView.class);
    viewMIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayoutWxTitle = Utils.findRequiredViewAsType(source, R.id.mLayout_wx_title, "field 'mLayoutWxTitle'", LinearLayoutCompat.class);
    // The field authorShowlly is filled from the view mC_layout_login_protocol; the names differ
    // and both must match the activity and the layout.
    target.authorShowlly = Utils.findRequiredViewAsType(source, R.id.mC_layout_login_protocol, "field 'authorShowlly'", LinearLayoutCompat.class);
    target.mIconSelect = Utils.findRequiredViewAsType(source, R.id.mIcon_select, "field 'mIconSelect'", IconTextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.mTv1, "field 'mTv1'", AppCompatTextView.class);
    target.mSignLogo = Utils.findRequiredViewAsType(source, R.id.m_sign_logo, "field 'mSignLogo'", TextBoldView.class);
  }

  /**
   * Must run on the main thread and at most once: a second call finds target already null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that a repeat call fails fast even if clearing
    // below throws part way through.
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtPassword = null;
    target.mIconClearPhone = null;
    target.mIconClearPwd = null;
    target.mIvWx = null;
    target.mTvWxText = null;
    target.mLayoutWx = null;
    target.mIconPwd = null;
    target.mLoginSureLly = null;
    target.mLoginSignWithCode = null;
    target.mLoginUpwd = null;
    target.mSplitPhone = null;
    target.mSplitPwd = null;
    target.mLayoutToolbar = null;
    target.mIconBack = null;
    target.mToolbar = null;
    target.mLayoutWxTitle = null;
    target.authorShowlly = null;
    target.mIconSelect = null;
    target.mTv1 = null;
    target.mSignLogo = null;
    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable after unbind.
    viewMLayoutWx.setOnClickListener(null);
    viewMLayoutWx = null;
    viewMLoginSureLly.setOnClickListener(null);
    viewMLoginSureLly = null;
    viewMLoginRegMemberLly.setOnClickListener(null);
    viewMLoginRegMemberLly = null;
    viewMLoginUpwd.setOnClickListener(null);
    viewMLoginUpwd = null;
    viewMIconBack.setOnClickListener(null);
    viewMIconBack = null;
  }
}
