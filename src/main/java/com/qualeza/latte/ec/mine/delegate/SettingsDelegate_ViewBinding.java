/*
 * Connects the settings screen's layout to SettingsDelegate. Each view is found by id in a root
 * view and written into the delegate's matching field. Six views get debounced click listeners
 * that call the back, cache, suggestion, about, version and exit handlers. Those six views are
 * kept here because unbind needs them to detach their listeners after nulling the target's fields.
 * Binding happens once in the constructor, and unbind may follow once; calling it again throws.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class SettingsDelegate_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is the value the second-call check reads.
     */
    private SettingsDelegate target;

    private View iconBackView;
    private View layoutCacheView;
    private View layoutSuggestView;
    private View layoutUsView;
    private View layoutVersionView;
    private View btnExitView;

    public SettingsDelegate_ViewBinding(SettingsDelegate target) {
        // Uses the window decor view, so every id is searched in the activity's full view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsDelegate_ViewBinding(final SettingsDelegate target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        // A missing id or wrong view type throws immediately, with the quoted field name in the
        // message, so the layout and the field declarations must stay in step.
        target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'mTvCacheSize'", AppCompatTextView.class);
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
        // The cache row's listener starts the confirm-and-permission flow in onCacheClick. The
        // debouncing listener ignores rapid repeat taps on it.
        view = Utils.findRequiredView(source, R.id.layoutCache, "field 'mLayoutCache' and method 'onCacheClick'");
        target.mLayoutCache = Utils.castView(view, R.id.layoutCache, "field 'mLayoutCache'", LinearLayoutCompat.class);
        layoutCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCacheClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSuggest, "field 'mLayoutSuggest' and method 'onSuggestClick'");
        target.mLayoutSuggest = Utils.castView(view, R.id.layoutSuggest, "field 'mLayoutSuggest'", LinearLayoutCompat.class);
        layoutSuggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSuggestClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutUs, "field 'mLayoutUs' and method 'onUsClick'");
        target.mLayoutUs = Utils.castView(view, R.id.layoutUs, "field 'mLayoutUs'", LinearLayoutCompat.class);
        layoutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutVersion, "field 'mLayoutVersion' and method 'onVersionClick'");
        target.mLayoutVersion = Utils.castView(view, R.id.layoutVersion, "field 'mLayoutVersion'", LinearLayoutCompat.class);
        layoutVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVersionClick();
            }
        });
        // The good-comment row is bound as a field only. It gets no listener here, so taps on it
        // reach no handler from this class.
        target.mLayoutGoodComment = Utils.findRequiredViewAsType(source, R.id.layoutGoodComment, "field 'mLayoutGoodComment'", LinearLayoutCompat.class);
        // The exit handler signs out, clears the database and posts a logout event. The debouncing
        // listener filters quick repeat taps on it.
        view = Utils.findRequiredView(source, R.id.btnExit, "field 'mBtnExit' and method 'onExitClick'");
        target.mBtnExit = Utils.castView(view, R.id.btnExit, "field 'mBtnExit'", AppCompatTextView.class);
        btnExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExitClick();
            }
        });
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'mTvText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SettingsDelegate target = this.target;
        // Throws on a second call before any view field is touched, since those are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCacheSize = null;
        target.mIconBack = null;
        target.mLayoutToolbar = null;
        target.mToolbar = null;
        target.mLayoutCache = null;
        target.mLayoutSuggest = null;
        target.mLayoutUs = null;
        target.mLayoutVersion = null;
        target.mLayoutGoodComment = null;
        target.mBtnExit = null;
        target.mTvText = null;

        // Each listener captures the target, so detaching them stops the retained views from
        // keeping the activity reachable.
        iconBackView.setOnClickListener(null);
        iconBackView = null;
        layoutCacheView.setOnClickListener(null);
        layoutCacheView = null;
        layoutSuggestView.setOnClickListener(null);
        layoutSuggestView = null;
        layoutUsView.setOnClickListener(null);
        layoutUsView = null;
        layoutVersionView.setOnClickListener(null);
        layoutVersionView = null;
        btnExitView.setOnClickListener(null);
        btnExitView = null;
    }
}
