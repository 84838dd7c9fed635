/*
 * Looks up each view of the suggestion screen from a root view, stores it in the matching field of
 * a SettingSuggestDelegate, and wires three click targets to the screen's handlers. The
 * constructor fills everything in one pass. unbind reverses it by nulling the target's fields and
 * detaching the listeners it kept. The object holds only the target and the three clickable views
 * as state, so unbind may be called once after binding, and a second call throws.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.joanzapata.iconify.widget.IconTextView;

public class SettingSuggestDelegate_ViewBinding implements Unbinder {
    private SettingSuggestDelegate target;

    private View iconBackView;
    private View tvTypeView;
    private View layoutTypeView;

    /**
     * Binds against the activity's window decor view, so the whole content hierarchy is searched
     * for each id.
     */
    public SettingSuggestDelegate_ViewBinding(SettingSuggestDelegate target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingSuggestDelegate_ViewBinding(final SettingSuggestDelegate target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, using the
        // quoted description in the message. A layout change therefore fails at bind time rather
        // than later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        // Kept so unbind can remove this listener.
        iconBackView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'mEdtPhone'", AppCompatEditText.class);
        // The type label and its surrounding layout each have their own handler. A tap on the
        // label calls onTypeClick2, while a tap elsewhere in the layout calls onTypeClick.
        view = Utils.findRequiredView(source, R.id.tvType, "field 'mTvType' and method 'onTypeClick2'");
        target.mTvType = Utils.castView(view, R.id.tvType, "field 'mTvType'", AppCompatTextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeClick2();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutType, "field 'mLayoutType' and method 'onTypeClick'");
        target.mLayoutType = Utils.castView(view, R.id.layoutType, "field 'mLayoutType'", LinearLayoutCompat.class);
        layoutTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeClick();
            }
        });
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'mEdtContent'", AppCompatEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'mTvSubmit'", SingleButtonView.class);
    }

    @Override
    public void unbind() {
        SettingSuggestDelegate target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the target reference is dropped while the rest of the method works on
        // the local copy.
        this.target = null;

        target.mTvTitle = null;
        target.mIconBack = null;
        target.mTvRight = null;
        target.mLayoutToolbar = null;
        target.mToolbar = null;
        target.mEdtPhone = null;
        target.mTvType = null;
        target.mLayoutType = null;
        target.mEdtContent = null;
        target.mRecyclerView = null;
        target.mTvSubmit = null;

        // Detaching listeners stops the anonymous classes, which capture the target, from keeping
        // it reachable through the views.
        iconBackView.setOnClickListener(null);
        iconBackView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        layoutTypeView.setOnClickListener(null);
        layoutTypeView = null;
    }
}
