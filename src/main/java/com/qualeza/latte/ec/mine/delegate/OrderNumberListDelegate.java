/*
 * Shows a paged order list whose endpoint, type and kind come from the caller through the "bundle"
 * extra. onBindView reads the extras, sets the title by kind, wires pull-to-refresh and the
 * adapter's load-more to the same getList, and loads the first page. page is the only paging
 * state: refresh resets it to 1, and getList advances it only after a non-empty page arrives, so a
 * failed or empty request asks for the same page next time.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.mine.adapter.OrderNumberListAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 订单数明细：我的订单（kind 1）或粉丝订单（kind 2）。列表地址由订单数统计接口给出
 * （order_count_list_url / fans_order_count_list_url），带 page、type 分页加载
 */
public class OrderNumberListDelegate extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SmartRefreshLayout mSmartRefresh;
    private RecyclerView mRecyclerView;
    private OrderNumberListAdapter mAdapter = null;

    /**
     * 2 shows the title 粉丝订单; any other value shows 我的订单. kind only sets the title and is never
     * sent to the server.
     */
    private int kind = 1;
    /**
     * Passed unchanged as the type parameter of every page request.
     */
    private int type = 1;
    /**
     * Full list endpoint; an empty value means there is nothing to load.
     */
    private String url = "";
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;

    /**
     * @param kind 1 我的订单，2 粉丝订单
     * @param type 统计类型，原样带给列表接口
     * @param url  列表接口地址
     */
    public static Intent newInstance(Context context, int kind, int type, String url) {
        Intent intent = new Intent(context, OrderNumberListDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putInt("kind", kind);
        bundle.putInt("type", type);
        bundle.putString("url", url);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_order_number_list;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(findViewById(R.id.layoutToolbar));
        findViewById(R.id.iconBack).setOnClickListener(v -> finish());
        // Without the bundle the defaults stay: kind 1, type 1 and an empty url, which makes
        // getList stop at once.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            kind = bundle.getInt("kind", 1);
            type = bundle.getInt("type", 1);
            url = bundle.getString("url", "");
        }
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText(kind == 2 ? "粉丝订单" : "我的订单");
        mSmartRefresh = findViewById(R.id.smartRefresh);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSmartRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderNumberListAdapter(R.layout.item_order_number_list, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Load-more requests the current page value, while refresh first resets it through
        // onRefresh.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with no parent; the adapter shows it while the list is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText("暂无订单");
        mAdapter.setEmptyView(emptyView);
        getList();
    }

    /**
     * data{list[]{avatar, username, order_sn, receiver_name, receiver_mobile}}，空页表示加载完
     */
    private void getList() {
        // Ends both the refresh spinner and load-more, so neither waits for a request that is
        // never sent.
        if (EmptyUtils.isEmpty(url)) {
            mSmartRefresh.finishRefresh();
            mAdapter.loadMoreEnd();
            return;
        }
        // The callback uses this snapshot, not page, to choose between replacing and appending and
        // to set the next page, because a refresh may reset page while the request is running.
        final int tempPage = page;
        Call call = RestClient.builder()
                .url(url)
                .params("page", page)
                .params("type", type)
                .success(response -> {
                    if (mSmartRefresh != null) {
                        mSmartRefresh.finishRefresh();
                    }
                    if (mAdapter == null) {
                        return;
                    }
                    JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    JSONArray array = data == null ? null : data.getJSONArray("list");
                    int size = array == null ? 0 : array.size();
                    List<MultipleItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = array.getJSONObject(i);
                        // STATUS carries receiver_name and NAME carries receiver_mobile, so the
                        // adapter must read them under those keys.
                        list.add(MultipleItemEntity.builder()
                                .setField(MultipleFields.IMAGE_URL, item.getString("avatar"))
                                .setField(MultipleFields.TITLE, item.getString("username"))
                                .setField(MultipleFields.TEXT, item.getString("order_sn"))
                                .setField(MultipleFields.STATUS, item.getString("receiver_name"))
                                .setField(MultipleFields.NAME, item.getString("receiver_mobile"))
                                .build());
                    }
                    // Page 1 replaces the data, which covers refresh too;
                    // disableLoadMoreIfNotFullPage keeps load-more from firing when the first page
                    // does not fill the screen.
                    if (tempPage == 1) {
                        mAdapter.setNewData(list);
                        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    } else {
                        mAdapter.addData(list);
                    }
                    // Example: pages 1 and 2 return rows and page becomes 3; page 3 returns none,
                    // so load-more ends and page stays 3.
                    if (size == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                        page = tempPage + 1;
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSmartRefresh))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at 1 makes the response replace the adapter data instead of appending to it.
        page = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }
}
