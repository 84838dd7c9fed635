/*
 * Shows a paged, searchable list of after-sales application records inside a swipe-to-refresh
 * RecyclerView. getHistoryList requests one page using the current page, pageSize and keywords,
 * converts the response into section beans, and either replaces or appends the adapter data. page
 * and mCurrentCount carry the paging state between calls. onRefresh, the search icon, the keyboard
 * search action and load-more all lead to getHistoryList. Message events only flag a refresh,
 * which onResume performs.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.mine.adapter.OrderReturnHistoryAdapter;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListSectionBean;
import com.qualeza.latte.ec.mine.convert.OrderReturnDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderReturnHistoryDelegate extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by sign-in or successful-application events. onResume consumes the flag and reloads from
     * page 1.
     */
    private boolean isRefresh;

    @OnClick(R2.id.iconSearch)
    void onIconSearchClick() {
        keywords = mEtSearchView.getText().toString();
        onRefresh();
    }

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout = null;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView = null;
    @BindView(R2.id.et_search_view)
    AppCompatEditText mEtSearchView;

    /**
     * Overwritten in onBindView from the "type" argument.
     */
    private int type = 5;
    private OrderReturnDataConvert mConverter = null;
    private OrderReturnHistoryAdapter mAdapter = null;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Guards the one-time setup of the load-more listener and the empty view on the first
     * successful response.
     */
    private boolean isSetting = false;
    /**
     * Counts the records received since the last refresh. It is compared with the server's total
     * to decide when paging ends.
     */
    private int mCurrentCount = 0;
    private String keywords = "";


    /**
     * Stores type in the arguments bundle so onBindView can read it back, including after the
     * fragment is recreated.
     */
    public static OrderReturnHistoryDelegate newInstance(int type) {
        OrderReturnHistoryDelegate delegate = new OrderReturnHistoryDelegate();
        final Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_return_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Throws if the fragment was created without arguments, so instances should come from
        // newInstance.
        this.type = getArguments().getInt("type");
        mSwipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        initRefreshLayout();
        initRecyclerView();

        mEtSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = mEtSearchView.getText().toString();
                    onRefresh();
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });

        // Loads the first page right away, with page 1 and empty keywords.
        getHistoryList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            onRefresh();
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mConverter = new OrderReturnDataConvert();
        mAdapter = new OrderReturnHistoryAdapter(R.layout.item_order_return_history_item_list, R.layout.item_order_return_list_header, new ArrayList<>());

        mRecyclerView.setAdapter(mAdapter);

    }

    public void getHistoryList() {
        final Call call = RestClient.builder()
                .url("v1/sales/index")
                .params("pageSize", pageSize)
                .params("page", page)
                .params("keywords", keywords)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Stops the spinner on every successful response, whether it came from a
                        // pull, a search or a load-more.
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        // Load-more is attached only after the first response, so it cannot fire
                        // before the first page has arrived.
                        if (!isSetting) {
                            isSetting = true;
                            mAdapter.setOnLoadMoreListener(OrderReturnHistoryDelegate.this, mRecyclerView);

                            final View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                            AppCompatTextView tvEmpty = emptyView.findViewById(R.id.tvText);
                            tvEmpty.setText("暂无申请记录");
                            mAdapter.setEmptyView(emptyView);
                        }

                        // length is the number of records on this page, and count is the total
                        // across all pages.
                        final JSONObject jsonData = JSON.parseObject(response).getJSONObject("data");
                        final int length = jsonData.getJSONArray("data").size();
                        final int totalCount = jsonData.getIntValue("count");

                        // The check uses the count from before this page is added, so paging ends
                        // on the request after the last page. With count 25 and pageSize 10, pages
                        // 1 to 3 add 10, 10 and 5, which reaches 25 with page at 4. The next
                        // load-more then finds 25 >= 25 and ends loading without adding data. With
                        // count 0, page 1 lands here.
                        if (mCurrentCount >= totalCount) {
                            mAdapter.loadMoreEnd();
                            if(page==1){
                                // On page 1 the old list is cleared, so a search with no results
                                // empties the screen.
                                mAdapter.setNewData(new ArrayList<>());
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            final OrderReturnDataConvert converter = new OrderReturnDataConvert();
                            List<OrderReturnListSectionBean> list = converter.convert(response);
                            if (page == 1) {
                                mAdapter.setNewData(list);
                                // If the first page does not fill the screen, load-more is turned
                                // off so it does not trigger on its own.
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                mAdapter.addData(list);
                            }

                            mCurrentCount += length;
                            mAdapter.loadMoreComplete();
                            // Only a page that delivered data moves page forward.
                            page += 1;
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
        // Resets paging so the next response replaces the list instead of appending to it.
        this.page = 1;
        mCurrentCount = 0;
        getHistoryList();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Only flags the reload; the reload itself runs the next time the fragment resumes.
        if (event.getAction().equals("sign_in")) {
            isRefresh = true;
        } else if (event.getAction().equals("return_apply_success")) {
            isRefresh = true;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getHistoryList();
    }

    @Override
    public void onDestroyView() {
        // Removes the editor listener before the view is torn down, because the listener refers
        // back to this fragment.
        mEtSearchView.setOnEditorActionListener(null);
        super.onDestroyView();
    }
}
