/*
 * Shows the user's withdrawal records from v1/member/withdraw-record in a MineSalesAdapter list,
 * one row per record built from its JSON fields. Pull-to-refresh, load-more, the filter pop, reset
 * and onResume after certain events all go through getList. mLastId decides what getList does: "0"
 * replaces the list, any other value appends. mStartTime and mEndTime carry the active range into
 * each request, and showFilterState compares them with the default range to update the header.
 * onMessageEvent only sets isRefresh, and the reload waits for onResume.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.mine.adapter.MineSalesAdapter;
import com.qualeza.latte.ec.widget.ShopMoneyChoosePop;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

/**
 * 提现记录：默认查最近一年，可按时间段筛选；按服务端返回的 id 游标分页加载
 * 视图和点击由预生成的 WithdrawListDelegate_ViewBinding 绑定
 */
@Route(path = "/mine/mine/withdraw/list")
public class WithdrawListDelegate extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Package-private, so code elsewhere in this package can assign them; onBindView needs them
     * set first.
     */
    AppCompatTextView mTvTitle;
    IconTextView mIconBack;
    AppCompatTextView mTvRight;
    BGABadgeIconTextView mIconRight;
    RelativeLayout mLayoutToolbar;
    Toolbar mToolbar;
    AppCompatTextView mTvTime;
    TextBoldView mTvResetText;
    IconTextView mIcon2;
    LinearLayoutCompat mLayoutReset;
    TextBoldView mTvChoose;
    IconTextView mIconArrow;
    LinearLayoutCompat mLayoutChoose;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * 列表行类型，对应 MineSalesAdapter 的提现记录行
     */
    private static final int ITEM_TYPE_WITHDRAW = 61;
    /**
     * Sent as pageSize and also used to detect the last page: a response with fewer rows than this
     * ends loading.
     */
    private static final int PAGE_SIZE = 10;

    private MineSalesAdapter mAdapter;
    /**
     * 分页游标："0" 表示第一页（替换列表），之后取响应里的 data.id（追加）
     */
    private String mLastId = "0";
    /**
     * The active range; it starts empty and is set to the default range in onBindView before the
     * first request.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * 默认时间段：一年前到今天；重置回到它
     */
    private String mFirstStartTime = "";
    private String mFirstEndTime = "";
    /**
     * Set by onMessageEvent, then used and cleared by the next onResume.
     */
    private boolean isRefresh;

    /**
     * A plain explicit intent; this screen reads no extras.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, WithdrawListDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_withdraw_list;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("提现记录");
        mTvRight.setVisibility(View.GONE);
        mIconRight.setVisibility(View.GONE);

        // Both defaults come from one Calendar: the end is formatted first, and then the same
        // instance is moved back one year for the start, so swapping these steps would give wrong
        // values.
        final Calendar calendar = Calendar.getInstance();
        mFirstEndTime = TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");
        calendar.add(Calendar.YEAR, -1);
        mFirstStartTime = TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");
        mStartTime = mFirstStartTime;
        mEndTime = mFirstEndTime;
        // Reset starts hidden because the range begins at the default; after that, showFilterState
        // controls it.
        mLayoutReset.setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = MineSalesAdapter.create(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Load-more and the empty view are set up once here, before the first request.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        final View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText("暂无提现记录");
        mAdapter.setEmptyView(emptyView);

        getList();
    }

    void onBackClick() {
        finish();
    }

    /**
     * Restores the default range and reloads from the first page; the header changes at once,
     * before the response arrives.
     */
    void onResetClick() {
        mStartTime = mFirstStartTime;
        mEndTime = mFirstEndTime;
        showFilterState();
        mLastId = "0";
        getList();
    }

    /**
     * Opens the range pop preset with the current range; a null value from the pop is stored as an
     * empty string.
     */
    void onChoose() {
        final ShopMoneyChoosePop pop = new ShopMoneyChoosePop(mContext, mStartTime, mEndTime,
                new ShopMoneyChoosePop.OnChooseListener() {
                    @Override
                    public void onChooseChange(String startTime, String endTime) {
                        mStartTime = startTime == null ? "" : startTime;
                        mEndTime = endTime == null ? "" : endTime;
                        showFilterState();
                        // 换了时间段从第一页重新加载
                        mLastId = "0";
                        getList();
                    }
                });
        pop.setOutSideTouchable(false);
        pop.showPopupWindow();
    }

    /**
     * 默认时间段显示“全部”，筛选后显示“已筛选”并亮起筛选按钮和重置
     */
    private void showFilterState() {
        // The range counts as default only when both values equal the ones computed in onBindView;
        // picking exactly that range by hand also counts as default and hides reset.
        final boolean isDefault = mFirstStartTime.equals(mStartTime) && mFirstEndTime.equals(mEndTime);
        // An empty end is shown with the 至今 label, while the request sends it empty.
        final String end = TextUtils.isEmpty(mEndTime) ? "至今" : mEndTime;
        mTvTime.setText((isDefault ? "全部：" : "已筛选：") + mStartTime + "至" + end);
        final int color = ContextCompat.getColor(mContext, isDefault ? R.color.ec_color_text_919499 : R.color.app_main);
        mTvChoose.setTextColor(color);
        mIconArrow.setTextColor(color);
        mLayoutReset.setVisibility(isDefault ? View.GONE : View.VISIBLE);
    }

    private void getList() {
        // Captured before the call, so the response is placed by the cursor that produced it even
        // if mLastId changes meanwhile.
        final boolean isFirstPage = "0".equals(mLastId);
        final Call call = RestClient.builder()
                .url("v1/member/withdraw-record")
                .params("id", mLastId)
                .params("pageSize", PAGE_SIZE)
                .params("start_time", mStartTime)
                .params("end_time", mEndTime)
                .success(response -> {
                    // Called on every successful response, load-more ones included, so the pull
                    // header always closes.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    // 页面已关闭时不再更新
                    if (mAdapter == null) {
                        return;
                    }
                    showFilterState();
                    final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    // A missing list counts as zero records: on the first page the list is emptied
                    // and loading ends.
                    final JSONArray records = data.getJSONArray("list");
                    final int size = records == null ? 0 : records.size();
                    final List<MultipleItemEntity> entities = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        final JSONObject record = records.getJSONObject(i);
                        final MultipleItemEntity entity = MultipleItemEntity.builder()
                                .setItemType(ITEM_TYPE_WITHDRAW)
                                .setField(MultipleFields.TITLE, record.getString("type_name"))
                                .setField(MultipleFields.TEXT, record.getString("order_no"))
                                .setField(MultipleFields.TIME, record.getString("created_at"))
                                .setField(MultipleFields.STATUS, record.getString("status_name"))
                                .setField(MultipleFields.PRICE, record.getString("money"))
                                .setField(MultipleFields.TAG, record.getString("remark"))
                                .build();
                        entities.add(entity);
                    }
                    if (isFirstPage) {
                        mAdapter.setNewData(entities);
                        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                    } else {
                        mAdapter.addData(entities);
                    }
                    // 不满一页说明没有更多了
                    if (size < PAGE_SIZE) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // The next cursor comes from data.id; when it is absent the cursor goes back
                    // to "0" and load-more is ended, so the next request starts from the first
                    // page.
                    mLastId = data.getString("id");
                    if (mLastId == null) {
                        mLastId = "0";
                        mAdapter.loadMoreEnd();
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the cursor makes the response replace the list.
        mLastId = "0";
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the cursor left by the previous response.
        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 登录或提现成功后回到本页时从第一页刷新
        if (isRefresh) {
            isRefresh = false;
            mLastId = "0";
            getList();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        final String action = event.getAction();
        // Only these two actions mark the list stale; the reload waits for onResume, so it runs
        // when this screen is showing again.
        if ("sign_in".equals(action) || "withdraw_success".equals(action)) {
            isRefresh = true;
        }
    }
}
