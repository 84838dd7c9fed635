/*
 * Shows a paged, pull-to-refresh list of members in a RecyclerView. Type 26 loads visitors; type
 * 25 loads registered members, and refresh and load-more also use that branch for any type other
 * than 26. page holds the next page to request: each request sends it, a non-empty response
 * increments it, and onRefresh resets it to 1. The first successful response attaches the
 * load-more listener and the empty view once, guarded by isSetting, and a "sign_in" event triggers
 * a refresh.
 */
package com.qualeza.latte.ec.main.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.adapter.VisitorListAdapter;
import com.qualeza.latte.ec.mine.convert.VisitorListDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BaseVisitorListDelegate extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private VisitorListAdapter mAdapter;
    private VisitorListDataConvert mConvert;
    private LinearLayoutManager mLayoutManager;
    /**
     * 1-based number of the next page to request. It is incremented only after a page with items
     * arrives.
     */
    private int page = 1;
    private int type;
    /**
     * Makes the load-more and empty-view setup run once, on the first successful response rather
     * than in onBindView.
     */
    private boolean isSetting = false;

    public static BaseVisitorListDelegate newInstance(int type) {
        final BaseVisitorListDelegate delegate = new BaseVisitorListDelegate();
        Bundle args = new Bundle();
        args.putInt("type", type);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.inclue_refresh_recycler;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The arguments must come from newInstance, since getArguments() is null without them.
        type = getArguments().getInt("type");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new VisitorListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        // Any type other than 25 or 26 loads nothing at this point.
        if (type == 26) {
            getVisistor();
        } else if (type == 25) {
            getRegVisistor();
        }
    }

    private void getVisistor() {
        final Call call = RestClient.builder()
                .url("v1/member/visitors")
                .params("page", page)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Stops the pull-to-refresh spinner when this response answers a refresh.
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        if (mAdapter != null) {
                            if (!isSetting) {
                                isSetting = true;
                                mAdapter.setOnLoadMoreListener(BaseVisitorListDelegate.this, mRecyclerView);
                                // Load-more fires when 4 items remain below the visible area.
                                mAdapter.setPreLoadNumber(4);
                                final View view1 = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                                final AppCompatTextView mTvEmptyText = view1.findViewById(R.id.tvText);
                                final AppCompatImageView mImageView = view1.findViewById(R.id.ivImage);
                                mImageView.setImageResource(R.mipmap.icon_empty_invite);
                                mTvEmptyText.setText("暂无人浏览，赶快去分享一下吧~");
                                mAdapter.setEmptyView(view1);
                            }

                            final List data = new VisitorListDataConvert().setJsonData(response).convert();

                            // An empty page ends paging. On page 1 it also clears the list so the
                            // empty view shows; for example, 0 items on page 1 gives the empty
                            // view and page stays 1.
                            if (data.size() == 0) {
                                mAdapter.loadMoreEnd();
                                if (page == 1) {
                                    mAdapter.setNewData(new ArrayList<>());
                                    // Turns load-more off when the first page does not fill the
                                    // screen.
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                }
                            } else {
                                // For example, 10 items on page 1 replace the list and set page to
                                // 2, and the next load-more requests page 2 and appends its items.
                                mAdapter.loadMoreComplete();
                                if (page == 1) {
                                    mAdapter.setNewData(data);
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                } else {
                                    mAdapter.addData(data);
                                }
                                page++;
                            }

                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build().get();
        mCalls.add(call);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        final String action = event.getAction();
        // Any sign_in event reloads the list from the first page.
        if (action.equals("sign_in")) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // With page reset to 1, the next response replaces the list instead of appending to it.
        page = 1;
        if (type == 26) {
            getVisistor();
        } else {
            getRegVisistor();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (type == 26) {
            getVisistor();
        } else {
            getRegVisistor();
        }
    }

    /**
     * Follows the same flow as getVisistor against v1/member/regmember, but parses the response
     * with convertReg instead of convert.
     */
    private void getRegVisistor() {
        final Call call = RestClient.builder()
                .url("v1/member/regmember")
                .params("page", page)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        if (mAdapter != null) {
                            if (!isSetting) {
                                isSetting = true;
                                mAdapter.setOnLoadMoreListener(BaseVisitorListDelegate.this, mRecyclerView);
                                mAdapter.setPreLoadNumber(4);
                                final View view1 = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                                final AppCompatTextView mTvEmptyText = view1.findViewById(R.id.tvText);
                                final AppCompatImageView mImageView = view1.findViewById(R.id.ivImage);
                                mImageView.setImageResource(R.mipmap.icon_empty_invite);
                                mTvEmptyText.setText("暂无人浏览，赶快去分享一下吧~");
                                mAdapter.setEmptyView(view1);
                            }

                            final List data = ((VisitorListDataConvert) new VisitorListDataConvert().setJsonData(response)).convertReg();

                            if (data.size() == 0) {
                                mAdapter.loadMoreEnd();
                                if (page == 1) {
                                    mAdapter.setNewData(new ArrayList<>());
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                }
                            } else {
                                mAdapter.loadMoreComplete();
                                if (page == 1) {
                                    mAdapter.setNewData(data);
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                } else {
                                    mAdapter.addData(data);
                                }
                                page++;
                            }

                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build().get();
        mCalls.add(call);
    }
}
