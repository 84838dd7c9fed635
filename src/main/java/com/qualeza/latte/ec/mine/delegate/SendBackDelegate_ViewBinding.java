// Generated code from Butter Knife. Do not modify!
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvotix.latte.ec.R;

public class SendBackDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SendBackDelegate target;

  /**
   * The views that carry click handlers, kept so unbind can remove their listeners.
   */
  private View viewTvCompany;
  private View viewBtnCommit;
  private View viewIconBack;

  @UiThread
  public SendBackDelegate_ViewBinding(SendBackDelegate target) {
    // Uses the target's window decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendBackDelegate_ViewBinding(final SendBackDelegate target, View source) {
    this.target = target;

    View view;
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    // A missing id or a view of the wrong class throws with the quoted description when the screen
    // binds.
    target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'mEdtNumber'", AppCompatEditText.class);
    // The company view and the commit button are each found once and used both as fields and as
    // click sources.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onCompanyClick'");
    target.mTvCompany = Utils.castView(view, R.id.tv_company, "field 'mTvCompany'", AppCompatTextView.class);
    viewTvCompany = view;
    // Debounced: a tap that arrives while an earlier tap is being handled is ignored, so a double
    // tap does not run onCompanyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onCommitClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", AppCompatButton.class);
    viewBtnCommit = view;
    // The same debouncing applies to commit, so a fast double tap cannot call onCommitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onBackClick'");
    viewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendBackDelegate target = this.target;
    // Calling unbind a second time throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToolbar = null;
    target.mTvTitle = null;
    target.mEdtNumber = null;
    target.mTvCompany = null;
    target.mBtnCommit = null;
    // Each listener is removed before its reference is dropped, so the views no longer hold
    // handlers that point at the screen.
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
