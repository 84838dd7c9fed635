/*
 * Hosts the "my team" screen: a ViewPager2 of list fragments under a tab strip whose titles carry
 * member counts. On bind it reads the stored member type and builds titles and fragments in
 * matching order, with three tabs when the type is 5 and two otherwise. It then starts count
 * requests whose responses rewrite the titles. Because tab positions depend on memberType, the
 * update methods use that same value to pick each category's index. Swiping is disabled, so pages
 * change only through the tab strip.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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
import com.qualeza.latte.ec.database.DataBaseUtil;
import com.qualeza.latte.net.RestClient;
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

/**
 * Reachable through the router at "/shop/team/list" or through the Intent returned by newInstance.
 */
@Route(path = "/shop/team/list")
public class ShopMyTeamActivity extends BaseActivity {


    /**
     * Titles and pages must stay index-aligned; initTitles is the only place that fills either
     * list.
     */
    private List<String> mTitles = new ArrayList<>();

    private List<Fragment> mDelegates = new ArrayList<>();

    private ShopMyTeamStoreListDelegate delegateHe;

    private ShopMyTeamStoreListDelegate delegateAll;

    private ShopMyTeamMemberListDelegate delegateNew;


    /**
     * Read once in initTitles. It decides how many tabs exist and which index each count update
     * writes.
     */
    int memberType;

    private int totalStore;
    private int totalGeneral;
    private int newStore;
    private int newGeneral;

    private JSONObject objectDate;
    private boolean isRefresh;


    @BindView(R2.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;

    @BindView(R2.id.icon_back)
    IconTextView mIconBack;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.tv_title)
    AppCompatTextView mTvTitle;

    @BindView(R2.id.view_page)
    ViewPager2 mViewPager;

    @BindView(R2.id.magic_indicator)
    MagicIndicator mMagicIndicator;


    public static Intent newInstance(Context context) {
        return new Intent(context, ShopMyTeamActivity.class);
    }

    @OnClick(R2.id.icon_back)
    void onBackClick() {
        finish();
    }


    @Override
    public int setLayout() {
        return R.layout.activity_shop_fan;
    }


    /**
     * The titles are filled before the indicator is set up, so the tab strip starts with the full
     * set of titles.
     */
    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText("我的团队");
        setStatusBarHeight(mLayoutToolbar);
        initTitles();
        initMagicIndicator();
    }


    private void initTitles() {


        memberType = DataBaseUtil.getMemberType();


        // When the type is 5, the partner tab comes first. Every title shows (0) until a stat
        // response updates it.
        if (memberType == 5) {
            mTitles.add("认证合伙人(0)");
        }

        mTitles.add("品牌推荐官(0)");
        mTitles.add("首席体验官(0)");


        // The page fragments are created with type arguments 3, 1 and 5 and added in the same
        // order as the titles.
        if (memberType == 5) {
            delegateHe = ShopMyTeamStoreListDelegate.newInstance(3);
        }

        delegateAll = ShopMyTeamStoreListDelegate.newInstance(1);


        delegateNew = ShopMyTeamMemberListDelegate.newInstance(5);

        if (memberType == 5) {
            mDelegates.add(delegateHe);
        }

        mDelegates.add(delegateAll);
        mDelegates.add(delegateNew);

        SortPagerAdapter sortPagerAdapter = new SortPagerAdapter(this, mDelegates);
        mViewPager.setAdapter(sortPagerAdapter);

        // The member count is always requested; the store count is requested only when the type is
        // 5.
        getMemberStat();
        if (memberType == 5) {
            getStoreStat();
        }
    }

    private void initMagicIndicator() {

        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(mAdapter);

        mMagicIndicator.setNavigator(commonNavigator);

        // With swiping off, page changes come only from tab taps, which jump straight to the page
        // without smooth scrolling.
        mViewPager.setUserInputEnabled(false);

        ViewPager2Helper.bind(mMagicIndicator, mViewPager);

    }

    /**
     * Builds the tabs from mTitles whenever it is notified. A count update therefore refreshes the
     * strip by rewriting one title and calling notifyDataSetChanged.
     */
    private CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new BoldTextPagerTitleView(context);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.ec_color_text_202124));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            simplePagerTitleView.setText(mTitles.get(index));
            simplePagerTitleView.getContentLeft();
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewPager.setCurrentItem(index, false);
                }
            });
            return simplePagerTitleView;
        }

        // Draws one red underline under the selected tab, a fixed 12dp wide and 2dp high with
        // rounded ends.
        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(AutoSizeUtils.dp2px(mContext, 12f));
            indicator.setLineHeight(AutoSizeUtils.dp2px(mContext, 2f));
            indicator.setRoundRadius(AutoSizeUtils.dp2px(mContext, 2f));
            indicator.setColors(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            return indicator;
        }
    };


    /**
     * A "sign_in" event raises isRefresh, and the next onResume lowers it again.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction().equals("sign_in")) {
            isRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
        }
    }


    public void onRefresh() {
        this.startTime = startTime;
        this.endTime = endTime;

    }

    private String startTime = "";
    private String endTime = "";
    private String searchId = "";

    /**
     * Writes index 0, which is the partner tab only when memberType is 5. With two tabs, index 0
     * holds the brand tab title instead.
     */
    public void updateHehuoRenCount(String count) {
        mTitles.set(0, "认证合伙人(" + count + ")");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Uses index 1 with three tabs and index 0 with two. For example, memberType 5 and count "12"
     * set mTitles[1] to "品牌推荐官(12)".
     */
    public void updateStoreCount(String count) {
        mTitles.set(memberType == 5 ? 1 : 0, "品牌推荐官(" + count + ")");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Uses index 2 with three tabs and index 1 with two, so the chief experience tab is always the
     * last one.
     */
    public void updateMemberCount(String count) {
        mTitles.set(memberType == 5 ? 2 : 1, "首席体验官(" + count + ")");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reads data.data.count from the response and passes it on as a string. No error callback is
     * attached, so the title changes only when this request succeeds.
     */
    private void getMemberStat() {
        Call calls = RestClient.builder()
                .url("v1/member/my-member-team-satis")

                .params("tag_id_str", "")
                .params("find_type", "0")
                .params("start_day", "")
                .params("end_day", "")
                .params("nickname", "")
                .params("uid", "")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObjectAll = JSON.parseObject(response);
                        JSONObject objectInfo = jsonObjectAll.getJSONObject("data");

                        JSONObject objectinfoNew = objectInfo.getJSONObject("data");

                        String count = objectinfoNew.getString("count");
                        updateMemberCount(count);


                    }
                })
                .build()
                .get();

        mCalls.add(calls);
    }

    /**
     * Expects the same response shape as getMemberStat and sends startTime and endTime as the day
     * range.
     */
    private void getStoreStat() {
        Call calls = RestClient.builder()
                .url("v1/member-store/my-team-store-statis")
                .params("find_type", 1)
                .params("nickname", "")
                .params("uid", "")
                .params("start_day", startTime)
                .params("end_day", endTime)
                .params("tag_id_str", "")
                .params("direct_level", "0")
                .params("is_return", "0")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObjectAll = JSON.parseObject(response);
                        JSONObject objectInfo = jsonObjectAll.getJSONObject("data");

                        JSONObject objectinfoNew = objectInfo.getJSONObject("data");

                        String count = objectinfoNew.getString("count");
                        updateStoreCount(count);

                    }
                })
                .build()
                .get();

        mCalls.add(calls);
    }


}
