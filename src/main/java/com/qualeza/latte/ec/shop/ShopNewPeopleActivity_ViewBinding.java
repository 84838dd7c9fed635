/*
 * Binds the title, back icon, right text, toolbar, toolbar container, list and refresh layout of
 * ShopNewPeopleActivity to its fields, and sends back-icon clicks to onBackClick. The one-argument
 * constructor searches the window's decor view. unbind nulls those fields and removes the
 * listener, and it throws if called twice.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopNewPeopleActivity_ViewBinding implements Unbinder {
    private ShopNewPeopleActivity target;

    private View viewIconBack;

    public ShopNewPeopleActivity_ViewBinding(ShopNewPeopleActivity target) {
        // The decor view must already hold the activity's layout, or the required lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    public ShopNewPeopleActivity_ViewBinding(final ShopNewPeopleActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        // The back icon is found once, then cast for the field, and the same view gets the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        // The binding keeps its own reference so that unbind can detach the listener after nulling
        // the field.
        viewIconBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The list field comes from pre_visit_list and the refresh field from ptr. A layout
        // lacking either id makes construction throw.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pre_visit_list, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShopNewPeopleActivity target = this.target;
        // A second unbind throws here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIconBack = null;
        target.mTvRight = null;
        target.mLayoutToolbar = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.smartRefreshLayout = null;

        // The listener captures target, so it is removed to release the activity.
        viewIconBack.setOnClickListener(null);
        viewIconBack = null;
    }
}
