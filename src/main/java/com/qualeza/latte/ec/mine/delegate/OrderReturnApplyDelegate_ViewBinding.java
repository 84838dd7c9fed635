// Generated code from Butter Knife. Do not modify!
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvotix.latte.ec.R;

public class OrderReturnApplyDelegate_ViewBinding implements Unbinder {
  /**
   * The bound screen; the constructor sets it and unbind clears it, and its null state lets unbind
   * detect a second call.
   */
  private OrderReturnApplyDelegate target;

  /**
   * Views that got click listeners are kept here so unbind can remove each listener; plain field
   * bindings need no such reference.
   */
  private View viewIdTvCase;
  private View viewIconBack;
  private View viewIdTvCommit;
  private View viewIdTvType;

  @UiThread
  public OrderReturnApplyDelegate_ViewBinding(OrderReturnApplyDelegate target) {
    // Lookups start from the target window's decor view, so every id below must exist somewhere in
    // that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReturnApplyDelegate_ViewBinding(final OrderReturnApplyDelegate target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing, so a layout
    // lacking any of these ids fails at bind time rather than later. The toolbar is kept as a
    // plain View, with no cast.
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.id_layout_toolbar, "field 'mLayoutToolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.id_edt_content, "field 'mEdtContent'", AppCompatEditText.class);
    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.id_edt_user_name, "field 'mEdtUserName'", AppCompatEditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.id_edt_phone, "field 'mEdtPhone'", AppCompatEditText.class);
    // One view serves both as the mTvType field and as the click source; it is found once, then
    // cast to AppCompatTextView for the field.
    view = Utils.findRequiredView(source, R.id.id_tv_type, "field 'mTvType' and method 'onTypeClick'");
    target.mTvType = Utils.castView(view, R.id.id_tv_type, "field 'mTvType'", AppCompatTextView.class);
    viewIdTvType = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onTypeClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_case, "field 'mTvCase' and method 'onCaseClick'");
    target.mTvCase = Utils.castView(view, R.id.id_tv_case, "field 'mTvCase'", AppCompatTextView.class);
    viewIdTvCase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaseClick();
      }
    });
    // The back icon and the commit button are wired only to methods, so the target gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    viewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_commit, "method 'onCommitClick'");
    viewIdTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'mRecyclerVideo'", RecyclerView.class);
    target.mRecyclerGood = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'mRecyclerGood'", RecyclerView.class);
    target.mTvLastNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_last_number, "field 'mTvLastNumber'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnApplyDelegate target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToolbar = null;
    target.mTvTitle = null;
    target.mEdtContent = null;
    target.mEdtUserName = null;
    target.mEdtPhone = null;
    target.mTvType = null;
    target.mTvCase = null;
    target.mRecyclerView = null;
    target.mRecyclerVideo = null;
    target.mRecyclerGood = null;
    target.mTvLastNumber = null;
    // Removing the listeners drops the anonymous handlers that hold the target, so the views no
    // longer reach the released screen.
    viewIdTvType.setOnClickListener(null);
    viewIdTvType = null;
    viewIdTvCase.setOnClickListener(null);
    viewIdTvCase = null;
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewIdTvCommit.setOnClickListener(null);
    viewIdTvCommit = null;
  }
}
