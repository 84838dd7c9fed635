/*
 * Lists goods still waiting for the user's evaluation in a pull-to-refresh list that pages by a
 * server cursor. onRefresh resets the cursor and the received count, then calls
 * getCommentUndoList. Load-more, sign-in and publish-success events all end up in that same
 * method. Each reply either ends paging, or converts the page through CommentUnDoDataConvert, then
 * replaces or appends rows depending on whether the cursor was 0. It then stores the returned
 * no_id as the next cursor. Every request's Call is kept in mCalls.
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.adapter.CommentUnDoAdapter;
import com.qualeza.latte.ec.mine.convert.CommentUnDoDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 我的评价 - 待评价：分页列出还没评价的商品（v1/goods-evaluate/list 的 items.no，游标 no_id），
 * 点“去评价”进入发布评价页；下拉刷新、登录和评价成功后重新加载
 */
public class MineCommentUndoDelegate extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Found in onBindView; getCommentUndoList sends nothing while the refresh layout is still
     * null.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 加载更多和空视图在第一次返回数据后设置一次
     */
    private boolean isSetting = false;
    /**
     * 下一页的游标，0 表示从头加载并替换列表
     */
    private int mLastId = 0;
    /**
     * Sent as pageSize on every request; paging never stops by comparing a page with this size,
     * only by count_no or an empty page.
     */
    private int pageSize = 10;
    /**
     * Created in onBindView; the success callback returns early while it is still null.
     */
    private CommentUnDoAdapter adapterUndo = null;
    /**
     * 已收到的条数，和 count_no 比较判断是否加载完
     */
    private int mCurrentCount = 0;

    public static MineCommentUndoDelegate newInstance() {
        return new MineCommentUndoDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list; rows only arrive through setNewData or addData in the success
        // callback.
        adapterUndo = new CommentUnDoAdapter(R.layout.item_comment_undo, new ArrayList<MultipleItemEntity>());
        mRecyclerView.setAdapter(adapterUndo);
        // Loads the first page straight away with the cursor at 0.
        onRefresh();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Both a sign-in and a finished evaluation restart from the first page, so the list
        // matches the server again.
        if ("sign_in".equals(event.getAction()) || "COMMENT_PUBLISH_SUCCESS".equals(event.getAction())) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting both the cursor and the count is what makes the next reply replace the list
        // rather than append to it.
        mLastId = 0;
        mCurrentCount = 0;
        getCommentUndoList();
    }

    private void getCommentUndoList() {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(true);
        final Call call = RestClient.builder()
                .url("v1/goods-evaluate/list")
                .params("pageSize", pageSize)
                .params("no_id", mLastId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Stops the spinner for every reply, whether it came from a pull-down, a
                        // load-more or an event.
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (adapterUndo == null) {
                            return;
                        }
                        // Done in the callback rather than in onBindView, so the load-more
                        // listener and the empty view are attached exactly once, after the first
                        // reply arrives.
                        if (!isSetting) {
                            isSetting = true;
                            adapterUndo.setOnLoadMoreListener(MineCommentUndoDelegate.this, mRecyclerView);
                            adapterUndo.setPreLoadNumber(4);
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                            AppCompatTextView tvText = emptyView.findViewById(R.id.tvText);
                            tvText.setText("暂无待评价商品");
                            adapterUndo.setEmptyView(emptyView);
                        }
                        // count_no is the total still to evaluate, and items.no holds this page's
                        // rows; a missing items object or no array counts as 0 rows.
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        int count = data.getIntValue("count_no");
                        JSONObject items = data.getJSONObject("items");
                        JSONArray noList = items == null ? null : items.getJSONArray("no");
                        final int total = noList == null ? 0 : noList.size();
                        // 收到的条数达到 count_no 就不再加载；第一页时清空旧数据显示空视图
                        if (mCurrentCount >= count || total == 0) {
                            // Example: with count_no 12, pages of 10 and 2 raise mCurrentCount to
                            // 12, so the next load-more ends here. On a refresh that returns 0
                            // rows, the list is cleared and the empty view shows.
                            adapterUndo.loadMoreEnd();
                            if (mLastId == 0) {
                                adapterUndo.setNewData(new ArrayList<MultipleItemEntity>());
                                adapterUndo.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            CommentUnDoDataConvert convert = new CommentUnDoDataConvert();
                            // The converter parses the whole reply itself; total is only used to
                            // advance the received count.
                            convert.setJsonData(response);
                            adapterUndo.loadMoreComplete();
                            ArrayList<MultipleItemEntity> dataList = convert.convert();
                            mCurrentCount += total;
                            // A zero cursor means a first page, which replaces the old rows; any
                            // later page is appended.
                            if (mLastId == 0) {
                                adapterUndo.setNewData(dataList);
                                adapterUndo.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                adapterUndo.addData(dataList);
                            }
                            // 下一页游标取返回的 no_id
                            mLastId = data.getIntValue("no_id");
                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(adapterUndo, mSwipeRefreshLayout))
                .build()
                .get();
        // Stored in mCalls with every other request this fragment sends.
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mLastId, so the request continues from the cursor the last reply
        // returned.
        getCommentUndoList();
    }
}
