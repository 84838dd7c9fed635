/*
 * Shows the user's coupons in tabs, with a MagicIndicator tab strip over a ViewPager2 whose pages
 * are BaseFavourableConditionDelege fragments. The Intent's type picks the set: 1 gives two tabs,
 * while 2 gives three and hides the confirm button. initTitles and initMagicIndicator build the
 * tabs; getList then fetches v1/coupon/my-coupon and fans the response out to the pages as
 * EventBus events, one converted list per kind. For type 2, the expired list is converted later
 * from the cached response, coordinated between the page callback and the response handler through
 * mResponses and isSendData. A "sign_in" event repeats the whole setup after a short delay.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.cart.FavourableConditionDataConverter;
import com.qualeza.latte.ec.cart.FavourableConditionItemType;
import com.qualeza.latte.ec.cart.adapter.SortPagerAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 优惠卷
 */
public class FavourableConditionDelegate extends BaseActivity {


    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle = null;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R2.id.btnSure)
    AppCompatButton mBtnSure;

    /**
     * Labels and fragments are added in the same order, so mTitles.get(i) labels
     * mDelegates.get(i); initTitles clears both before refilling them.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private List<Fragment> mDelegates = new ArrayList<>();
    //打开不同的页面。1代表的是可用与不可用的，2代表的是未使用、已使用与已过期的。
    private int type = 1;
    /**
     * Guard read by both the page callback and onSuccess; postExpiredList sets it first, so
     * whichever path gets there first does the work and the other skips.
     */
    private boolean isSendData;
    /**
     * Raw text of the last successful response; it stays null until getList returns, and the
     * expired list is converted from it on demand.
     */
    private String mResponses;

    public static Intent newInstance(Context context, int type) {
        Intent intent = new Intent(context, FavourableConditionDelegate.class);
        intent.putExtra("type", type);
        return intent;
    }


    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }


    @Override
    public int setLayout() {
        return R.layout.delegate_favourable_condition;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        // A missing extra gives 0, which matches neither branch in initTitles, leaving no tabs or
        // pages while the request is still sent.
        type = getIntent().getIntExtra("type", 0);
        mTvTitle.setText("优惠券");
        // Keeps one page on each side of the current one alive, so neighbouring fragments stay
        // created while the user switches tabs.
        mViewPager.setOffscreenPageLimit(1);
        // initTitles fills mTitles, which the indicator adapter reads for its count and labels, so
        // it must run before initMagicIndicator.
        initTitles();
        initMagicIndicator();
        getList();
    }


    @Override
    public boolean useRxBus() {
        return true;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if ("sign_in".equals(event.getAction())) {
            // The rebuild is posted 500 ms later to the looper of the thread handling the event;
            // it replaces the pager adapter and navigator and sends a fresh request.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initTitles();
                    initMagicIndicator();
                    getList();
                }
            }, 500);
        }
    }

    private void initTitles() {
        mTitles.clear();
        mDelegates.clear();
        // For type 2, the labels unused, used and expired sit at positions 0, 1 and 2, matching
        // fragments created with codes 3, 4 and 5; position 2 is why the expired-list checks test
        // for index 2.
        if (type == 1) {
            mTitles.add("可用优惠券");
            mTitles.add("不可用优惠券");
        } else if (type == 2) {
            mTitles.add("未使用");
            mTitles.add("已使用");
            mTitles.add("已过期");
        }
        BaseFavourableConditionDelege delegate_1 = null;
        BaseFavourableConditionDelege delegate_2 = null;
        if (type == 1) {
            delegate_1 = BaseFavourableConditionDelege.newInstance(1);
            delegate_2 = BaseFavourableConditionDelege.newInstance(2);
            mDelegates.add(delegate_1);
            mDelegates.add(delegate_2);
        } else if (type == 2) {
            delegate_1 = BaseFavourableConditionDelege.newInstance(3);
            delegate_2 = BaseFavourableConditionDelege.newInstance(4);
            BaseFavourableConditionDelege delegate_3 = BaseFavourableConditionDelege.newInstance(5);
            mDelegates.add(delegate_1);
            mDelegates.add(delegate_2);
            mDelegates.add(delegate_3);

            mBtnSure.setVisibility(View.GONE);
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The expired list is built lazily from the cached response only when tab 2 is
                    // shown. If the request hasn't returned yet, it is built when the response
                    // arrives.
                    if (position == 2 && !isSendData && mResponses != null) {
                        postExpiredList();
                    }
                }
            });
        }
        // A new adapter is set on every rebuild, replacing any fragments from an earlier setup.
        SortPagerAdapter adapter = new SortPagerAdapter(this, mDelegates);
        mViewPager.setAdapter(adapter);
    }


    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode spreads the two or three titles across the full width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Counts mTitles at the time of the call, so after a rebuild refills the list, the
                // re-created navigator shows the new tab count.
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_text_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.getContentLeft();
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps to the tapped page without smooth scrolling; the resulting
                        // onPageSelected still triggers the lazy expired list for index 2.
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);


    }

    private void getList() {
        final Call call = RestClient.builder()
                .url("v1/coupon/my-coupon")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response is cached first, so a later switch to the expired tab can
                        // convert it without another request.
                        mResponses = response;
                        // Covers a user who reached tab 2 before the response arrived, when the
                        // page callback found mResponses still null and no further page change
                        // will come.
                        if (type == 2 && !isSendData && mViewPager.getCurrentItem() == 2) {
                            postExpiredList();
                        }
                        // Each list kind gets its own converter over the same response text, with
                        // its own item type, and is posted under its own action: coupon_undo or
                        // coupon_done.
                        FavourableConditionDataConverter undoConverter = new FavourableConditionDataConverter();

                        FavourableConditionDataConverter doneConverter = new FavourableConditionDataConverter();
                        undoConverter.setDataType(FavourableConditionItemType.MINE_UNDO);
                        undoConverter.setJsonData(response);
                        ArrayList<MultipleItemEntity> undoData = undoConverter.convert();
                        EventBus.getDefault().post(new MessageEvent("coupon_undo", undoData));

                        doneConverter.setDataType(FavourableConditionItemType.MINE_DONE);
                        doneConverter.setJsonData(response);
                        ArrayList<MultipleItemEntity> doneData = doneConverter.convert();
                        EventBus.getDefault().post(new MessageEvent("coupon_done", doneData));
                    }
                })
                .error(new GlobleError())
                .build()
                .get();

        mCalls.add(call);
    }

    /**
     * Builds the expired list from the cached response and posts it, once per activity.
     */
    private void postExpiredList() {
        // The flag is set before converting, so even if conversion throws, no later path attempts
        // it again.
        isSendData = true;
        FavourableConditionDataConverter overdueConverter = new FavourableConditionDataConverter();
        overdueConverter.setDataType(FavourableConditionItemType.MINE_PAST);
        overdueConverter.setJsonData(mResponses);
        ArrayList<MultipleItemEntity> overdueData = overdueConverter.convert();
        EventBus.getDefault().post(new MessageEvent("coupon_pass", overdueData));
    }

    @OnClick(R2.id.btnSure)
    public void onSureClick() {
    }
}
