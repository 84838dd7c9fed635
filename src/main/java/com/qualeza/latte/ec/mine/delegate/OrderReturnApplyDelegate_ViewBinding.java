// Generated code from Butter Knife. Do not modify!
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvotix.latte.ec.R;

public class OrderReturnApplyDelegate_ViewBinding implements Unbinder {
  private OrderReturnApplyDelegate target;

  private View viewIdTvCase;
  private View viewIconBack;
  private View viewIdTvCommit;
  private View viewIdTvType;

  @UiThread
  public OrderReturnApplyDelegate_ViewBinding(OrderReturnApplyDelegate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReturnApplyDelegate_ViewBinding(final OrderReturnApplyDelegate target, View source) {
    this.target = target;

    View view;
    target.mTvLastNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_last_number, "field 'mTvLastNumber'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_case, "method 'onCaseClick'");
    viewIdTvCase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaseClick();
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
    view = Utils.findRequiredView(source, R.id.id_tv_commit, "method 'onCommitClick'");
    viewIdTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_type, "method 'onTypeClick'");
    viewIdTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnApplyDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLastNumber = null;
    viewIdTvCase.setOnClickListener(null);
    viewIdTvCase = null;
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewIdTvCommit.setOnClickListener(null);
    viewIdTvCommit = null;
    viewIdTvType.setOnClickListener(null);
    viewIdTvType = null;
  }
}
