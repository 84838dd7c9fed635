/*
 * Finds the version screen's title, back icon, toolbar container, toolbar and list in a root view
 * and assigns them to a SettingVersionDelegate. It also attaches a debounced click listener to the
 * back icon that calls onBackClick. unbind clears those fields and the one listener, and may run
 * only once.
 */
package com.qualeza.latte.ec.mine.delegate;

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

public class SettingVersionDelegate_ViewBinding implements Unbinder {
    private SettingVersionDelegate target;

    private View iconBackView;

    public SettingVersionDelegate_ViewBinding(SettingVersionDelegate target) {
        // Uses the window decor view as the root, so lookups cover the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SettingVersionDelegate_ViewBinding(final SettingVersionDelegate target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        // Looked up as a plain view first, so the same instance can both be cast into the field
        // and be kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        iconBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettingVersionDelegate target = this.target;
        // A second unbind throws here instead of failing on the nulled iconBackView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIconBack = null;
        target.mLayoutToolbar = null;
        target.mToolbar = null;
        target.mRecyclerView = null;

        // Removing the listener releases the captured target from the back icon.
        iconBackView.setOnClickListener(null);
        iconBackView = null;
    }
}
