/*
 * Shows the user's current points and a paged history of point changes, with a rule popup opened
 * from the toolbar. getPoints is the single loader. A pull-down, or onResume after a sign-in,
 * resets page to 1; load-more requests the current page. Each reply fills the header when it
 * answers page 1, then replaces or appends rows. The page being answered is captured when the
 * request starts, and page only advances after a full page arrives, so a short page ends paging
 * without moving it.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.mine.adapter.MineIntegralAdapter;
import com.qualeza.latte.ec.widget.IntegralReuleWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的积分：当前积分和积分明细（下拉刷新、上拉分页），右上角查看积分规则
 */
@Route(path = "/mine/integral/list")
public class MineIntegralDelegate extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A page with fewer rows than this ends paging in the success callback.
     */
    private static final int PAGE_SIZE = 10;

    private AppCompatTextView mTvPoints;
    private AppCompatTextView mTvRight;
    private SmartRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private MineIntegralAdapter mAdapter;
    /**
     * Built on the first click that has rule text, then reused for later clicks.
     */
    private IntegralReuleWindow mRuleWindow;

    /**
     * 1-based page number sent as page; advanced only after a full page arrives.
     */
    private int page = 1;
    /**
     * Filled from data.rule on page 1; when empty, the rule button stays hidden and showRule does
     * nothing.
     */
    private String mRule = "";
    /**
     * Set by a sign-in event and consumed in onResume, so the reload waits until the screen is
     * shown again.
     */
    private boolean isRefresh;

    public static Intent newInstance(Context context) {
        return new Intent(context, MineIntegralDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_mine_integral;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(findViewById(R.id.layoutToolbar));
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText("我的积分");
        findViewById(R.id.iconBack).setOnClickListener(v -> finish());
        mTvRight = findViewById(R.id.tvRight);
        mTvPoints = findViewById(R.id.tvPoints);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        // 有规则内容时才显示“规则”
        mTvRight.setText("规则");
        mTvRight.setVisibility(View.GONE);
        mTvRight.setOnClickListener(v -> showRule());

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MineIntegralAdapter(R.layout.item_mine_integral, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Load-more is attached before any data. On page 1, disableLoadMoreIfNotFullPage turns it
        // off again when the rows do not fill the screen.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        final View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText("暂无积分明细");
        mAdapter.setEmptyView(emptyView);
        // First load, with page still 1, so the header points and the rule are filled as well.
        getPoints();
    }

    private void showRule() {
        // Without a rule from the server there is nothing to show.
        if (TextUtils.isEmpty(mRule)) {
            return;
        }
        if (mRuleWindow == null) {
            mRuleWindow = new IntegralReuleWindow(mContext, mRule, "积分规则");
            mRuleWindow.setPopupGravity(Gravity.BOTTOM);
        }
        mRuleWindow.showPopupWindow();
    }

    private void getPoints() {
        // Captured so the callback knows which page it answers, even if page changed meanwhile,
        // for example when a pull-down reset it to 1.
        final int currentPage = page;
        final Call call = RestClient.builder()
                .url("v1/integration/points-page")
                .params("page", page)
                .params("page_size", PAGE_SIZE)
                .success(response -> {
                    // finishRefresh runs for every reply, including load-more ones.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    if (mAdapter == null) {
                        return;
                    }
                    final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    // Only page 1 carries the header values; later pages leave the points and the
                    // rule as they are.
                    if (currentPage == 1) {
                        mTvPoints.setText(String.valueOf(data.getIntValue("points")));
                        mRule = data.getString("rule");
                        mTvRight.setVisibility(TextUtils.isEmpty(mRule) ? View.GONE : View.VISIBLE);
                    }
                    final JSONArray items = data.getJSONArray("list");
                    // A missing list counts as an empty page, which ends paging below.
                    final int size = items == null ? 0 : items.size();
                    final List<MultipleItemEntity> entities = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        final JSONObject item = items.getJSONObject(i);
                        final int points = item.getIntValue("points");
                        final MultipleItemEntity entity = MultipleItemEntity.builder().build();
                        entity.setField(CommonOb.MultipleFields.IMAGE_URL, item.getString("thumb"));
                        entity.setField(CommonOb.MultipleFields.TITLE, item.getString("order_no"));
                        entity.setField(CommonOb.MultipleFields.TIME, item.getString("created_at"));
                        entity.setField(CommonOb.MultipleFields.TEXT, item.getString("remark"));
                        // 带符号的积分，例如 "+20"、"-5"
                        entity.setField(CommonOb.MultipleFields.PRICE, points > 0 ? "+" + points : String.valueOf(points));
                        entities.add(entity);
                    }
                    // Page 1 always replaces the rows. A later page is appended only while page
                    // still equals the page that was requested, so a page-2 reply arriving after a
                    // refresh reset page to 1 is dropped.
                    if (currentPage == 1) {
                        mAdapter.setNewData(entities);
                        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    } else if (currentPage == page) {
                        mAdapter.addData(entities);
                    }
                    // Example: 10 rows on page 1 set page to 2 and keep load-more open; 7 rows end
                    // paging and leave page unchanged.
                    if (size < PAGE_SIZE) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                        // Derived from currentPage rather than incremented, so a second reply for
                        // the same page cannot skip a page.
                        page = currentPage + 1;
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getPoints();
    }

    @Override
    public void onLoadMoreRequested() {
        getPoints();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 once per sign-in; the flag is cleared first so later resumes do not
        // repeat it.
        if (isRefresh) {
            isRefresh = false;
            page = 1;
            getPoints();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Only marks the screen as stale; the request itself is sent in onResume.
        if ("sign_in".equals(event.getAction())) {
            isRefresh = true;
        }
    }
}
