/*
 * Shows a paged list of team members fetched from the v1/member/my-members endpoint, filtered by a
 * start day and an end day that the user picks in two date-only pickers. onBindView sets up the
 * list and swipe-to-refresh, requests page 1, then builds both pickers. Choosing a date stores it
 * as a day string, turns the spinner on and goes through onRefresh, which resets paging and
 * requests again. getList serves first load, refresh, picker changes and load-more alike, using
 * page, mCurrentCount and mListGeneration to decide whether to replace, append or stop. Every
 * first-page reply also posts the total on the EventBus under team_sales_shopper_number.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.LatteDelegate;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.adapter.TeamSalesShopperListAdapter;
import com.qualeza.latte.ec.mine.convert.TeamSalesShopperDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Implements both list callbacks itself: a swipe reaches onRefresh and scrolling near the end
 * reaches onLoadMoreRequested, and both end in getList.
 */
public class TeamSalesVipDelegate extends LatteDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.tv1)
    AppCompatTextView mTv1;
    @BindView(R2.id.tvStartTime)
    AppCompatTextView mTvStartTime;
    @BindView(R2.id.tvEndTime)
    AppCompatTextView mTvEndTime;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TeamSalesShopperListAdapter mAdapter;
    /**
     * Day filters sent as start_time and end_time. They stay empty strings until a date is picked,
     * so the first request carries empty values for both.
     */
    private String mStartDay = "";
    private String mEndDay = "";
    private Date mStartDate = null;
    private Date mEndDate = null;
    /**
     * Built in onBindView. The click handlers call show() on them, so clicks must not arrive
     * before onBindView has run.
     */
    private TimePickerView startPicker = null;
    private TimePickerView endPicker = null;

    /**
     * Next page to request. onRefresh resets it to 1, and it advances only after a reply whose
     * items were accepted.
     */
    private int page = 1;
    /**
     * Running count of items received since the last refresh, compared with the server's total to
     * decide when paging has ended.
     */
    private int mCurrentCount;
    /**
     * Guards the one-time adapter setup done in the first successful reply.
     */
    private boolean isSetting = false;
    /**
     * Bumped on every refresh so that replies to requests sent before it are ignored.
     */
    private int mListGeneration = 0;

    public static TeamSalesVipDelegate newInstance() {
        return new TeamSalesVipDelegate();
    }

    @OnClick(R2.id.tvStartTime)
    void onChooseStartTimeClick() {
        startPicker.show();
    }

    @OnClick(R2.id.tvEndTime)
    void onChooseEndTimeClick() {
        endPicker.show();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_team_sales_shopper;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRecyclerView();
        getList();

        initSatrtTime();
        initEndTime();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new TeamSalesShopperListAdapter(R.layout.item_team_sales_shopper, new ArrayList<>());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // 数据恢复初始值
        mCurrentCount = 0;
        // Bumping the generation before the new request makes any reply still in flight from an
        // earlier page or filter fail the check in onSuccess, so it cannot add old rows after the
        // reset.
        mListGeneration++;
        getList();
    }

    //region 选择开始时间
    private void initSatrtTime() {
        startPicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {  //选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mStartDate = date;
                // Stores a four-digit year, two-digit month and two-digit day joined by hyphens,
                // which is the form sent as start_time.
                mStartDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvStartTime.setText(mStartDay);

                // The spinner is turned on here because onRefresh is called directly rather than
                // by a swipe. onSuccess turns it off again.
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("完成")// 确认按钮文字
                .setTitleText("选择开始时间")// 标题文字
                .setTitleSize(15)// 标题文字大小
                .setSubCalSize(13)//确定和取消文字大小
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.ec_text_666666))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))//确定按钮文字颜色
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.ec_text_333333))//标题文字颜色
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }

    //endregion

    //region 选择结束时间
    private void initEndTime() {
        endPicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {  //选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mEndDate = date;
                mEndDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvEndTime.setText(mEndDay);

                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("完成")// 确认按钮文字
                .setTitleText("选择结束时间")// 标题文字
                .setTitleSize(15)// 标题文字大小
                .setSubCalSize(13)//确定和取消文字大小
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.ec_text_666666))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))//确定按钮文字颜色
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.ec_text_333333))//标题文字颜色
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }
    //endregion

    private void getList() {
        // Snapshot of the generation at send time. onSuccess compares it with the current value to
        // drop replies that a later refresh has superseded.
        final int generation = mListGeneration;
        Call call = RestClient.builder()
                .url("v1/member/my-members")
                .params("page", page)
                .params("start_time", mStartDay)
                .params("end_time", mEndDay)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (generation != mListGeneration) {
                            return;
                        }
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (mAdapter != null) {
                            // Load-more and the empty view are attached only once a reply has
                            // arrived. isSetting keeps later replies from attaching them again.
                            if (!isSetting) {
                                isSetting = true;
                                mAdapter.setOnLoadMoreListener(TeamSalesVipDelegate.this, mRecyclerView);
                                // Asks for the next page when the user scrolls to within 4 items
                                // of the end.
                                mAdapter.setPreLoadNumber(4);
                                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                                AppCompatTextView tv = emptyView.findViewById(R.id.tvText);
                                tv.setText("暂无数据");
                                mAdapter.setEmptyView(emptyView);
                            }

                            ArrayList<MultipleItemEntity> list = new TeamSalesShopperDataConvert().setJsonData(response).convert();
                            // The total compared with mCurrentCount is read from data.pageNum in
                            // the reply.
                            int totalCount = JSON.parseObject(response).getJSONObject("data").getIntValue("pageNum");
                            // Example with a total of 25 and pages of 10, 10 and 5. Page 1 sees 0
                            // < 25 and shows 10 rows; page 2 sees 10 < 25 and appends, giving 20;
                            // page 3 sees 20 < 25 and appends, giving 25. The next load-more sees
                            // 25 >= 25, calls loadMoreEnd and drops its items. With a total of 0
                            // the first reply comes straight here, so page 1 is still shown and 0
                            // is posted.
                            if (mCurrentCount >= totalCount) {
                                mAdapter.loadMoreEnd();
                                if (page == 1) {
                                    EventBus.getDefault().post(new MessageEvent<>("team_sales_shopper_number", totalCount));
                                    mAdapter.setNewData(list);
                                    // Turns load-more off when the first page does not fill the
                                    // screen, so a short list does not keep asking for more.
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                }
                            } else {
                                mAdapter.loadMoreComplete();
                                if (page == 1) {
                                    EventBus.getDefault().post(new MessageEvent<>("team_sales_shopper_number", totalCount));
                                    mAdapter.setNewData(list);
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                } else {
                                    mAdapter.addData(list);
                                }
                                mCurrentCount += list.size();
                                // page and mCurrentCount advance only in this branch, so a reply
                                // that reaches the end leaves both unchanged.
                                page++;
                            }
                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        // Each call is added to the inherited mCalls collection.
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page and generation, so a load-more sent just before a refresh is
        // ignored when its reply returns.
        getList();
    }
}
