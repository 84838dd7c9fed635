/*
 * Shows a visitor screen with two tabs. Each tab is a BaseVisitorListDelegate page in a ViewPager2
 * with a MagicIndicator title bar above it. newInstance stores the starting tab in the intent
 * under "index", and onBindView reads it back. onBindView then builds the titles and pages, then
 * the indicator, and jumps to that tab. mTitles and mDelegates must keep the same length and
 * order, because title i selects page i.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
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
import com.qualeza.latte.ec.main.delegate.BaseVisitorListDelegate;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class VisitorManagerDelegate extends BaseActivity {
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.magicIndicator)
    MagicIndicator mMagicIndicator;

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }
    @BindView(R2.id.viewPager)
    ViewPager2 mViewPager;

    /**
     * The title at position i labels page i in mDelegates, and its size sets the indicator's tab
     * count.
     */
    private AbstractList<String> mTitles = new ArrayList<>();
    private List<Fragment> mDelegates = new ArrayList<>();

    /**
     * The tab shown first. It is 0 when the intent has no "index" extra.
     */
    private int index = 0;

    public static Intent newInstance(Context context, int index) {
        final Intent intent = new Intent(context, VisitorManagerDelegate.class);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_attention_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Read before initTitles, but used only after the adapter exists.
        this.index = getIntent().getIntExtra("index", 0);

        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("访客管理");

        // The pager adapter is set in initTitles before setCurrentItem, so the jump has pages to
        // land on.
        initTitles();
        initMagicIndicator();
        mViewPager.setCurrentItem(index, false);

    }

    private void initTitles() {
        mTitles.add("注册客户");
        mTitles.add("浏览客户");

        // Each tab's page is created with its own value, 25 for the first and 26 for the second.
        final BaseVisitorListDelegate delegate1 = BaseVisitorListDelegate.newInstance(25);
        final BaseVisitorListDelegate delegate2 = BaseVisitorListDelegate.newInstance(26);

        mDelegates.add(delegate1);
        mDelegates.add(delegate2);

        // Both pages are handed to SortPagerAdapter together with this activity.
        SortPagerAdapter adapter = new SortPagerAdapter(this,mDelegates);
        mViewPager.setAdapter(adapter);
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode makes the two titles share the bar's full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_text_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.getContentLeft();
                // Converts 13 pt to pixels with AutoSizeUtils and passes the size in pixel units,
                // so no further scaling applies.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 13));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager through ViewPager2Helper after the navigator is set.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }
}
