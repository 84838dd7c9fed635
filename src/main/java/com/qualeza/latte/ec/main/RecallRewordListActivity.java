/*
 * Shows the user's paged prize list for one recall activity and lets them pick a delivery address
 * for a prize. onBindView sets up the adapter and loads page 1, and getList fetches each following
 * page as the list scrolls or refreshes. A row's submit button either opens the address picker or
 * jumps to the row's order, depending on its status. The chosen address comes back through
 * onMessageEvent, which posts the redeem request in changeAddress and then updates that row or
 * reloads the list.
 */
package com.qualeza.latte.ec.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.main.index.RpNavigationUtil;
import com.qualeza.latte.ec.widget.LotteryAddressSurePop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@Route(path = "/shop/shop/recall/reword/list")
public class RecallRewordListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tvNotice)
    AppCompatTextView mTvNotice;
    @BindView(R2.id.layoutNoticeTop)
    LinearLayout mLayoutNoticeTop;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Sent as activity_id on both the list request and the redeem request; read from the
     * intent's "id" extra, 0 when the opener passes none.
     */
    int activityId;
    /**
     * Holds every loaded row; getList replaces its data on page 1 and appends to it on later
     * pages.
     */
    private RecallRewordRecordAdapter mAdapter;
    /**
     * Set by a "sign_in" event and cleared in onResume, so the list reloads once when the screen
     * comes back to the front.
     */
    private boolean isRefresh;

    @Override
    public int setLayout() {
        return R.layout.activity_mine_lottery_list;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        activityId = getIntent().getIntExtra("id", 0);
        mTvTitle.setText("我的奖品");
        mIconRight.setVisibility(View.GONE);
        mSmartRefresh.setOnRefreshListener(this);
        // Starts empty so nothing shows until the first response arrives.
        mAdapter = new RecallRewordRecordAdapter(R.layout.item_reword_record_list_recall, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the last row
        // scrolls into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
            if (view.getId() == R.id.tvSubmit) {
                int status = entity.getField(CommonOb.MultipleFields.STATUS);
                // Status 0 opens the address picker; status 1 opens the order; other statuses do
                // nothing here.
                if (status == 0) {
                    showChoosePop();
                    // The row position and award id are saved in fields, because the address
                    // choice arrives later as a separate MessageEvent and changeAddress needs
                    // both.
                    itemPosition = position;
                    awardId = entity.getField(CommonOb.MultipleFields.ID);
                } else if (status == 1) {
                    RpNavigationUtil.redirectTo(mContext,entity);
                }
            }
        });
        mLayoutNoticeTop.setVisibility(View.GONE);
        // Loads page 1 at once, since page starts at 1.
        getList();
    }
    /**
     * Every picker opened is kept so a "choose_address" event can dismiss all of them.
     */
    List<RecallChooseAddressPop> pops = new ArrayList<>();
    public void showChoosePop() {
        RecallChooseAddressPop pop = new RecallChooseAddressPop(RecallRewordListActivity.this);
        pop.setAdjustInputMethod(false);
        pop.showPopupWindow();
        pops.add(pop);
    }
    /**
     * Next page to request; starts at 1, rises by one after each successful response and goes back
     * to 1 on refresh.
     */
    private int page = 1;

    /**
     * Requests one page of 20 prizes for activityId. On success the page counter moves on; on
     * error it stays, so the next load-more asks for the same page again.
     */
    private void getList() {
        Call call = RestClient.builder()
                .url("v1/recall/get-my-prize")
                .params("page", page)
                .params("activity_id", activityId)
                .params("page_size", 20)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The unbind step in the view binding sets this field to null, so a
                        // response that arrives after the screen is torn down must not touch it.
                        if (mSmartRefresh != null) {
                            mSmartRefresh.finishRefresh();
                        }
                        // The empty view is installed only on the first page; it shows only while
                        // the adapter holds no rows.
                        if (page == 1) {
                            View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                            AppCompatTextView tvText = mEmptyView.findViewById(R.id.tvText);
                            tvText.setText("暂无奖品");
                            AppCompatImageView ivImage = mEmptyView.findViewById(R.id.ivImage);
                            ivImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_empty_search));
                            mAdapter.setEmptyView(mEmptyView);
                        }
                        JSONObject object = JSON.parseObject(response);
                        JSONObject resultObject = object.getJSONObject("data");
                        JSONArray array = resultObject.getJSONArray("prizes");
                        List<MultipleItemEntity> list = new ArrayList<>();
                        int length = 0;
                        // A missing "prizes" array is treated as an empty page.
                        if (array != null) {
                            length = array.size();
                            for (int i = 0; i < length; i++) {
                                JSONObject recordsObject = array.getJSONObject(i);
                                MultipleItemEntity entity = buildItem(recordsObject);
                                list.add(entity);
                            }
                        }
                        // Any page with zero rows ends paging, even page 1. A short but non-empty
                        // page does not end it: for example, 7 rows on page 3 are appended and
                        // paging stays on until a later page returns none.
                        if (length == 0) {
                            mAdapter.loadMoreEnd();
                            if (page == 1) {
                                mAdapter.setNewData(list);
                                // On the first page, load-more is turned off if the rows do not
                                // fill the screen, so a short list does not start a second
                                // request.
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            if (page == 1) {
                                mAdapter.setNewData(list);
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                mAdapter.addData(list);
                            }
                            mAdapter.loadMoreComplete();
                        }
                        // For example, after the first load page is 2, so the next load-more
                        // fetches page 2 and then sets page to 3.
                        page++;
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSmartRefresh) {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // On a first-page failure the list falls back to the empty view, with text
                        // but no image; later-page failures keep the rows already shown.
                        if (page == 1 && mContext != null) {
                            View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                            AppCompatTextView tvText = mEmptyView.findViewById(R.id.tvText);
                            tvText.setText("暂无奖品");
                            mAdapter.setEmptyView(mEmptyView);
                        }
                    }
                })
                .build()
                .get();
        // The call goes into the inherited mCalls list, as the redeem call does.
        mCalls.add(call);
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        onBackPressed();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next success replace the adapter data instead of appending to
        // it.
        page = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    /**
     * Position and award id of the row whose address button was last tapped; only status-0 taps
     * set them.
     */
    int itemPosition;
    int awardId;
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        if ("sign_in".equals(action)) {
            // The reload waits for onResume, not the event itself.
            isRefresh = true;
        } else if ("choose_address".equals(action)) {
            // Every picker opened so far is dismissed before the confirm popup appears.
            for (RecallChooseAddressPop pop : pops) {
                pop.dismiss();
            }
            MultipleItemEntity entity = (MultipleItemEntity) event.getData();
            MultipleItemEntity entityPara = mAdapter.getItem(itemPosition);
            // The tapped row's entity goes into the chosen-address entity under BANNERS, so the
            // confirm popup gets both the address and the prize.
            entity.setField(CommonOb.MultipleFields.BANNERS, entityPara);
            LotteryAddressSurePop pop = new LotteryAddressSurePop(mContext, entity);
            pop.setAdjustInputMethod(true);
            pop.setAdjustInputMode(R.id.et_search_view, 589824);
            pop.showPopupWindow();
        } else if ("lottery_address_choose".equals(action)) {
            int addressId = (int) event.getData();
            // Uses the award id and row saved by the last status-0 tap.
            changeAddress(awardId,addressId,itemPosition);
        }else if("lottery_address_choose_again".equals(action)){
            // Opens a new picker, so the user can choose another address from the confirm step.
            showChoosePop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            //添加刷新UI代码
            onRefresh(mSmartRefresh);
        }
    }

    /**
     * Posts the redeem request as a raw body with the prize record id, activity and address.
     * Afterwards it either rebuilds the single row at position from the returned prize or reloads
     * the whole list.
     */
    private void changeAddress(int drawRecordId, int addressId, int position) {
        Call call = RestClient.builder()
                .url("v1/recall/redeem-physical-prizes")
                .params("draw_record_id", drawRecordId)
                .params("activity_id", activityId)
                .params("address_id", addressId)
                .raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responseStr) {
                        JSONObject object = JSON.parseObject(responseStr);
                        JSONObject data = object.getJSONObject("data");
                        JSONObject item = data.getJSONObject("prizes");
                        // The row at position is replaced only when this check passes; any other
                        // response, and any error, reloads from page 1.
                        if (null != item && item.size() <= 0) {
                            MultipleItemEntity entity = buildItem(item);
                            mAdapter.setData(position, entity);
                        } else {
                            onRefresh(mSmartRefresh);
                        }
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // A failed redeem also reloads the list, so each row shows the server's
                        // current status.
                        onRefresh(mSmartRefresh);
                    }
                })
                .build()
                .postRaw();
        mCalls.add(call);
    }

    /**
     * Maps one prize JSON object onto the fields RecallRewordRecordAdapter reads. getIntValue
     * gives 0 for a missing key, so the int fields are never null when the adapter unboxes them;
     * getString gives null for a missing key.
     */
    private MultipleItemEntity buildItem(JSONObject recordsObject) {
        return MultipleItemEntity.builder()
                .setField(CommonOb.MultipleFields.TIME, recordsObject.getString("created_at"))
                .setField(CommonOb.ExtendFields.EXTEND_3, recordsObject.getIntValue("award_num"))
                .setField(CommonOb.ExtendFields.EXTEND_4, recordsObject.getString("cancel_at"))
                .setField(CommonOb.ExtendFields.EXTEND_1, recordsObject.getString("award_name"))
                .setField(CommonOb.ExtendFields.EXTEND_2, recordsObject.getString("cover"))
                .setField(CommonOb.ExtendFields.EXTEND_5, recordsObject.getString("status_name"))
                .setField(CommonOb.MultipleFields.STATUS, recordsObject.getIntValue("status"))
                .setField(CommonOb.ExtendFields.EXTEND_6, recordsObject.getIntValue("order_id"))
                .setField(CommonOb.MultipleFields.ID, recordsObject.getIntValue("id"))
                .setField(CommonOb.ExtendFields.EXTEND_7, recordsObject.getIntValue("prize_type"))
                .setField(CommonOb.MultipleFields.TEXT, recordsObject.getString("tips"))
                .build();

    }
}
