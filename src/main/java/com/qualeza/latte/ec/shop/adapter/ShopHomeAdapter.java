/*
 * Renders each row as an inner three-column grid of shortcut entries taken from the entity's LIST
 * field, and turns a tap on an entry into ARouter navigation chosen by that entry's ID string. The
 * "profit" entry first asks the server whether the member is an agent, then opens one of two money
 * pages. That request is kept in the call field so that detaching the adapter from its
 * RecyclerView can cancel it. Each bind builds a fresh inner adapter and click listener, while the
 * divider is added only once per inner view.
 */
package com.qualeza.latte.ec.shop.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.config.GridDividerItemDecoration;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

import retrofit2.Call;

public class ShopHomeAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {


    public ShopHomeAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItemEntity entity) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);

        // A new layout manager is set on each bind. Its span count of 3 is the same number passed
        // to the divider decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(gridLayoutManager);

        List<MultipleItemEntity> bottomData = entity.getField(CommonOb.MultipleFields.LIST);
        // A new inner adapter is created on every bind, so the grid always shows the current
        // entity's entries rather than those of the recycled holder's earlier row.
        ShopHomeBottomAdapter bottomAdapter = new ShopHomeBottomAdapter(R.layout.item_shop_home_bottom, bottomData);

        // The divider is added once per inner RecyclerView; a recycled holder keeps its existing one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridDividerItemDecoration(mContext,3));
        }

        recyclerView.setAdapter(bottomAdapter);
        // The listener reads the tapped entry's ID. Any ID not listed falls to default and does
        // nothing.
        bottomAdapter.setOnItemClickListener((adapter, view1, position) -> {
            MultipleItemEntity itemEntity = (MultipleItemEntity) adapter.getItem(position);
            String type = itemEntity.getField(CommonOb.MultipleFields.ID);
            // A switch on a null String throws NullPointerException, so every entry needs an ID.
            switch (type) {
                case "team":
                    //我的团队
                    ARouter.getInstance().build("/shop/team/list").navigation();
                    break;
                case "manage_team":
                    //店铺团队
                    ARouter.getInstance().build("/shop/manager/home").navigation();
                    break;
                case "flow":
                    //流量
                    ARouter.getInstance().build("/shop/flow").navigation();
                    break;
                case "activity":
                    //活动反奖
                    ARouter.getInstance().build("/activity/main/recall/activity").navigation();
                    break;
                case "profit":
                    //收益
                    isAgent();
                    break;
                case "sale":
                    //已售商品库
                    ARouter.getInstance().build("/order/sale/list").navigation();
                    break;
                case "query":
                    //寻货查询
                    ARouter.getInstance().build("/shop/shop/search").navigation();
                    break;
                case "order":
                    //订单管理
                    ARouter.getInstance().build("/shop/order")
                            .withString("current_date","")
                            .withString("startTime","")
                            .withString("endTime","")
                            .navigation();
                    break;
                case "integral":
                    //积分
                    ARouter.getInstance().build("/mine/integral/list").navigation();
                    break;
                case "group":
                    //我的拼团
                    ARouter.getInstance().build("/activity//ping/mine/open_list").navigation();
                    break;
                case "customer"://客户
                    ARouter.getInstance().build("/shop/fan").navigation();
                    break;
                case "examine"://店铺审核
                    ARouter.getInstance().build("/shop/order/audit/apply/list").navigation();
                    break;
                case "message"://消息管理
                    ARouter.getInstance().build("/message/home").navigation();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Holds only the most recent profit request, and a second tap replaces the reference.
     */
    Call call;
    /**
     * Every outcome navigates somewhere. An is_agent value of 1 opens the agent money page, while
     * any other value, a server error, or an exception thrown while building the request opens the
     * money home page.
     */
    private void isAgent() {
        try {
            call = RestClient.builder()
                    .url("v1/member-withdraw/display")
                    .loader(mContext)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // fastjson's getIntValue yields 0 for a missing key, so a data object
                            // without is_agent leads to the home page.
                            if (JSON.parseObject(response).getJSONObject("data").getIntValue("is_agent")==1){
                                ARouter.getInstance().build("/shop/money/agent").navigation();
                            } else {
                                ARouter.getInstance().build("/shop/money/home").navigation();
                            }
                        }
                    })
                    .error(new GlobleError() {
                        @Override
                        public void onError(int code, String msg) {
                            ARouter.getInstance().build("/shop/money/home").navigation();
                        }
                    }).build().get();
        }catch (Exception e) {
            e.printStackTrace();
            ARouter.getInstance().build("/shop/money/home").navigation();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancelling happens only when a request was actually started; a null field means no
        // profit tap has occurred.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }
}
