/*
 * Shows a refreshable list of income rows for a member: the type and date it is created with are
 * sent to "v1/member/new-profit", and the response fills the adapter with one header row plus one
 * row per entry in "list". onBindView reads the arguments, wires the SwipeRefreshLayout and
 * RecyclerView, then starts the first fetch. Pull-to-refresh and a "sign_in" message event both
 * rerun getData, which empties the adapter before each request. The adapter gets a reference back
 * to this fragment, which lets it call showRule.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.widget.IntegralReuleWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BaseServiceIncomeDelegate extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseServiceInComeAdapter mAdapter;

    private IntegralReuleWindow mReuleWindow;
    /**
     * Sent as the "type" parameter; it also picks the header row built (1, 2 or 3) and the popup
     * title in showRule.
     */
    private int type;
    /**
     * Sent as the "date_type" parameter.
     */
    private int date;

    /**
     * Stores both values under the keys "type" and "date", which onBindView reads back, so the two
     * places must use the same keys.
     */
    public static BaseServiceIncomeDelegate newInstance(int type,int date) {
        BaseServiceIncomeDelegate delegate=new BaseServiceIncomeDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("date", date);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.inclue_refresh_recycler;
    }

    private AppCompatTextView mTvTotalMoney;
    private AppCompatTextView mTvDirectMoney;
    private IconTextView mIconTextView;
    private AppCompatTextView mTvSilverMoney;
    private AppCompatTextView mTvGoldMoney;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Assumes the fragment was built by newInstance; otherwise there is no arguments Bundle to
        // read.
        type = getArguments().getInt("type");
        date=getArguments().getInt("date");
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        // A pull gesture calls onRefresh on this fragment, which reloads through getData.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setBackgroundColor(Color.parseColor("#FFFAFAFA"));

        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);

        // Starts with an empty list; rows arrive only when the request succeeds.
        mAdapter = new BaseServiceInComeAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Hands the adapter this fragment so it can call back into it.
        mAdapter.setDelegate(this);

    }

    private void getData() {

        // Clearing before the request means a refresh replaces the rows instead of appending to
        // them, and the list shows as empty while the request runs.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();

        Call call = RestClient.builder()
                .url("v1/member/new-profit")
                .params("date_type",date)
                .params("type",type)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Stops the pull-to-refresh spinner; the null check covers a response that
                        // arrives after the views were cleared.
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        JSONObject jsonObj = JSON.parseObject(response).getJSONObject("data");
                        JSONArray jsonArray = jsonObj.getJSONArray("list");

                        boolean hasMore = jsonObj.getBooleanValue("has_more");
                        List<MultipleItemEntity> items = new ArrayList<>();

                        //header
                        MultipleItemEntity entity;

                        // The header's fields depend on type: for type 2, TITLE holds share_money,
                        // TEXT team_money, NAME firstReward and PRICE secondReward. Any type other
                        // than 1, 2 or 3 gets no header row.
                        if (type==1){
                            entity = MultipleItemEntity.builder()
                                    .setItemType(99)
                                    .setField(MultipleFields.TITLE, jsonObj.getDoubleValue("commission"))
                                    .setField(MultipleFields.TEXT, jsonObj.getDoubleValue("member_money"))
                                    .setField(MultipleFields.TAG, jsonObj.getString("service_explain"))
                                    .build();
                            // The header is added before the list rows so it sits at position 0.
                            mAdapter.addData(entity);
                        }else if (type==2){
                            entity = MultipleItemEntity.builder()
                                    .setItemType(102)
                                    .setField(MultipleFields.TITLE, jsonObj.getDoubleValue("share_money"))
                                    .setField(MultipleFields.TEXT, jsonObj.getDoubleValue("team_money"))

                                    .setField(MultipleFields.NAME, jsonObj.getDoubleValue("firstReward"))
                                    .setField(MultipleFields.PRICE, jsonObj.getDoubleValue("secondReward"))

                                    .setField(MultipleFields.TAG, jsonObj.getString("service_explain"))
                                    .build();
                            mAdapter.addData(entity);
                        }else if (type==3){
                            entity = MultipleItemEntity.builder()
                                    .setItemType(103)

                                    .setField(MultipleFields.TITLE, jsonObj.getDoubleValue("total_money"))

                                    .setField(MultipleFields.TEXT, jsonObj.getDoubleValue("commission"))
                                    .setField(MultipleFields.NAME, jsonObj.getDoubleValue("share_money"))
                                    .setField(MultipleFields.PRICE, jsonObj.getDoubleValue("team_money"))

                                    .setField(MultipleFields.TAG, jsonObj.getString("service_explain"))
                                    .build();
                            mAdapter.addData(entity);
                        }

                        // A missing "list" array gives size 0, so only the header row is shown.
                        int size = jsonArray == null ? 0 : jsonArray.size();

                        for (int i = 0; i < size; i++) {
                            JSONObject itemJsonObj = jsonArray.getJSONObject(i);
                            // Each entry becomes a row of item type 100; its TAG holds the entry's
                            // own integer "type", which is separate from the fragment's type
                            // field.
                            entity = MultipleItemEntity.builder()
                                    .setItemType(100)
                                    .setField(MultipleFields.IMAGE_URL, itemJsonObj.getString("goods_thumb"))
                                    .setField(MultipleFields.TITLE, itemJsonObj.getString("buyer_name"))
                                    .setField(MultipleFields.PRICE, itemJsonObj.getDoubleValue("money"))
                                    .setField(MultipleFields.NAME, itemJsonObj.getString("goods_title"))
                                    .setField(MultipleFields.TEXT, itemJsonObj.getString("order_no"))
                                    .setField(MultipleFields.TAG, itemJsonObj.getIntValue("type"))
                                    .setField(MultipleFields.STATUS, itemJsonObj.getString("receiver_name"))
                                    .build();
                            items.add(entity);
                        }

                        // All list rows are appended in one call, after the header.
                        mAdapter.addData(items);

                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();

        // The call is kept in mCalls, a list inherited from BaseFragment.
        mCalls.add(call);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public void showRule(String rule) {
        // The window is built on the first call and reused afterwards, so its rule text and title
        // come from that first call.
        if (mReuleWindow==null){
            // Type 1 and type 2 each get their own title; any other type falls through to the
            // third title.
            mReuleWindow=new IntegralReuleWindow(mContext, rule,type==1?"服务收益说明":type==2?"推广收益说明":"累计收益说明");
            mReuleWindow.setPopupGravity(Gravity.BOTTOM);
        }
        mReuleWindow.showPopupWindow();

    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Only the "sign_in" action reloads the list; every event is still passed to the base
        // class first.
        if ("sign_in".equals(event.getAction())) {
            onRefresh();
        }
    }

    public void showMore() {

    }
}
