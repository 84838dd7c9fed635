/*
 * Lists the user's finished reviews in a four-column grid, with pull to refresh and paged loading.
 * onRefresh resets the paging state and calls getCommentDoneList, and load-more calls the same
 * method with the state left as is. Each reply is checked against the server's total: the list is
 * either ended, replaced or extended, and the paging cursor moves forward. The first successful
 * reply also installs the load-more listener and the empty view. Video playback follows the
 * fragment's resume, pause and view teardown.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.CommentDoneFields;
import com.qualeza.latte.ec.mine.adapter.CommentDoneAdapter;
import com.qualeza.latte.ec.mine.convert.CommentDoneDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

import retrofit2.Call;

public class MineCommentDoneDelegate extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Becomes true on the first successful reply, so the load-more listener and the empty view are
     * installed only once.
     */
    private boolean isSetting = false;
    private int type;
    /**
     * 0 means the next request is the first page and its data replaces the list; otherwise it
     * holds the yes_id from the last reply and the data is appended.
     */
    private int mLastId = 0;
    private int pageSize = 10;
    private CommentDoneAdapter adapterDone = null;
    /**
     * Running count of items received since the last refresh, compared with the server's count_yes
     * to detect the end.
     */
    private int mCurrentCount = 0;

    public static MineCommentDoneDelegate newInstance() {
        return new MineCommentDoneDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        adapterDone = CommentDoneAdapter.create(new ArrayList<MultipleItemEntity>());
        mRecyclerView.setAdapter(adapterDone);
        // The grid has 4 spans and each item's SPAN_SIZE sets its width, so 4 fills a row and 1
        // takes a quarter; positions past the data, such as the load-more footer, take all 4.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < adapterDone.getData().size()) {
                    return adapterDone.getData().get(position).getField(MultipleFields.SPAN_SIZE);
                }
                return 4;
            }
        });
        adapterDone.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int itemViewType = adapter.getItemViewType(position);
                if (itemViewType == 52) {
                    int goodId = (Integer) ((MultipleItemEntity) adapter.getData().get(position)).getField(CommentDoneFields.GOOD_ID);
                }
            }
        });
        // Loads the first page as soon as the views are bound.
        onRefresh();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Signing in reloads the list from the start.
        if (event.getAction().equals("sign_in")) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Both values are reset together, so the next reply replaces the list instead of appending
        // to it.
        mLastId = 0;
        mCurrentCount = 0;
        getCommentDoneList();
    }

    private void getCommentDoneList() {
        // The spinner also shows during load-more, and each reply turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        final Call call = RestClient.builder()
                .url("v1/goods-evaluate/list")
                .params("pageSize", pageSize)
                .params("yes_id", mLastId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The spinner is turned off only while the field is still set.
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (adapterDone != null) {
                            if (!isSetting) {
                                isSetting = true;
                                adapterDone.setOnLoadMoreListener(MineCommentDoneDelegate.this, mRecyclerView);
                                // Load-more fires once the list is scrolled within 4 items of its
                                // end.
                                adapterDone.setPreLoadNumber(4);
                                // The empty view is inflated with no parent, and the adapter shows
                                // it when the list is empty.
                                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                                AppCompatTextView tvText = emptyView.findViewById(R.id.tvText);
                                tvText.setText("暂无评价数据");
                                adapterDone.setEmptyView(emptyView);
                            }

                            int count = JSON.parseObject(response).getJSONObject("data").getIntValue("count_yes");
                            JSONArray _jsonlist = JSON.parseObject(response).getJSONObject("data").getJSONObject("items").getJSONArray("yes");
                            final int total = _jsonlist.size();
                            // The count is checked before this reply's items are added; with
                            // count_yes 15 and 10 items per page, the counts go 0, then 10, then
                            // 15, and the third request ends loading; with count_yes 0, a refresh
                            // clears the list so the empty view shows.
                            if (mCurrentCount >= count) {
                                adapterDone.loadMoreEnd();
                                if (mLastId == 0) {
                                    adapterDone.setNewData(new ArrayList<MultipleItemEntity>());
                                    // Turns load-more off when the items do not fill the screen,
                                    // so a short list does not keep requesting pages.
                                    adapterDone.disableLoadMoreIfNotFullPage(mRecyclerView);
                                }
                            } else {
                                CommentDoneDataConvert convert = new CommentDoneDataConvert();
                                convert.setJsonData(response);
                                adapterDone.loadMoreComplete();
                                ArrayList<MultipleItemEntity> dataList = convert.convert();
                                // The count grows by the size of the raw items.yes array, not by
                                // the size of the converted list.
                                mCurrentCount += total;
                                if (mLastId == 0) {
                                    adapterDone.setNewData(dataList);
                                    adapterDone.disableLoadMoreIfNotFullPage(mRecyclerView);
                                } else {
                                    adapterDone.addData(dataList);
                                }
                                // The cursor moves only when data was taken, so the next load-more
                                // asks for the page after this one.
                                mLastId = JSON.parseObject(response).getJSONObject("data").getIntValue("yes_id");
                            }
                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(adapterDone, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        // Reuses the current mLastId, so the reply is appended.
        getCommentDoneList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the paused video player along with the fragment.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video player while the fragment is not in front.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroyView() {
        // All players are released before the base teardown runs.
        Jzvd.releaseAllVideos();
        super.onDestroyView();
    }

    @Override
    public boolean useRxBus() {
        return true;
    }
}
