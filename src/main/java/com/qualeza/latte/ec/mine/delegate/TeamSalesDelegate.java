/*
 * Hosts a two-tab promotion screen whose first tab lists shop owners or members and whose second
 * lists today's orders, with the choice driven by the integer "type" extra. onBindView reads the
 * type, then fills mTitles and mDelegates in matching order and attaches the pager. Only after
 * that does it build the tab strip, whose adapter reads mTitles. ViewPager2Helper keeps the strip
 * and the ViewPager2 in step, and a message event later rewrites the first tab's label with a
 * count.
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

public class TeamSalesDelegate extends BaseActivity {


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
     * Read from the intent in onBindView with a default of 0, so a missing extra gives the member
     * variant.
     */
    private int type;//1代表团队推广，其他代表会员推广

    /**
     * Tab labels, index-aligned with mDelegates: index 0 is the people list and index 1 is the
     * order list.
     */
    private AbstractList<String> mTitles = new ArrayList<>();


    private List<Fragment> mDelegates = new ArrayList<>();

    /**
     * Only builds the Intent carrying the type; the caller must start it.
     */
    public static Intent newInstance(Context mContext, int type) {
        Intent intent = new Intent(mContext, TeamSalesDelegate.class);
        intent.putExtra("type", type);
        return intent;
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
        // Must run first, since the title, both tab labels and the order list's endpoint all
        // depend on type.
        type = getIntent().getIntExtra("type", 0);
        mTvTitle.setText(type == 1 ? "团队推广" : "会员推广");
        setStatusBarHeight(mLayoutToolbar);

        initTitles();
        initMagicIndicator();
    }

    /**
     * 初始化切换的标签
     */
    private void initTitles() {
        //店主列表
        mTitles.add(type == 1 ? "店主（" + 0 + "）" : "会员（" + 0 + "）");
        //推广订单
        mTitles.add("今日出单");

        // type picks either the shopper page or the VIP page for slot 0, and the order list
        // receives type itself so it can choose its endpoint.
        Fragment shopperDelegate = TeamSalesShopperDelegate.newInstance();
        Fragment orderListDelegate = TeamSalesOrderListDelegate.newInstance(type);
        Fragment teamSalesVipDelegate = TeamSalesVipDelegate.newInstance();
        mDelegates.add(type == 1 ? shopperDelegate : teamSalesVipDelegate);

        mDelegates.add(orderListDelegate);

        // The adapter is given this same list, so the slot order here is the page order the tabs
        // map onto.
        SortPagerAdapter adapter = new SortPagerAdapter(TeamSalesDelegate.this, mDelegates);
        mViewPager.setAdapter(adapter);
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode spreads the two titles across the full strip width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding after both the navigator and the pager adapter are set lets page changes drive
        // the indicator's selection and line position.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Field initializer, so the adapter already exists when onBindView calls initMagicIndicator,
     * even though it is declared below that method.
     */
    private CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // Two after initTitles; before that the list is empty and the strip would have no
            // titles.
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            // The colour transition view blends between the normal and selected colours as the
            // pager scrolls.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_text_666666));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
            simplePagerTitleView.setText(mTitles.get(index));
            simplePagerTitleView.getContentLeft();
            // 13 is converted from pt to pixels by AutoSizeUtils and passed as a raw pixel size,
            // so the system font scale does not apply to it.
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 13));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is captured per title; false jumps straight to the page without a
                    // smooth scroll.
                    mViewPager.setCurrentItem(index, false);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // Wrap-content mode sizes the underline to the width of the title text.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
            return indicator;
        }
    };

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // The base class always sees the event first, and other actions are left to it.
        if ("team_sales_shopper_number".equals(event.getAction())) {
            // The event data must be an Integer. For example, n = 5 with type 1 turns label 0 into
            // the shop-owner label ending in "(5)".
            int n = (int) event.getData();
            mTitles.set(0, type == 1 ? "店主(" + n + ")" : "会员(" + n + ")");
            // Notifying the navigator adapter makes it request the title views again, which picks
            // up the new label.
            mAdapter.notifyDataSetChanged();
        }
    }
}
