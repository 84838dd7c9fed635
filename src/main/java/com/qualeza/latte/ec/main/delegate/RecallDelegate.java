/*
 * Activity reached at the route "/activity/main/recall/activity". It sets the toolbar title from
 * the injected extra, or uses a fallback when there is none, and then requests the page labels.
 * Each returned item becomes an entry in navigatorList. That list backs both the ViewPager2 pages
 * and the top indicator tabs, and a tab click switches the page. A reply with status 0 shows a
 * message and closes the screen; an empty item list shows the empty layout.
 */
package com.qualeza.latte.ec.main.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.main.adapter.RecallNavigatorAdapter;
import com.qualeza.latte.ec.main.index.HomeIndexChildFragment;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import retrofit2.Call;

@Route(path = "/activity/main/recall/activity")
public class RecallDelegate extends BaseActivity {
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.main_viewpager)
    ViewPager2 mMainViewpager;
    @BindView(R2.id.main_magic_list)
    MagicIndicator magicIndicator;
    @BindView(R2.id.layoutEmpty)
    View layoutEmpty;
    /**
     * Filled from the "title" intent extra by the ARouter injector.
     */
    @Autowired(name = "title")
    String title;

    private RecallNavigatorAdapter adapter;
    /**
     * Shared by the page adapter and the tab adapter. Each entry holds LINKPARAMS from content_id,
     * TITLE from name, SUBTITLE from mark and STATUS from content_type.
     */
    private List<MultipleItemEntity> navigatorList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_recall_layout;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        // A null or empty title falls back to the fixed "活动中心" text.
        if (EmptyUtils.isNotEmpty(title)) {
            mTvTitle.setText(title);
        } else {
            mTvTitle.setText("活动中心");
        }
        getNavigatorData();
    }

    @OnClick(R2.id.iconBack)
    public void onClickToBack() {
        this.onBackPressed();
    }

    /**
     * viewpager2适配
     */
    private class MyViewPagerAdapter extends FragmentStateAdapter {
        public MyViewPagerAdapter(FragmentActivity fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // position stays within the list, because getItemCount reports navigatorList.size().
            MultipleItemEntity entity = navigatorList.get(position);
            if (EmptyUtils.isNotEmpty(entity)) {
                String linkUrl = entity.getField(CommonOb.CommonFields.LINKPARAMS);
                int type = entity.getField(CommonOb.MultipleFields.STATUS);
                // content_type 2 opens a RecallFragment with index 0. Any other value, including 0
                // from a missing key, opens a HomeIndexChildFragment with -1.
                if (type == 2) {
                    return RecallFragment.newInstance(linkUrl, 0);
                } else {
                    return HomeIndexChildFragment.newInstance(linkUrl, -1);
                }
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return navigatorList.size();
        }
    }

    /**
     * 初始化viewpage2
     */
    private void initViewPager() {
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(this);
        mMainViewpager.setAdapter(myViewPagerAdapter);
        // Swiping is disabled, so pages change only through the tab listener.
        mMainViewpager.setUserInputEnabled(false);
    }

    /**
     * 初始化顶部tab
     */
    private void showNavigatorList() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
        // The tab adapter reads the same navigatorList that the pages use.
        adapter = new RecallNavigatorAdapter(mContext, navigatorList, fragmentContainerHelper);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // A tab click selects the page at the same position; the null check covers a view that has
        // been unbound.
        adapter.setListener((position, obj) -> {
            if (mMainViewpager != null) {
                mMainViewpager.setCurrentItem(position);
            }
        });
        // Attaching the helper lets it drive the indicator's selection state.
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    private void getNavigatorData() {
        final Call call = RestClient.builder()
                .url("v1/recall/get-page-label")
                .raw()
                .success(response -> {
                    JSONObject result = JSONObject.parseObject(response);
                    JSONObject data = result.getJSONObject("data");
                    int status = data.getIntValue("status");
                    // getIntValue returns 0 for a missing status too, so a reply without status
                    // also closes the screen.
                    if (status == 0) {
                        showMessage("活动已禁用");
                        onBackPressed();
                        return;
                    }
                    JSONArray array = data.getJSONArray("items");
                    // A missing "items" array is treated as an empty list.
                    int len = array == null ? 0 : array.size();
                    for (int i = 0; i < len; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        MultipleItemEntity item = MultipleItemEntity.builder().build();
                        item.setField(CommonOb.CommonFields.LINKPARAMS, jsonObject.getString("content_id"));
                        item.setField(CommonOb.CommonFields.TITLE, jsonObject.getString("name"));
                        item.setField(CommonOb.CommonFields.SUBTITLE, jsonObject.getString("mark"));
                        item.setField(CommonOb.MultipleFields.STATUS, jsonObject.getIntValue("content_type"));
                        navigatorList.add(item);
                        // Both setup calls run once per item inside the loop, each time building
                        // new adapters. The last run sees every entry; with zero items neither
                        // runs and the pager gets no adapter.
                        initViewPager();
                        showNavigatorList();
                    }

                    // With zero or one tab the indicator is hidden, since there is nothing to
                    // switch between.
                    if (len == 1 || len == 0) {
                        magicIndicator.setVisibility(View.GONE);
                    } else {
                        magicIndicator.setVisibility(View.VISIBLE);
                    }

                    // An empty list swaps the pager for the empty placeholder; otherwise the pager
                    // shows.
                    if (len == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        mMainViewpager.setVisibility(View.GONE);
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                        mMainViewpager.setVisibility(View.VISIBLE);
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        // The call is added to the inherited mCalls collection.
        mCalls.add(call);
    }
}
