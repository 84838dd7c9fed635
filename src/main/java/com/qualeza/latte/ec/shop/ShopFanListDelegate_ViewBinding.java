/*
 * Binds ShopFanListDelegate's annotated view fields to views in the inflated layout and wires
 * layoutType and tvCancel clicks to onTypeClick and onCancelClick through debouncing listeners.
 * The constructor performs every lookup, and a required id that is missing or of the wrong type
 * makes it fail; unbind then nulls the target's fields and detaches both click listeners.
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
import com.qualeza.latte.ec.widget.SearchWithClearView;
import com.qualeza.latte.ui.widget.typechoose.TypeChooseWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFanListDelegate_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ShopFanListDelegate target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View viewed3;
    private View view11a9;

    public ShopFanListDelegate_ViewBinding(final ShopFanListDelegate target, View source) {
        this.target = target;

        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", AppCompatTextView.class);
        // layoutType is looked up once and used for both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.layoutType, "field 'mLayoutType' and method 'onTypeClick'");
        target.mLayoutType = Utils.castView(view, R.id.layoutType, "field 'mLayoutType'", LinearLayoutCompat.class);
        viewed3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClick();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.mTypeChooseWidget = Utils.findRequiredViewAsType(source, R.id.typeChooseWidget, "field 'mTypeChooseWidget'", TypeChooseWidget.class);
        target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", SearchWithClearView.class);
        target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'mLayoutSearch'", LinearLayoutCompat.class);
        target.tvReleaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_release_info, "field 'tvReleaseInfo'", TextView.class);

        // tvCancel has no field in the target; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
        view11a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShopFanListDelegate target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvType = null;
        target.mLayoutType = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mTypeChooseWidget = null;
        target.mEtSearchView = null;
        target.mLayoutSearch = null;
        target.tvReleaseInfo = null;

        // Listeners are detached so the views no longer call back into the target.
        viewed3.setOnClickListener(null);
        viewed3 = null;
        view11a9.setOnClickListener(null);
        view11a9 = null;
    }
}
