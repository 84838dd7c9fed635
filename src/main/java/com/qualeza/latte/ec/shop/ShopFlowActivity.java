/*
 * Shows a shop's traffic figures: one request fills three summary counters and a second, paged
 * request fills a list of goods. The `page` field is shared by both list paths. Pull-to-refresh
 * resets `page` to 1 and reruns both requests. Load-more reruns only the list request with the
 * current `page`, and `page` advances only after a non-empty response. Tapping an item's child
 * views sends the user to a share screen or a detail screen, keyed by the item's id.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.shop.adapter.FlowGoodAdapter;
import com.qualeza.latte.ec.shop.convert.TeamFlowConvert;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

//流量统计
@Route(path = "/shop/flow")
public class ShopFlowActivity extends BaseActivity implements OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These fields are assigned by `ShopFlowActivity_ViewBinding` from the bound layout and set
     * back to null by its `unbind`.
     */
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
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.shop_flow_statistic_title)
    TextBoldView mShopFlowStatisticTitle;
    @BindView(R2.id.shop_flow_people_title)
    AppCompatTextView mShopFlowPeopleTitle;
    @BindView(R2.id.shop_flow_people_c_title)
    AppCompatTextView mShopFlowPeopleCTitle;
    @BindView(R2.id.shop_flow_people_d_title)
    AppCompatTextView mShopFlowPeopleDTitle;

    @BindView(R2.id.shop_flow_people_title_desc)
    TextBoldView mShopFlowPeopleTitleDesc;
    @BindView(R2.id.shop_flow_people_c_title_desc)
    TextBoldView mShopFlowPeopleCTitleDesc;
    @BindView(R2.id.shop_flow_people_d_title_desc)
    TextBoldView mShopFlowPeopleDTitleDesc;

    @BindView(R2.id.shop_flow_list)
    RecyclerView mShopFlowList;
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.shop_flow_statistic_help)
    AppCompatImageView mShopFlowStatisticHelp;

    /**
     * Built in `initAdapter`, which runs before either request, so the list callback's null check
     * only fails if the field is cleared later.
     */
    FlowGoodAdapter mAdapter;
    /**
     * Next page to ask for: it starts at 1, is reset to 1 by `onRefresh`, and goes up only after a
     * non-empty list response. An empty or failed load therefore leaves it unchanged.
     */
    private int page = 1;
    /**
     * Becomes true on the first successful list response, so the load-more listener and the empty
     * view are installed only once.
     */
    private boolean isSetting = false;
    private TeamFlowConvert converter;

    @Override
    public int setLayout() {
        return R.layout.activity_shop_flow_layout;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("流量统计");
        setStatusBarHeight(mLayoutToolbar);
        // The adapter must exist before the two requests start, because the list callback writes
        // into it.
        initAdapter();
        getFlowStatistic();
        getGoodsFlowList();
        // Both success callbacks call `finishRefresh`, so whichever of the two answers first ends
        // the refresh animation.
        smartRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        mAdapter = new FlowGoodAdapter(R.layout.item_good_flow, new ArrayList<>());
        mShopFlowList.setLayoutManager(new LinearLayoutManager(mContext));
        mShopFlowList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // `position` indexes the adapter's current data, so the entity is whatever row was
            // tapped at click time.
            MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
            final String id = entity.getField(CommonOb.CommonFields.ID);
            if (view.getId() == R.id.item_team_shop_share || view.getId() == R.id.item_team_shop_icontext) {//分享
                // The share route needs an int. `Integer.valueOf` throws `NumberFormatException`
                // if the id field is not a numeric string.
                ARouter.getInstance().build("/share/platform").withInt("id", Integer.valueOf(id)).navigation();
            } else if (view.getId() == R.id.rootView) {
                if (null != adapter) {
                    // `EXTEND_1` holds an int status. Status 0 sends `invalid=true` to the detail
                    // screen, and any other value, such as 1, sends false.
                    int status = entity.getField(CommonOb.ExtendFields.EXTEND_1);
                    ARouter.getInstance().build("/shop/flow/detail")
                            .withBoolean("invalid", status == 0)
                            .withString("goods_id", id)
                            .navigation();
                }
            }
        });

    }

    @OnClick(R2.id.iconBack)
    public void onClick() {
        finish();
    }

    //流量统计
    private void getFlowStatistic() {
        // Fetches the summary counters with a loader tied to this activity. The call is kept in
        // `mCalls`, just as the list request is.
        Call call = RestClient.builder()
                .url("v2/member-store/flow-stat")
                .loader(_mActivity)
                .success(response -> {
                    if (smartRefreshLayout != null)
                        smartRefreshLayout.finishRefresh();
                    JSONObject object = JSON.parseObject(response);
                    // The counters sit under the response's "data" object. A missing "data" key
                    // makes `object` null, and the next line would then throw.
                    object = object.getJSONObject("data");
                    final int visitorNum = object.getIntValue("visitor_num");
                    final int vistor = object.getIntValue("visitor_goods_num");
                    final String dealNum = object.getString("deal_num");
                    mShopFlowPeopleTitleDesc.setText(String.valueOf(visitorNum));
                    mShopFlowPeopleCTitleDesc.setText(String.valueOf(vistor));
                    // `deal_num` is read as a string and applied only when it is not empty, so an
                    // empty value leaves the previous text on screen.
                    if (EmptyUtils.isNotEmpty(dealNum)){
                        mShopFlowPeopleDTitleDesc.setText(dealNum);
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    @OnClick(R2.id.shop_flow_statistic_help)
    public void onClickToHelpTools(){
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.statistic_pop_bugget_layout, null);
        PopupWindow popupWindow = BubblePopupHelper.create(mContext, bubbleLayout);
        // `measure(0,0)` measures with an unspecified spec to get the icon's own width. The offset
        // passed below is `popupWindowWidth - left`. For example, with left 300 and width 48,
        // `xOffSet` is 252 and the popup is shifted 252 px left of the icon.
        mShopFlowStatisticHelp.measure(0,0);
        int popupWindowWidth = mShopFlowStatisticHelp.getMeasuredWidth();
        int left = mShopFlowStatisticHelp.getLeft();
        int xOffSet = left - popupWindowWidth;
        popupWindow.showAsDropDown(mShopFlowStatisticHelp, -xOffSet , 0);
    }

    private void getGoodsFlowList() {
        // Requests 10 items of the current `page`. This same method serves first load, refresh and
        // load-more.
        Call call = RestClient.builder()
                .url("v1/visitors/product-browsing")
                .params("page", page)
                .params("page_size", 10)
                .success(response -> {
                    if (smartRefreshLayout != null)
                        smartRefreshLayout.finishRefresh();
                    if (mAdapter != null) {
                        if (!isSetting) {
                            isSetting = true;
                            // The load-more listener is registered only after the first response,
                            // so load-more cannot fire before page 1 has arrived.
                            mAdapter.setOnLoadMoreListener(this, mShopFlowList);
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                            ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText("暂无数据");
                            mAdapter.setEmptyView(emptyView);
                        }
                        // A new converter is made for each response and fed the raw JSON.
                        converter = new TeamFlowConvert();
                        List<MultipleItemEntity> data = converter.setJsonData(response).convert();
                        final int size = data.size();
                        // Empty result: on page 1 the list is cleared so the empty view shows, and
                        // in every case load-more is marked as ended. `page` is not advanced.
                        if (size == 0) {
                            if (page == 1) {
                                mAdapter.setNewData(new ArrayList<>());
                                mAdapter.disableLoadMoreIfNotFullPage(mShopFlowList);
                            }
                            mAdapter.loadMoreEnd();
                        } else {
                            // Page 1 replaces the data, which is how a refresh drops old rows, and
                            // load-more is turned off if the items don't fill the list. Later
                            // pages are appended. For example, page 1 with 10 items sets `page` to
                            // 2, and if page 2 then returns nothing, `loadMoreEnd` runs and `page`
                            // stays 2.
                            if (page == 1) {
                                mAdapter.setNewData(data);
                                mAdapter.disableLoadMoreIfNotFullPage(mShopFlowList);
                            } else {
                                mAdapter.addData(data);
                            }
                            mAdapter.loadMoreComplete();
                            page++;
                        }
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, smartRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current `page`, which the previous successful non-empty load already advanced.
        getGoodsFlowList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // `page` must be reset before the list request starts so that its response replaces the
        // data instead of being appended.
        page = 1;
        getFlowStatistic();
        getGoodsFlowList();
    }
}
