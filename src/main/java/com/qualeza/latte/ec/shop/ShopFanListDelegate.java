/*
 * Shows a paged, pull-to-refresh list of team members fetched from v1/member/team-member-list,
 * filtered by the member type given to newInstance and by an optional nickname or ID search.
 * Pull-to-refresh, a search, the cancel button and a pending sign-in event all go through
 * onRefresh, which resets page to 1, while load-more calls getMembers with the current page.
 * getMembers turns each reply row into a MultipleItemEntity, replaces or appends adapter data
 * according to the page captured when the request was made, and then advances page. The mode
 * picked in the type widget decides whether typed text is sent as uid or as nickname.
 */
package com.qualeza.latte.ec.shop;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.mine.convert.MineMemberDataConvert;
import com.qualeza.latte.ec.shop.adapter.ShopFanAdapter;
import com.qualeza.latte.ec.widget.SearchWithClearView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.typechoose.TypeChooseBean;
import com.qualeza.latte.ui.widget.typechoose.TypeChooseWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as its own refresh, search, load-more and type-choice listener; onBindView and initUserType
 * register it with each of those views.
 */
public class ShopFanListDelegate extends BaseFragment implements OnRefreshListener, SearchWithClearView.OnSearchViewListener, BaseQuickAdapter.RequestLoadMoreListener, TypeChooseWidget.TypeChooseClickListener {
    /**
     * Values for the type argument, sent unchanged as find_type; in this class only
     * MEMBER_TYPE_STORE and MEMBER_TYPE_MEMBER_UNREGISTER change what is shown.
     */
    public static final int MEMBER_TYPE_STORE = 1;
    public static final int MEMBER_TYPE_MEMBER = 2;
    public static final int MEMBER_TYPE_MEMBER_UNREGISTER = 4;
    public static final int MEMBER_TYPE_RELEASE = 7;

    /**
     * Stores the type in the arguments bundle under "type", which onBindView reads back into
     * memberType, so the fragment should be created through this factory.
     */
    public static ShopFanListDelegate newInstance(int type) {
        ShopFanListDelegate delegate = new ShopFanListDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        delegate.setArguments(bundle);
        return delegate;
    }
    /**
     * These view fields are filled by ShopFanListDelegate_ViewBinding when the layout is bound and
     * set to null again by its unbind.
     */
    @BindView(R.id.tvType)
    AppCompatTextView mTvType;
    @BindView(R.id.layoutType)
    LinearLayoutCompat mLayoutType;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.typeChooseWidget)
    TypeChooseWidget mTypeChooseWidget;
    @BindView(R.id.et_search_view)
    SearchWithClearView mEtSearchView;
    @BindView(R.id.layoutSearch)
    LinearLayoutCompat mLayoutSearch;
    @BindView(R.id.tv_release_info)
    TextView tvReleaseInfo;
    private MineMemberDataConvert mConvert = null;
    private LinearLayoutManager mLayoutManager = null;
    private ShopFanAdapter mAdapter = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_fan_list_2;
    }

    /**
     * Next page to request: onRefresh sets it to 1 and each reply for the current page adds one.
     */
    private int page = 1;
    private boolean isSetting = false;
    private int mCurrentCount = 0;
    /**
     * Overwritten in onBindView from the "type" argument; sent as find_type and also decides which
     * time a row shows.
     */
    private int memberType = 1;
    /**
     * searchId and searchName are sent on every request; onSearchClick fills one with the typed
     * text and empties the other, and onCancelClick empties both.
     */
    private String searchId = "";
    private String startTime = "";
    private String endTime = "";
    private int mCurrentPage = 1;

    String ec_string_shop_fan_number;
    private List<TypeChooseBean> userTypes = new ArrayList<>();
    private String searchName = "";
    /**
     * Holds the value of the chosen TypeChooseBean: "1" sends the text as uid, "2" as nickname;
     * initUserType starts it at "2".
     */
    private String searchType = "1";
    /**
     * Set by a sign_in event and cleared by the next onResume, which then reloads once.
     */
    private boolean isRefresh;

    /**
     * Kept so onBindView can show text that was set before the view existed.
     */
    private String releaseInfo;

    /**
     * Updates the label at once only when the view is already bound; otherwise the text is just
     * stored for onBindView, and null or empty text hides the label.
     */
    public void setReleaseInfo(String releaseInfo) {
        this.releaseInfo = releaseInfo;
        if (tvReleaseInfo != null) {
            if (!TextUtils.isEmpty(releaseInfo)) {
                tvReleaseInfo.setText(releaseInfo);

                tvReleaseInfo.setVisibility(View.VISIBLE);
            } else {
                tvReleaseInfo.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Reads the type stored by newInstance.
        memberType = getArguments().getInt("type");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mEtSearchView.setListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        // The adapter starts empty; rows arrive only through getMembers.
        mAdapter = new ShopFanAdapter(R.layout.item_shop_fan_v, new ArrayList<MultipleItemEntity>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // autoRefresh fires onRefresh, which resets page and loads; getMembers() below only runs
        // when autoRefresh did not start.
        boolean autoRefreshing = mSwipeRefreshLayout.autoRefresh();

        // The adapter calls onLoadMoreRequested when the list nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) view1.findViewById(R.id.tvText)).setText("暂无数据");
        // Shown by the adapter whenever its data is empty, such as after a first page with no
        // rows.
        mAdapter.setEmptyView(view1);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The ID field holds the member "id" from the reply and is passed as uid to the
                // detail route.
                String id = ((MultipleItemEntity) adapter.getItem(position)).getField(CommonOb.MultipleFields.ID);
                ARouter.getInstance()
                        .build("/shop/user/detail")
                        .withString("uid", id)
                        .navigation();
            }
        });
        // Sets nickname mode before any request or search can run.
        initUserType();
        if (!autoRefreshing) {
            getMembers();
        }

        // Store lists leave the release label as the layout has it; other types apply the same
        // show-or-hide rule as setReleaseInfo.
        if (memberType != MEMBER_TYPE_STORE) {
            if (!TextUtils.isEmpty(releaseInfo)) {
                tvReleaseInfo.setText(releaseInfo);

                tvReleaseInfo.setVisibility(View.VISIBLE);
            } else {
                tvReleaseInfo.setVisibility(View.GONE);

            }

        }

    }

    /**
     * The first entry is the default, so the screen opens in nickname mode with searchType "2".
     */
    private void initUserType() {
        userTypes.add(new TypeChooseBean("搜索昵称", "2", 1));
        userTypes.add(new TypeChooseBean("搜索ID", "1", 2));
        mTvType.setText(userTypes.get(0).getKey());
        searchType = userTypes.get(0).getValue();
        mEtSearchView.setSearchHint("输入用户昵称");
        mTypeChooseWidget.setListener(this);
        mTypeChooseWidget.setDatas(userTypes);
    }

    @OnClick(R.id.layoutType)
    public void onTypeClick() {
        // Toggles the mode chooser and moves focus to the search box.
        mTypeChooseWidget.setVisibility(mTypeChooseWidget.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mEtSearchView.getEditText().setFocusable(true);
        mEtSearchView.getEditText().setFocusableInTouchMode(true);
        mEtSearchView.getEditText().requestFocus();
    }

    @OnClick(R.id.tvCancel)
    public void onCancelClick() {
        // Clears the box and both filters, so the reload returns the unfiltered first page.
        mEtSearchView.setText("");
        searchName = "";
        searchId = "";
        onRefresh(mSwipeRefreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so later resumes do not reload again.
        if (isRefresh) {
            isRefresh = false;
            onRefresh(mSwipeRefreshLayout);
        }

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only marks a reload; the reload itself waits for the next onResume.
        if (messageEvent.getAction().equals("sign_in")) {
            isRefresh = true;
        }
    }


    /**
     * Requests 20 members for the current page and filters, and adds the Call to mCalls.
     */
    private void getMembers() {

        // page at request time, to drop results of an outdated load-more
        int tempPage = page;

        Call call = RestClient.builder()
                .url("v1/member/team-member-list")
                .params("page", page)
                .params("page_size", 20)
                .params("nickname", searchName)
                .params("uid", searchId)
                .params("find_type", memberType)
                .params("app_version", "1.0")
                .success(new ISuccess() {

                    @Override
                    public void onSuccess(String response) {
                        // The refresh indicator is stopped on each successful reply before
                        // parsing; the null checks stop handling when the views or adapter are
                        // gone.
                        if (null != mSwipeRefreshLayout) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                        if (mAdapter == null) {
                            return;
                        }

                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                        // Member rows sit under data.data; a missing inner array counts as zero
                        // rows.
                        final JSONArray memberArray = dataJSONObject.getJSONArray("data");
                        int size = memberArray == null ? 0 : memberArray.size();
                        List<MultipleItemEntity> list = new ArrayList<MultipleItemEntity>();
                        for (int i = 0; i < size; i++) {
                            JSONObject item = memberArray.getJSONObject(i);
                            // The TIME text depends on memberType: for
                            // MEMBER_TYPE_MEMBER_UNREGISTER or 5 it shows created_at, otherwise
                            // latest_order_time; EXTEND_1 is true only when wait_return is 1.
                            MultipleItemEntity build = MultipleItemEntity.builder()
                                    .setField(CommonOb.MultipleFields.IMAGE_URL, item.getString("avatar"))
                                    .setField(CommonOb.MultipleFields.TITLE, item.getString("username"))
                                    .setField(CommonOb.MultipleFields.ID, (item.getString("id")))
                                    //订单量
                                    .setField(CommonOb.MultipleFields.NUMBER, item.getString("order_cnt"))
                                    //业绩
                                    .setField(CommonOb.MultipleFields.PRICE, item.getString("achievement"))
                                    //注册时间或最近成单时间
                                    .setField(CommonOb.MultipleFields.TIME, (memberType == MEMBER_TYPE_MEMBER_UNREGISTER || memberType ==5 ? "注册时间：" + item.getString("created_at") : "最近成单：" + item.getString("latest_order_time")))
                                    .setField(CommonOb.MultipleFields.NAME, (item.getString("high_name")))
                                    .setField(CommonOb.ExtendFields.EXTEND_2, (item.getString("phone")))
                                    .setField(CommonOb.ExtendFields.EXTEND_98, (item.getString("_phone")))
                                    .setField(CommonOb.ExtendFields.EXTEND_3, memberType)
                                    .setField(CommonOb.ExtendFields.EXTEND_4, true)
                                    .setField(CommonOb.MultipleFields.STATUS, (item.getString("level")))
                                    .setField(CommonOb.ExtendFields.EXTEND_1, (item.getIntValue("wait_return") == 1))
                                    .build();
                            list.add(build);
                        }
                        // The page requested decides, so a first-page reply replaces the list
                        // and then turns load-more off if fewer rows than a screen came back.
                        if (tempPage == 1) {
                            mAdapter.setNewData(list);
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);

                        } else {
                            // An empty later page ends load-more; any rows mark this load as
                            // complete so another can follow.
                            if (list.size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                            // Example: load-more asks for page 3, then a refresh sets page to 1;
                            // the late page 3 reply fails 3 == 1, so its rows are not appended,
                            // though the footer state above is still updated.
                            if (tempPage == page) {
                                mAdapter.addData(list);
                            }
                        }

                        // Advances even when an empty page arrived, but not for a stale one, so the
                        // next request asks for the following page. Example: after pages 1 and 2
                        // load, page is 3.
                        if (tempPage == page) {
                            page++;
                        }

                    }
                })
                .error(
                        new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout)
                ).build().get();

        // Stored in the shared mCalls list from BaseFragment.
        mCalls.add(call);

    }

    /**
     * page is reset first so whichever path loads asks for page 1; getMembers runs directly only
     * when autoRefresh reports that it did not start.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        if (!mSwipeRefreshLayout.autoRefresh()) {
            getMembers();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getMembers();
    }

    @Override
    public void onSearchClick(String value, boolean isClearClick) {
        // The text goes to exactly one filter, chosen by the current mode.
        if ("1".equals(searchType)) {
            searchId = value;
            searchName = "";
        } else if ("2".equals(searchType)) {
            searchName = value;
            searchId = "";
        }
        // Any search, including clearing the box, reloads from page 1.
        onRefresh(mSwipeRefreshLayout);
    }

    @Override
    public void onItemSelect(TypeChooseBean typeChooseBean) {
        mTvType.setText(typeChooseBean.getKey());
        searchType = typeChooseBean.getValue();
        // ID mode uses a numeric keyboard.
        if ("1".equals(searchType)) {
            mEtSearchView.setSearchHint("输入用户ID");
            mEtSearchView.setText("");
            mEtSearchView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtSearchView.setText("");
            mEtSearchView.setSearchHint("输入用户昵称");
            mEtSearchView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
            mEtSearchView.getEditText().setInputType(InputType.TYPE_MASK_CLASS);
        }
    }
}
