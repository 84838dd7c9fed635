/*
 * Shows a paged, searchable list of promotion orders inside a fragment, fetched from one of two
 * endpoints chosen by the "type" argument. The filters come from two day pickers and a search box,
 * and each change resets paging and calls getList again. getList tags each request with a sequence
 * number so that only the latest response updates the list. It compares the running item total
 * with the server's count to decide between adding a page and ending load-more. The one-time
 * adapter setup (load-more listener and empty view) happens in the first successful response, not
 * in initRecyclerView.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.LatteDelegate;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.adapter.TeamSalesOrderListAdapter;
import com.qualeza.latte.ec.mine.convert.TeamSalesOrderDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import razerdp.util.KeyboardUtils;

import retrofit2.Call;

public class TeamSalesOrderListDelegate extends LatteDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.tvStartTime)
    AppCompatTextView mTvStartTime;
    @BindView(R2.id.tvEndTime)
    AppCompatTextView mTvEndTime;
    @BindView(R2.id.edtName)
    AppCompatEditText mEdtName;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.tv1)
    AppCompatTextView mTv1;

    private TeamSalesOrderListAdapter mAdapter;
    private int type;

    /**
     * Empty until a date is picked, so the first request sends empty start and end filters.
     */
    private String mStartDay = "";
    private String mEndDay = "";

    private Date mStartDate = null;
    private Date mEndDate = null;

    private TimePickerView startPicker = null;
    private TimePickerView endPicker = null;

    /**
     * Updated on every keystroke but only sent when a search action or another refresh calls
     * getList.
     */
    private String mKeywords = "";

    /**
     * Items loaded so far across all pages; compared with the server's count to decide whether
     * more pages exist.
     */
    private int mCurrentCount; //当前数量
    /**
     * Page asked for by the next getList; it advances only after a successful response that was
     * not past the end.
     */
    private int page = 1;       //当前页
    /**
     * Incremented on each request; a response whose captured number no longer matches is dropped.
     */
    private int mRequestSeq = 0;
    /**
     * Guards the one-time load-more and empty-view setup in the success callback.
     */
    private boolean isSetting = false;

    /**
     * Passes type through the arguments bundle, which onBindView reads back.
     */
    public static TeamSalesOrderListDelegate newInstance(int type) {
        TeamSalesOrderListDelegate fragment = new TeamSalesOrderListDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R2.id.tvStartTime)
    void onChooseStartTimeClick() {
        // Relies on initSatrtTime having built the picker in onBindView; before that startPicker
        // is null.
        startPicker.show();
    }

    @OnClick(R2.id.tvEndTime)
    void onChooseEndTimeClick() {
        endPicker.show();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_team_sales_order_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Read before initRecyclerView and the pickers, so the endpoint choice is fixed for the
        // life of this fragment.
        type = getArguments().getInt("type");
        initRecyclerView();
        initSatrtTime();
        initEndTime();

        mEdtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only remembers the text; typing alone does not trigger a request.
                mKeywords = String.valueOf(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action returns false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Closes the keyboard of whichever activity is on top, then resets paging so
                    // the results replace the list instead of being appended.
                    KeyboardUtils.close(ActivityManager.getInstance().getTopActivity());
                    mSwipeRefreshLayout.setRefreshing(true);
                    page = 1;
                    mCurrentCount = 0;
                    getList();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The initial fetch is made here rather than in onBindView, so it waits for the lazy-init
        // callback.
        getList();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Starts empty; data arrives later through setNewData or addData in getList.
        mAdapter = new TeamSalesOrderListAdapter(R.layout.item_team_sales_order, new ArrayList<>());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getList() {
        // Each call takes a fresh number. For example, if a load-more is sent as 3 and a date pick
        // then sends 4, the reply to 3 is ignored, so an old page is never appended to the new
        // results.
        final int seq = ++mRequestSeq;
        // type 1 selects the team ranking endpoint and any other value selects the member one;
        // page, both days and the keyword are sent as parameters.
        Call call = RestClient.builder()
                .url(type == 1 ? "v1/member/order-rank" : "v1/member/member-order-rank")
                .params("page", page)
                .params("start_time", mStartDay)
                .params("end_time", mEndDay)
                .params("name", mKeywords)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (seq != mRequestSeq) return;
                        // Stops the spinner started by pull-to-refresh, a search or a date pick.
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
                            mSwipeRefreshLayout.setRefreshing(false);
                        if (mAdapter != null) {
                            if (!isSetting) {
                                isSetting = true;
                                mAdapter.setOnLoadMoreListener(TeamSalesOrderListDelegate.this, mRecyclerView);
                                // Load-more fires when the list is scrolled to within four items
                                // of its end.
                                mAdapter.setPreLoadNumber(4);
                                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                                AppCompatTextView tvText = emptyView.findViewById(R.id.tvText);
                                tvText.setText("暂无数据");
                                mAdapter.setEmptyView(emptyView);
                            }

                            // The items come from the converter, while the total comes from
                            // data.count in the same response; a missing count reads as 0.
                            ArrayList<MultipleItemEntity> list = new TeamSalesOrderDataConvert().setJsonData(response).convert();
                            JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                            int count = jsonObject.getIntValue("count");

                            // The check uses the total loaded before this response, so the end is
                            // detected one request after the last items arrive. For example, with
                            // count 25 and pages of 10, pages 1 to 3 give totals of 10, 20 and 25;
                            // the fourth request finds 25 >= 25 and ends load-more without adding
                            // anything. With count 0 on page 1, the list is set from that response
                            // and the empty view shows.
                            if (mCurrentCount >= count) {
                                mAdapter.loadMoreEnd();
                                if (page == 1) {
                                    mAdapter.setNewData(list);
                                    // When the first page does not fill the screen, load-more is
                                    // switched off so that it does not trigger straight away.
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                }
                            } else {
                                mAdapter.loadMoreComplete();
                                if (page == 1) {
                                    mAdapter.setNewData(list);
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                } else {
                                    // Later pages are appended after the rows already shown.
                                    mAdapter.addData(list);
                                }
                                // Counted only after the data is shown, so page and mCurrentCount
                                // advance together.
                                mCurrentCount += list.size();
                                page++;
                            }
                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build().get();
        // The call is kept in mCalls, a list held by the base delegate.
        mCalls.add(call);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 with zero items makes the next success call setNewData rather than
        // addData. Pull-to-refresh and both date pickers share this path.
        page = 1;
        mCurrentCount = 0;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the page that the previous successful response already advanced.
        getList();
    }

    /**
     * 选择开始时间
     */
    private void initSatrtTime() {
        startPicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mStartDate = date;
                // The picker shows only year, month and day, and the day is formatted as
                // yyyy-MM-dd to be sent as start_time.
                mStartDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvStartTime.setText(mStartDay);
                // The spinner is turned on here because onRefresh is called directly rather than
                // from a swipe.
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText("选择开始时间")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(13)
                .setContentTextSize(16)//滚轮文字大小
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }

    /**
     * 选择结束时间
     */
    private void initEndTime() {
        endPicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndDate = date;
                // Same yyyy-MM-dd format as the start day, sent as end_time on the refresh that
                // follows.
                mEndDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvEndTime.setText(mEndDay);
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText("选择结束时间")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(13)
                .setContentTextSize(16)//滚轮文字大小
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }

    @Override
    public void onDestroyView() {
        // The editor listener is cleared before the base class tears down the view.
        mEdtName.setOnEditorActionListener(null);
        super.onDestroyView();
    }
}
