/*
 * Shows a screen of three member lists, one per type 0, 1 and 2, each a MineMemberListDelegate
 * page in a ViewPager2 with a MagicIndicator tab strip above it. onBindView fills mTitles and the
 * page list first, then builds the tab strip, whose adapter reads its labels from mTitles. Each
 * label starts with a count of zero. When a list page loads, it posts a members_num event whose
 * three totals replace the labels and redraw the strip. Tapping a tab jumps the pager to that
 * page, and the back icon closes the activity.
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

import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.cart.adapter.SortPagerAdapter;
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

public class MineMemberDelegate extends BaseActivity {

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
    @BindView(R2.id.viewPager)
    ViewPager2 mViewPager;
    /**
     * Tab labels in pager order, so label i always names page i in mDelegates; the navigator
     * adapter reads this list live, so it is cleared and refilled in place rather than replaced.
     */
    private AbstractList<String> mTitles = new ArrayList<>();
    private List<Fragment> mDelegates = new ArrayList<>();

    /**
     * The Intent starts this screen; callers pass it to startActivity.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, MineMemberDelegate.class);
    }

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_attention_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("我的代理");
        setStatusBarHeight(mLayoutToolbar);
        // Titles and pages must exist before initMagicIndicator builds the navigator, so getCount
        // returns 3 on the first layout.
        initTitles();
        initMagicIndicator();
    }

    private void initTitles() {
        mTitles.add("全部代理(" + 0 + ")");
        mTitles.add("一级代理(" + 0 + ")");
        mTitles.add("二级代理(" + 0 + ")");

        // The argument becomes the list page's type request parameter; pages must be added in the
        // same order as the labels above.
        MineMemberListDelegate delegate_all = MineMemberListDelegate.newInstance(0);
        MineMemberListDelegate delegate_1 = MineMemberListDelegate.newInstance(1);
        MineMemberListDelegate delegate_2 = MineMemberListDelegate.newInstance(2);

        mDelegates.add(delegate_all);
        mDelegates.add(delegate_1);
        mDelegates.add(delegate_2);
        SortPagerAdapter mAdapter = new SortPagerAdapter(this, mDelegates);
        mViewPager.setAdapter(mAdapter);

    }

    /**
     * Created with the activity, so it can be handed to the navigator later; getCount follows
     * mTitles, so notifyDataSetChanged after a refill redraws every label.
     */
    private CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView view;
            // ColorTransitionPagerTitleView blends between the normal and selected colors while
            // the pager is swiped.
            view = new ColorTransitionPagerTitleView(context);
            view.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_text_666666));
            view.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
            view.setText(mTitles.get(index));
            view.getContentLeft();
            // Sets the size in raw pixels after AutoSizeUtils converts 13 pt, so the text scales
            // with the screen like the rest of the layout.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 13));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The false argument jumps straight to the page without a smooth-scroll
                    // animation.
                    mViewPager.setCurrentItem(index, false);
                }
            });
            return view;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            // MODE_WRAP_CONTENT makes the underline as wide as the selected title's text.
            linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            linePagerIndicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
            return linePagerIndicator;
        }
    };

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(_mActivity);
        // Adjust mode spreads the three tabs evenly across the width instead of making a scrolling
        // strip.
        navigator.setAdjustMode(true);
        navigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(navigator);
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Every list page posts this event with the same data object on each successful load, so
        // all three labels are rebuilt no matter which page sent it; for example totalNum 12,
        // first_num 8 and second_num 4 give counts (12), (8) and (4).
        if ("members_num".equals(event.getAction())) {
            JSONObject jsonObject = (JSONObject) event.getData();
            // fastjson's getIntValue yields 0 when the key is missing, so an absent count shows as
            // zero.
            int totalNum = jsonObject.getIntValue("totalNum");
            int first_num = jsonObject.getIntValue("first_num");
            int second_num = jsonObject.getIntValue("second_num");
            mTitles.clear();
            mTitles.add("全部代理(" + totalNum + ")");
            mTitles.add("一级代理(" + first_num + ")");
            mTitles.add("二级代理(" + second_num + ")");
            mAdapter.notifyDataSetChanged();
        }
    }
}
