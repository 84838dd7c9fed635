/*
 * Shows a paged, pull-to-refresh list of the member's invite codes fetched from the server. A page
 * counter is the shared state: getData asks for the current page ten rows at a time. Its reply
 * handler accepts only the reply for the page still expected, fills or extends the adapter, then
 * moves the counter on. Pull to refresh and a sign-in event reset the counter to 1, and scrolling
 * to the end asks for the next page.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.adapter.InviteCodeAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;

import retrofit2.Call;

public class InviteCodeListDelegate extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Only builds the explicit Intent; the caller starts it.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, InviteCodeListDelegate.class);
    }

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    /**
     * Next page to request, starting at 1; a current successful reply increments it and a refresh
     * resets it.
     */
    private int page = 1;
    private InviteCodeAdapter mAdapter;

    @Override
    public int setLayout() {
        return R.layout.inclue_title_recycler;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("邀请码列表");

        getData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new InviteCodeAdapter(R.layout.item_invite_code, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        AppCompatTextView tvText = emptyView.findViewById(R.id.tvText);
        tvText.setText("暂无数据");
        mAdapter.setEmptyView(emptyView);
    }

    private void getData() {
        // The spinner is shown only for a first-page load, while later pages use the adapter's
        // load-more footer; the null check skips it when the view field is not set.
        if (page == 1) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
        // The page is captured at request time so the reply can be matched against the counter
        // later. Example: with two requests for page 1 in flight, the first reply moves the
        // counter to 2, and the second, still tagged 1, is then dropped.
        final int requestedPage = page;
        Call call = RestClient.builder()
                .url("v1/member/code-list")
                .params("page", page)
                .params("pageSize", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A reply for a page other than the one now expected is out of date.
                        if (requestedPage != page) {
                            return;
                        }
                        // The spinner is stopped on every current successful reply, whichever page
                        // was asked for.
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        JSONObject result = JSON.parseObject(response);
                        JSONObject data = result.getJSONObject("data");
                        JSONArray list = data.getJSONArray("list");
                        // A missing list counts as zero rows rather than an error.
                        int size = 0;
                        if (null != list) {
                            size = list.size();
                        }
                        ArrayList<MultipleItemEntity> entities = new ArrayList<>();
                        for (int index = 0; index < size; index++) {
                            JSONObject jsonObject = list.getJSONObject(index);
                            // Only is_use == 0 maps to false; any other value, such as 1 or 2,
                            // marks the code as used.
                            int is_use = jsonObject.getIntValue("is_use");
                            String code = jsonObject.getString("code");

                            String use_username = jsonObject.getString("use_username");
                            String order_sn = jsonObject.getString("order_sn");
                            String created_at = jsonObject.getString("created_at");
                            String use_at = jsonObject.getString("use_at");
                            // Server keys map onto generic slots: order number as TITLE, code as
                            // TEXT, user as NAME, creation time as TIME and use time as TAG; the
                            // adapter reads them back by these keys.
                            MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder()
                                    .setField(MultipleFields.STATUS, is_use == 0 ? false : true)
                                    .setField(MultipleFields.TITLE, order_sn)
                                    .setField(MultipleFields.TEXT, code)
                                    .setField(MultipleFields.NAME, use_username)
                                    .setField(MultipleFields.TIME, created_at)
                                    .setField(MultipleFields.TAG, use_at)
                                    .build();
                            entities.add(multipleItemEntity);
                        }

                        // An empty page ends paging; in this adapter library, passing true to
                        // loadMoreEnd hides the end-of-list footer instead of showing it.
                        if (entities.size() == 0) {
                            mAdapter.loadMoreEnd(true);
                        } else {
                            mAdapter.loadMoreComplete();
                        }

                        // Page 1 replaces the whole list. If its rows do not fill the screen,
                        // load-more is switched off so no footer triggers another call. Later
                        // pages append.
                        if (page == 1) {
                            mAdapter.setNewData(entities);
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        } else {
                            mAdapter.addData(entities);
                        }

                        // The counter advances even after an empty page, so an empty page 3 leaves
                        // it at 4.
                        page++;
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        // The pending call is recorded in mCalls, inherited from BaseActivity.
        mCalls.add(call);
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next reply replaces the list; a reply still pending for a later
        // page no longer matches and is discarded.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for whatever page the counter holds, which already points past the last loaded
        // page.
        getData();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if ("sign_in".equals(event.getAction())) {
            // After a sign-in event, reloads from page 1 half a second later, on the thread whose
            // looper the Handler was created with.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    getData();
                }
            }, 500);
        }
    }

}
