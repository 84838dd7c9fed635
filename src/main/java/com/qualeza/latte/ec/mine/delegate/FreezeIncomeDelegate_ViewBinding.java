/*
 * Wires the views of a FreezeIncomeDelegate layout into that delegate's fields and clears them
 * again. The constructor looks up each view by resource id under the given root and assigns it to
 * the target. unbind nulls every one of those fields so the delegate stops referring to the
 * layout, and it can run only once per binding.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FreezeIncomeDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate while the bindings are live; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private FreezeIncomeDelegate target;

  /**
   * Every lookup here is a required one. In Butter Knife a missing id fails with an
   * IllegalStateException whose message uses the quoted field description, and a view of the wrong
   * class fails the same way, so the layout must contain every id below.
   */
  public FreezeIncomeDelegate_ViewBinding(FreezeIncomeDelegate target, View source) {
    this.target = target;

    // header and mSplit1 are kept as plain View, so no class check is made for them.
    target.header = Utils.findRequiredView(source, R.id.layoutTotal, "field 'header'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // This is the same IconTextView class as the imported one, only written out in full.
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'mIconBack'", com.joanzapata.iconify.widget.IconTextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tvSearchType, "field 'mTvSearchType'", AppCompatTextView.class);
    target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", IconTextView.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditWithClearWidget.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'mLayoutSearch'", LinearLayoutCompat.class);
    target.mSplit1 = Utils.findRequiredView(source, R.id.split1, "field 'mSplit1'");
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'mTvStartTime'", AppCompatTextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'mTvEndTime'", AppCompatTextView.class);
    target.mTvChooseText = Utils.findRequiredViewAsType(source, R.id.tvChooseText, "field 'mTvChooseText'", TextBoldView.class);
    target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'mIcon1'", IconTextView.class);
    target.mLayoutChoose = Utils.findRequiredViewAsType(source, R.id.layoutChoose, "field 'mLayoutChoose'", LinearLayoutCompat.class);
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'mLayoutTime'", LinearLayoutCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the views are released, so a repeated call
    // hits the check below and throws instead of clearing twice.
    FreezeIncomeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added there needs a matching line
    // here, or the delegate keeps the old view after unbinding.
    target.header = null;
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mTvSearchType = null;
    target.mIconArrow = null;
    target.mEtSearchView = null;
    target.mLayoutSearch = null;
    target.mSplit1 = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvChooseText = null;
    target.mIcon1 = null;
    target.mLayoutChoose = null;
    target.mLayoutTime = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.magicIndicator = null;
  }
}
