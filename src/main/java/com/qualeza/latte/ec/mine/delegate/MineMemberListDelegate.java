/*
 * Shows one member list of the type fixed at creation, loaded page by page from
 * v1/member/my-member, with pull-to-refresh and load-more. onBindView sets up the list and starts
 * the first request. The success handler replaces or appends rows, advances page and
 * mCurrentCount, and posts the response data as a members_num event, which the parent tab screen
 * turns into its label counts. onRefresh and a sign_in event reset paging to page 1; load-more
 * requests the next page with the current paging state.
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
import com.qualeza.latte.ec.mine.adapter.MineMemberAdapter;
import com.qualeza.latte.ec.mine.convert.MineMemberDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MineMemberListDelegate extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
  /**
   * The type goes into the fragment arguments, where onBindView reads it; onBindView reads them
   * with no null check, so the page must be built through this method.
   */
  public static MineMemberListDelegate newInstance(int type) {
    MineMemberListDelegate fragment = new MineMemberListDelegate();
    Bundle args = new Bundle();
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R2.id.swipeRefreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout = null;
  @BindView(R2.id.recyclerView)
  RecyclerView mRecyclerView = null;
  private MineMemberDataConvert mConvert = null;
  private LinearLayoutManager mLayoutManager = null;
  private MineMemberAdapter mAdapter = null;
  private int type = 0;//0全部1一级2二级
  /**
   * Next page to request; it starts at 1 and rises only after a response adds rows.
   */
  private int page = 1;
  private boolean isSetting = false;//是否设置过
  private int mCurrentCount = 0;//当前已有的条数

  @Override
  public Object setLayout() {
    return R.layout.delegate_list;
  }

  @Override
  public void onBindView(Bundle savedInstanceState, View rootView) {
    // getArguments is used without a null check, so the fragment must come from newInstance.
    type = getArguments().getInt("type");
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mLayoutManager = new LinearLayoutManager(getContext());
    mAdapter = new MineMemberAdapter(R.layout.item_mine_member, new ArrayList<MultipleItemEntity>());
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setLayoutManager(mLayoutManager);
    // Shows the spinner for the first load; the success handler turns it off.
    mSwipeRefreshLayout.setRefreshing(true);
    getMembers();
  }

  @Override
  public void onMessageEvent(MessageEvent event) {
    super.onMessageEvent(event);
    if ((event.getAction()).equals("sign_in")) {
      onRefresh();
    }

  }

  private void getMembers() {
    Call call = RestClient.builder()
      .url("v1/member/my-member")
      .params("page", page)
      .params("type", type)
      .success(new ISuccess() {
        @Override
        public void onSuccess(String response) {
          if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
          }
          if (mAdapter != null) {
            // The load-more listener, preload threshold and empty view are set once, on the first
            // successful response, not on later loads.
            if (!isSetting) {
              isSetting = true;
              mAdapter.setOnLoadMoreListener(MineMemberListDelegate.this, mRecyclerView);
              // Load-more fires when 4 rows remain below the visible area.
              mAdapter.setPreLoadNumber(4);
              View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
              AppCompatTextView mTvText = emptyView.findViewById(R.id.tvText);
              mTvText.setText("还没有相关代理呢~");
              mAdapter.setEmptyView(emptyView);
            }
            JSONObject jsonObject = JSON.parseObject(response).getJSONObject("data");
            int totalNum = 0;
            // Picks the total that matches this page's type; any other type leaves it at 0, which
            // ends paging at once.
            if (type == 0) {
              totalNum = jsonObject.getIntValue("totalNum");
            } else if (type == 1) {
              totalNum = jsonObject.getIntValue("first_num");
            } else if (type == 2) {
              totalNum = jsonObject.getIntValue("second_num");
            }
            EventBus.getDefault().post(new MessageEvent("members_num", jsonObject));

            // The check uses the count from earlier loads, before adding this response's rows.
            // With totalNum 25 and pages of 10, loads give 10, 20, then 25; the next request finds
            // 25 >= 25, calls loadMoreEnd and adds none of its rows. On page 1 with a total of 0,
            // the list is emptied so the empty view shows.
            if (mCurrentCount >= totalNum) {
              mAdapter.loadMoreEnd();
              if (page == 1){
                mAdapter.setNewData(new ArrayList<>());
                // When the first page does not fill the screen, load-more is turned off so it is
                // not triggered at once.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
              }
            } else {
              mAdapter.loadMoreComplete();
              ArrayList<MultipleItemEntity> moreDate = new MineMemberDataConvert().setJsonData(response).convert();
              if (page == 1) {
                // Page 1 replaces all rows, which is how a refresh drops the old list.
                mAdapter.setNewData(moreDate);
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
              } else {
                mAdapter.addData(moreDate);
              }
              page++;
              // Counts the rows actually held by the adapter, so the next comparison with totalNum
              // uses real data.
              mCurrentCount = mAdapter.getData().size();
            }
          }
        }
      }).error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout)).build().get();
    // The call is kept in the base class's mCalls list.
    mCalls.add(call);
  }

  @Override
  public void onRefresh() {
    // Resetting both page and count makes the next response take the page-1 branch and replace the
    // rows.
    page = 1;
    mCurrentCount = 0;
    getMembers();
  }

  @Override
  public void onLoadMoreRequested() {
    getMembers();
  }
}
