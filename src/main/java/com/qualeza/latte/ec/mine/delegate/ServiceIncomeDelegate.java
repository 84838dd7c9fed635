/*
 * Shows an income screen with three tabs: a toolbar title chosen from the income type passed in
 * the launching Intent, and a ViewPager2 holding one BaseServiceIncomeDelegate page each for
 * today, this month and the cumulative total. newInstance builds the Intent carrying that type.
 * onBindView reads the type back, sets up the toolbar, then calls initTitles and
 * initMagicIndicator in that order. initTitles fills the shared mTitles and mDelegates lists and
 * installs the pager adapter. initMagicIndicator builds a tab strip whose adapter reads mTitles
 * and whose taps switch the pager page.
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
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ServiceIncomeDelegate extends BaseActivity {
    /**
     * These view fields are package-private so the generated binding class in the same package can
     * assign them directly.
     */
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.viewPager)
    ViewPager2 mViewPager;
    /**
     * Tab titles and their pages are index-aligned: entry i of mTitles labels page i of
     * mDelegates.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mDelegates = new ArrayList<>();
    /**
     * The initializer value 1 is always replaced in onBindView by the Intent extra, which falls
     * back to 0 when absent.
     */
    private int type = 1;
    /**
     * Builds the launching Intent, storing type under the key "type" that onBindView reads back.
     */
    public static Intent newInstance(Context context, int type){
        Intent it = new Intent(context,ServiceIncomeDelegate.class);
        it.putExtra("type",type);
        return it;
    }
    @Override
    public int setLayout() {
        return R.layout.delegate_service_income;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        // A missing extra yields 0, which, like any value other than 1 or 2, selects the
        // cumulative title on the next line.
        type = getIntent().getIntExtra("type",0);
        // Type 1 shows "service income", type 2 shows "promotion income", and every other value
        // shows "cumulative income"; for example, a launch with type 3 or with no extra shows the
        // last.
        mTvTitle.setText(type==1?"服务收益":(type==2?"推广收益":"累计收益"));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("更多");
        // initTitles must run first because it fills mTitles, which the indicator adapter reads
        // for its count and labels.
        initTitles();
        initMagicIndicator();
    }

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }
    @OnClick(R2.id.tvRight)
    public void onMoreClick() {
    }
    private void initTitles(){
        mTitles.add("今日");
        mTitles.add("本月");
        mTitles.add("累计");
        // Each page gets the screen's income type plus a period index of 1, 2 or 3, matching the
        // title order above.
        BaseServiceIncomeDelegate today = BaseServiceIncomeDelegate.newInstance(type,1);
        BaseServiceIncomeDelegate month = BaseServiceIncomeDelegate.newInstance(type,2);
        BaseServiceIncomeDelegate total = BaseServiceIncomeDelegate.newInstance(type,3);
        mDelegates.add(today);
        mDelegates.add(month);
        mDelegates.add(total);
        SortPagerAdapter mAdapter = new SortPagerAdapter(this, mDelegates);
        mViewPager.setAdapter(mAdapter);
        // Swiping is disabled, so pages change only when a tab is tapped.
        mViewPager.setUserInputEnabled(false);
    }
    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        final CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode spreads the three titles across the full indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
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
                // The size is 12 points, not sp, so it does not follow the user's font scale.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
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
                // The underline width follows the width of the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Passes the indicator and pager to ViewPager2Helper.bind only after both have their
        // adapters set.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }
}
