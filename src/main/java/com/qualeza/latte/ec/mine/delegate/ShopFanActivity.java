/*
 * Team screen with two pages, store owners and customers, each a fragment in a ViewPager2 under a
 * MagicIndicator tab strip. The tab titles carry head counts and start at zero. A
 * "shop_team_total" event carries filter values into getStat, which fetches totals from the
 * server. The response rewrites one or both entries of mTitles and then refreshes the navigator
 * adapter, which rebuilds the titles from that list.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.cart.adapter.SortPagerAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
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

import retrofit2.Call;

public class ShopFanActivity extends BaseActivity {

    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R2.id.viewpager)
    ViewPager2 mViewPager;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    /**
     * Index 0 is the store-owner tab and index 1 the customer tab; this order must match
     * mDelegates and the indexes getStat writes.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mDelegates = new ArrayList<>();
    private ShopFanStoreListDelegate delegateAll;
    private ShopFanShopListDelegate delegateNew;
    /**
     * Set by a "sign_in" event and cleared in onResume.
     */
    private boolean isRefresh;
    private int totalGeneral;
    private int totalStore;
    private int newGeneral;
    private int newStore;
    private JSONObject objectDate;
    /**
     * The returned intent carries no extras.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, ShopFanActivity.class);
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_shop_fan;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("我的团队");
        setStatusBarHeight(mLayoutToolbar);
        initTitles();
        initMagicIndicator();

    }

    private void initTitles() {

        // The "(0)" counts are placeholders until the first stats response replaces them.
        mTitles.add("店主"+"(0)");
        mTitles.add("客户"+"(0)");

        // The store tab is built with 1 and the customer tab with 2, the same member types getStat
        // maps to title indexes 0 and 1.
        delegateAll = ShopFanStoreListDelegate.newInstance(1);
        delegateNew = ShopFanShopListDelegate.newInstance(2);

        mDelegates.add(delegateAll);
        mDelegates.add(delegateNew);

        SortPagerAdapter mTabPagerAdapterOne = new SortPagerAdapter(this,
                mDelegates);
        mViewPager.setAdapter(mTabPagerAdapterOne);


    }



    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode stretches the titles to share the full width evenly instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        //这里禁止滑动
        mViewPager.setUserInputEnabled(false);
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * The tab count and text are read from mTitles each time, so notifyDataSetChanged after a
     * title change redraws the counts.
     */
    private CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView commonPagerTitleView = new BoldTextPagerTitleView(context);

            commonPagerTitleView.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_color_text_202124));
            commonPagerTitleView.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
            commonPagerTitleView.setText(mTitles.get(index));
            final int contentLeft = commonPagerTitleView.getContentLeft();
            commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing false jumps straight to the page with no scroll animation.
                    mViewPager.setCurrentItem(index, false);
                }
            });
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // In MODE_EXACTLY the underline keeps the fixed 12 dp width set below, whatever the
            // title width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(AutoSizeUtils.dp2px(mContext, 12));
            indicator.setLineHeight(AutoSizeUtils.dp2px(mContext, 2));
            indicator.setRoundRadius(AutoSizeUtils.dp2px(mContext, 2));
            indicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
            return indicator;
        }
    };

    private String startTime = "";
    private String endTime = "";
    /**
     * Search text from the last "shop_team_total" event; getStat sends it as either the nickname
     * or the uid filter.
     */
    private String searchId = "";
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // A null action would throw NullPointerException here, because Java switches on strings
        // call hashCode.
        switch (action) {
            case "sign_in":
                // This only sets the flag; nothing is reloaded here.
                isRefresh = true;
                break;
            case "shop_team_total":
                try {
                    // The payload must be an array in the order type, search type, start time, end
                    // time, change flag, search text; a wrong type or length is caught and dropped.
                    Object[] data = (Object[]) event.getData();
                    // searchId must be set before getStat, which reads it when building the
                    // request. For example, a payload of {1, "id", 0L, 0L, false, "123"} sends
                    // uid=123 and an empty nickname.
                    searchId = (String) data[5];
                    // The casts need a boxed Integer, String, Long, Long and Boolean in that
                    // order; anything else throws ClassCastException, which the catch below
                    // swallows.
                    getStat((int)data[0],(String) data[1],(long) data[2],(long) data[3],(boolean) data[4]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh){
            //登录成功
            isRefresh=false;
        }
    }
    public void onRefresh() {
        startTime = startTime;
        endTime = endTime;

    }
    AutoConverChooseObject object = new AutoConverChooseObject();
    /**
     * Asks for the first page of 10 members of one type. searchType picks which filter gets
     * searchId, and the other filter is sent empty. isChange decides whether both tab titles or
     * only the one for memberType get rewritten.
     */
    private void getStat(int memberType,String searchType,long orderStartTime,long orderEndTime,boolean isChange ){

        Call call = RestClient.builder()
                .url("v1/member-store/my-team-list-for-sta")
                .params("page", 1)
                .params("find_type", memberType)
                .params("page_size", 10)
                .params("nickname", "nickname".equals(searchType) ? searchId : "")
                .params("uid", "id".equals(searchType) ? searchId : "")
                .params("latest_order_start_time", orderStartTime)
                .params("latest_order_end_time", orderEndTime)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {

                            JSONObject json = JSON.parseObject(response);
                            // fastjson's getIntValue gives 0 for a missing key; a missing "data"
                            // object instead throws inside the try and leaves the titles as they
                            // were.
                            JSONObject data = json.getJSONObject("data");
                            //店主  客户
                            int store = data.getIntValue("total_store_num");
                            int client = data.getIntValue("total_member_num");

                             // With isChange false both titles are updated. With isChange true,
                             // memberType 2 or 4 updates only the customer title, for example to
                             // "客户(12)", and 1 updates only the store title; any other type
                             // changes neither.
                             if(!isChange){
                                 mTitles.set(0,"店主("+store+")");
                                 mTitles.set(1,"客户("+client+")");
                             }else{
                                 if (memberType == 2 || memberType == 4 ) {
                                     mTitles.set(1,"客户("+client+")");
                                 }else if (memberType == 1) {
                                     mTitles.set(0,"店主("+store+")");
                                 }
                             }

                            // This makes the navigator call getTitleView again, so the new counts
                            // appear.
                            mAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed request only shows the message; the titles keep their previous
                        // counts.
                        showMessage(msg);

                    }
                })
                .build()
                .get();
        // The call goes into the inherited mCalls list.
        mCalls.add(call);
    }

}
