/*
 * Shows one paged list of team members for the find type given at creation, with pull-to-refresh
 * and load-more. Refresh resets page to 1 and calls getMembers, while load-more calls getMembers
 * with the page already advanced. Each accepted response either replaces the list (page 1) or
 * appends to it, then advances page. A first-page response also broadcasts the store and member
 * totals as a "shop_team_total" event for the host tabs. A "sign_in" event marks the list stale,
 * and the next onResume refreshes it.
 */
package com.qualeza.latte.ec.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.mine.convert.MineMemberDataConvert;
import com.qualeza.latte.ec.shop.adapter.ShopTeamAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleEntityBuilder;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.typechoose.TypeChooseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ShopTeamListDelegate extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    private MineMemberDataConvert mConvert = null;
    private LinearLayoutManager mLayoutManager = null;
    private ShopTeamAdapter mAdapter = null;
    /**
     * Next page to request; reset to 1 on refresh and increased after every successful response
     * to a request for the current page.
     */
    private int page = 1;
    private boolean isSetting = false;
    private int mCurrentCount = 0;

    /**
     * Sent as find_type; TYPE_ALL rows also get item type 619, and any other type gets 618.
     */
    public static final String TYPE_ALL = "1";
    public static final String TYPE_NEW = "2";
    public static final String MEMBER_TYPE_GENERAL = "general";
    public static final String MEMBER_TYPE_STORE = "store";

    private String type = TYPE_ALL;
    private String memberType = MEMBER_TYPE_GENERAL;
    private String searchId = "";
    private String startTime = "", endTime = "";
    String ec_string_shop_fan_number;
    private int mCurrentPage = 1;
    /**
     * Set by a "sign_in" event and cleared on the next onResume, so the list refreshes once, when
     * the page is shown again.
     */
    private boolean isRefresh ;
    private List<TypeChooseBean> userTypes = new ArrayList<>();
    private String searchName = "";
    private String searchType = "1";


    /**
     * Stores type in the arguments bundle that onBindView reads back, so the fragment must be
     * created through this method.
     */
    public static ShopTeamListDelegate newInstance(String type) {
        final Bundle args = new Bundle();
        args.putString("type", type);
        final ShopTeamListDelegate fragment = new ShopTeamListDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_team_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        type = getArguments().getString("type");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new ShopTeamAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // autoRefresh shows the header and invokes onRefresh, which resets page and loads.
        mSwipeRefreshLayout.autoRefresh();
        // Binding to the recycler view makes reaching the end of the list call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) view.findViewById(R.id.tvText)).setText("暂无数据");
        mAdapter.setEmptyView(view);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's ID field holds the member id from the response, and the detail screen
                // receives it together with this page's type.
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
                String uId = entity.getField(CommonOb.MultipleFields.ID);
                ARouter.getInstance().build("/shop/user/detail").withString("uid", uId).withString("type", type).navigation();
            }
        });
        // Also requested directly; the page check in the response handler drops any response whose
        // page no longer matches.
        getMembers();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh){
            isRefresh = false;
            mSwipeRefreshLayout.autoRefresh();
        }
    }
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        if (action.equals("sign_in")) {
            isRefresh = true;

        }
    }
    private void getMembers() {
        // Captured so the response can tell whether page moved on while the request was in flight.
        // Example: load-more sends page 2; if a refresh resets page to 1 first, the late page-2
        // response compares 2 with 1 and is dropped.
        final int currentPage = page;
        // Asks for 20 rows of the given find type, filtered by the uid and nickname search fields.
        final Call call = RestClient.builder()
                .url("v1/member-store/my-team-list")
                .params("page", page)
                .params("find_type", type)
                .params("page_size", 20)
                .params("uid", searchId)
                .params("nickname", searchName)
                .success((ISuccess) response -> {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    // The view can be gone when the response arrives, or the page can have moved
                    // since the request started; nothing is updated then.
                    if (mAdapter == null || currentPage != page) {
                        return;
                    }
                    JSONObject object = JSON.parseObject(response).getJSONObject("data");
                    JSONArray careArray = object.getJSONArray("data");
                    // A missing inner array is treated as an empty page.
                    final int count = careArray == null ? 0 : careArray.size();
                    final List<MultipleItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < count; i++) {

                        JSONObject developDataJson = careArray.getJSONObject(i);
                        // fastjson's getIntValue gives 0 for a missing key, so an absent
                        // wait_return or is_new_member becomes false, while STATUS keeps the raw
                        // type number.
                        MultipleEntityBuilder data = MultipleItemEntity.builder()
                                .setField(CommonOb.MultipleFields.IMAGE_URL, developDataJson.getString("avatar"))
                                .setField(CommonOb.MultipleFields.TITLE, developDataJson.getString("username"))
                                .setField(CommonOb.MultipleFields.ID, developDataJson.getString("id"))
                                .setField(CommonOb.MultipleFields.NUMBER, developDataJson.getString("team_num"))
                                .setField(CommonOb.MultipleFields.PRICE, developDataJson.getString("achievement"))
                                .setField(CommonOb.MultipleFields.TIME, developDataJson.getString("created_at"))
                                .setField(CommonOb.MultipleFields.STATUS, developDataJson.getIntValue("type"))
                                .setField(CommonOb.ExtendFields.EXTEND_2, developDataJson.getIntValue("wait_return")==1)
                                .setField(CommonOb.ExtendFields.EXTEND_1, developDataJson.getIntValue("is_new_member")==1)

                                .setItemType(type.equals(TYPE_ALL) ? 619 : 618);
                        MultipleItemEntity entity = data.build();
                        list.add(entity);
                    }
                    // Page 1 replaces the rows and posts the totals; disableLoadMoreIfNotFullPage
                    // switches load-more off when the rows do not fill the screen.
                    if (page == 1) {
                        int shopNum = object.getIntValue("team_store_num");
                        int memberNum = object.getIntValue("team_member_num");
                        EventBus.getDefault().post(new MessageEvent( "shop_team_total", new int[]{shopNum,memberNum}));
                        mAdapter.setNewData(list);
                        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);

                    } else {
                        // An empty later page marks load-more as ended; otherwise the spinner
                        // closes and the rows are appended.
                        if (list.size() == 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        if (currentPage == page) {
                            mAdapter.addData(list);
                        }
                    }
                    // Advances even when the page was empty.
                    page++;
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset before the request so that getMembers sends page 1 and its response replaces the
        // list instead of appending to it.
        page = 1;
        mSwipeRefreshLayout.autoRefresh();
        getMembers();

    }

    @Override
    public void onLoadMoreRequested() {
        getMembers();
    }

}
