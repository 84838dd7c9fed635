/*
 * Shows a paged list of team members from the member-store team list endpoint, with a search box,
 * a popup for choosing the search type, and a horizontal row of time-range filter tabs. Searching,
 * clearing the text, tab clicks, pull-to-refresh, load-more and the sign-in event all end in
 * getMembers. getMembers builds its query from the shared fields page, searchType, searchId,
 * startTime and endTime. Each successful response moves page on by one, so the page-1 response
 * replaces the list and later pages append to it. memberType comes from the "type" argument that
 * newInstance stores, and it is read before the first request that onBindView sends.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.GlobleRecyclerError;
import com.qualeza.latte.ec.config.ChooseTagBean;
import com.qualeza.latte.ec.config.RxViewUtil;
import com.qualeza.latte.ec.mine.adapter.ShopFanTabAdapter;
import com.qualeza.latte.ec.mine.convert.MineMemberDataConvert;
import com.qualeza.latte.ec.shop.adapter.ShopTeamAdapter;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.SearchTypePop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.RestClientBuilder;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

/**
 * Acts as its own pull-to-refresh and load-more listener, and both of those callbacks request data
 * without a loader dialog.
 */
public class ShopFanStoreListDelegate extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tvSearchType)
    AppCompatTextView mTvSearchType;
    @BindView(R2.id.iconArrow)
    IconTextView mIconArrow;
    @BindView(R2.id.et_search_view)
    EditWithClearWidget mEtSearchView;
    @BindView(R2.id.layoutSearch)
    LinearLayoutCompat mLayoutSearch;
    @BindView(R2.id.et_statistic_list)
    RecyclerView mEtTabLayoutList;
    @BindView(R2.id.et_statistic_fan)
    AppCompatTextView etStatisticFan;

    /**
     * Set by the "sign_in" event and used once in onResume, so a sign-in leads to exactly one
     * refresh when the fragment is next resumed.
     */
    private boolean isRefresh;
    /**
     * Default memberType. It is sent as find_type and selects item type 619 for rows; every other
     * type gives 618.
     */
    public static final int MEMBER_TYPE_STORE = 1;
    //我的会员
    public static final int MEMBER_TYPE_MEMBER = 2;
    //未注册的会员
    public static final int MEMBER_TYPE_MEMBER_UNREGISTER = 4;
    public static final String TYPE_NEW = "new";
    public static final String TYPE_ALL = "all";
    private MineMemberDataConvert mConvert = null;
    private LinearLayoutManager mLayoutManager = null;
    private ShopTeamAdapter mAdapter = null;

    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh, search and tab changes, and
     * goes up only after a successful response.
     */
    private int page = 1;
    private boolean isSetting = false;
    private int mCurrentCount = 0;
    private String type = TYPE_ALL;
    private int memberType = MEMBER_TYPE_STORE;
    /**
     * Current search text. getMembers sends it as nickname or uid, depending on searchType, and
     * sends an empty string for the other field.
     */
    private String searchId = "";
    private ShopFanTabAdapter tabAdapter;
    /**
     * Backing list of tabAdapter. Element 0 is the "all" tab, and getMemberStoreNews appends the
     * server's periods after it.
     */
    private List<MultipleItemEntity> dataList;
    /**
     * startTime and endTime are copied from the selected tab's EXTEND_1 and EXTEND_2. The initial
     * "all" tab holds 0 for both, which matches these fields' defaults.
     */
    private long startTime;
    private long endTime;

    /**
     * onBindView reads the "type" key through getArguments(), so the fragment must be created
     * through this method.
     */
    public static ShopFanStoreListDelegate newInstance(int type) {
        ShopFanStoreListDelegate memberListDelegate = new ShopFanStoreListDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        memberListDelegate.setArguments(bundle);
        return memberListDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_fan_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Read first, because the item click route, the row item type and the initial request at
        // the end of this method all depend on memberType.
        memberType = getArguments().getInt("type");
        mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new ShopTeamAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Attaching the listener to the RecyclerView lets the adapter call onLoadMoreRequested
        // when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //加载空布局
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        AppCompatTextView textView = emptyView.findViewById(R.id.tvText);
        textView.setText("暂无数据");
        // The adapter shows this view whenever its data is empty, for example after a failed
        // initial load clears the list.
        mAdapter.setEmptyView(emptyView);
        initTaList();
        ShopFanActivity FanActivity = (ShopFanActivity) getActivity();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
                // The row's ID field holds the member's "id" from the response. It is passed to
                // the detail route together with memberType.
                String uid = entity.getField(CommonOb.MultipleFields.ID);
                ARouter.getInstance().build("/shop/user/detail")
                        .withString("uid", uid)
                        .withInt("type",memberType)
                        .navigation();
            }
        });
        // The starting label and hint match the default searchType "nickname".
        mTvSearchType.setText("昵称");
        mEtSearchView.setHint("搜索昵称");
        mEtSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = mEtSearchView.getText().toString();
                    // The search is rejected only when both the previous search and the current
                    // text are empty. After searching "abc", submitting an empty box still runs
                    // and clears the filter.
                    if (TextUtils.isEmpty(searchId) && TextUtils.isEmpty(searchText)) {
                        showMessage("请输入搜索内容");
                    } else {
                        searchId = searchText;
                        // Marks that a filter was applied, so that the next page-1 total event
                        // carries true.
                        isCheckChange=true;
                        refreshData(searchType, searchText);
                        hideSoftKeyboard();
                    }
                    return true;
                }
                return false;
            }
        });
        mEtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, by hand or through setText(""), reloads the unfiltered list
                // right away while keeping the current searchType.
                if (TextUtils.isEmpty(s)) {
                    refreshData(searchType, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The arrow and the type label both open the same popup and switch the arrow glyph. The
        // popup's dismiss listener switches the glyph back.
        RxViewUtil.timeClicks(mIconArrow, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {//显示搜索类型选择PopWindow
                showSaleOrderType();
                mIconArrow.setText("{icon-7d1}");
            }
        });
        RxViewUtil.timeClicks(mTvSearchType, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {//显示搜索类型选择PopWindow
                showSaleOrderType();
                mIconArrow.setText("{icon-7d1}");
            }
        });

        // Initial load with a loader. By this point memberType, the adapter and the listeners are
        // all in place.
        getMembers(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs only while the fragment is visible again, and the flag is cleared first
        // so that it happens once.
        if (isRefresh) {
            isRefresh = false;
            onRefresh(mSwipeRefreshLayout);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getAction()) {
            case "sign_in":
                isRefresh = true;
                break;
            default:
                break;
        }
    }

    /**
     * Public entry point for a new search. Resetting page to 1 makes the response replace the list
     * instead of appending to it.
     */
    public void refreshData(String finfType, String str) {
        searchType = finfType;
        searchId = str;
        page = 1;
        getMembers(true);
    }

    /**
     * Snapshot of page taken at the start of each request and compared again before rows are
     * appended.
     */
    private int currentPage = 1;

    private void getMembers(boolean showLoader) {
        currentPage = page;
        // Captured so that onSuccess can drop stale responses. If a refresh resets page to 1 while
        // a page-3 request is still pending, the page-3 response sees 3 != 1 and is ignored.
        final int requestPage = page;
        // Only one of nickname or uid carries searchId: nickname when searchType is "nickname",
        // uid when it is "id". Ten rows are requested per page.
        RestClientBuilder clientBuilder = RestClient.builder().url("v1/member-store/my-team-list");
        if (showLoader) {
            // The loader is shown only when showLoader is true: the initial load, a search or a
            // tab change.
            clientBuilder.loader(mContext);
        }
        //昵称:nickname、uid:id
        Call call = clientBuilder.params("page", page).params("find_type", memberType).
                params("page_size", 10).
                params("nickname", "nickname".equals(searchType) ? searchId : "").
                params("uid", "id".equals(searchType) ? searchId : "").
                params("latest_order_start_time", startTime).
                params("latest_order_end_time", endTime).
                params("api_version", "1").
                success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (requestPage != page) {
                            return;
                        }
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                        if (mAdapter != null) {
                            // Rows are read from data.data, and a missing array gives zero rows
                            // instead of failing in the loop.
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray array = data.getJSONArray("data");
                            int arraySize = array == null ? 0 : array.size();
                            List<MultipleItemEntity> datas = new ArrayList<>();
                            for (int i = 0; i < arraySize; i++) {
                                JSONObject object = array.getJSONObject(i);
                                // Maps each member onto the generic fields. wait_return becomes
                                // true only when it equals 1, and the item type depends on whether
                                // memberType is MEMBER_TYPE_STORE.
                                MultipleItemEntity mItemEntity = MultipleItemEntity.builder()
                                        .setField(CommonOb.MultipleFields.IMAGE_URL, object.getString("avatar"))
                                        .setField(CommonOb.MultipleFields.TITLE, object.getString("username"))
                                        .setField(CommonOb.MultipleFields.ID, object.getString("id"))
                                        .setField(CommonOb.MultipleFields.NUMBER, object.getString("team_num"))
                                        .setField(CommonOb.MultipleFields.PRICE, object.getString("achievement"))
                                        .setField(CommonOb.MultipleFields.TIME, object.getString("created_at"))
                                        .setField(CommonOb.MultipleFields.STATUS, object.getIntValue("type"))
                                        .setField(CommonOb.MultipleFields.TAG, object.getIntValue("status"))
                                        .setField(CommonOb.ExtendFields.EXTEND_1, object.getBooleanValue("is_new_member"))
                                        .setField(CommonOb.ExtendFields.EXTEND_2, object.getIntValue("wait_return") == 1)
                                        .setItemType(memberType == MEMBER_TYPE_STORE ? 619 : 618)
                                        .build();
                                datas.add(mItemEntity);
                            }
                            // On page 1 the code posts a "shop_team_total" event holding
                            // memberType, searchType, startTime, endTime, isCheckChange and
                            // searchId, in that order. It then replaces the list and turns
                            // load-more off when the rows do not fill the screen.
                            if (page == 1) {
                                EventBus.getDefault().post(new MessageEvent<>("shop_team_total", new Object[]{memberType, searchType, startTime, endTime, isCheckChange, searchId}));
                                mAdapter.setNewData(datas);
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                // For later pages, an empty result ends load-more for good, while
                                // any rows only complete the current load-more round.
                                if (datas.size() == 0) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                                if (currentPage == page) {
                                    mAdapter.addData(datas);
                                }
                            }
                            // Advanced only after success. After an error page is unchanged, so
                            // the next load-more asks for the same page again.
                            page += 1;
                        }
                    }
                }).error(new GlobleRecyclerError(mAdapter) {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                        // Only loader-backed requests clear the list on failure. A failed refresh
                        // or load-more keeps the rows already shown.
                        if (showLoader) {
                            mAdapter.setNewData(new ArrayList<>());
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        }
                    }
                }).build().get();
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page, which the last successful response already moved past the rows
        // that are shown.
        getMembers(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response replace the list and stop the refresh animation.
        page = 1;
        getMembers(false);
    }

    /**
     * getMembers recognises the values "nickname" and "id". The popup replaces this value with the
     * chosen ChooseTagBean id.
     */
    String searchType = "nickname";

    /**
     * Choosing a type updates the label, the hint and searchType, then clears the box. Clearing
     * the box fires the text watcher, which reloads with an empty search under the new type.
     */
    private void showSaleOrderType() {
        SearchTypePop pop = new SearchTypePop(mContext, "team", searchType, new SearchTypePop.OnTypeSelectListener() {
            @Override
            public void onTypeSelect(ChooseTagBean data) {
                mTvSearchType.setText(data.getValue());
                searchType = data.getId();
                mEtSearchView.setText("");
                mEtSearchView.setHint("搜索" + data.getValue());
            }
        });
        pop.setBackground(0);
        pop.showPopupWindow(mTvSearchType);
        pop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIconArrow.setText("{icon-7d2}");
            }
        });
    }

    /**
     * Fetches the total and new member counts and formats them into the statistic text, with the
     * total first and the new count second.
     */
    private void getTotal() {
        Call call = RestClient.builder().url("v2/member-store/total-and-new-member").success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                int newPeople = data.getIntValue("new_people");
                int totalPeople = data.getIntValue("total_people");
                String text = String.format(mContext.getResources().getString(R.string.ec_member_all_fan_statistic), String.valueOf(totalPeople), String.valueOf(newPeople));
                etStatisticFan.setText(text);
            }
        }).error(new GlobleError()).build().get();
        mCalls.add(call);
    }

    /**
     * Builds the tab row with a preselected "all" tab, then fetches the server's time periods and
     * appends them as more tabs.
     */
    private void initTaList() {
        //初始化时间筛选tab列表
        dataList = new ArrayList<>();
        MultipleItemEntity unlimitedItem = MultipleItemEntity.builder().build();
        unlimitedItem.setField(CommonOb.CommonFields.ID, 0);
        unlimitedItem.setField(CommonOb.CommonFields.TEXT, "全部");
        unlimitedItem.setField(CommonOb.MultipleFields.STATUS, true);
        // Stored as Long because the click handler casts EXTEND_1 and EXTEND_2 to Long, and a
        // boxed Integer would fail that cast.
        unlimitedItem.setField(CommonOb.ExtendFields.EXTEND_1, 0l);
        unlimitedItem.setField(CommonOb.ExtendFields.EXTEND_2, 0l);

        dataList.add(unlimitedItem);
        tabAdapter = new ShopFanTabAdapter(R.layout.item_fan_tab_layout, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //横向排列
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mEtTabLayoutList.setLayoutManager(layoutManager);
        mEtTabLayoutList.setAdapter(tabAdapter);
        getMemberStoreNews();
        tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_tab) {
                    if (adapter == null) {
                        return;
                    }
                    MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                    if (EmptyUtils.isNotEmpty(entity)) {
                        boolean isSelect = entity.getField(CommonOb.MultipleFields.STATUS);
                        // Clicking the tab that is already selected does nothing. Otherwise that
                        // tab is selected, all the others are cleared, page is reset, the bounds
                        // are copied and the list reloads with a loader.
                        if (!isSelect) {
                            entity.setField(CommonOb.MultipleFields.STATUS, !isSelect);
                            adapter.notifyItemChanged(position);
                            List datas = adapter.getData();
                            int dataSize = datas == null ? 0 : datas.size();
                            for (int i = 0; i < dataSize; i++) {
                                if (position != i) {
                                    ((MultipleItemEntity) datas.get(i)).setField(CommonOb.MultipleFields.STATUS, false);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                            page = 1;
                            isCheckChange = true;
                            startTime = (Long) entity.getField(CommonOb.ExtendFields.EXTEND_1);
                            endTime = (Long) entity.getField(CommonOb.ExtendFields.EXTEND_2);
                            getMembers(true);
                            KeyboardUtils.hideSoftInput(getActivity());
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts false and is only ever set to true here, by a search or a tab change. Its value
     * travels in the page-1 total event.
     */
    private boolean isCheckChange = false;

    /**
     * 获取团队筛选时间段
     */
    private void getMemberStoreNews() {
        // Each returned period becomes an unselected tab with id i + 1, following the "all" tab's
        // id 0. If the data array is missing, no tabs are added.
        RestClient.builder()
                .url("v2/currency/get-team-find-time")
                .success(response -> {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int size = jsonArray == null ? 0 : jsonArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject data = jsonArray.getJSONObject(i);
                        MultipleItemEntity entity = MultipleItemEntity.builder().build();
                        entity.setField(CommonOb.CommonFields.ID, (i + 1));
                        entity.setField(CommonOb.CommonFields.TEXT, data.getString("desc"));
                        entity.setField(CommonOb.MultipleFields.STATUS, false);
                        entity.setField(CommonOb.ExtendFields.EXTEND_1, data.getLongValue("start_time"));
                        entity.setField(CommonOb.ExtendFields.EXTEND_2, data.getLongValue("end_time"));
                        dataList.add(entity);
                        // The adapter is notified after each tab is added, so the row redraws as
                        // every period is appended.
                        tabAdapter.notifyDataSetChanged();
                    }
                })
                .error(new GlobleError())
                .build().get();

    }

    /**
     * Exposes the current search type, "nickname" by default.
     */
    public String getSearchType() {
        return searchType;
    }
}
