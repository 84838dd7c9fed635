/*
 * Shows the user's reviews in a two-page ViewPager2, with pending reviews first and finished
 * reviews second, under a MagicIndicator tab strip. onBindView sets up the pager pages right away,
 * then requests review counts from the server. When that request succeeds, the tab titles are
 * rebuilt with the counts, and the indicator is built, bound to the pager and moved to the page
 * chosen by the "type" intent extra. Bus events can close the screen or fetch the counts again.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.cart.adapter.SortPagerAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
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

import retrofit2.Call;

/**
 * 我的评价
 */

public class MineCommentDelegate extends BaseActivity {

    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;

    @BindView(R2.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.viewPager)
    ViewPager2 mViewPager;
    /**
     * The layout's service view, bound only so onBindView can hide it.
     */
    @BindView(R2.id.layoutService)
    View mBtnSure;

    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Holds no titles until the count request succeeds; the navigator adapter reads its size and
     * entries, so the indicator is built only after it is filled.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private List<Fragment> mDelegates = new ArrayList<>();
    /**
     * Replaced in onBindView by the "type" extra; only the value 12 changes which page opens
     * first.
     */
    private int type = 1;
    private int pageSize = 10;

    /**
     * Callers start the screen with this intent; type travels as the "type" extra and is read back
     * in onBindView.
     */
    public static Intent newInstance(Context context, int type) {
        Intent intent = new Intent(context, MineCommentDelegate.class);
        intent.putExtra("type", type);
        return intent;
    }

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        this.finish();
    }

    @Override
    public int setLayout() {
        // Uses the order-return layout, which is why onBindView hides the layout's service view.
        return R.layout.delegate_order_return;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("我的评价");
        mBtnSure.setVisibility(View.GONE);
        // If the extra is missing, type becomes 0 and the first page is selected.
        type = getIntent().getIntExtra("type", 0);
        // The pages are installed before the counts arrive, so both lists can load while the
        // indicator waits for the response.
        initTitles();
        getCommentList();
    }

    private void initTitles() {
        // The order added fixes the page indexes, 0 for pending and 1 for done, and matches the
        // title order built in onSuccess.
        MineCommentUndoDelegate mineCommentUndoDelegate = MineCommentUndoDelegate.newInstance();
        MineCommentDoneDelegate mineCommentDoneDelegate = MineCommentDoneDelegate.newInstance();
        mDelegates.add(mineCommentUndoDelegate);
        mDelegates.add(mineCommentDoneDelegate);
        SortPagerAdapter fragmentPagerAdapter = new SortPagerAdapter(this, mDelegates);
        mViewPager.setAdapter(fragmentPagerAdapter);
    }

    private void getCommentList() {
        final Call call = RestClient.builder()
                .url("v1/goods-evaluate/list")
                .params("pageSize", pageSize)
                .params("yes_id", 0)
                .params("no_id", 0)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // getIntValue yields 0 for an absent key; for example, count_no 3 and
                        // count_yes 5 produce the titles "待评价 3" and "已评价 5".
                        JSONObject json = JSON.parseObject(response).getJSONObject("data");
                        int undone = json.getIntValue("count_no");
                        int done = json.getIntValue("count_yes");
                        // The list is cleared first, so a fetch repeated after sign_in replaces
                        // the two titles instead of appending two more.
                        mTitles.clear();
                        mTitles.add("待评价 "+undone);
                        mTitles.add("已评价 "+done);
                        // A new navigator and adapter are built on every success, so the tabs
                        // always show the latest counts.
                        initMagicIndicator();
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        // The call is added to the inherited mCalls list along with every other request from this
        // screen.
        mCalls.add(call);
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode splits the strip width evenly between the two titles.
        commonNavigator.setAdjustMode(true);
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The color-transition title fades between the normal and selected colors as the
                // pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_text_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.getContentLeft();
                // The size is given in points, not sp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the tapped page with no scroll
                        // animation.
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is only as wide as the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
        // For example, type 12 opens the done page at index 1; any other value, including the
        // default 0, opens the pending page.
        if (type==12) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Publishing a review closes this screen.
        if ("COMMENT_PUBLISH_SUCCESS".equals(event.getAction())) {
            finish();
        }else if (event.getAction().equals("sign_in")) {
            // After sign_in, the counts are fetched again 500 ms later on the looper of the thread
            // handling the event.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCommentList();
                }
            }, 500);
        }
    }

    @Override
    public boolean useRxBus() {
        return true;
    }
}
