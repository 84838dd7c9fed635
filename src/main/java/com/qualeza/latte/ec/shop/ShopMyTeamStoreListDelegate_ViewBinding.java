/*
 * Binds a store-list delegate's refresh layout, recycler views, search widgets, a split view and a
 * date label to its fields. It wires clicks on layoutChoose to layoutChoose() and clicks on
 * tv_date_define to tvDateDefineClick(). The root view comes from the caller. unbind nulls the
 * fields and removes both listeners, and throws on a second call.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMyTeamStoreListDelegate_ViewBinding implements Unbinder {
    private ShopMyTeamStoreListDelegate target;

    /**
     * These hold the two clickable views so their listeners can be removed in unbind.
     */
    private View viewLayoutChoose;
    private View viewTvDateDefine;

    public ShopMyTeamStoreListDelegate_ViewBinding(final ShopMyTeamStoreListDelegate target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tvSearchType, "field 'mTvSearchType'", AppCompatTextView.class);
        target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", IconTextView.class);
        target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditWithClearWidget.class);
        target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'mLayoutSearch'", LinearLayoutCompat.class);
        target.mEtTabLayoutList = Utils.findRequiredViewAsType(source, R.id.et_statistic_list, "field 'mEtTabLayoutList'", RecyclerView.class);
        // layoutChoose is stored untyped on the target and also receives the click listener.
        View view = Utils.findRequiredView(source, R.id.layoutChoose, "field 'layoutChoose' and method 'layoutChoose'");
        target.layoutChoose = view;
        viewLayoutChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutChoose();
            }
        });
        // storeSplit is bound as a plain View with no listener.
        target.storeSplit = Utils.findRequiredView(source, R.id.storeSplit, "field 'storeSplit'");
        // The date label is found once, cast to TextView for its field, and the same instance gets
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_date_define, "field 'tvDateDefine' and method 'tvDateDefineClick'");
        target.tvDateDefine = Utils.castView(view, R.id.tv_date_define, "field 'tvDateDefine'", TextView.class);
        viewTvDateDefine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvDateDefineClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShopMyTeamStoreListDelegate target = this.target;
        // This guard prevents a second unbind from running against a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvSearchType = null;
        target.mIconArrow = null;
        target.mEtSearchView = null;
        target.mLayoutSearch = null;
        target.mEtTabLayoutList = null;
        target.layoutChoose = null;
        target.storeSplit = null;
        target.tvDateDefine = null;

        // Both listeners capture target, so they are removed after the fields are cleared.
        viewLayoutChoose.setOnClickListener(null);
        viewLayoutChoose = null;
        viewTvDateDefine.setOnClickListener(null);
        viewTvDateDefine = null;
    }
}
