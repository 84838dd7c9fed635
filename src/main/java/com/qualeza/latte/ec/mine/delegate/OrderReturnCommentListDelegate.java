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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListCommentAdapter;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListSectionBean;
import com.qualeza.latte.ec.mine.convert.OrderReturnDataCommentConvertV;
import com.qualeza.latte.ec.widget.SearchWithClearView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.widget.filter.SearchWithTimeFillterWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 售后协助 - 售后评价：待评价的售后单（v1/sales/list-comment），按关键字和时间筛选，下拉刷新、上拉加载；
 * 每单可去评价或取消。宿主必须是 OrderReturnDelegate，筛选变化时通知它刷新各 tab 的数量
 */
public class OrderReturnCommentListDelegate extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, SearchWithTimeFillterWidget.OnSearchListener {

    SmartRefreshLayout mSwipeRefreshLayout = null;
    RecyclerView mRecyclerView = null;
    SearchWithClearView mEtSearchView;
    AppCompatTextView mTvResult;
    LinearLayoutCompat mLayoutFilterResult;
    SearchWithTimeFillterWidget mSearchFillter;

    /**
     * 列表类型，由 newInstance 传入（88）
     */
    private int type = 88;
    private OrderReturnListCommentAdapter mAdapter = null;
    private int page = 1;
    private int pageSize = 10;
    private boolean isRefresh;
    private boolean isSetting = false;
    /**
     * 已收到的条数，和服务端 count 比较判断是否加载完
     */
    private int mCurrentCount = 0;

    private String mKeywords = "";
    private String mTimeType = "";
    private String mTimeTypeTitle = "";
    private String mStartTime = "";
    private String mEndTime = "";

    public static OrderReturnCommentListDelegate newInstance(int type) {
        OrderReturnCommentListDelegate delegate = new OrderReturnCommentListDelegate();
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
        // 第一个参数是条目布局，第二个是分组头布局
        mAdapter = new OrderReturnListCommentAdapter(R.layout.item_order_return_item_comment_list, R.layout.item_order_return_list_header, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvCancel) {
                OrderReturnListSectionBean bean = (OrderReturnListSectionBean) adapter.getData().get(position);
                onCancel(bean.getItemId(), position);
            }
        });
        getListApply();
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

    public void getListApply() {
        Call call = RestClient.builder()
                .url("v1/sales/list-comment")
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
                        mAdapter.setOnLoadMoreListener(OrderReturnCommentListDelegate.this, mRecyclerView);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                        ((AppCompatTextView) view.findViewById(R.id.tvText)).setText("暂无待评价的售后");
                        mAdapter.setEmptyView(view);
                    }
                    JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                    JSONArray array = jsonObject.getJSONArray("items");
                    int currentCount = array == null ? 0 : array.size();
                    int totalCount = jsonObject.getIntValue("count");
                    if (mCurrentCount >= totalCount || currentCount == 0) {
                        mAdapter.loadMoreEnd();
                        if (page == 1) {
                            mAdapter.setNewData(new ArrayList<>());
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        }
                    } else {
                        mAdapter.loadMoreComplete();
                        List<OrderReturnListSectionBean> data = new OrderReturnDataCommentConvertV().convert(response);
                        if (page == 1) {
                            mAdapter.setNewData(data);
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        } else {
                            mAdapter.addData(data);
                        }
                        mCurrentCount = mCurrentCount + currentCount;
                        page = page + 1;
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build().get();
        mCalls.add(call);
    }

    /**
     * 确认后取消售后（v1/sales/refuse），成功后移除该单及其分组头
     */
    private void onCancel(int id, int position) {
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
                                .success(response -> {
                                    mAdapter.remove(position);
                                    mAdapter.remove(position - 1);
                                    EventBus.getDefault().post(new MessageEvent("order_return_cancel", ""));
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
        page = 1;
        mCurrentCount = 0;
        getListApply();
        ((OrderReturnDelegate) getActivity()).getCommonRefreshSearch(mStartTime, mEndTime, mTimeType);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // 评价发布或售后取消后，回到页面时重新加载
        if ("sign_in".equals(action) || "COMMENT_PUBLISH_SUCCESS".equals(action) || "order_return_cancel".equals(action)) {
            isRefresh = true;
        }
    }

    @Override
    public void onDestroyView() {
        if (mEtSearchView != null) {
            mEtSearchView.setListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onSure(String keywords, String timeType, String timeTypeTitle, String startTime, String endTime) {
        mKeywords = keywords;
        mStartTime = startTime;
        mEndTime = endTime;
        mTimeType = timeType;
        mTimeTypeTitle = timeTypeTitle;
        // 选了预设时间段时不发自定义起止时间
        if (!TextUtils.isEmpty(timeType)) {
            mStartTime = "";
            mEndTime = "";
            mTvResult.setText("已筛选：" + timeTypeTitle);
        } else {
            mTvResult.setText("已筛选：" + startTime + " 至 " + endTime);
        }
        mEtSearchView.setText(keywords);
        mLayoutFilterResult.setVisibility(View.VISIBLE);
        onRefresh(mSwipeRefreshLayout);
    }

    @Override
    public void onReset() {
        resetSearch();
    }
}
