/*
 * Shows a screen with two tabs of audit lists. A ViewPager2 holds two BaseAuditListDelegate pages,
 * created with arguments 0 and 1, and a MagicIndicator tab bar above it draws one tab per entry of
 * the same title list. onBindView relies on the ButterKnife fields already being set. It builds
 * the pages first and the tab bar second, because the tab adapter reads mTitles. The back icon
 * finishes the activity.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.cart.adapter.FavourableConditionAdapter;
import com.qualeza.latte.ec.cart.adapter.SortPagerAdapter;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path without
 * referencing the class.
 */
@Route(path = "/shop/order/audit/apply/list")
public class ShopAuditListActivity extends BaseActivity {

    @BindView(R2.id.tvTitle)
    AppCompatTextView       mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView            mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView       mTvRight;
    BGABadgeIconTextView    mIconRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout          mLayoutToolbar;
    @BindView(R2.id.magicIndicator)
    MagicIndicator          mMagicIndicator;
    @BindView(R2.id.viewPager)
    ViewPager2              mViewPager;
    private FavourableConditionAdapter mAdapter = null;

    /**
     * Tab titles; their order and count must match mDelegates, since tapping tab i selects pager
     * page i.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private List<Fragment>  mDelegates = new ArrayList<>();

    /**
     * Creates tab views on demand from mTitles; getCount returns its size, so the bar shows no
     * tabs until initTitles has filled the list.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            // The title color blends from the normal to the selected color as the pager scrolls
            // between tabs.
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(_mActivity,R.color.ec_color_text_202124));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(_mActivity,R.color.ec_text_red_c20114));
            simplePagerTitleView.setText(mTitles.get(index));
            simplePagerTitleView.getContentLeft();
            // The size is given in pixels after AutoSizeUtils converts 13 pt, so it follows the
            // app's screen adaptation rather than the system font scale.
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    AutoSizeUtils.pt2px(mContext,13));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing false jumps to the page without a smooth-scroll animation; index is
                    // captured per tab, so each tab opens its own page.
                    mViewPager.setCurrentItem(index, false);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY gives the underline the fixed width set below instead of the width of
            // the title text.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(AutoSizeUtils.pt2px(mContext,12));
            indicator.setLineHeight(AutoSizeUtils.pt2px(mContext,2));
            indicator.setRoundRadius(AutoSizeUtils.pt2px(mContext,2));
            indicator.setColors(ContextCompat.getColor(_mActivity,R.color.ec_text_red_c20114));
            return indicator;
        }

    };

    @OnClick(R2.id.iconBack)
    void onBackClick(){
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_favourable_condition_v;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("审核管理");

        mIconRight = findViewById(R.id.iconRight);
        mIconRight.setVisibility(View.VISIBLE);
        mIconRight.setOnClickListener(view -> {

        });
        // initTitles must run before initMagicIndicator, because the navigator reads mTitles when
        // its adapter is attached.
        initTitles();
        initMagicIndicator();

    }

    private void initTitles(){
        // Clearing first keeps both lists at exactly two entries if this method runs again.
        mTitles.clear();
        mDelegates.clear();
        mTitles.add("待审核");
        mTitles.add("已审核");

        // Arguments 0 and 1 choose the kind of list; their positions in mDelegates match the two
        // titles added above.
        BaseAuditListDelegate pendingDelegate = BaseAuditListDelegate.newInstance(0);
        BaseAuditListDelegate auditedDelegate = BaseAuditListDelegate.newInstance(1);

        mDelegates.add(pendingDelegate);
        mDelegates.add(auditedDelegate);
        // SortPagerAdapter is given the activity and the fragment list, which become the pager's
        // pages.
        SortPagerAdapter mAdapter = new SortPagerAdapter(this,mDelegates);
        mViewPager.setAdapter(mAdapter);
        // ViewPager2's first child is its internal RecyclerView; setting its item view cache to
        // the page count (2) keeps both pages' views cached instead of recycled when the user
        // switches tabs.
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        recyclerView.setItemViewCacheSize(mTitles.size());
    }


    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode spreads the tabs evenly across the full width of the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swipes move the tab highlight and the
        // underline.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }


    /**
     * 处理 EventBus 过来的消息
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        // The superclass handles the event first; only the "sign_in" action gets extra handling
        // here.
        super.onMessageEvent(event);
        if ("sign_in".equals(event.getAction())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 500);
        }
    }


}
