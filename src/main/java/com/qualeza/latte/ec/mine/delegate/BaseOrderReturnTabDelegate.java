/*
 * Shared logic for the after-sales list tabs. onBindView finds the views, takes its adapter from
 * createAdapter and loads page 1 through getList. The filter lives in five string fields, set by
 * onSure and resetSearch, and is sent with every request together with is_assist=1. onRefresh
 * restarts paging, reloads, and asks the hosting activity to refresh the tab counts with the same
 * time filter. Events only mark isRefresh, so the reload happens in onResume.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListSectionBean;
import com.qualeza.latte.ec.widget.SearchWithClearView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.widget.filter.SearchWithTimeFillterWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 售后协助里按订单分组的列表 tab：按关键字和时间筛选，下拉刷新、上拉加载。子类给出接口、适配器、
 * 转换和空列表文字。宿主必须是 OrderReturnDelegate，筛选变化时通知它刷新各 tab 的数量
 */
public abstract class BaseOrderReturnTabDelegate extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, SearchWithTimeFillterWidget.OnSearchListener {

    SmartRefreshLayout mSwipeRefreshLayout = null;
    RecyclerView mRecyclerView = null;
    SearchWithClearView mEtSearchView;
    AppCompatTextView mTvResult;
    LinearLayoutCompat mLayoutFilterResult;
    SearchWithTimeFillterWidget mSearchFillter;

    /**
     * 列表类型，由子类的 newInstance 放进 "type" 参数
     */
    protected int type;
    /**
     * Created in onBindView from the subclass's createAdapter.
     */
    protected BaseSectionQuickAdapter<OrderReturnListSectionBean, BaseViewHolder> mAdapter = null;
    /**
     * Next page to request. It advances only when a response brings items.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by onMessageEvent and cleared in onResume. The reload therefore waits until the tab is
     * resumed, instead of running on every event.
     */
    private boolean isRefresh;
    /**
     * Marks whether the load-more listener and empty view are installed. They are added on the
     * first successful response, so the empty text does not appear before any data has arrived.
     * onBindView resets the flag so a recreated view installs them again.
     */
    private boolean isSetting = false;
    /**
     * 已收到的条数，和服务端 count 比较判断是否加载完
     */
    private int mCurrentCount = 0;

    /**
     * Filter fields, all empty by default, which requests the unfiltered list.
     */
    private String mKeywords = "";
    private String mTimeType = "";
    private String mTimeTypeTitle = "";
    private String mStartTime = "";
    private String mEndTime = "";

    /**
     * 列表接口，如 v1/sales/list-apply
     */
    protected abstract String url();

    /**
     * 列表为空时显示的文字
     */
    protected abstract String emptyText();

    /**
     * 条目和分组头的适配器
     */
    protected abstract BaseSectionQuickAdapter<OrderReturnListSectionBean, BaseViewHolder> createAdapter();

    /**
     * 一页应答转成分组后的条目
     */
    protected abstract List<OrderReturnListSectionBean> convert(String response);

    /**
     * 这个事件之后，回到页面时重新加载
     */
    protected abstract boolean refreshesOn(String action);

    /**
     * Used by subclasses' newInstance. onBindView reads "type" from getArguments, so a fragment
     * created without this bundle fails with a NullPointerException there.
     */
    static Bundle typeArguments(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        return args;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_return_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        type = getArguments().getInt("type");
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mEtSearchView = rootView.findViewById(R.id.et_search_view);
        mTvResult = rootView.findViewById(R.id.tvResult);
        mLayoutFilterResult = rootView.findViewById(R.id.layoutFilterResult);
        mSearchFillter = rootView.findViewById(R.id.searchFillter);
        // 点搜索框、筛选都打开筛选面板
        View.OnClickListener showFilter = v -> mSearchFillter.setViewVisibility(View.VISIBLE);
        rootView.findViewById(R.id.layoutSearch).setOnClickListener(showFilter);
        mEtSearchView.setOnClickListener(showFilter);
        rootView.findViewById(R.id.tvFillter).setOnClickListener(showFilter);
        rootView.findViewById(R.id.tvSelectReset).setOnClickListener(v -> resetSearch());

        mSwipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSearchFillter.setListener(this);
        mSearchFillter.setHintText("商品名称/订单号");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Resets paging for a view that is created again while the fragment instance keeps its old
        // field values.
        page = 1;
        mCurrentCount = 0;
        isSetting = false;
        getList();
    }

    /**
     * 清空筛选条件并从第一页重新加载
     */
    private void resetSearch() {
        mSearchFillter.setVisibility(View.GONE);
        mStartTime = "";
        mEndTime = "";
        mKeywords = "";
        mTimeType = "";
        mTimeTypeTitle = "";
        mSearchFillter.setData(mKeywords, mStartTime, mEndTime, mTimeType, mTimeTypeTitle);
        mEtSearchView.setText("");
        mLayoutFilterResult.setVisibility(View.GONE);
        onRefresh(mSwipeRefreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            onRefresh(mSwipeRefreshLayout);
        }
    }

    public void getList() {
        Call call = RestClient.builder()
                .url(url())
                .params("keywords", mKeywords)
                .params("start_at", mStartTime)
                .params("end_at", mEndTime)
                .params("pageSize", pageSize)
                .params("time_type", mTimeType)
                .params("is_assist", 1)
                .params("page", page)
                .success(response -> {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    if (mAdapter == null) {
                        return;
                    }
                    if (!isSetting) {
                        isSetting = true;
                        mAdapter.setOnLoadMoreListener(BaseOrderReturnTabDelegate.this, mRecyclerView);
                        // Inflated without a parent and filled with the subclass's text.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                        ((AppCompatTextView) view.findViewById(R.id.tvText)).setText(emptyText());
                        mAdapter.setEmptyView(view);
                    }
                    JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                    JSONArray array = jsonObject.getJSONArray("items");
                    // A missing items array counts as zero items.
                    int currentCount = array == null ? 0 : array.size();
                    int totalCount = jsonObject.getIntValue("count");
                    // Example with pageSize 10 and count 25: pages 1 and 2 each add 10 rows, and
                    // page 3 adds 5, bringing mCurrentCount to 25 and page to 4. The next
                    // load-more finds 25 >= 25 and calls loadMoreEnd without converting anything.
                    if (mCurrentCount >= totalCount || currentCount == 0) {
                        mAdapter.loadMoreEnd();
                        if (page == 1) {
                            // An empty first page clears the rows left over from the previous
                            // filter.
                            mAdapter.setNewData(new ArrayList<>());
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        }
                    } else {
                        mAdapter.loadMoreComplete();
                        List<OrderReturnListSectionBean> data = convert(response);
                        if (page == 1) {
                            mAdapter.setNewData(data);
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        } else {
                            mAdapter.addData(data);
                        }
                        // Running total of the items received, compared with count on the next
                        // response.
                        mCurrentCount = mCurrentCount + currentCount;
                        page = page + 1;
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build().get();
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts paging and reloads. It then casts the host to OrderReturnDelegate, which throws
        // a ClassCastException under any other activity.
        page = 1;
        mCurrentCount = 0;
        getList();
        ((OrderReturnDelegate) getActivity()).getCommonRefreshSearch(mStartTime, mEndTime, mTimeType);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // Only marks the tab. The reload itself waits for onResume.
        if ("sign_in".equals(action) || refreshesOn(action)) {
            isRefresh = true;
        }
    }

    @Override
    public void onDestroyView() {
        if (mEtSearchView != null) {
            // Clears the search view's listener before the base class destroys the view.
            mEtSearchView.setListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onSure(String keywords, String timeType, String timeTypeTitle, String startTime, String endTime) {
        // Stores all five values first. The branch below may then blank the custom start and end
        // times.
        mKeywords = keywords;
        mStartTime = startTime;
        mEndTime = endTime;
        mTimeType = timeType;
        mTimeTypeTitle = timeTypeTitle;
        // 选了预设时间段时不发自定义起止时间
        if (!TextUtils.isEmpty(timeType)) {
            // Example: with a preset time type, start and end are sent empty and the label shows
            // its title. Without one, the label reads "已筛选：" followed by the start, " 至 " and the
            // end.
            mStartTime = "";
            mEndTime = "";
            mTvResult.setText("已筛选：" + timeTypeTitle);
        } else {
            mTvResult.setText("已筛选：" + startTime + " 至 " + endTime);
        }
        // Copies the keyword into the read-only search box, so the active search stays visible.
        mEtSearchView.setText(keywords);
        mLayoutFilterResult.setVisibility(View.VISIBLE);
        onRefresh(mSwipeRefreshLayout);
    }

    @Override
    public void onReset() {
        // Does the same as the reset button: clears the filter, hides the result bar and reloads.
        resetSearch();
    }
}
