/*
 * Binds a member-list delegate's views to its fields: the refresh layout, the two recycler views,
 * the search widgets, the sort release area and six sort icons. It also wires four click targets,
 * layoutChoose, layout_visit, layout_order_time and layout_amount, to their handler methods. The
 * caller passes the root view to search. Every lookup throws if its id is absent. unbind nulls
 * each field, then detaches all four listeners through the views saved on the binding, and it
 * throws if the bindings were already cleared.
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

public class ShopMyTeamMemberListDelegate_ViewBinding implements Unbinder {
    private ShopMyTeamMemberListDelegate target;

    /**
     * One saved view per click handler. Three of them never reach a target field, so these
     * references are the only way unbind can find them again.
     */
    private View viewLayoutChoose;
    private View viewLayoutVisit;
    private View viewLayoutOrderTime;
    private View viewLayoutAmount;

    /**
     * This class has no single-argument constructor, so the caller must supply the root that holds
     * every id below.
     */
    public ShopMyTeamMemberListDelegate_ViewBinding(final ShopMyTeamMemberListDelegate target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tvSearchType, "field 'mTvSearchType'", AppCompatTextView.class);
        target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.iconArrow, "field 'mIconArrow'", IconTextView.class);
        target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEtSearchView'", EditWithClearWidget.class);
        target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'mLayoutSearch'", LinearLayoutCompat.class);
        target.mEtTabLayoutList = Utils.findRequiredViewAsType(source, R.id.et_statistic_list, "field 'mEtTabLayoutList'", RecyclerView.class);
        // The target's layoutChoose field takes the view without a cast, so the field and the
        // click listener share the same object.
        View view = Utils.findRequiredView(source, R.id.layoutChoose, "field 'layoutChoose' and method 'layoutChoose'");
        target.layoutChoose = view;
        viewLayoutChoose = view;
        // Each handler is wrapped in a debouncing listener, so quick double taps produce one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutChoose();
            }
        });
        target.layoutSort = Utils.findRequiredView(source, R.id.layout_sort, "field 'layoutSort'");
        // The sort icons are bound only as fields and get no listener here. Taps for sorting
        // arrive through the layout_* views wired below.
        target.iconTopAmount = Utils.findRequiredViewAsType(source, R.id.icon_top_amount, "field 'iconTopAmount'", IconTextView.class);
        target.iconBottomAmount = Utils.findRequiredViewAsType(source, R.id.icon_bottom_amount, "field 'iconBottomAmount'", IconTextView.class);
        target.iconTopOrderTime = Utils.findRequiredViewAsType(source, R.id.icon_top_order_time, "field 'iconTopOrderTime'", IconTextView.class);
        target.iconBottomOrderTime = Utils.findRequiredViewAsType(source, R.id.icon_bottom_order_time, "field 'iconBottomOrderTime'", IconTextView.class);
        target.iconTopVisit = Utils.findRequiredViewAsType(source, R.id.icon_top_visit, "field 'iconTopVisit'", IconTextView.class);
        target.iconBottomVisit = Utils.findRequiredViewAsType(source, R.id.icon_bottom_visit, "field 'iconBottomVisit'", IconTextView.class);
        target.tvReleaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_release_info, "field 'tvReleaseInfo'", TextView.class);
        // The description names only a method, so this view goes into no field, and
        // viewLayoutVisit is its sole reference. The local variable is reused for each later
        // lookup.
        view = Utils.findRequiredView(source, R.id.layout_visit, "method 'onLayoutVisit'");
        viewLayoutVisit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutVisit();
            }
        });
        // Same pattern as layout_visit: click-only, kept solely in viewLayoutOrderTime.
        view = Utils.findRequiredView(source, R.id.layout_order_time, "method 'onLayoutOrderTime'");
        viewLayoutOrderTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutOrderTime();
            }
        });
        // Same pattern: click-only, kept solely in viewLayoutAmount.
        view = Utils.findRequiredView(source, R.id.layout_amount, "method 'onLayoutAmount'");
        viewLayoutAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutAmount();
            }
        });
    }

    @Override
    public void unbind() {
        ShopMyTeamMemberListDelegate target = this.target;
        // A repeated unbind fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target's fields are nulled first. The listeners can still be removed afterward
        // because the binding holds its own view references.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvSearchType = null;
        target.mIconArrow = null;
        target.mEtSearchView = null;
        target.mLayoutSearch = null;
        target.mEtTabLayoutList = null;
        target.layoutChoose = null;
        target.layoutSort = null;
        target.iconTopAmount = null;
        target.iconBottomAmount = null;
        target.iconTopOrderTime = null;
        target.iconBottomOrderTime = null;
        target.iconTopVisit = null;
        target.iconBottomVisit = null;
        target.tvReleaseInfo = null;

        // Each listener captures target, so all four are removed to release the delegate.
        viewLayoutChoose.setOnClickListener(null);
        viewLayoutChoose = null;
        viewLayoutVisit.setOnClickListener(null);
        viewLayoutVisit = null;
        viewLayoutOrderTime.setOnClickListener(null);
        viewLayoutOrderTime = null;
        viewLayoutAmount.setOnClickListener(null);
        viewLayoutAmount = null;
    }
}
