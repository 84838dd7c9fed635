/*
 * Connects SalesListDelegate's annotated fields and click methods to views found under a given
 * root view, and undoes the connection in unbind. The constructor looks up each required view and
 * stores it on the delegate. For the back icon and the two date labels it also installs a
 * debouncing click listener that calls the matching handler. Those three views are kept here so
 * unbind can detach their listeners, and unbind can run only once, leaving the delegate's view
 * fields null again.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class SalesListDelegate_ViewBinding implements Unbinder {
    private SalesListDelegate target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View iconBackView;
    private View mTvStartTimeView;
    private View mTvEndTimeView;

    public SalesListDelegate_ViewBinding(final SalesListDelegate target, View source) {
        this.target = target;

        // The description string goes into the exception Butter Knife throws when a required view
        // is missing or has the wrong type, so a layout lacking any of these ids fails at bind
        // time.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);

        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View iconBackView = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(iconBackView, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        this.iconBackView = iconBackView;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap pops the
        // delegate only once.
        iconBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });

        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        View tvStartTimeView = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'onChooseStartTimeClick'");
        target.mTvStartTime = Utils.castView(tvStartTimeView, R.id.tvStartTime, "field 'mTvStartTime'", AppCompatTextView.class);
        this.mTvStartTimeView = tvStartTimeView;
        tvStartTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChooseStartTimeClick();
            }
        });

        View tvEndTimeView = Utils.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime' and method 'onChooseEndTimeClick'");
        target.mTvEndTime = Utils.castView(tvEndTimeView, R.id.tvEndTime, "field 'mTvEndTime'", AppCompatTextView.class);
        this.mTvEndTimeView = tvEndTimeView;
        tvEndTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChooseEndTimeClick();
            }
        });
    }

    @Override
    public void unbind() {
        SalesListDelegate target = this.target;
        // target doubles as the bound flag: a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mTvTitle = null;
        target.mIconBack = null;
        target.mLayoutToolbar = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;

        // Removing the listeners stops these views from calling into the delegate after unbind.
        this.iconBackView.setOnClickListener(null);
        this.iconBackView = null;
        this.mTvStartTimeView.setOnClickListener(null);
        this.mTvStartTimeView = null;
        this.mTvEndTimeView.setOnClickListener(null);
        this.mTvEndTimeView = null;
    }
}
