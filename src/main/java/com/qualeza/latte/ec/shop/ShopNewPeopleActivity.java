/*
 * Shows a paged list of new team members fetched from v2/member-store/my-new-teams for the
 * startTime–endTime range, in pages of 20. onBindView sets up an empty adapter and requests the
 * first page. Pull-to-refresh resets page to 1, and load-more requests the current page, so page
 * must always name the next page to fetch. Each successful reply either replaces the list (page 1)
 * or appends to it, then advances page. Tapping a row opens /shop/user/detail with the row's id
 * and a type flag.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.shop.adapter.NewPeopleAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@Route(path = "/shop/pre/visit")
public class ShopNewPeopleActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(3316)
    IconTextView mIconBack;
    @BindView(3789)
    RelativeLayout mLayoutToolbar;
    @BindView(4090)
    RecyclerView mRecyclerView;
    @BindView(4434)
    Toolbar mToolbar;
    @BindView(4776)
    AppCompatTextView mTvRight;
    @BindView(4872)
    AppCompatTextView mTvTitle;
    @BindView(4116)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * title, endTime and startTime are filled from Intent extras by the generated ARouter
     * injector.
     */
    String title;
    String endTime = "";
    String startTime = "";
    /**
     * The next page to request. It starts at 1, rises after every successful reply, stays the same
     * after a failure, and is reset to 1 on refresh.
     */
    private int page = 1;

    NewPeopleAdapter mAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_shop_pre_visit_layout;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText(title);
        smartRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        // The adapter starts empty. Rows arrive only through the success callback in
        // getPreVisitMonthList.
        mAdapter = new NewPeopleAdapter(R.layout.item_new_people_layout, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(linearLayout);
        // Load-more is registered before the first fetch so that scrolling the first page can
        // trigger page 2.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        getPreVisitMonthList();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItemEntity mul = (MultipleItemEntity) adapter.getItem(position);
                // Both reads unbox Integers stored by the loader via getIntValue, which gives 0
                // when the key is absent.
                int id = mul.getField(CommonOb.CommonFields.ID);
                int type = mul.getField(CommonOb.CommonFields.SUBTITLE);
                // type is reduced to a flag. For example, type 2 or 3 sends 1, while type 0 or 1
                // sends 0. The id is sent as a string built by concatenation.
                ARouter.getInstance().build("/shop/user/detail").withString("uid", id + "").withInt("type", type > 1 ? 1 : 0).navigation();
            }
        });
    }

    @OnClick(3316)
    public void onBackClick() {
        onBackPressed();
    }

    private void getPreVisitMonthList() {
        // Every request carries the current page and the time range. The returned Call is kept in
        // mCalls below.
        Call call = RestClient.builder()
                .url("v2/member-store/my-new-teams")
                .params("page", page)
                .params("page_size", 20)
                .params("start_time", startTime)
                .params("end_time", endTime)
                .success((response) -> {
                    // The binding nulls this field on unbind, so a reply that arrives after
                    // teardown skips finishing the refresh.
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    JSONObject res = JSON.parseObject(response);
                    JSONArray jsonArray = res.getJSONArray("data");
                    // A missing or null "data" array counts as an empty page rather than failing.
                    int size = jsonArray == null ? 0 : jsonArray.size();
                    List<MultipleItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject j = jsonArray.getJSONObject(i);
                        MultipleItemEntity mul = MultipleItemEntity.builder().build();
                        mul.setField(CommonOb.CommonFields.TEXT, j.getString("username"));
                        mul.setField(CommonOb.CommonFields.TITLE, j.getString("created_at"));
                        // getIntValue turns a missing type or id into 0, so such a row routes with
                        // uid "0" and flag 0.
                        mul.setField(CommonOb.CommonFields.SUBTITLE, j.getIntValue("type"));
                        mul.setField(CommonOb.CommonFields.ID, j.getIntValue("id"));
                        mul.setField(CommonOb.CommonFields.URL, j.getString("avatar"));
                        mul.setField(CommonOb.MultipleFields.STATUS, j.getString("type_name"));
                        list.add(mul);
                    }
                    // The empty view is attached on page 1 only. It shows when the new data is
                    // empty.
                    if (page == 1) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                        ((AppCompatTextView) view.findViewById(R.id.tvText)).setText("暂无数据");
                        mAdapter.setEmptyView(view);
                    }
                    // An empty reply marks the end of load-more. On page 1 it also clears old
                    // rows, so a refresh that returns nothing shows the empty view.
                    if (size == 0) {
                        mAdapter.loadMoreEnd();
                        if (page == 1) {
                            mAdapter.setNewData(list);
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        }
                    } else {
                        // Page 1 replaces the rows, and disableLoadMoreIfNotFullPage turns off
                        // load-more when they do not fill the screen. Later pages append their
                        // rows.
                        if (page == 1) {
                            mAdapter.setNewData(list);
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        } else
                            mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                    }
                    // page advances even after an empty reply. For example, 20 rows on page 1 set
                    // page to 2, and the next load-more asks for page 2.
                    page++;
                }).error(new GlobleSmartRefreshRecyclerError(mAdapter, smartRefreshLayout) {
                    @Override
                    public void onError(JSONObject object) {
                        // The base handler receives the adapter and refresh layout. This override
                        // only adds the empty view for a failed first page.
                        super.onError(object);
                        // Any exception thrown while building the empty view is printed and
                        // swallowed, so a failed request cannot crash through this path.
                        try {
                            // On failure page is not advanced, so the next load-more retries the
                            // same page.
                            if (page == 1 && mContext != null) {
                                View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                                ((AppCompatTextView) view.findViewById(R.id.tvText)).setText("暂无数据");
                                if (mAdapter != null) {
                                    mAdapter.setEmptyView(view);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .build().get();
        // Each request is added to the base class's mCalls list.
        mCalls.add(call);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // This reuses the current page value, which the last success already advanced.
        getPreVisitMonthList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the reply replace the list instead of appending to it.
        page = 1;
        getPreVisitMonthList();
    }

}
