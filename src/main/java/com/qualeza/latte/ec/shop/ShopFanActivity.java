/*
 * Builds a tabbed list of shop customers: a tab strip over a ViewPager2 whose pages are
 * ShopFanListDelegate fragments, one for each menu entry the server returns. onBindView starts
 * getTabs, which fills mTitles and mDelegates in matching order, wires the pager, the indicator
 * and mAdapter, and then calls getTotal. getTotal fetches counts and writes them into the NUMBER
 * field of each title, then redraws the strip. It runs again on a "fan_number_refresh" event or on
 * onRefresh. Each request's Call is added to the inherited mCalls list.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import retrofit2.Call;

@Route(path = "/shop/fan")
public class ShopFanActivity extends BaseActivity {

    /**
     * Sent as the "first" parameter. It starts at 1 and becomes 0 after the first successful
     * getTotal, so the "date" object is captured only from that first response.
     */
    private int isFirst = 1;
    /**
     * startTime and endTime are sent as start_time and end_time. Nothing in this class changes
     * them from empty.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Holds the "date" object from the first team-member response. It is null until that response
     * arrives and is read through getObjectDate.
     */
    private JSONObject objectDate;

    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;

    /**
     * Tab models in tab order. Index i here matches fragment i in mDelegates and title view i in
     * mAdapter.
     */
    private List<MultipleItemEntity> mTitles = new ArrayList<>();
    private List<Fragment> mDelegates = new ArrayList<>();
    @BindView(R2.id.magicIndicator)
    MagicIndicator     mMagicIndicator;
    @BindView(R2.id.viewpager)
    ViewPager2         mViewPager;
    /**
     * Latest counts from team_member_num, team_w_member_num and team_release_member_num.
     * Fastjson's getIntValue yields 0 when a key is absent.
     */
    private int totalGeneral;
    private int newGeneral;
    private int releaseGeneral;

    BGABadgeIconTextView mIconRight;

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
        mTvTitle.setText("进店顾客");
        setStatusBarHeight(mLayoutToolbar);
        getTabs();
    }

    /**
     * Any event whose action is "fan_number_refresh" reloads the counts. getAction() must not
     * return null, or equals throws.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction().equals("fan_number_refresh")) {
            getTotal();
        }
    }

    /**
     * Maps each tab's find_type, stored in EXTEND_1, to one count. MEMBER_TYPE_MEMBER gets
     * totalGeneral, MEMBER_TYPE_MEMBER_UNREGISTER gets newGeneral and MEMBER_TYPE_RELEASE gets
     * releaseGeneral. Any other type keeps its current NUMBER. For example, team_member_num 25
     * turns a MEMBER_TYPE_MEMBER tab labelled "A" into "A(25)" once the strip redraws.
     */
    private void getTotal() {
        final Call call = RestClient.builder()
                .url("v1/member/team-member")
                .params("first", isFirst)
                .params("start_time", startTime)
                .params("end_time", endTime)
                .params("app_version", "1.0")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response must carry a "data" object. Without one, getJSONObject
                        // returns null and the reads below fail.
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        if (isFirst == 1) {
                            isFirst = 0;
                            objectDate = data.getJSONObject("date");
                        }
                        totalGeneral = data.getIntValue("team_member_num");
                        newGeneral = data.getIntValue("team_w_member_num");
                        releaseGeneral = data.getIntValue("team_release_member_num");
                        for (int i = 0; i < mTitles.size(); i++) {
                            MultipleItemEntity item = mTitles.get(i);
                            // This unboxing assumes every title item has EXTEND_1 set.
                            // getTabs always sets it, so items must only come from there.
                            int extend1 = item.getField(CommonOb.ExtendFields.EXTEND_1);
                            if (extend1 == ShopFanListDelegate.MEMBER_TYPE_MEMBER)
                                item.setField(CommonOb.CommonFields.NUMBER, totalGeneral);
                            else if (extend1 == ShopFanListDelegate.MEMBER_TYPE_MEMBER_UNREGISTER)
                                item.setField(CommonOb.CommonFields.NUMBER, newGeneral);
                            else if (extend1 == ShopFanListDelegate.MEMBER_TYPE_RELEASE)
                                item.setField(CommonOb.CommonFields.NUMBER, releaseGeneral);

                            mTitles.set(i, item);
                        }
                        // Notifying the navigator adapter makes it rebuild its title views, so
                        // getTitleView runs again and shows the new counts.
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    public void setThirdLabel(boolean isFull, String productId) {

    }

    /**
     * Returns null until the first getTotal response has been parsed.
     */
    public JSONObject getObjectDate() {
        return objectDate;
    }

    /**
     * Reloads the counts with the same request the refresh event uses.
     */
    public void onRefresh() {
        getTotal();
    }

    /**
     * Feeds the MagicIndicator navigator from mTitles. getCount and getTitleView read the list
     * live, and getTabs attaches this adapter only after filling the list.
     */
    private CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
            titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            MultipleItemEntity entity = mTitles.get(index);
            // The label is TEXT followed by NUMBER in parentheses, so TEXT "A" with NUMBER 3 shows
            // "A(3)". The (int) cast unboxes NUMBER, which getTabs seeds to 0, so items built
            // there never hold null.
            titleView.setText((String) entity.getField(CommonOb.CommonFields.TEXT) + "(" + (int) entity.getField(CommonOb.CommonFields.NUMBER) + ")");
            titleView.getContentLeft();
            // 13pt is converted to pixels with AutoSizeUtils, which is why the size is given in
            // raw px units.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 13));
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing false jumps straight to the page with no smooth-scroll animation.
                    mViewPager.setCurrentItem(index, false);
                }
            });
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // MODE_EXACTLY draws a fixed line under the selected title: 12dp wide, 2dp high, with
            // a 2dp corner radius, rather than matching the title's width.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(AutoSizeUtils.dp2px(mContext, 12));
            indicator.setLineHeight(AutoSizeUtils.dp2px(mContext, 2));
            indicator.setRoundRadius(AutoSizeUtils.dp2px(mContext, 2));
            indicator.setColors(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            return indicator;
        }
    };

    /**
     * Each menu entry becomes one tab. Its name is the label, and its find_type both tags the
     * title (EXTEND_1) and picks the fragment type. Only the release type also receives the
     * entry's desc text. A null data array gives zero tabs, but the pager and indicator are still
     * set up and getTotal still runs.
     */
    private void getTabs() {
        final Call call = RestClient.builder()
                .url("v1/member/member-list-menu")
                .params("api_version", "2.0")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONArray data = JSON.parseObject(response).getJSONArray("data");
                        int tabSize = data == null ? 0 : data.size();
                        for (int i = 0; i < tabSize; i++) {
                            JSONObject tabObj = data.getJSONObject(i);
                            String name = tabObj.getString("name");
                            int findType = tabObj.getIntValue("find_type");

                            MultipleItemEntity item = MultipleItemEntity.builder()
                                    .build();
                            item.setField(CommonOb.CommonFields.ID, 0);
                            item.setField(CommonOb.CommonFields.TEXT, name);
                            item.setField(CommonOb.CommonFields.NUMBER, 0);
                            // Only the first tab (i == 0) starts with STATUS true.
                            item.setField(CommonOb.MultipleFields.STATUS, i == 0);
                            item.setField(CommonOb.ExtendFields.EXTEND_1, findType);
                            mTitles.add(item);
                            ShopFanListDelegate listDelegate = ShopFanListDelegate.newInstance(findType);
                            if (findType == ShopFanListDelegate.MEMBER_TYPE_RELEASE)
                                listDelegate.setReleaseInfo(tabObj.getString("desc"));
                            mDelegates.add(listDelegate);
                        }
                        // The pager adapter is created after the loop, so it receives the complete
                        // fragment list.
                        SortPagerAdapter pagerAdapter = new SortPagerAdapter(ShopFanActivity.this, mDelegates);
                        mViewPager.setAdapter(pagerAdapter);
                        //保持所有fragment不被销毁
                        ((RecyclerView) mViewPager.getChildAt(0)).setItemViewCacheSize(mDelegates.size());

                        mMagicIndicator.setBackgroundColor(Color.WHITE);
                        CommonNavigator commonNavigator = new CommonNavigator(mContext);
                        // Adjust mode spreads the titles evenly across the full width instead of
                        // letting them scroll.
                        commonNavigator.setAdjustMode(true);
                        commonNavigator.setAdapter(mAdapter);
                        mMagicIndicator.setNavigator(commonNavigator);
                        ViewPager2Helper.bind(mMagicIndicator, mViewPager);

                        // Counts are requested only after the titles exist, because getTotal
                        // writes into the mTitles entries.
                        getTotal();
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

}
