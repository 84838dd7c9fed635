/*
 * Shows a paged list of tasks fetched from the v1/labour-task/is-accept endpoint, ten per request,
 * with pull-to-refresh and load-more. onBindView sets up the list and requests the first page.
 * onRefresh resets the shared page counter to 1 and onLoadMoreRequested increments it, and both
 * then call getList, whose success callback replaces or appends rows depending on that counter.
 * Tapping a row opens MineTaskActivity2 with the row's entity and position. Bus events either
 * refresh the whole list or set one row's status to 1.
 */
package com.qualeza.latte.ec.main.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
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
import com.qualeza.latte.ec.main.adapter.MineTaskAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MineTaskActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.svRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rvList)
    RecyclerView mRecyclerView;

    @BindView(R2.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;

    @BindView(R2.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.icon_back)
    IconTextView mIconBack;
    @BindView(R2.id.tv_right)
    AppCompatTextView mTvRight;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    private MineTaskAdapter mAdapter;
    /**
     * Page number sent with each request; while it is 1 a response replaces the list, and any
     * higher value makes a response append to it.
     */
    private int page = 1;


    @OnClick(R2.id.icon_back)
    void onBackClick(){
        finish();
    }

    public static Intent newInstance(Context context) {
        return new Intent(context, MineTaskActivity.class);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_mine_task;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText("我的任务");
        setStatusBarHeight(mLayoutToolbar);
        // The adapter is created before the request starts, so the callbacks always reach it.
        initRecyclerView();
        getList();
    }



    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        final List<MultipleItemEntity> list = new ArrayList<>();
        // The adapter starts with an empty list, so the first response fills it through
        // setNewData.
        mAdapter = new MineTaskAdapter(R.layout.item_mine_task,list);
        mRecyclerView.setAdapter(mAdapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity comes from the adapter's current data, so it includes any status
                // change made by an earlier taskadd event.
                final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                startActivity(MineTaskActivity2.newInstance(mContext, entity,position));
            }
        });
    }



    private void getList(){
        // Each request sends the current page and a fixed page size of 10.
        final Call call = RestClient.builder().loader(mContext).url("v1/labour-task/is-accept")
                .params("page",page).params("pageSize",10).success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The refresh layout is null-checked before the spinner is stopped, since
                        // the callback may arrive when the bound view is no longer set.
                        if (mSwipeRefreshLayout!=null){
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = data.getJSONArray("items");
                        // A missing items array counts as an empty page, so the loop is skipped
                        // and the empty-page branch below runs.
                        final int size = jsonArray == null ? 0 : jsonArray.size();
                        final List<MultipleItemEntity> list = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            final JSONObject itemObject = jsonArray.getJSONObject(i);
                            final String name = itemObject.getString("name");
                            // getDoubleValue and getIntValue give 0 for absent keys, while
                            // getString gives null, so missing numbers become 0 and missing text
                            // becomes null.
                            final double price = itemObject.getDoubleValue("price");
                            final String unit = itemObject.getString("unit");
                            final String typeName = itemObject.getString("type_name");
                            final String createdAt = itemObject.getString("created_at");
                            final String updatedAt = itemObject.getString("updated_at");
                            final int is_accept = itemObject.getIntValue("is_accept");
                            final int id = itemObject.getIntValue("id");
                            final int orderId = itemObject.getIntValue("order_id");
                            // TIME joins created_at and updated_at around a separator into one
                            // string, and STATUS takes the is_accept value.
                            final MultipleItemEntity entity = MultipleItemEntity.builder().setField(MultipleFields.TITLE, name).setField(MultipleFields.PRICE,price)
                                    .setField(MultipleFields.TEXT, typeName).setField(MultipleFields.TIME,createdAt+" 至 "+updatedAt).setField(MultipleFields.STATUS,is_accept)
                                    .setField(MultipleFields.TAG, unit).setField(MultipleFields.ID,id).
                                            setField(MultipleFields.ORDER_ID,orderId)
                                    .build();
                            list.add(entity);

                        }
                        // On an empty page, load-more is ended with its end footer hidden. On page
                        // 1 the list is also cleared and load-more is disabled if the rows do not
                        // fill the screen. On later pages the existing rows stay, so an empty page
                        // 3 leaves the rows of pages 1 and 2 in place.
                        if (list.size()==0) {
                            mAdapter.loadMoreEnd(true);
                            if (page == 1) {
                                mAdapter.setNewData(list);
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            // On a non-empty page, load-more is marked complete so it can fire
                            // again. Ten rows on page 1 replace the list, and four rows on page 2
                            // are then appended, giving 14.
                            mAdapter.loadMoreComplete();
                            if (page == 1) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.addData(list);
                            }
                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        // The call is kept in the inherited mCalls list.
        mCalls.add(call);
    }

    @Override
    public void onRefresh() {
        // The counter is reset before fetching, so the response replaces the list instead of being
        // appended.
        page = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is incremented before the request, so getList asks for the page after the
        // last one loaded.
        page = page + 1;
        getList();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction().equals("sign_in")) {
            // The refresh is delayed by 500 ms through a Handler on the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            },500);
        }else if ("taskadd".equals(event.getAction())){
                // The event data must be an Integer row index, which the cast unboxes. A negative
                // index is ignored.
                final int position = (int) event.getData();
                if (position>=0){
                    final MultipleItemEntity entity = mAdapter.getData().get(position);
                    // The entity is changed in place and then passed to setData, which puts it
                    // back at the same index and re-binds that row. For index 2, the third row's
                    // status becomes 1 and the row is redrawn.
                    entity.setField(MultipleFields.STATUS,1);
                    mAdapter.setData(position,entity);
                }
        }
    }
}
