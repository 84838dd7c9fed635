/*
 * A fragment that shows a paged, pull-to-refresh list of after-sales requests loaded from
 * "v1/sales/list-processing" and filtered by a keyword and either a preset time type or a
 * start/end date range. Paging state (page, mCurrentCount) is reset by onRefresh and advanced by
 * each successful getListApply response, and the adapter's load-more callback calls getListApply
 * again. Filter changes from the search widget (onSure, onReset) are stored in fields, trigger a
 * refresh and are passed to the hosting OrderReturnDelegate activity. Cancelling a row posts to
 * "v1/sales/refuse", removes rows locally and posts an EventBus event, while incoming "sign_in" or
 * "return_apply_success" events only set a flag so the list reloads on the next onResume.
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
import com.zenvotix.latte.ec.R2;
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

public class OrderReturnDealListDelegate extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, SearchWithTimeFillterWidget.OnSearchListener {
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout = null;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView = null;
    @BindView(R2.id.et_search_view)
    SearchWithClearView mEtSearchView;

    /**
     * Overwritten from the fragment arguments in onBindView, and passed to the converter with
     * every response.
     */
    private int type = 77;
    private OrderReturnDataConvert mConverter = null;
    private OrderReturnListDealAdapter mAdapter = null;
    /**
     * One-based number of the next page to request; it only advances when a response adds items.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Set by onMessageEvent and consumed in onResume, so a reload waits until the fragment is
     * visible again.
     */
    private boolean isRefresh;
    /**
     * Guards the one-time setup of the load-more listener and the empty view, which happens on the
     * first successful response.
     */
    private boolean isSetting = false;
    /**
     * Running total of items received across pages, compared with the server's "count" to detect
     * the end of the list.
     */
    private int mCurrentCount = 0;

    @BindView(R2.id.tvResult)
    AppCompatTextView mTvResult;
    @BindView(R2.id.tvSelectReset)
    AppCompatTextView mTvSelectReset;
    @BindView(R2.id.layoutFilterResult)
    LinearLayoutCompat mLayoutFilterResult;
    @BindView(R2.id.searchFillter)
    SearchWithTimeFillterWidget mSearchFillter;
    @BindView(R2.id.layoutSearch)
    LinearLayoutCompat mLayoutSearch;


    /**
     * Sent as query parameters on every list request; empty strings mean no filter, and onSure
     * clears the dates whenever a time type is chosen.
     */
    private String mKeywords = "";
    private String mTimeType = "";
    private String mTimeTypeTitle = "";
    private String mStartTime = "";
    private String mEndTime = "";

    /**
     * onBindView reads "type" back with getArguments(), so the fragment must be created through
     * this factory to have arguments.
     */
    public static OrderReturnDealListDelegate newInstance(int type) {
        OrderReturnDealListDelegate delegate = new OrderReturnDealListDelegate();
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
        mSwipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.white));
        mSearchFillter.setListener(this);
        mSearchFillter.setHintText("商品名称/订单号");
        initRefreshLayout();
        initRecyclerView();
        // Runs after initRecyclerView because the success callback works on mAdapter.
        getListApply();
    }

    /**
     * The search bar, the search field and the filter label all open the same filter widget.
     */
    @OnClick(R2.id.layoutSearch)
    void onSearchClick() {
        mSearchFillter.setViewVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.et_search_view})
    void onSearch1Click() {
        mSearchFillter.setViewVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.tvFillter)
    void onSearch2Click() {
        mSearchFillter.setViewVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.tvSelectReset)
    void onResetClick() {
        resetSearch();
    }

    /**
     * Clears every filter field, hides the widget and the result bar, then reloads page 1;
     * onRefresh already calls the activity's getCommonRefreshSearch, so this path calls it twice
     * with the same empty values.
     */
    private void resetSearch() {
        mSearchFillter.setVisibility(View.GONE);
        mStartTime = "";
        mEndTime = "";
        mKeywords = "";
        mTimeType = "";
        mTimeTypeTitle = "";
        // Pushes the cleared values into the widget so that reopening it shows no old criteria.
        mSearchFillter.setData(mKeywords, mStartTime, mEndTime,mTimeType, mTimeTypeTitle);
        mEtSearchView.setText("");
        mLayoutFilterResult.setVisibility(View.GONE);
        onRefresh(mSwipeRefreshLayout);
        ((OrderReturnDelegate) getActivity()).getCommonRefreshSearch(mStartTime,mEndTime,mTimeType);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so a burst of events still causes only one reload.
        if (isRefresh) {
            isRefresh = false;
            onRefresh(mSwipeRefreshLayout);
        }
    }

    private void initRefreshLayout() {

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter takes one layout for items and one for section headers and starts with an
        // empty list.
        mAdapter = new OrderReturnListDealAdapter(R.layout.item_order_return_item_deal_list, R.layout.item_order_return_list_header, new ArrayList());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Cancel reads the row's item id and keeps the position so that onCancel can
                // remove the rows locally after the server confirms.
                if (view.getId() == R.id.tvCancel) {
                    OrderReturnListSectionBean orderReturnListSectionBean= (OrderReturnListSectionBean) adapter.getData().get(position);
                    int id = orderReturnListSectionBean.getItemId();
                    onCancel(id, position);
                } else  if (view.getId() == R.id.rootView) {
                    OrderReturnListSectionBean orderReturnListSectionBean= (OrderReturnListSectionBean) adapter.getData().get(position);
                    int servId = orderReturnListSectionBean.getId();
                    int serviceId = orderReturnListSectionBean.getItemId();
                    startActivity(ReturnDetailDelegate.newInstance(mContext,serviceId,servId));
                }
            }
        });
    }

    public void getListApply() {
        Call call = RestClient.builder()
                .url("v1/sales/list-processing")
                .params("keywords", mKeywords)
                .params("start_at", mStartTime)
                .params("end_at", mEndTime)
                .params("pageSize", pageSize)
                .params("time_type", mTimeType)
                .params("is_assist",1)
                .params("page", page)
                .success(response -> {
                    // The view fields are set to null when the bindings are cleared, so a response
                    // that arrives after the view is gone skips this.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    if (mAdapter != null) {
                        // The empty view only shows once setNewData leaves the adapter without
                        // items.
                        if (!isSetting) {
                            isSetting = true;
                            mAdapter.setOnLoadMoreListener(OrderReturnDealListDelegate.this, mRecyclerView);
                            View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                            ((AppCompatTextView) view.findViewById(R.id.tvText)).setText("暂无售后申请数据");
                            mAdapter.setEmptyView(view);
                        }
                        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                        JSONArray array = jsonObject.getJSONArray("items");
                        // Number of items in this response; 0 when "items" is missing.
                        int currentCount = array == null ? 0 : array.size();
                        int totalCount = jsonObject.getIntValue("count");
                        // The check uses the total from before this response. With count 25 and
                        // pageSize 10, pages 1 to 3 bring the total to 10, 20 and 25; the fourth
                        // request then finds 25 >= 25 and ends loading. With count 0, page 1
                        // clears the list.
                        if (mCurrentCount >= totalCount) {
                            mAdapter.loadMoreEnd();
                            if (page == 1) {
                                mAdapter.setNewData(new ArrayList());
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            mAdapter.loadMoreComplete();
                            // The converter parses the whole response again and groups the items
                            // into header and item rows.
                            List<OrderReturnListSectionBean> data = new OrderReturnDataDealConvertV().convert(response,type);
                            if (page == 1) {
                                mAdapter.setNewData(data);
                                // Turns load-more off when the first page does not fill the
                                // screen.
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                mAdapter.addData(data);
                            }
                            // The item total and the page number advance together, and only in
                            // this branch.
                            mCurrentCount = mCurrentCount + currentCount;
                            page = page + 1;
                        }
                    }

                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build().get();
        // Tracked in the base class's mCalls list.
        mCalls.add(call);
    }

    /**
     * The position is taken when the row is tapped and is used only after the server replies.
     */
    private void onCancel(int id, int position){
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
                                .params("id",id)
                                .params("is_assist",1)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // removes the item and then its section header above it
                                        mAdapter.remove(position);
                                        mAdapter.remove(position-1);
                                        // This fragment's own onMessageEvent does not react to
                                        // this action; it only reacts to "sign_in" and
                                        // "return_apply_success".
                                        EventBus.getDefault().post(new MessageEvent("order_return_cancel",""));
                                    }
                                })
                                .error(new GlobleError())
                                .raw()
                                .build().postRaw();
                        mCalls.add(call);
                    }
                })
                .setNegativeButton("点错了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }

    @Override
    public void onLoadMoreRequested() {
        getListApply();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both values are reset before the fetch so that the request asks for page 1 and the
        // end-of-list check starts from zero.
        page = 1;
        mCurrentCount = 0;
        getListApply();
        ((OrderReturnDelegate) getActivity()).getCommonRefreshSearch(mStartTime,mEndTime,mTimeType);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        if (action.equals("sign_in") || action.equals("return_apply_success")) {
            isRefresh = true;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the search view's listener while the view is still bound, before the base class
        // tears it down.
        mEtSearchView.setListener(null);
        super.onDestroyView();
    }

    @Override
    public void onSure(String keywords, String timeType, String timeTypeTitle, String startTime, String endTime) {
        mKeywords = keywords;
        mStartTime = startTime;
        mEndTime = endTime;
        mTimeType = timeType;
        mTimeTypeTitle = timeTypeTitle;
        // A time type wins over the dates. If timeType is set, the dates are cleared and the label
        // shows timeTypeTitle; otherwise the label shows startTime " 至 " endTime.
        if (!TextUtils.isEmpty(timeType)){
            mStartTime = "";
            mEndTime = "";
            mTvResult.setText("已筛选：" + timeTypeTitle);
        } else {
            mTvResult.setText("已筛选：" + startTime + " 至 " + endTime);
        }
        mEtSearchView.setText(keywords);
        mLayoutFilterResult.setVisibility(View.VISIBLE);
        onRefresh(mSwipeRefreshLayout);
        ((OrderReturnDelegate) getActivity()).getCommonRefreshSearch(mStartTime,mEndTime,mTimeType);
    }

    @Override
    public void onReset() {
        // Same path as the reset label in the result bar.
        resetSearch();
    }
}
