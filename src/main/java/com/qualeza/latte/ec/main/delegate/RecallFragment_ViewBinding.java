/*
 * Connects RecallFragment to its inflated layout. The constructor looks up each annotated view by
 * id, assigns it to the fragment's field and attaches click listeners that forward to the
 * fragment's three click methods; unbind undoes all of this. findRequiredViewAsType and
 * findRequiredView throw at bind time if the layout lacks an id or the view has another type, so
 * layout changes must keep these ids and types.
 */
package com.qualeza.latte.ec.main.delegate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecallFragment_ViewBinding implements Unbinder {
  private RecallFragment target;

  /**
   * These views are kept so unbind can detach the listeners installed on them.
   */
  private View recallRuleView;
  private View recallMineView;
  private View recallDescView;

  @UiThread
  public RecallFragment_ViewBinding(final RecallFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecallImg = Utils.findRequiredViewAsType(source, R.id.recall_img, "field 'mRecallImg'", AppCompatImageView.class);
    target.mRecallLevelList = Utils.findRequiredViewAsType(source, R.id.recall_level_list, "field 'mRecallLevelList'", RecyclerView.class);
    target.mRecallList = Utils.findRequiredViewAsType(source, R.id.recall_list, "field 'mRecallList'", RecyclerView.class);
    target.recallTip = Utils.findRequiredViewAsType(source, R.id.recall_tip, "field 'recallTip'", AppCompatTextView.class);
    target.mRecallPersonCl = Utils.findRequiredViewAsType(source, R.id.recall_activity_person_cl, "field 'mRecallPersonCl'", ConstraintLayout.class);
    target.mRecallRootCl = Utils.findRequiredViewAsType(source, R.id.recall_root_cl, "field 'mRecallRootCl'", ConstraintLayout.class);
    target.mRecallNestedScroll = Utils.findRequiredViewAsType(source, R.id.recall_nested_scroll, "field 'mRecallNestedScroll'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recall_rule, "method 'OnClickToRule'");
    recallRuleView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid taps
    // reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickToRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.recall_mine, "method 'onClickToMineLife'");
    recallMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToMineLife();
      }
    });
    view = Utils.findRequiredView(source, R.id.recall_desc, "method 'onClickToMyProgress'");
    recallDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToMyProgress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once: target is cleared first, so a second call throws instead of
    // working on fields that are already null.
    RecallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment sees null views, which is the case its null checks on
    // mSwipeRefreshLayout cover for responses that arrive late.
    target.mSwipeRefreshLayout = null;
    target.mRecallImg = null;
    target.mRecallLevelList = null;
    target.mRecallList = null;
    target.recallTip = null;
    target.mRecallPersonCl = null;
    target.mRecallRootCl = null;
    target.mRecallNestedScroll = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the fragment.
    recallRuleView.setOnClickListener(null);
    recallRuleView = null;
    recallMineView.setOnClickListener(null);
    recallMineView = null;
    recallDescView.setOnClickListener(null);
    recallDescView = null;
  }
}
