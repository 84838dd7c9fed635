/*
 * Binds the title, back icon, toolbar, toolbar container, tab indicator and pager of
 * ShopMyTeamActivity to its fields, and sends back-icon clicks to onBackClick. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given. unbind clears every field it filled and removes the click listener, and it throws if
 * called a second time.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopMyTeamActivity_ViewBinding implements Unbinder {
    private ShopMyTeamActivity target;

    private View viewIconBack;

    public ShopMyTeamActivity_ViewBinding(ShopMyTeamActivity target) {
        // The decor view must already contain the inflated layout, because each required lookup
        // below throws when its id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public ShopMyTeamActivity_ViewBinding(final ShopMyTeamActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        // The back icon is both a field and a click target, so it is found once as a plain View
        // and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        // The binding keeps its own reference so that unbind can remove the listener after it has
        // nulled the target's field.
        viewIconBack = view;
        // The debouncing listener collapses rapid repeated taps into one onBackClick call.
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

    @Override
    public void unbind() {
        ShopMyTeamActivity target = this.target;
        // The target is cleared before the fields are, so a second unbind reaches this throw
        // instead of writing into a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIconBack = null;
        target.mLayoutToolbar = null;
        target.mToolbar = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;

        // The anonymous listener captures target, so it is detached here to drop that last hold on
        // the activity.
        viewIconBack.setOnClickListener(null);
        viewIconBack = null;
    }
}
