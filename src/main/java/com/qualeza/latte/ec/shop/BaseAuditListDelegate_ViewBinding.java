/*
 * Looks up eight views of a BaseAuditListDelegate by resource id in the given source view and
 * assigns them to its fields, then clears them in unbind. Each lookup also casts the view to the
 * field's type, so an absent or mistyped view fails inside the constructor, naming the quoted
 * field.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ui.widget.typechoose.TypeChooseWidget;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseAuditListDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate until unbind; null means the bindings are already cleared.
   */
  private BaseAuditListDelegate target;

  @UiThread
  public BaseAuditListDelegate_ViewBinding(BaseAuditListDelegate target, View source) {
    this.target = target;

    // Lookups run against source, so every id must exist under that view, not elsewhere in the
    // window.
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'mLayoutTop'", LinearLayoutCompat.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mTypeChooseWidget = Utils.findRequiredViewAsType(source, R.id.typeChooseWidget, "field 'mTypeChooseWidget'", TypeChooseWidget.class);
    target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tvSearchType, "field 'mTvSearchType'", AppCompatTextView.class);
    target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", IconTextView.class);
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditWithClearWidget.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'mLayoutSearch'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    BaseAuditListDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind hits the check above and throws
    // instead of silently running again.
    this.target = null;

    target.mLayoutTop = null;
    target.mRecycler = null;
    target.mSmartRefresh = null;
    target.mTypeChooseWidget = null;
    target.mTvSearchType = null;
    target.mIconArrow = null;
    target.mEtSearchView = null;
    target.mLayoutSearch = null;
  }
}
