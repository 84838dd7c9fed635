/*
 * Shows a paged list of team members fetched from "v1/member/my-member" and filtered by a type
 * taken from the fragment arguments. onBindView reads the type, installs an adapter with an empty
 * list and requests the first page. Each later page is requested by the adapter's load-more
 * callback, which calls getMembers again. The shared page counter advances only when a response
 * brings at least one row. The isSetting flag makes the load-more listener and empty view get
 * installed once, on the first successful response. For page 1 the response's data object is also
 * posted on the EventBus as "members_num".
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.adapter.MineTeam2ListAdapter;
import com.qualeza.latte.ec.mine.convert.BaseMineTeamDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Implements RequestLoadMoreListener so the adapter can call back into onLoadMoreRequested once
 * the listener is attached.
 */
public class BaseMineTeamDelegate extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MineTeam2ListAdapter adapter;
    /**
     * False until the first successful response has attached the load-more listener and empty
     * view; it is never reset.
     */
    private boolean isSetting;
    /**
     * The next page to request. It is raised only after a non-empty page: page 1 with 10 rows
     * makes it 2, while an empty response leaves it unchanged and ends load-more.
     */
    private int page = 1;
    /**
     * Default kept only until onBindView overwrites it from the arguments.
     */
    private int type = 1;

    @Override
    public Object setLayout() {
        return R.layout.inclue_refresh_recycler;
    }

    /**
     * The only place the "type" argument is set, so the fragment must be made here; otherwise
     * getArguments() is null and onBindView throws.
     */
    public static BaseMineTeamDelegate newInstance(int type) {
        BaseMineTeamDelegate mineTeamListDelegate = new BaseMineTeamDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mineTeamListDelegate.setArguments(bundle);
        return mineTeamListDelegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Pull-to-refresh is switched off, so rows are added only through load-more.
        mSwipeRefreshLayout.setEnabled(false);
        type = getArguments().getInt("type");
        // Must run before getMembers, because the error handler is built with the adapter
        // reference as it stands when the request is made.
        initRecyclerView();
        getMembers();
    }



    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        // Starts empty; rows arrive later through setNewData or addData.
        adapter = new MineTeam2ListAdapter(R.layout.item_base_mine_team, new ArrayList<MultipleItemEntity>());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        getMembers();
    }

    private void getMembers() {
        // Query parameters are the current page and type. The returned Call is stored in mCalls, a
        // list held by BaseFragment.
        Call call = RestClient.builder().url("v1/member/my-member").params("page", page).params("type", type)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (adapter != null) {
                            // Runs only on the first success, so repeated pages do not re-register
                            // the listener or inflate another empty view.
                            if (!isSetting) {
                                isSetting = true;
                                adapter.setOnLoadMoreListener(BaseMineTeamDelegate.this, mRecyclerView);
                                // Load-more fires when the user scrolls within 4 items of the end.
                                adapter.setPreLoadNumber(4);
                                View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                                AppCompatTextView appCompatTextView = view.findViewById(R.id.tvText);
                                appCompatTextView.setText("还没有相关数据呢~");
                                adapter.setEmptyView(view);
                            }

                            // Counts are taken from the first page only, so load-more pages do not
                            // post the event again.
                            if (page == 1) {
                                JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
                                EventBus.getDefault().post(new MessageEvent<>("members_num", jsonObject));
                            }
                            List<MultipleItemEntity> data = new BaseMineTeamDataConvert().setJsonData(response).convert();
                            // An empty page stops load-more for good and keeps page unchanged.
                            if (data.size() == 0) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                                if (page == 1) {
                                    adapter.setNewData(data);
                                    // If the first page does not fill the screen, load-more is
                                    // turned off rather than left waiting for a scroll.
                                    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                } else {
                                    adapter.addData(data);
                                }
                                page++;
                            }
                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(adapter, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

}
