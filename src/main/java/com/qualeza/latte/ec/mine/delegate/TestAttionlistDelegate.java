/*
 * Activity that lists fans page by page from the v1/member/regmember endpoint, ten per request.
 * onBindView sets up the toolbar, title and list, then loads page 1. Swipe-to-refresh resets page
 * to 1, and load-more asks for the next page; both go through getFanList. Each reply's data.record
 * array is mapped into list rows: page 1 replaces the list, later pages append, and an empty
 * record ends paging.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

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
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.adapter.TaPeopleAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 我的粉丝
 *
 */


public class TestAttionlistDelegate extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
private TaPeopleAdapter adapter;
/**
 * Next page to request. onRefresh sets it to 1, and every successful reply increments it, even an
 * empty one.
 */
private int page=1;

@OnClick(R2.id.iconBack)
void onBackClick(){
	finish();
}

public static Intent newInstance(Context context){
	return new Intent(context,TestAttionlistDelegate.class);
}

@BindView(R2.id.layoutToolbar)
View mLayoutToolbar;
@BindView(R2.id.tvTitle)
AppCompatTextView mTvTitle;
@BindView(R2.id.recyclerView)
RecyclerView mRecyclerView;

@BindView(R2.id.swipeRefreshLayout)
SwipeRefreshLayout mSwipeRefreshLayout;

@Override
public int setLayout(){
	return R.layout.inclue_title_recycler;
}

@Override
public void onBindView(Bundle savedInstanceState){
	setStatusBarHeight(mLayoutToolbar);
	mTvTitle.setText("我的粉丝");
	initRecycler();
	getFanList();
}

private void initRecycler(){
	mSwipeRefreshLayout.setOnRefreshListener(this);
	LinearLayoutManager manager=new LinearLayoutManager(this);
	mRecyclerView.setLayoutManager(manager);
	adapter = new TaPeopleAdapter(R.layout.item_people_attention, new ArrayList<>());
	mRecyclerView.setAdapter(adapter);
	adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(BaseQuickAdapter adapter, View view, int position){

		}
	});
	// The adapter shows this view whenever the list holds no rows, for example after a page-1
	// reply with no records.
	View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
	AppCompatTextView tv = view.findViewById(R.id.tvText);
	tv.setText("暂无数据");
	adapter.setEmptyView(view);
	// Load-more is attached straight away. After page 1, disableLoadMoreIfNotFullPage turns it off
	// again when the rows do not fill the screen.
	adapter.setOnLoadMoreListener(this,mRecyclerView);
	mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
}

private void getFanList(){
	Call call = RestClient.builder().url("v1/member/regmember").params("page", page).params("pageSize", 10).success(new ISuccess() {
		@Override
		public void onSuccess(String response) {
			if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
			JSONObject data = JSON.parseObject(response).getJSONObject("data");
			JSONArray list = data.getJSONArray("record");
			// A missing record array counts as zero rows, so it ends paging the same way an empty
			// array does.
			int size = list != null ? list.size() : 0;
			ArrayList<MultipleItemEntity> listData=new ArrayList<>();
			for (int i = 0; i < size; i++) {
				JSONObject item=list.getJSONObject(i);
				String imageLink=item.getString("avatar");//粉丝头像
				String fname=item.getString("nickname");//粉丝昵称
				String fDate=item.getString("reg_time");//粉丝注册时间
				String weixinNumber=item.getString("wechat");//微信号
				// view_goods is read as an int, 0 when absent, and stored as the row's STATUS.
				int fStatus=item.getIntValue("view_goods");

				listData.add(MultipleItemEntity.builder()
						.setField(MultipleFields.NAME, fname)
						.setField(MultipleFields.IMAGE_URL, imageLink)
						.setField(MultipleFields.TIME, fDate)
						.setField(MultipleFields.STATUS,fStatus)
						.setField(MultipleFields.TEXT,weixinNumber)
						.build());
			}

			// Example: page 1 returns 10 rows and replaces the list, so page becomes 2. Page 2
			// returns 3 rows, which are appended, so page becomes 3. Page 3 returns none, so
			// loadMoreEnd(true) hides the load-more footer and page becomes 4. An empty reply on
			// page 1 clears the list instead, which shows the empty view.
			if (size==0){
				adapter.loadMoreEnd(true);
				if (page==1){
					adapter.setNewData(new ArrayList<>());
					adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
				}
			}
			else
				if (page==1){
					adapter.setNewData(listData);
					adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
				}else {
					adapter.addData(listData);
					adapter.loadMoreComplete();
				}

			page++;
		}
	}).error(new GlobleRefreshRecyclerError(adapter, mSwipeRefreshLayout)).build().get();
	// Each call is added to the inherited mCalls collection.
	mCalls.add(call);
}

@Override
public void onRefresh(){
	// Only the page is reset. The next reply, for page 1, replaces the whole list.
	page=1;
	getFanList();
}

@Override
public void onLoadMoreRequested(){
	getFanList();
}


}
