/*
 * Shows a paged, pull-to-refresh list of after-sales return records fetched from
 * v1/sales/list-record with is_assist set to 1, filtered by keywords and either a preset time type
 * or a start/end range. onBindView wires the refresh layout, adapter and filter widget, then loads
 * page 1. Refresh and filter changes reset page to 1 and mCurrentCount to 0 before calling
 * getListApply, while load-more calls it with the current page. Each successful response advances
 * page and adds its item count to mCurrentCount, which decides when paging ends. Tapping a row
 * opens its detail and may mark its header read, and a cancel button sends a refusal after
 * confirmation.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListDealAdapter;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListSectionBean;
import com.qualeza.latte.ec.mine.convert.OrderReturnDataConvert;
import com.qualeza.latte.ec.mine.convert.OrderReturnDataDealConvertV;
import com.qualeza.latte.ec.widget.SearchWithClearView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.widget.filter.SearchWithTimeFillterWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Acts as its own load-more, pull-to-refresh and filter-confirm listener, so all three entry
 * points end in getListApply.
 */
public class OrderReturnHistoryVDelegate extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, SearchWithTimeFillterWidget.OnSearchListener {


    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout = null;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.et_search_view)
    SearchWithClearView mEtSearchView;
    @BindView(R.id.tvResult)
    AppCompatTextView mTvResult;
    @BindView(R.id.tvSelectReset)
    AppCompatTextView mTvSelectReset;
    @BindView(R.id.layoutFilterResult)
    LinearLayoutCompat mLayoutFilterResult;
    @BindView(R.id.searchFillter)
    SearchWithTimeFillterWidget mSearchFillter;
    @BindView(R.id.layoutSearch)
    LinearLayoutCompat mLayoutSearch;


    /**
     * Passed to the row converter and replaced by the "type" argument in onBindView, where
     * Bundle.getInt gives 0 if the argument is absent.
     */
    private int type = 66;
    private OrderReturnDataConvert mConverter = null;
    private OrderReturnListDealAdapter mAdapter = null;
    /**
     * One-based page to request next; reset to 1 on refresh and incremented only when a response
     * still had unseen records.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Guards one-time adapter setup (load-more listener, preload threshold, empty view), done on
     * the first successful response rather than at bind time.
     */
    private boolean isSetting = false;
    /**
     * Running total of items received since the last refresh, compared with the server's count to
     * stop paging.
     */
    private int mCurrentCount = 0;
    private String mKeywords = "";
    /**
     * A non-empty time type takes precedence over explicit dates, because onSure clears mStartTime
     * and mEndTime when it is set.
     */
    private String mTimeType = "";
    private String mTimeTypeTitle = "";
    private String mStartTime = "";
    private String mEndTime = "";
    private String time_type = "";
    /**
     * Set by incoming events and consumed in onResume, so the reload happens once the fragment
     * resumes.
     */
    private boolean isRefresh;

    /**
     * Stores type in the arguments bundle so it survives fragment re-creation; onBindView reads it
     * back.
     */
    public static OrderReturnHistoryVDelegate newInstance(int type) {
        OrderReturnHistoryVDelegate delegate = new OrderReturnHistoryVDelegate();
        Bundle args = new Bundle();
        args.putInt("type", type);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_return_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        type = getArguments().getInt("type");
        mSwipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        initRefreshLayout();
        initRecyclerView();
        mSearchFillter.setListener(this);
        mSearchFillter.setHintText("商品名称/订单号");
        // Initial load of page 1; the adapter already exists because initRecyclerView ran above.
        getListApply();
    }

    /**
     * All three search entry points only reveal the filter widget; the query is applied only
     * through onSure.
     */
    @OnClick(R.id.layoutSearch)
    void onSearchClick() {
        mSearchFillter.setViewVisibility(View.VISIBLE);
    }

    @OnClick(R.id.et_search_view)
    void onSearch1Click() {
        mSearchFillter.setViewVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvFillter)
    void onSearch2Click() {
        mSearchFillter.setViewVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvSelectReset)
    void onResetClick() {
        resetSearch();
    }

    /**
     * Clears every filter field and the widget's inputs, hides the filter summary, reloads from
     * page 1 and passes the now-empty range to the hosting OrderReturnDelegate activity.
     */
    private void resetSearch() {
        mSearchFillter.setVisibility(View.GONE);
        mStartTime = "";
        mEndTime = "";
        mKeywords = "";
        mTimeType = "";
        mTimeTypeTitle = "";
        mSearchFillter.setData("", "", "", "", "");
        mEtSearchView.setText("");
        mLayoutFilterResult.setVisibility(View.GONE);
        // Runs after the fields are cleared, so the request goes out with empty filters.
        onRefresh(mSwipeRefreshLayout);
        ((OrderReturnDelegate) getActivity()).getCommonRefreshSearch(mStartTime, mEndTime,mTimeType);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so one event triggers exactly one reload.
        if (isRefresh) {
            isRefresh = false;
            onRefresh(mSwipeRefreshLayout);
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new OrderReturnListDealAdapter(R.layout.item_order_return_item_deal_list, R.layout.item_order_return_list_header, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Cancel uses the row's item id; a row tap passes both the item id and the row id
                // to the detail screen.
                if (view.getId() == R.id.tvCancel) {
                    int id = ((OrderReturnListSectionBean) adapter.getData().get(position)).getItemId();
                    onCancel(id, position);
                } else if (view.getId() == R.id.rootView) {
                    OrderReturnListSectionBean bean = (OrderReturnListSectionBean) adapter.getData().get(position);
                    // For an unread row the read flag is set on its section header, looked for at
                    // the row itself and then up to two rows above it. For example, tapping
                    // position 5 checks position 4, then position 3. If none of these is a header,
                    // no header is changed.
                    if (bean.getIsRead()== 0) {
                        if (bean.isHeader) {
                            bean.setIsRead(1);
                            mAdapter.setData(position, bean);
                        } else {
                            OrderReturnListSectionBean lastBean = (OrderReturnListSectionBean) adapter.getData().get(position - 1);
                            if (lastBean.isHeader) {
                                lastBean.setIsRead(1);
                                mAdapter.setData(position - 1, lastBean);
                            } else {
                                OrderReturnListSectionBean lastLatBean = (OrderReturnListSectionBean) adapter.getData().get(position - 2);
                                if (lastLatBean.isHeader) {
                                    lastLatBean.setIsRead(1);
                                    mAdapter.setData(position - 2, lastLatBean);
                                }
                            }
                        }
                        // Posted on the default EventBus whenever the tapped row was unread,
                        // whether or not a header was found.
                        EventBus.getDefault().post(new MessageEvent<>("comment_success", ""));
                    }
                    int id = bean.getId();
                    int orderId = bean.getItemId();
                    // Opens the detail screen with the item id as orderId and the row id as the
                    // second argument.
                    startActivity(ReturnDetailDelegate.newInstance(mContext, orderId, id));
                }
            }

        });

    }

    /**
     * Fetches the current page with the current filters; the same call serves the initial load,
     * refresh and load-more, which differ only in page.
     */
    public void getListApply() {
        Call call = RestClient.builder()
                .url("v1/sales/list-record")
                .params("keywords", mKeywords)
                .params("start_at", mStartTime)
                .params("end_at", mEndTime)
                .params("pageSize", pageSize)
                .params("time_type", mTimeType)
                .params("is_assist", 1)
                .params("page", page)
                .success(response -> {
                    // The swipe layout field can be null if the response arrives after unbinding,
                    // because unbind nulls the bound view fields.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    if (mAdapter != null) {
                        if (!isSetting) {
                            isSetting = true;
                            // Registered only after the first response, so load-more cannot fire
                            // before page 1 arrives; preload 4 asks for the next page when the
                            // list is within four items of its end.
                            mAdapter.setOnLoadMoreListener(OrderReturnHistoryVDelegate.this, mRecyclerView);
                            mAdapter.setPreLoadNumber(4);
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                            AppCompatTextView tvText = emptyView.findViewById(R.id.tvText);
                            tvText.setText("暂无售后申请数据");
                            mAdapter.setEmptyView(emptyView);
                        }
                        // Only the length of data.items and data.count are read here; the
                        // converter parses the full response itself.
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        JSONArray jsonArray = jsonObject.getJSONArray("items");
                        int pageCount = jsonArray == null ? 0 : jsonArray.size();
                        int count = jsonObject.getIntValue("count");
                        // Example with count 23 and pageSize 10: the responses add 10, 10 and 3,
                        // making mCurrentCount 23, and the next load-more sees 23 >= 23 and ends
                        // paging. On page 1 this branch runs only when count is 0 or less, so the
                        // list is cleared and the empty view shows.
                        if (mCurrentCount >= count) {
                            mAdapter.loadMoreEnd();
                            if (page == 1) {
                                mAdapter.setNewData(new ArrayList<>());
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            mAdapter.loadMoreComplete();
                            List<OrderReturnListSectionBean> beans = new OrderReturnDataDealConvertV().convert(response, type);
                            if (page == 1) {
                                mAdapter.setNewData(beans);
                                // Stops load-more when the first page does not fill the screen.
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                mAdapter.addData(beans);
                            }
                            // Advances by the actual item count rather than pageSize, so a short
                            // last page is counted correctly.
                            mCurrentCount = mCurrentCount + pageCount;
                            page++;
                        }
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        // Added to the mCalls list held by BaseFragment.
        mCalls.add(call);
    }


    /**
     * 取消售后申请
     */
    private void onCancel(int id, final int position) {
        // Asks for confirmation; only the positive button sends v1/sales/refuse with the item id
        // while a loader is shown.
        new AlertDialog.Builder(mContext)
                .setMessage("是否确认取消售后申请？")
                .setTitle("温馨提示")
                .setPositiveButton("取消申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Call call = RestClient.builder()
                                .url("v1/sales/refuse")
                                .loader(mContext)
                                .params("id", id)
                                .params("is_assist", 1)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // On success the row at the position captured when the
                                        // dialog opened is set to status 4 and redrawn locally,
                                        // without reloading the list.
                                        OrderReturnListSectionBean bean = (OrderReturnListSectionBean) mAdapter.getData().get(position);
                                        bean.setStatus(4);
                                        mAdapter.setData(position, bean);
                                    }
                                })
                                .error(new GlobleError())
                                .raw()
                                .build()
                                .postRaw();
                        mCalls.add(call);
                    }
                })
                .setNegativeButton("点错了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()  //创建对话框
                .show();    //显示对话框

    }


    @Override
    public void onLoadMoreRequested() {
        // Uses the page already advanced by the previous response.
        getListApply();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both counters must reset together, or the end-of-list check in getListApply would
        // compare against stale totals.
        page = 1;
        mCurrentCount = 0;
        getListApply();
    }


    @SuppressWarnings("rawtypes")
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String msg = event.getAction();
        // Only sign_in and return_apply_success mark the list stale; the reload waits for
        // onResume.
        if (msg.equals("sign_in") || msg.equals("return_apply_success")) {
            isRefresh = true;
        }
    }

    @Override
    public void onDestroyView() {
        mEtSearchView.setListener(null);
        super.onDestroyView();
    }

    /**
     * Takes the filter widget's values. When a time type is chosen, the explicit dates are dropped
     * and the summary shows the type's title; otherwise the summary shows the start and end dates
     * joined by the range text.
     */
    @Override
    public void onSure(String keywords, String timeType, String timeTypeTitle, String startTime, String endTime) {
        mKeywords = keywords;
        mStartTime = startTime;
        mEndTime = endTime;
        mTimeType = timeType;
        mTimeTypeTitle = timeTypeTitle;
        if (!TextUtils.isEmpty(timeType)) {
            mStartTime = "";
            mEndTime = "";
            mTvResult.setText("已筛选：" + timeTypeTitle);
        } else {
            mTvResult.setText("已筛选：" + mStartTime + " 至 " + mEndTime);
        }
        mEtSearchView.setText(keywords);
        mLayoutFilterResult.setVisibility(View.VISIBLE);
        // Reloads from page 1 with the new filters, then passes the same range and type to the
        // hosting OrderReturnDelegate activity.
        onRefresh(mSwipeRefreshLayout);
        ((OrderReturnDelegate) getActivity()).getCommonRefreshSearch(mStartTime, mEndTime,mTimeType);
    }

    /**
     * A reset from the widget shares resetSearch with the reset button.
     */
    @Override
    public void onReset() {
        resetSearch();
    }


}
