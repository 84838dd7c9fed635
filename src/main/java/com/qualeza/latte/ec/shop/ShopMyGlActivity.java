/*
 * A two-tab activity, reachable by the route path "/shop/manager/home", that pages between two
 * list fragments in a ViewPager2 under a MagicIndicator tab strip. onBindView sets the toolbar
 * title, builds the parallel title and fragment lists with their pager adapter, and then sets up
 * the indicator. Swiping is turned off, so pages change only through tab clicks or calls from
 * code. The back icon closes the activity.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.cart.adapter.SortPagerAdapter;
import com.qualeza.latte.ui.widget.BoldTextPagerTitleView;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 团队管理
 */
@Route(path = "/shop/manager/home")
public class ShopMyGlActivity extends BaseActivity {

    /**
     * These fields stay null until the binding has run; onBindView reads them, so binding must
     * happen before it is called.
     */
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.viewpager)
    ViewPager2 mViewPager;

    /**
     * Parallel lists: the title at index i labels the fragment at index i, so both must be added
     * in the same order.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mDelegates = new ArrayList<>();
    private ShopMyGlSqListDelegate delegateAll;
    private ShopMyGlTdListDelegate delegateNew;


    @Override
    public int setLayout() {
        return R.layout.activity_shop_guanli;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("团队管理");
        setStatusBarHeight(mLayoutToolbar);
        // initTitles must run first, since the indicator adapter's getCount reads mTitles; in this
        // order it already sees two titles when the navigator is attached.
        initTitles();
        initMagicIndicator();
    }

    private void initTitles() {
        mTitles.add("申请审核");
        mTitles.add("团队调整");
        delegateAll = ShopMyGlSqListDelegate.newInstance(1);
        delegateNew = ShopMyGlTdListDelegate.newInstance(2);
        mDelegates.add(delegateAll);
        mDelegates.add(delegateNew);

        // The pager shows the fragments in list order: "申请审核" is page 0 and "团队调整" is page 1.
        SortPagerAdapter adapter = new SortPagerAdapter(this, mDelegates);
        mViewPager.setAdapter(adapter);
    }

    /**
     * MagicIndicator
     */
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the strip's width instead of sizing each to
        // its text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // With swiping disabled, the title click handlers below are the only user path between
        // pages.
        mViewPager.setUserInputEnabled(false);
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * This field initializer runs at construction, before onBindView, so mAdapter is already set
     * when initMagicIndicator uses it, even though it is declared later.
     */
    private CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // Reads mTitles on each call rather than a cached count, so it returns 2 once
            // initTitles has run.
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView titleView = new BoldTextPagerTitleView(context);
            titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
            titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            titleView.setText(mTitles.get(index));
            titleView.getContentLeft();
            // Fixed 15sp text; the normal and selected colours above switch as the page changes.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing false jumps straight to the page without a scroll animation, so the
                    // tapped index becomes current at once.
                    mViewPager.setCurrentItem(index, false);
                }
            });
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY draws a line of fixed width, 12dp here, under whatever title is
            // selected; with a 2dp height and 2dp corner radius, the ends come out fully rounded.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(AutoSizeUtils.dp2px(mContext, 12));
            indicator.setLineHeight(AutoSizeUtils.dp2px(mContext, 2));
            indicator.setRoundRadius(AutoSizeUtils.dp2px(mContext, 2));
            indicator.setColors(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            return indicator;
        }

    };

    /**
     * Wired through the binding class, so taps reach this method through a debouncing listener.
     */
    @OnClick(R2.id.iconBack)
    void onBackClick(){
        finish();
    }

}
