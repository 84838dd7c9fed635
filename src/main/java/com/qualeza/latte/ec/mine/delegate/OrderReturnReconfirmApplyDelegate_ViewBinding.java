/*
 * Connects an OrderReturnReconfirmApplyDelegate to its layout by looking up each required view by
 * id and storing it in the target's fields. It then attaches click listeners to the back icon and
 * the commit button. Neither clickable view is stored on the target; this binding keeps them
 * itself so unbind() can remove their listeners. unbind() nulls every bound field and listener,
 * and a second call throws.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;

public class OrderReturnReconfirmApplyDelegate_ViewBinding implements Unbinder {
  private OrderReturnReconfirmApplyDelegate target;

  private View iconBackView;

  private View commitView;

  public OrderReturnReconfirmApplyDelegate_ViewBinding(OrderReturnReconfirmApplyDelegate target) {
    // Searches from the window's decor view, so the target must have set its content before this
    // runs, or the first missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderReturnReconfirmApplyDelegate_ViewBinding(final OrderReturnReconfirmApplyDelegate target,
      View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layoutToolbar, "field 'mLayoutToolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'mEdtContent'", AppCompatEditText.class);
    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'mEdtUserName'", AppCompatEditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'mEdtPhone'", AppCompatEditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", AppCompatTextView.class);
    target.mTvLastNumber = Utils.findRequiredViewAsType(source, R.id.tvLastNumber, "field 'mTvLastNumber'", AppCompatTextView.class);
    target.mTvCase = Utils.findRequiredViewAsType(source, R.id.tvCase, "field 'mTvCase'", AppCompatTextView.class);
    // The picture, video and goods lists come from three distinct ids that all share the
    // RecyclerView type, so swapping two ids would give a field the wrong list without any error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerPicture, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerVideo = Utils.findRequiredViewAsType(source, R.id.recyclerVideo, "field 'mRecyclerVideo'", RecyclerView.class);
    target.mRecyclerGood = Utils.findRequiredViewAsType(source, R.id.recyclerGood, "field 'mRecyclerGood'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackClick'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    // Commit clicks go through the same debouncing wrapper, so rapid repeated taps reach
    // onCommitClick once per main-loop pass.
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onCommitClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderReturnReconfirmApplyDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutToolbar = null;
    target.mTvTitle = null;
    target.mEdtContent = null;
    target.mEdtUserName = null;
    target.mEdtPhone = null;
    target.mTvType = null;
    target.mTvLastNumber = null;
    target.mTvCase = null;
    target.mRecyclerView = null;
    target.mRecyclerVideo = null;
    target.mRecyclerGood = null;

    // Only these two views hold listeners that capture the target, so only they need detaching.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
