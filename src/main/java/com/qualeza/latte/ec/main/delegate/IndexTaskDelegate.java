/*
 * Shows a task screen with a header of total earnings and a progress summary, above a paged list
 * of tasks loaded from the server. onBindView starts two independent GET requests: one for the
 * member stats and one for page 1 of the task list. Pull-to-refresh resets page to 1 and reissues
 * both requests, while load-more increments page and fetches only the list. The shared page field
 * decides whether a list response replaces the adapter data (page 1) or is appended to it.
 * Event-bus messages trigger a delayed full refresh after sign-in, or patch a single row after a
 * task is accepted on another screen.
 */
package com.qualeza.latte.ec.main.delegate;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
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
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleRefreshError;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.main.adapter.IndexTaskAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

import retrofit2.Call;

/**
 * 描述:我的任务
 */
public class IndexTaskDelegate extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.tvBalance)
    AppCompatTextView mTvBalance;
    @BindView(R2.id.tvTypeName)
    AppCompatTextView mTvTypeName;
    @BindView(R2.id.btnWithDraw)
    AppCompatButton mBtnWithDraw;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.layoutToolbar)
    View mLatyoutToolbar;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.progressbar)
    ProgressBar mProgressbar;
    @BindView(R2.id.tvProgress)
    AppCompatTextView mTvProgress;
    @BindView(R2.id.tv2)
    AppCompatTextView mTv2;

    private IndexTaskAdapter mAdapter;
    /**
     * Current 1-based page of the task list; only onRefresh resets it and only onLoadMoreRequested
     * increments it, and getList reads it both to build the request and to decide how to apply the
     * result.
     */
    private int page = 1;

    @OnClick(R2.id.btnWithDraw)
    void onWithDrawClick() {
        // Posts an event with action "main_index" and value 1 on the default bus; this screen does
        // nothing else on the button, so the effect depends on whoever subscribes to that action.
        EventBus.getDefault().post(new MessageEvent<Integer>("main_index", 1));
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_index_task;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        StatusBarCompat.translucentStatusBar(getActivity(), false);
        getMemberInfo();
        // The adapter is created before the list request starts, so its success and error
        // callbacks can use mAdapter.
        initRecyclerView();
        getList();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The adapter starts with an empty list; rows arrive only through getList's success
        // handler.
        mAdapter = new IndexTaskAdapter(R.layout.item_index_task, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is passed on to the next screen so a later "taskadd" event
                // can find the same row again.
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                // Unboxing to int throws if the item has no STATUS field; getList always sets it
                // from "is_accept", which reads as 0 when absent.
                int isAccept = entity.getField(MultipleFields.STATUS);
                // Accepted tasks (STATUS 1) open MineTaskActivity2; any other value, including 0
                // for a missing flag, opens TaskAddActivity.
                if (isAccept == 1) {
                    startActivity(MineTaskActivity2.newInstance(mContext, entity, position));
                } else {
                    startActivity(TaskAddActivity.newInstance(mContext, entity, position));
                }
            }
        });

    }

    private void getMemberInfo() {
        // Fetches the earnings and progress summary; its success handler also stops the refresh
        // spinner, so either this response or the list response can end a pull-to-refresh.
        final Call call = RestClient.builder()
                .url("v1/member/member-labour-stat")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The field is set to null when the view bindings are cleared, so the
                        // check skips the spinner in that case.
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        JSONObject object = JSON.parseObject(response);
                        JSONObject data = object.getJSONObject("data");
                        // getDoubleValue gives 0 for an absent key, so the balance then shows
                        // "0.0".
                        double earnings_total = data.getDoubleValue("earnings_total");
                        mTvBalance.setText(String.valueOf(earnings_total));
                        JSONObject showStat = data.getJSONObject("show_stat");
                        String title = "";
                        int total_num = 0;
                        int num = 0;
                        int progressing = 0;
                        // Without a show_stat object the defaults stay in place: an empty title,
                        // and "0/0" with zero progress.
                        if (EmptyUtils.isNotEmpty(showStat)) {
                            title = showStat.getString("title");
                            total_num = showStat.getIntValue("total_num");
                            num = showStat.getIntValue("num");
                            progressing = showStat.getIntValue("progressing");
                        }
                        // An empty or missing title leaves mTv2's current text unchanged.
                        if (EmptyUtils.isNotEmpty(title))
                            mTv2.setText(title);
                        showProgressData(progressing, total_num, num);
                    }
                })
                .error(new GlobleRefreshError(mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

    //展示概况和进度
    private void showProgressData(int progressing, int total_num, int num) {
        // For num 3 and total_num 10 this gives "3/10"; indexOf("/") is 1, so the span covers only
        // "3" and colours it with ec_text_red_c20114.
        String numStr = num + "/" + total_num;
        SpannableString spannableString = new SpannableString(numStr);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114)),
                0, numStr.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvProgress.setText(spannableString);
        // progressing goes straight to the bar, so it is measured against whatever maximum the bar
        // has.
        mProgressbar.setProgress(progressing);
    }

    /**
     * Requests one page of ten tasks for the current page value, with a loader tied to mContext,
     * and turns each item into a MultipleItemEntity for the adapter.
     */
    private void getList() {
        final Call call = RestClient.builder()
                .loader(mContext)
                .url("v1/labour-task/list")
                .params("page", page)
                .params("pageSize", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        JSONObject object = JSON.parseObject(response);
                        JSONArray items = object.getJSONObject("data").getJSONArray("items");
                        // A missing "items" array is treated as an empty page.
                        int size = items == null ? 0 : items.size();
                        final List<MultipleItemEntity> list = new ArrayList<>();

                        for (int i = 0; i < size; i++) {
                            JSONObject item = items.getJSONObject(i);
                            String name = item.getString("name");
                            double price = item.getDoubleValue("price");
                            String unit = item.getString("unit");
                            String type_name = item.getString("type_name");
                            // TIME joins the two stamps as "start 至 end"; a missing stamp is
                            // concatenated as the text "null".
                            String date = item.getString("created_at") + " 至 " + item.getString("updated_at");
                            // is_accept becomes STATUS, which the click handler reads and the
                            // "taskadd" event sets to 1.
                            int status = item.getIntValue("is_accept");
                            int id = item.getIntValue("id");
                            int order_id = item.getIntValue("order_id");
                            MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setField(MultipleFields.TITLE, name)
                                    .setField(MultipleFields.PRICE, price)
                                    .setField(MultipleFields.TEXT, type_name)
                                    .setField(MultipleFields.TIME, date)
                                    .setField(MultipleFields.STATUS, status)
                                    .setField(MultipleFields.TAG, unit)
                                    .setField(MultipleFields.ID, id)
                                    .setField(MultipleFields.ORDER_ID, order_id)
                                    .build();
                            list.add(entity);
                        }
                        // An empty page ends load-more with its end footer hidden; on page 1 it
                        // also clears the list and disables load-more when the rows do not fill
                        // the screen.
                        if (list.size() == 0) {
                            mAdapter.loadMoreEnd(true);
                            if (page == 1) {
                                mAdapter.setNewData(list);
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            // A non-empty page re-arms the load-more trigger; page 1 replaces the
                            // data after a refresh, and later pages append to it.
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
        mCalls.add(call);
    }

    @Override
    public void onRefresh() {
        // Both success handlers stop the spinner, so whichever of the two requests finishes first
        // ends the refresh animation.
        page = 1;
        getMemberInfo();
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves on before the request, so the list callback sees page above 1 and
        // appends.
        page++;
        getList();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction().equals("sign_in")) {
            // The Handler is tied to the calling thread's looper, and the full refresh runs 500 ms
            // after the "sign_in" event.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 500);
        } else if ("taskadd".equals(event.getAction())) {
            // Data is expected as "position,order_id"; for example, "2,57" marks row 2 as accepted
            // with order 57. A non-numeric part, a missing comma or an out-of-range position
            // throws, is caught and logged, and leaves the list unchanged.
            String data = (String) event.getData();
            if (!TextUtils.isEmpty(data)) {
                String[] split = data.split(",");
                try {
                    int position = Integer.valueOf(split[0]);
                    int order_id = Integer.valueOf(split[1]);
                    if (position >= 0) {
                        MultipleItemEntity entity = mAdapter.getData().get(position);
                        // The entity is changed in place and passed to setData so the adapter
                        // redraws that row; STATUS 1 makes later clicks on it open
                        // MineTaskActivity2.
                        entity.setField(MultipleFields.STATUS, 1);
                        entity.setField(MultipleFields.ORDER_ID, order_id);
                        mAdapter.setData(position, entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
