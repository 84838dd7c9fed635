/*
 * Shows a two-tab team screen. Each tab is a ShopTeamListDelegate page in a ViewPager2, and a
 * MagicIndicator title strip is bound to that pager. onBindView must call initTitles before
 * initMagicIndicator, because the navigator adapter reads mTitles for its count and its texts. A
 * separate request fills mTvNumber with the total and new member counts. The list pages post a
 * "shop_team_total" event when they load their first page, and its counts are written into the tab
 * titles.
 */
package com.qualeza.latte.ec.shop;

import android.content.Context;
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

import com.alibaba.android.arouter.launcher.ARouter;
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

public class ShopTeamActivity extends BaseActivity {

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
    @BindView(R2.id.viewpager)
    ViewPager2 mViewPager;
    @BindView(R2.id.iconRight)
    IconTextView mIconRight;
    @BindView(R2.id.tvNumber)
    AppCompatTextView mTvNumber;

    /**
     * Tab texts in page order: index 0 belongs to the TYPE_ALL page and index 1 to the TYPE_NEW
     * page, and onMessageEvent overwrites exactly these two slots.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Pages handed to SortPagerAdapter, kept in the same order as mTitles so that a title index is
     * also a pager index.
     */
    private List<Fragment> mDelegates = new ArrayList<>();
    private int isFirst = 1;
    private String startTime = "";
    private String endTime = "";
    private int totalStore, totalGeneral, newStore, newGeneral;
    private JSONObject objectDate;


    @Override
    public int setLayout() {
        return R.layout.activity_shop_team;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("客户管理");
        setStatusBarHeight(mLayoutToolbar);
        mIconRight.setVisibility(View.VISIBLE);
        mIconRight.setText("{icon-7ae}");//搜索
        // The search route receives dataType 2 as an extra.
        mIconRight.setOnClickListener(view -> ARouter.getInstance().build("/shop/search/list").withInt("dataType", 2).navigation());
        initTitles();
        initMagicIndicator();
        getTotal();
    }

    private ShopTeamListDelegate delegateAll;
    private ShopTeamListDelegate delegateNew;

    /**
     * Fills titles and pages together, so both lists hold two entries at matching positions, and
     * only then attaches the pager adapter.
     */
    private void initTitles() {
        mTitles.add("店主");
        mTitles.add("客户");
        delegateAll = ShopTeamListDelegate.newInstance(ShopTeamListDelegate.TYPE_ALL);
        delegateNew = ShopTeamListDelegate.newInstance(ShopTeamListDelegate.TYPE_NEW);
        mDelegates.add(delegateAll);
        mDelegates.add(delegateNew);
        SortPagerAdapter pagerAdapter = new SortPagerAdapter(this, mDelegates);
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Feeds the title strip with one title per mTitles entry and a single line indicator;
     * notifyDataSetChanged rebuilds the titles after mTitles changes.
     */
    private CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // A color transition title fades between the normal and the selected color as the
            // pager scrolls.
            SimplePagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
            pagerTitleView.setNormalColor(ContextCompat.getColor(_mActivity, R.color.ec_color_text_202124));
            pagerTitleView.setSelectedColor(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
            pagerTitleView.setText(mTitles.get(index));
            pagerTitleView.getContentLeft();
            // The size is set in pixels, converted from 13 pt through AutoSizeUtils.
            pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 13));
            pagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps straight to the tapped page without the smooth scroll animation; the
                    // bound indicator then follows the pager.
                    mViewPager.setCurrentItem(index, false);
                }
            });
            return pagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY draws the line at the fixed width set below, 12 pt, rather than at the
            // width of the title text.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(AutoSizeUtils.pt2px(mContext, 12));
            indicator.setLineHeight(AutoSizeUtils.pt2px(mContext, 2));
            indicator.setRoundRadius(AutoSizeUtils.pt2px(mContext, 2));
            indicator.setColors(ContextCompat.getColor(_mActivity, R.color.ec_text_red_c20114));
            return indicator;
        }
    };


    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode spreads the titles evenly across the width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Links pager page changes to the indicator, so swipes move the underline and the selected
        // color.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tvRight)
    void onRightClick() {
        ARouter.getInstance().build("/shop/share").navigation();
    }

    /**
     * Requests the overall counts once. The response's data object gives total_people and
     * new_people, which fill the two placeholders of the statistic string in that order, total
     * first. The call is added to mCalls, which the base activity holds.
     */
    private void getTotal() {
        final RestClient restClient = RestClient.builder()
                .url("v2/member-store/total-and-new-member")
                .success((ISuccess) s -> {
                    JSONObject data = JSON.parseObject(s).getJSONObject("data");
                    int newNumber = data.getIntValue("new_people");
                    int allNumber = data.getIntValue("total_people");
                    String content = String.format(mContext.getResources().getString(R.string.ec_member_all_fan_statistic), String.valueOf(allNumber), String.valueOf(newNumber));
                    mTvNumber.setText(content);
                })
                .error(new GlobleError())
                .build();
        final Call call = restClient.get();
        mCalls.add(call);

    }

    /**
     * Handles the counts a list page posts after its first page loads. The event data must be an
     * int array with at least two entries, store count first and member count second. Example:
     * data {3, 12} sets the titles to 店主(3) and 客户(12). A wrong type, a null or a short array
     * throws inside the try, is printed, and leaves the titles unchanged.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        if (action.equals("shop_team_total")) {
            try {
                int[] data = (int[]) event.getData();
                int shopNum = data[0];
                int memberNum = data[1];
                mTitles.set(0, "店主("+shopNum+")");
                mTitles.set(1, "客户("+memberNum+")");
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
