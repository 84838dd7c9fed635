/*
 * Loads pages of shop owners from v1/member/my-store, filtered by mStartDay and mEndDay, into
 * TeamSalesShopperListAdapter. onRefresh and both date pickers restart at page 1, and load-more
 * asks for the current page. getList moves page forward only when more rows are expected. The
 * load-more listener and the empty view are attached on the first accepted response.
 * mListGeneration discards responses that started before the latest refresh, and the running
 * mCurrentCount is compared with the server total to decide when paging stops.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.adapter.TeamSalesShopperListAdapter;
import com.qualeza.latte.ec.mine.convert.TeamSalesShopperDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 团队推广的店主列表：可按开始、结束日期筛选，下拉刷新、上拉分页；
 * 第一页的总数以 "team_sales_shopper_number" 事件交给 TeamSalesDelegate 显示在标签上
 */
public class TeamSalesShopperDelegate extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private AppCompatTextView mTvStartTime;
    private AppCompatTextView mTvEndTime;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TeamSalesShopperListAdapter mAdapter;
    /**
     * Both pickers are built once in onBindView and reused on every tap.
     */
    private TimePickerView startPicker = null;
    private TimePickerView endPicker = null;

    /**
     * 空字符串表示不限
     */
    private String mStartDay = "";
    private String mEndDay = "";
    /**
     * The page the next getList asks for; it only moves forward after a response that leaves more
     * rows to load.
     */
    private int page = 1;
    /**
     * 已显示的行数，达到服务端 pageNum（总数）后停止加载
     */
    private int mCurrentCount;
    /**
     * Set on the first accepted response, so load-more and the empty view are attached once and
     * not before any data has arrived.
     */
    private boolean isSetting = false;
    /**
     * 每次刷新加一，刷新前发出的请求的返回会被忽略
     */
    private int mListGeneration = 0;

    public static TeamSalesShopperDelegate newInstance() {
        return new TeamSalesShopperDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_team_sales_shopper;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mTvStartTime = rootView.findViewById(R.id.tvStartTime);
        mTvEndTime = rootView.findViewById(R.id.tvEndTime);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; the first accepted response fills it through setNewData.
        mAdapter = new TeamSalesShopperListAdapter(R.layout.item_team_sales_shopper, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        startPicker = buildPicker("选择开始时间", true);
        endPicker = buildPicker("选择结束时间", false);
        mTvStartTime.setOnClickListener(v -> startPicker.show());
        mTvEndTime.setOnClickListener(v -> endPicker.show());
        getList();
    }

    /**
     * Builds a date-only picker. A confirmed choice is written as yyyy-MM-dd into the start or end
     * field and its label, then the list reloads from page 1; e.g. picking a start date fills
     * mStartDay and leaves mEndDay as it was.
     */
    private TimePickerView buildPicker(String title, final boolean isStart) {
        return new TimePickerBuilder(getContext(), (date, v) -> {
            final String day = TimeUtils.date2String(date, "yyyy-MM-dd");
            if (isStart) {
                mStartDay = day;
                mTvStartTime.setText(day);
            } else {
                mEndDay = day;
                mTvEndTime.setText(day);
            }
            // setRefreshing only shows the spinner and does not notify the listener, so onRefresh
            // is called here.
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText(title)
                .setTitleSize(15)
                .setSubCalSize(13)
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(mContext, R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }

    @Override
    public void onRefresh() {
        // Resetting page and count and bumping the generation together makes the next response
        // replace the list, and responses still in flight are ignored.
        page = 1;
        mCurrentCount = 0;
        mListGeneration++;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page left by the last accepted response, which already advanced page when
        // more rows remained.
        getList();
    }

    private void getList() {
        // Captured now and compared on return; a refresh in between changes mListGeneration, and
        // the old response is dropped before it touches the spinner or the list.
        final int generation = mListGeneration;
        final Call call = RestClient.builder()
                .url("v1/member/my-store")
                .params("page", page)
                .params("start_time", mStartDay)
                .params("end_time", mEndDay)
                .success(response -> {
                    if (generation != mListGeneration) {
                        return;
                    }
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    if (mAdapter == null) {
                        return;
                    }
                    if (!isSetting) {
                        isSetting = true;
                        mAdapter.setOnLoadMoreListener(TeamSalesShopperDelegate.this, mRecyclerView);
                        mAdapter.setPreLoadNumber(4);
                        final View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                        ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText("暂无数据");
                        mAdapter.setEmptyView(emptyView);
                    }
                    final ArrayList<MultipleItemEntity> list = new TeamSalesShopperDataConvert().setJsonData(response).convert();
                    // pageNum is used as the total row count, not a page number; getIntValue gives
                    // 0 when it is absent.
                    final int totalCount = JSON.parseObject(response).getJSONObject("data").getIntValue("pageNum");
                    // Page 1 replaces the rows and reports the total; later pages append.
                    if (page == 1) {
                        EventBus.getDefault().post(new MessageEvent<>("team_sales_shopper_number", totalCount));
                        mAdapter.setNewData(list);
                        // Switches load-more off when the first page does not fill the screen.
                        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    } else {
                        mAdapter.addData(list);
                    }
                    mCurrentCount += list.size();
                    // Paging stops on an empty page or once the rows shown reach the total. E.g.
                    // with a total of 25 and pages of 10, page becomes 3 after 20 rows and loading
                    // ends at 25; a total of 0 ends it at once.
                    if (list.isEmpty() || mCurrentCount >= totalCount) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                        page++;
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }
}
