/*
 * Hosts the after-sales screen as an activity with four fragment pages in a ViewPager2 and a
 * MagicIndicator tab strip whose titles come from mTitles. onBindView fills mTitles and
 * mDelegates, wires the pager adapter and the tab strip, then calls getSaleCount. The success
 * handler of getSaleCount rewrites the titles of tabs 1 to 3 and redraws the strip through
 * mAdapter. getCommonRefreshSearch sets the start_at, end_at and time_type filters that
 * getSaleCount sends. Message events and a flagged onResume trigger the count request again.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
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
import com.hjq.shape.view.ShapeView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import retrofit2.Call;

/**
 * Registers the activity under this route path, so the router can open it by path instead of by
 * class.
 */
@Route(path = "/order/sale/list")
public class OrderReturnDelegate extends BaseActivity {

    @BindView(R2.id.layoutToolbar)
    View mLayoutToolbar = null;
    @BindView(R2.id.viewPager)
    ViewPager2 mViewPager = null;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle = null;
    @BindView(R2.id.magicIndicator)
    MagicIndicator mMagicIndicator = null;

    private ArrayList<String> mTitles = new ArrayList<>();
    private List<Fragment> mDelegates = new ArrayList<>();

    /**
     * Filters sent with every count request. They stay empty strings until getCommonRefreshSearch
     * sets them, and the message events in this class reset them to empty.
     */
    private String start_at = "";
    private String end_at = "";
    private String time_type = "";

    /**
     * Set when a return is cancelled or a comment succeeds, so that the next onResume fetches the
     * counts once more and clears the flag.
     */
    private boolean isNeedCount;

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    /**
     * Builds an explicit Intent for this activity; the caller still has to start it.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, OrderReturnDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_order_return;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("售后协助");
        initTitles();
        initMagicIndicator();
        // The count request starts only after the tab strip exists, because its success handler
        // calls mAdapter.notifyDataSetChanged. The following line reaches ViewPager2's inner
        // RecyclerView, which is its first child. It caches as many item views as there are titles
        // (four), so pages keep their views when tabs switch, and it depends on initTitles having
        // filled mTitles.
        getSaleCount();
        ((RecyclerView) mViewPager.getChildAt(0)).setItemViewCacheSize(mTitles.size());
    }

    private void initTitles() {
        mTitles.add("售后申请");
        mTitles.add("处理中(0)");
        mTitles.add("售后评价(0)");
        mTitles.add("申请记录");

        // The list order must match mTitles, because tab index i selects page i of mDelegates.
        OrderReturnListDelegate listDelegate = OrderReturnListDelegate.newInstance(55);
        OrderReturnDealListDelegate dealListDelegate = OrderReturnDealListDelegate.newInstance(77);
        OrderReturnCommentListDelegate commentListDelegate = OrderReturnCommentListDelegate.newInstance(88);
        OrderReturnHistoryVDelegate historyDelegate = OrderReturnHistoryVDelegate.newInstance(66);

        mDelegates.add(listDelegate);
        mDelegates.add(dealListDelegate);
        mDelegates.add(commentListDelegate);
        mDelegates.add(historyDelegate);

        // Swiping is turned off, so pages change only through the tab strip.
        mViewPager.setUserInputEnabled(false);
        SortPagerAdapter adapter = new SortPagerAdapter(this, mDelegates);
        mViewPager.setAdapter(adapter);
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode spreads the tab titles evenly across the width of the strip.
        commonNavigator.setAdjustMode(true);
        // mAdapter is set by a field initializer, so it already exists here even though it is
        // declared further down.
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the strip's selected position in step with the pager.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager);
    }

    private CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {

            // The selection styling is fixed when the view is built, so the strip must be rebuilt
            // with notifyDataSetChanged to move the highlight.
            int curIndex = mViewPager.getCurrentItem();
            final View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_order_return_title, null);
            final TextView tvTitle = customLayout.findViewById(R.id.tv_title);
            final ShapeView ivRead = customLayout.findViewById(R.id.iv_read);
            final ShapeView viewLine = customLayout.findViewById(R.id.line_view);

            CommonPagerTitleView titleView = new CommonPagerTitleView(context);

            String title = mTitles.get(index);
            // the last tab ends with "(" when there are unread records: strip it and show the dot
            if (title.contains("(")) {
                // Only index 3 gets the dot. Tabs 1 and 2 also contain "(" when they show counts,
                // such as "(3)", and they keep their full text.
                if (index == 3) {
                    title = title.substring(0, title.length() - 1);
                    ivRead.setVisibility(View.VISIBLE);
                } else {
                    ivRead.setVisibility(View.GONE);
                }
            } else {
                ivRead.setVisibility(View.GONE);
            }
            tvTitle.setText(title);

            titleView.setContentView(customLayout);
            if (curIndex == index) {
                tvTitle.setSelected(true);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setSelected(false);
                viewLine.setVisibility(View.GONE);
            }
            customLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switches the page without animation. notifyDataSetChanged then rebuilds
                    // every title, so the tab selected before loses its selection and its
                    // underline.
                    mViewPager.setCurrentItem(index, false);
                    tvTitle.setSelected(true);
                    viewLine.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                }
            });
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator is drawn; the line_view inside each title acts as the underline of the
            // selected tab.
            return null;
        }
    };

    public void getSaleCount() {
        // Requests the after-sales counts using the current filters, with is_assist fixed at 1.
        final Call call = RestClient.builder()
                .url("v1/sales/list-count")
                .params("start_at", start_at)
                .params("end_at", end_at)
                .params("time_type", time_type)
                .params("is_assist", 1)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The counts sit under the "data" object. getIntValue yields 0 for a
                        // missing key, which leads into the no-count branches below.
                        JSONObject jsonData = JSON.parseObject(response).getJSONObject("data");
                        final int applyNum = jsonData.getIntValue("apply_num");
                        final int dealNum = jsonData.getIntValue("processing_num"); //处理中
                        final int commentNum = jsonData.getIntValue("comment_num"); //售后评价
                        final int historyNum = jsonData.getIntValue("record_num"); //申请记录
                        final int unReadNum = jsonData.getIntValue("sales_record_unread_num"); //售后记录未读状态
                        // A count above zero goes in parentheses: processing_num 3 gives 处理中(3). A
                        // count of zero or less drops the parentheses, which replaces the initial
                        // "(0)".
                        if (dealNum > 0) {
                            mTitles.set(1, "处理中(" + dealNum + ")");
                        } else {
                            mTitles.set(1, "处理中");
                        }
                        if (commentNum > 0) {
                            mTitles.set(2, "售后评价(" + commentNum + ")");
                        } else {
                            mTitles.set(2, "售后评价");
                        }
                        // Tab 3 never shows a number. Its trailing "(" only marks unread records,
                        // so that getTitleView shows the dot.
                        if (unReadNum > 0) {
                            mTitles.set(3, "申请记录(");
                        } else {
                            mTitles.set(3, "申请记录");
                        }
                        // Rebuilds all title views from the updated mTitles.
                        mAdapter.notifyDataSetChanged();

                    }
                })
                .error(new GlobleError())
                .build()
                .get();

        // Stores the call in mCalls, which BaseActivity holds.
        mCalls.add(call);
    }

    /**
     * Stores the new filters before requesting, so later requests, such as the one in onResume,
     * reuse them.
     */
    public void getCommonRefreshSearch(String start_at, String end_at, String time_type) {
        this.start_at = start_at;
        this.end_at = end_at;
        this.time_type = time_type;
        getSaleCount();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if ("order_return_cancel".equals(event.getAction()) || "comment_success".equals(event.getAction())) {
            isNeedCount = true;
            // Refreshes now with cleared filters. isNeedCount also makes onResume fetch once more
            // when the screen comes back to the front.
            getCommonRefreshSearch("", "", "");
        } else if ("sign_in".equals(event.getAction())) {
            // After sign-in the refresh waits 500 ms. The Handler posts to the looper of the
            // thread that created it.
            new Handler().postDelayed(() -> getCommonRefreshSearch("", "", ""), 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCount) {
            isNeedCount = false;
            getSaleCount();
        }
    }
}
