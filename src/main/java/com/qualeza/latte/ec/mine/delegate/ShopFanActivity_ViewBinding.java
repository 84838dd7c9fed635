/*
 * Connects ShopFanActivity's annotated fields to views found by id under a root view, and routes
 * back-icon clicks to onBackClick. unbind undoes all of it once: it clears the fields, detaches
 * the listener and drops the activity reference.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopFanActivity_ViewBinding implements Unbinder {
    private ShopFanActivity target;

    private View iconBackView;

    @UiThread
    public ShopFanActivity_ViewBinding(ShopFanActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopFanActivity_ViewBinding(final ShopFanActivity target, View source) {
        this.target = target;

        // A view missing from the layout fails at once with an error naming the field, instead of
        // leaving the field null.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        // The view is kept so unbind can remove its click listener later.
        iconBackView = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap does not call
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager2.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopFanActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIconBack = null;
        target.mLayoutToolbar = null;
        target.mToolbar = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;

        // Removing the listener stops the back view from still referring to the activity through
        // the anonymous listener.
        iconBackView.setOnClickListener(null);
        iconBackView = null;
    }
}
