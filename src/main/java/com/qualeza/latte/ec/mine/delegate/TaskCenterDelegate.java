/*
 * Shows a paged task list with pull-to-refresh and load-more. getList requests the current page,
 * then either replaces the adapter data (page 1) or appends to it, and moves page forward only
 * when the response has items. onRefresh resets page to 1 before fetching, while load-more fetches
 * whatever page comes next, so page is the cursor both paths share. The empty-list view is set up
 * once, on the first successful response. A sign_in event triggers a refresh after half a second.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.adapter.TaskCenterAdapter;
import com.qualeza.latte.ec.mine.convert.TaskCenterDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Handles two triggers: the swipe gesture (onRefresh) and the adapter reaching near the end of the
 * list (onLoadMoreRequested).
 */
public class TaskCenterDelegate extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener ,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R2.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;

    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;

    private TaskCenterDataConvert mConvert=null;
    private LinearLayoutManager mLayoutManager = null;
    private TaskCenterAdapter mAdapter = null;
    /**
     * The next page to request. It starts at 1 and grows only after a page that contains items.
     */
    private  int page = 1;
    /**
     * Ensures the empty view is inflated and attached only once.
     */
    private boolean isSetting = false;

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    public static Intent newInstance(Context mContext) {
        return new Intent(mContext,TaskCenterDelegate.class );
    }
    @Override
    public int setLayout() {
        return R.layout.inclue_title_recycler;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("任务中心");
        setStatusBarHeight(mLayoutToolbar);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new TaskCenterAdapter(R.layout.item_task_member, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more fires when the list scrolls to within 4 items of its end.
        mAdapter.setPreLoadNumber(4);
        mAdapter.setDelegate(this);
        getList();
    }
    private void getList() {
        // The spinner shows for every request, including load-more, and the success path hides it.
        mSwipeRefreshLayout.setRefreshing(true);
        retrofit2.Call call = RestClient.builder()
                .url("v1/member/task")
                .params("page", page)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // The empty view is attached on the first response, so it cannot appear
                        // before any data has been requested.
                        if (!isSetting) {
                            isSetting = true;
                            // 加载空布局

                            View empty = LayoutInflater.from(mContext)
                                    .inflate(R.layout.empty_list_order, null);
                            AppCompatTextView text = empty.findViewById(R.id.tvText);


                            text.setText("暂无任务数据");
                            mAdapter.setEmptyView(empty);

                        }

                        List lst = new TaskCenterDataConvert().setJsonData(response).convert();
                        // An empty page ends load-more; on page 1 it also clears the list so the
                        // empty view appears. Example: page 3 comes back empty, so page stays 3
                        // and the end marker stays.
                        if (lst.size() == 0) {
                            mAdapter.loadMoreEnd();
                            if (page == 1) {
                                mAdapter.setNewData(lst);
                                // If the first page does not fill the screen, load-more is turned
                                // off so it does not fire right away.
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            mAdapter.loadMoreComplete();
                            if (page == 1) {
                                mAdapter.setNewData(lst);
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                mAdapter.addData(lst);
                            }
                            // Advances only after items arrive. Example: page 1 returns 10 items,
                            // so page becomes 2 for the next load-more.
                            page++;
                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the next response replace the list instead of appending to it.
        page = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);

        if (event.getAction().equals("sign_in")) {
            // After a 500 ms delay, reloads from page 1 so the task states reflect the sign-in.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            },500);

        }
    }
}
