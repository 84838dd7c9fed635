/*
 * Binds the views of a MineTeamDelegate2 window to its fields and routes clicks on nine views to
 * its handler methods, as ButterKnife's Unbinder. The one-argument constructor searches from the
 * target's window decor view. The two-argument constructor looks up each id under the given root,
 * casts it to the field's type and stores it in the target. For each clickable view it also keeps
 * the view in a private field and attaches a DebouncingOnClickListener. unbind undoes all of this:
 * it clears the target's fields and each stored listener, and it may be called only once per
 * binding.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MineTeamDelegate2_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private MineTeamDelegate2 target;

  /**
   * Each private view field keeps a clickable view so that unbind can detach its listener later;
   * only the two-argument constructor sets them.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewType;

  private View viewSearchAction;

  private View viewSearch;

  private View viewCancel;

  private View viewShop;

  private View viewMember;

  private View viewBack;

  public MineTeamDelegate2_ViewBinding(MineTeamDelegate2 target) {
    // Roots every lookup at the target's window decor view, so an id anywhere in that window's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws at bind time when its id is absent or has the wrong view type, and
   * the description string names the field or method in the error, so a layout that drops one of
   * these ids fails here rather than later through a null field.
   */
  public MineTeamDelegate2_ViewBinding(final MineTeamDelegate2 target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found once, cast into the target's field, kept
    // for unbind, and then given a listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'onStartClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", AppCompatTextView.class);
    viewStartTime = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onStartClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime' and method 'onEndClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'mTvEndTime'", AppCompatTextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'mTvType' and method 'onTypeClick'");
    target.mTvType = Utils.castView(view, R.id.tvType, "field 'mTvType'", AppCompatTextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onTypeClick is the only handler here that receives the clicked view; the others take no
        // argument.
        target.onTypeClick(p0);
      }
    });
    target.mIconTextView = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconTextView'", IconTextView.class);
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.layoutType, "field 'mLayoutType'", LinearLayoutCompat.class);
    target.mTvSplit = Utils.findRequiredViewAsType(source, R.id.tvSplit, "field 'mTvSplit'", AppCompatTextView.class);
    // iconSearch calls onViewClicked, while iconSearchAction below calls onSearch, so the two
    // icons lead to separate handlers.
    view = Utils.findRequiredView(source, R.id.iconSearch, "field 'mIconSearch' and method 'onViewClicked'");
    target.mIconSearch = Utils.castView(view, R.id.iconSearch, "field 'mIconSearch'", IconTextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'mLayoutTime'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iconSearchAction, "field 'mIconSearchAction' and method 'onSearch'");
    target.mIconSearchAction = Utils.castView(view, R.id.iconSearchAction, "field 'mIconSearchAction'", IconTextView.class);
    viewSearchAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEdtSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", AppCompatTextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'mLayoutSearch'", LinearLayoutCompat.class);
    target.mTvStoreTitle1 = Utils.findRequiredViewAsType(source, R.id.tvStoreTitle1, "field 'mTvStoreTitle1'", AppCompatTextView.class);
    target.mTvStoreTotal = Utils.findRequiredViewAsType(source, R.id.tvStoreTotal, "field 'mTvStoreTotal'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutShop, "field 'mLayoutShop' and method 'onShopClick'");
    target.mLayoutShop = Utils.castView(view, R.id.layoutShop, "field 'mLayoutShop'", ConstraintLayout.class);
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopClick();
      }
    });
    target.mTvGeneralTitle = Utils.findRequiredViewAsType(source, R.id.tvGeneralTitle, "field 'mTvGeneralTitle'", AppCompatTextView.class);
    target.mTvGeneralTotal = Utils.findRequiredViewAsType(source, R.id.tvGeneralTotal, "field 'mTvGeneralTotal'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutMember, "field 'mLayoutMember' and method 'onMemberClick'");
    target.mLayoutMember = Utils.castView(view, R.id.layoutMember, "field 'mLayoutMember'", ConstraintLayout.class);
    viewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberClick();
      }
    });
    target.mLayoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'mLayoutCard'", ConstraintLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", ConstraintLayout.class);
    // The layout id is literally RecyclerView, and it must stay in step with the layout file for
    // this lookup to succeed.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // iconBack only gets a listener and is stored in no field of the target, so unbind has nothing
    // to null on the target for it, only the listener to detach.
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineTeamDelegate2 target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so the guard above trips on every later call
    // even if a step below fails.
    this.target = null;

    // Nulling the target's view fields drops its references into the view tree, so the views can
    // be collected even if the target outlives them.
    target.mTvTitle = null;
    target.mLayoutToolbar = null;
    target.mTvStartTime = null;
    target.mTv1 = null;
    target.mTvEndTime = null;
    target.mTvType = null;
    target.mIconTextView = null;
    target.mLayoutType = null;
    target.mTvSplit = null;
    target.mIconSearch = null;
    target.mLayoutTime = null;
    target.mIconSearchAction = null;
    target.mEdtSearch = null;
    target.mTvCancel = null;
    target.mLayoutSearch = null;
    target.mTvStoreTitle1 = null;
    target.mTvStoreTotal = null;
    target.mLayoutShop = null;
    target.mTvGeneralTitle = null;
    target.mTvGeneralTotal = null;
    target.mLayoutMember = null;
    target.mLayoutCard = null;
    target.mLayout = null;
    target.mRecyclerView = null;

    // Each stored view loses its listener, whose inner class holds target, and then the binding's
    // own reference to it is dropped.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchAction.setOnClickListener(null);
    viewSearchAction = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewMember.setOnClickListener(null);
    viewMember = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
