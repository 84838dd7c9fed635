/*
 * Attaches a MineAuthDelegate to its views by resolving each required view by id into the target's
 * fields and wiring the back icon to onBackClick. unbind clears the fields and that listener and
 * may be called only once.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MineAuthDelegate_ViewBinding implements Unbinder {
    private MineAuthDelegate target;

    private View viewIconBack;

    /**
     * Searches the activity's window decor view, so the layout must already be set on the window.
     */
    public MineAuthDelegate_ViewBinding(MineAuthDelegate target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineAuthDelegate_ViewBinding(final MineAuthDelegate target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        // The back icon is fetched once as a View, cast for the field, and kept in viewIconBack
        // because it is the only view with a listener to remove.
        view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        viewIconBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Any id missing from the layout, or a view of the wrong type, makes these lookups throw,
        // so the layout must provide all six views.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineAuthDelegate target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mIconBack = null;
        target.mTvRight = null;
        target.mLayoutToolbar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;

        viewIconBack.setOnClickListener(null);
        viewIconBack = null;
    }
}
