/*
 * Shows one tab of the user's team members as a paged, sortable and filterable list, plus a
 * summary count and tag options from a separate stats request. The chain starts in onBindView with
 * getTabs. Its reply builds a horizontal tab strip, takes the first tab's find_type as memberType,
 * and only then calls getMembers and getMemberStat. Sort headers, the search box, the tag filter
 * dialog, tab taps and pull-to-refresh each change shared fields (sort_field, sort_type,
 * searchType, searchId, tag_id_str, memberType) and reset page to 1 before requesting again.
 * Member replies are accepted only when their page still matches page, which then advances by one
 * for load-more.
 */
package com.qualeza.latte.ec.shop;

import android.graphics.Color;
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
import butterknife.OnClick;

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
import com.qualeza.latte.ec.GlobleRecyclerError;
import com.qualeza.latte.ec.config.ChooseTagBean;
import com.qualeza.latte.ec.config.RxViewUtil;
import com.qualeza.latte.ec.database.DataBaseUtil;
import com.qualeza.latte.ec.mine.convert.MineMemberDataConvert;
import com.qualeza.latte.ec.shop.adapter.ShopFanTabAdapter;
import com.qualeza.latte.ec.shop.adapter.ShopTeamAdapterVV;
import com.qualeza.latte.ec.shop.pop.StoreTagChooseDialogV;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.SearchTypePop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.RestClientBuilder;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

//粉丝列表
public class ShopMyTeamMemberListDelegate extends BaseFragment implements
        OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener
{
    @BindView(R2.id.swipe_refresh_layout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.smart_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.et_search_view)
    EditWithClearWidget mEtSearchView;
    @BindView(R2.id.icon_arrow)
    IconTextView mIconArrow;
    @BindView(R2.id.rv_tab)
    RecyclerView mEtTabLayoutList;
    @BindView(R2.id.layout_search)
    LinearLayoutCompat mLayoutSearch;
    @BindView(R2.id.layout_sort)
    View layoutSort;
    @BindView(R2.id.tv_release_info)
    TextView tvReleaseInfo;
    @BindView(R2.id.layout_choose)
    View layoutChoose;

    /**
     * Values sent as find_type. The tab menu supplies each tab's own find_type, and a tab with
     * value 7 is the one whose desc text is shown in the release banner.
     */
    public static final int MEMBER_TYPE_STORE = 1;
    public static final int MEMBER_TYPE_MEMBER = 2;
    public static final int MEMBER_TYPE_MEMBER_UNREGISTER = 4;
    public static final int MEMBER_TYPE_RELEASE = 7;//我的粉丝即将释放

    @BindView(R2.id.icon_top_amount)
    IconTextView iconTopAmount;
    @BindView(R2.id.icon_bottom_amount)
    IconTextView iconBottomAmount;
    @BindView(R2.id.icon_top_order_time)
    IconTextView iconTopOrderTime;
    @BindView(R2.id.icon_bottom_order_time)
    IconTextView iconBottomOrderTime;
    @BindView(R2.id.icon_top_visit)
    IconTextView iconTopVisit;
    @BindView(R2.id.icon_bottom_visit)
    IconTextView iconBottomVisit;
    @BindView(R2.id.tv_search_type)
    AppCompatTextView mTvSearchType;
    /**
     * Tab entries built by getTabs; null until that reply arrives, so updateReleaseButton can only
     * run after the tabs have loaded.
     */
    private List<MultipleItemEntity> dataList;

    /**
     * Set by a sign_in event and consumed once in onResume, so the reload happens when the
     * fragment is next shown rather than inside the event callback.
     */
    private boolean isRefresh;

    /**
     * The type goes into the arguments and becomes the initial memberType in onBindView. The first
     * tab's find_type replaces it once the tab menu reply arrives.
     */
    public static ShopMyTeamMemberListDelegate newInstance(int type) {
        ShopMyTeamMemberListDelegate instance = new ShopMyTeamMemberListDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    private MineMemberDataConvert mConvert = null;
    private LinearLayoutManager mLayoutManager = null;
    private ShopTeamAdapterVV mAdapter = null;

    /**
     * Next page to request, starting at 1. Refresh, sort, filter and tab changes reset it to 1.
     * Each accepted member reply adds one, so after page 1 loads it holds 2 and load-more asks for
     * page 2.
     */
    private int page = 1;
    private boolean isSetting = false;
    private int mCurrentCount = 0;
    private String type = "all";
    public final static String TYPE_ALL = "all";
    public final static String TYPE_NEW = "new";

    private int memberType = 0;
    /**
     * Current search term, sent as nickname or uid depending on searchType; the other parameter is
     * sent as an empty string.
     */
    private String searchId = "";
    /**
     * Either "nickname" or "id" picks which request parameter carries searchId; for any other
     * value both are sent empty.
     */
    String searchType = "nickname";

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_fan_list;
    }

    /**
     * Copy of page taken when the latest member request was built; load-more rows are appended
     * only while it still equals page.
     */
    private int currentPage = 1;

    private boolean isCheckChange = true;

    private int direct_level = 0;

    /**
     * Tapping the same header again flips the direction, and switching from another field starts
     * at desc. For example, amount desc, then a visit tap gives visit_time desc, and a second tap
     * gives visit_time asc.
     */
    @OnClick(R2.id.layout_visit)
    public void onLayoutVisit() {
        if (sort_field.equals("visit_time")) {
            if (sort_type.equals("desc")) {
                sort_type = "asc";
            } else {
                sort_type = "desc";
            }
        } else {
            sort_field = "visit_time";
            sort_type = "desc";
        }

        // Arrows are recolored before the request goes out, so the header reflects the choice even
        // while loading.
        setTriangleUI();
        // Resetting to page 1 makes the reply replace the list through setNewData instead of
        // appending to it.
        page = 1;
        getMembers();
    }

    /**
     * Same toggle rule as onLayoutVisit, applied to order_time.
     */
    @OnClick(R2.id.layout_order)
    public void onLayoutOrderTime() {
        if (sort_field.equals("order_time")) {
            if (sort_type.equals("desc")) {
                sort_type = "asc";
            } else {
                sort_type = "desc";
            }
        } else {
            sort_field = "order_time";
            sort_type = "desc";
        }

        setTriangleUI();
        page = 1;
        getMembers();
    }

    /**
     * Each tap on the amount header flips sort_type between desc and asc, then redraws the arrows
     * and reloads from page 1.
     */
    @OnClick(R2.id.layout_amount)
    public void onLayoutAmount() {
        sort_field = "amount";

        if (sort_field.equals("amount")) {
            if (sort_type.equals("desc")) {
                sort_type = "asc";
            } else {
                sort_type = "desc";
            }
        } else {
            sort_field = "amount";
            sort_type = "desc";
        }

        setTriangleUI();
        page = 1;
        getMembers();
    }

    /**
     * Exactly one of the six arrow icons gets the highlight color: the bottom arrow of the active
     * field for desc, or the top one for asc. The other five are set gray. If sort_field matches
     * none of the three names, no icon is changed.
     */
    private void setTriangleUI() {

        if (sort_field.equals("amount")) {
            if (sort_type.equals("desc")) {
                iconBottomAmount.setTextColor(Color.parseColor("#F23831"));
                iconTopAmount.setTextColor(Color.parseColor("#FF919499"));

                iconTopOrderTime.setTextColor(Color.parseColor("#FF919499"));
                iconBottomOrderTime.setTextColor(Color.parseColor("#FF919499"));

                iconTopVisit.setTextColor(Color.parseColor("#FF919499"));
                iconBottomVisit.setTextColor(Color.parseColor("#FF919499"));
            } else {
                iconTopAmount.setTextColor(Color.parseColor("#F23831"));
                iconBottomAmount.setTextColor(Color.parseColor("#FF919499"));

                iconTopOrderTime.setTextColor(Color.parseColor("#FF919499"));
                iconBottomOrderTime.setTextColor(Color.parseColor("#FF919499"));

                iconTopVisit.setTextColor(Color.parseColor("#FF919499"));
                iconBottomVisit.setTextColor(Color.parseColor("#FF919499"));
            }
        } else if (sort_field.equals("order_time")) {
            if (sort_type.equals("desc")) {
                iconBottomAmount.setTextColor(Color.parseColor("#FF919499"));
                iconTopAmount.setTextColor(Color.parseColor("#FF919499"));

                iconTopOrderTime.setTextColor(Color.parseColor("#FF919499"));
                iconBottomOrderTime.setTextColor(Color.parseColor("#F23831"));

                iconTopVisit.setTextColor(Color.parseColor("#FF919499"));
                iconBottomVisit.setTextColor(Color.parseColor("#FF919499"));

            } else {
                iconTopAmount.setTextColor(Color.parseColor("#FF919499"));
                iconBottomAmount.setTextColor(Color.parseColor("#FF919499"));

                iconTopOrderTime.setTextColor(Color.parseColor("#F23831"));
                iconBottomOrderTime.setTextColor(Color.parseColor("#FF919499"));

                iconTopVisit.setTextColor(Color.parseColor("#FF919499"));
                iconBottomVisit.setTextColor(Color.parseColor("#FF919499"));
            }
        } else if (sort_field.equals("visit_time")) {
            if (sort_type.equals("desc")) {
                iconBottomAmount.setTextColor(Color.parseColor("#FF919499"));
                iconTopAmount.setTextColor(Color.parseColor("#FF919499"));

                iconTopOrderTime.setTextColor(Color.parseColor("#FF919499"));
                iconBottomOrderTime.setTextColor(Color.parseColor("#FF919499"));

                iconTopVisit.setTextColor(Color.parseColor("#FF919499"));
                iconBottomVisit.setTextColor(Color.parseColor("#F23831"));
            } else {
                iconTopAmount.setTextColor(Color.parseColor("#FF919499"));
                iconBottomAmount.setTextColor(Color.parseColor("#FF919499"));

                iconTopOrderTime.setTextColor(Color.parseColor("#FF919499"));
                iconBottomOrderTime.setTextColor(Color.parseColor("#FF919499"));

                iconTopVisit.setTextColor(Color.parseColor("#F23831"));
                iconBottomVisit.setTextColor(Color.parseColor("#FF919499"));
            }
        }

    }

    /**
     * Sets up the list, empty view, click handlers and search box, then calls getTabs. That call,
     * not this method, triggers the first member and stats load.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        layoutSort.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Relies on the arguments that newInstance sets; a fragment built another way has none
        // here.
        memberType = getArguments().getInt("type");
        mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new ShopTeamAdapterVV(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        layoutChoose.setVisibility(View.VISIBLE);
        // Load-more is bound to this RecyclerView, and onLoadMoreRequested simply calls getMembers
        // with the already advanced page.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        AppCompatTextView tvEmpty = emptyView.findViewById(R.id.tvText);
        tvEmpty.setText("暂无数据");
        mAdapter.setEmptyView(emptyView);

        getTabs();
        ShopMyTeamActivity activity = (ShopMyTeamActivity) getActivity();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's ID field holds the member's "id" string from the list reply; it is
                // passed as uid to the detail route.
                MultipleItemEntity item = (MultipleItemEntity) adapter.getItem(position);
                String userId = item.getField(CommonOb.MultipleFields.ID);
                ARouter.getInstance().build("/shop/user/detail").withString("uid", userId).navigation();
            }
        });

        mTvSearchType.setText("昵称");
        mEtSearchView.setHint("搜索昵称");

        mEtSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The prompt appears only when both the stored term and the typed text are empty.
                // If a previous term exists and the box is now empty, searching refreshes with ""
                // and so drops the filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String value = mEtSearchView.getText().toString();
                    if (TextUtils.isEmpty(searchId) && TextUtils.isEmpty(value)) {
                        showMessage("请输入搜索内容");
                    } else {
                        searchId = value;
                        isCheckChange = true;
                        refreshData(searchType, value);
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
                // Emptying the field refreshes at once with a blank term, so clearing the box
                // restores the full list without pressing search. Other text is not used until
                // search is pressed.
                if (TextUtils.isEmpty(s)) {
                    refreshData(searchType, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The arrow and the type label both open the search type popup. The arrow glyph is
        // switched while it is open, and the popup's dismiss listener sets it back.
        RxViewUtil.timeClicks(mIconArrow, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showSaleOrderType();
                mIconArrow.setText("{icon-7d1}");
            }
        });

        RxViewUtil.timeClicks(mTvSearchType, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                showSaleOrderType();
                mIconArrow.setText("{icon-7d1}");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so a sign-in causes a single reload.
        if (isRefresh) {
            isRefresh = false;
            onRefresh(mSwipeRefreshLayout);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Only the "sign_in" action is handled; every other event just goes to the base class.
        if (event.getAction().equals("sign_in")) {
            isRefresh = true;
        }
    }

    /**
     * 刷新数据
     * @param type     search_type
     * @param searchMessage 搜索的key
     */
    public void refreshData(String type, String searchMessage) {
        // Both fields are stored before onRefresh because getMembers and getMemberStat read them
        // when building their parameters.
        this.searchType = type;
        this.searchId = searchMessage;
        this.onRefresh(mSwipeRefreshLayout);
    }

    /**
     * The default sort is amount desc. The arrow colors are left as in the layout until the first
     * header tap calls setTriangleUI.
     */
    private String sort_field = "amount";

    private String sort_type = "desc";

    /**
     * Builds a GET for one page of 20 members using every current filter and sort field. The reply
     * is turned into list rows, and only the page rules below decide whether they replace, extend
     * or are dropped from the adapter.
     */
    private void getMembers() {
        currentPage = page;
        // The page is captured so the reply can be checked when it arrives. If a refresh resets
        // page to 1 while a page-3 request is in flight, the page-3 reply sees page == 1 and is
        // dropped.
        final int requestPage = page;

        final RestClientBuilder builder = RestClient.builder()
                .url("v1/member/my-member-team")
                .params("tag_id_str", tag_id_str)
                .params("find_type", memberType)    //find_type=1>门店，find_type=2>为会员，find_type=4>待完善的会员列表
                .params("sort_field", sort_field)//amount order_time visit_time
                .params("sort_type", sort_type)    //desc asc
                .params("start_day", start_day)
                .params("end_day", end_day)
                .params("page", page)
                .params("page_size", 20)
                .params("nickname", "nickname".equals(searchType) ? searchId : "")
                .params("uid", "id".equals(searchType) ? searchId : "")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The refresh spinner is stopped even for replies that are dropped below.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                        // A reply for a page other than the one now expected is outdated and is
                        // dropped.
                        if (mAdapter != null && requestPage == page) {
                            // The logged-in user's member type is read once per reply and stored
                            // in every row under EXTEND_98.
                            int lv = DataBaseUtil.getMemberType();
                            // Expects a "data" object in the reply; a missing "list" yields zero
                            // rows rather than an error.
                            final JSONObject data = JSON.parseObject(response).getJSONObject("data");
                            final JSONArray array = data.getJSONArray("list");
                            final int size = array == null ? 0 : array.size();
                            final List<MultipleItemEntity> items = new ArrayList<>();

                            for (int i = 0; i < size; i++) {
                                final JSONObject item = array.getJSONObject(i);
                                final List<MultipleItemEntity> tagList = new ArrayList<>();
                                final JSONArray tagJsonArray = item.getJSONArray("tags");
                                // Keeps at most five tags per member; a member with 8 tags shows
                                // only the first 5.
                                final int tagSize = Math.min(5, tagJsonArray == null ? 0 : tagJsonArray.size());
                                for (int j = 0; j < tagSize; j++) {
                                    String id = tagJsonArray.getJSONObject(j).getString("tag_id");
                                    String tagName = tagJsonArray.getJSONObject(j).getString("tag_name");
                                    MultipleItemEntity tagBean = MultipleItemEntity.builder()
                                            .setField(CommonOb.MultipleFields.ID, id)
                                            .setField(CommonOb.MultipleFields.TAG, tagName)
                                            .build();
                                    tagList.add(tagBean);
                                }

                                // STATUS holds the member "type" and TAG holds "status", both read
                                // with getIntValue, which gives 0 when the key is absent. EXTEND_1
                                // is true only when wait_return is 1, while EXTEND_4 and EXTEND_99
                                // are fixed at true and false.
                                final MultipleItemEntity entity = MultipleItemEntity.builder()
                                        .setField(CommonOb.MultipleFields.IMAGE_URL, item.getString("avatar"))
                                        .setField(CommonOb.MultipleFields.TITLE, item.getString("nickname"))
                                        .setField(CommonOb.MultipleFields.ID, item.getString("id"))
                                        .setField(CommonOb.MultipleFields.PRICE, item.getString("total_fee"))
                                        .setField(CommonOb.MultipleFields.STATUS, item.getIntValue("type"))
                                        .setField(CommonOb.MultipleFields.TAG, item.getIntValue("status"))
                                        .setField(CommonOb.ExtendFields.EXTEND_1, item.getIntValue("wait_return") == 1)
                                        .setField(CommonOb.ExtendFields.EXTEND_3, item.getString("direct_name"))
                                        .setField(CommonOb.ExtendFields.EXTEND_6, tagList)
                                        .setField(CommonOb.ExtendFields.EXTEND_2, item.getString("remark"))
                                        //最后一次购买时间 的描述
                                        .setField(CommonOb.ExtendFields.EXTEND_7, item.getString("latest_order_time_str"))
                                        .setField(CommonOb.ExtendFields.EXTEND_8, item.getString("last_login_time"))
                                        .setField(CommonOb.ExtendFields.EXTEND_9, item.getString("order_count"))
                                        .setField(CommonOb.ExtendFields.EXTEND_4, true)
                                        .setField(CommonOb.ExtendFields.EXTEND_99, false)
                                        .setField(CommonOb.ExtendFields.EXTEND_98, lv)
                                        .build();

                                items.add(entity);
                            }

                            // A first page replaces all rows. disableLoadMoreIfNotFullPage turns
                            // load-more off when that page does not fill the screen.
                            if (page == 1) {
                                mAdapter.setNewData(items);
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                // An empty later page ends load-more; a non-empty one just
                                // completes the current load.
                                if (items.size() == 0) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                                // Rows are appended only when the page recorded by the most recent
                                // getMembers call still equals page.
                                if (currentPage == page) {
                                    mAdapter.addData(items);
                                }
                            }
                            // Advances for every accepted reply, empty ones included, so an empty
                            // page 3 leaves page at 4. Failed requests never reach this line, so
                            // the same page is asked for again.
                            page = page + 1;
                        }
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout));


        final Call call = builder.build().get();

        // The call is kept in the inherited mCalls list together with this fragment's other
        // requests.
        mCalls.add(call);
    }

    private int originTabSize;
    /**
     * The desc of the tab whose find_type is 7, taken from the tab menu. If several tabs have that
     * type, the last one wins.
     */
    private String releaseInfo;
    private String desc = "";

    /**
     * Does nothing before the views are bound. Null or empty text hides the banner instead of
     * showing an empty line.
     */
    public void setReleaseInfo(String info) {
        if (tvReleaseInfo != null) {
            if (!TextUtils.isEmpty(info)) {
                tvReleaseInfo.setText(info);
                tvReleaseInfo.setVisibility(View.VISIBLE);
            } else {
                tvReleaseInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the tab menu for the current memberType. On success it rebuilds dataList and the tab
     * adapter, preselects the first tab, wires tab switching, and then starts the first member and
     * stats requests. If the menu request fails, getMembers is never called from here.
     */
    private void getTabs() {
        final RestClientBuilder builder = RestClient.builder()
                .url("v1/member/member-list-menu")
                .params("find_type", memberType)
                .params("api_version", "2.0")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject result = JSON.parseObject(response);
                        JSONArray tabList = result.getJSONArray("data");
                        dataList = new ArrayList<>();

                        // A missing "data" array gives zero tabs. memberType then keeps the
                        // argument value, and members are still requested.
                        int size = tabList == null ? 0 : tabList.size();
                        originTabSize = size;
                        for (int i = 0; i < size; i++) {
                            JSONObject tabIndex = tabList.getJSONObject(i);
                            String tabName = tabIndex.getString("name");
                            int typeId = tabIndex.getIntValue("find_type");
                            // The release text is saved whatever the tab's position, so it is
                            // available when the user taps that tab later.
                            if (typeId == MEMBER_TYPE_RELEASE) {
                                String desc = tabIndex.getString("desc");
                                releaseInfo = desc;
                            }
                            // The first tab is preselected and its find_type overrides the
                            // argument. For example, an argument of 2 with a first tab of
                            // find_type 1 loads find_type 1.
                            if (i == 0) {
                                memberType = typeId;
                                if (typeId == MEMBER_TYPE_RELEASE) {
                                    setReleaseInfo(releaseInfo);
                                }
                            }
                            MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .build();
                            // Server tabs get ID 0, while a tab appended by updateReleaseButton
                            // gets 1. STATUS marks the selected tab and EXTEND_1 carries the tab's
                            // find_type.
                            entity.setField(CommonOb.CommonFields.ID, 0);
                            entity.setField(CommonOb.CommonFields.TEXT, tabName);
                            entity.setField(CommonOb.MultipleFields.STATUS, i == 0);
                            entity.setField(CommonOb.ExtendFields.EXTEND_1, typeId);
                            dataList.add(entity);
                        }
                        tabAdapter = new ShopFanTabAdapter(R.layout.item_fan_tab_layout, dataList);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mEtTabLayoutList.setLayoutManager(mLayoutManager);
                        mEtTabLayoutList.setAdapter(tabAdapter);
                        tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                if (view.getId() == R.id.item_tab) {
                                    if (adapter != null) {
                                        MultipleItemEntity mt = (MultipleItemEntity) adapter.getData().get(position);
                                        if (EmptyUtils.isNotEmpty(mt)) {
                                            boolean status = mt.getField(CommonOb.MultipleFields.STATUS);
                                            // Tapping the tab that is already selected returns
                                            // here without reloading anything.
                                            if (status) return;//已选中 不需要切换
                                            mt.setField(CommonOb.MultipleFields.STATUS, !status);
                                            adapter.notifyItemChanged(position);

                                            // Clears the selection on every other tab, so exactly
                                            // one tab stays marked.
                                            List<MultipleItemEntity> data = adapter.getData();
                                            int dataSize = data == null ? 0 : data.size();
                                            for (int i = 0; i < dataSize; i++) {
                                                if (position != i) {
                                                    MultipleItemEntity mt1 = (MultipleItemEntity) data.get(i);
                                                    mt1.setField(CommonOb.MultipleFields.STATUS, false);
                                                    adapter.notifyItemChanged(i);
                                                }
                                            }

                                            // The new find_type must be set before page is reset
                                            // and both requests are sent, since they read
                                            // memberType when building their parameters.
                                            memberType = mt.getField(CommonOb.ExtendFields.EXTEND_1);
                                            isCheckChange = true;
                                            page = 1;
                                            getMembers();
                                            getMemberStat();
                                            hideSoftKeyboard();
                                            // The release banner is shown only for the find_type 7
                                            // tab and hidden for every other tab.
                                            if (memberType == MEMBER_TYPE_RELEASE) {
                                                setReleaseInfo(releaseInfo);
                                            } else {
                                                tvReleaseInfo.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        // The first member load waits for the tab reply so that memberType
                        // reflects the first tab.
                        getMembers();
                        getMemberStat();
                    }
                })
                .error(new GlobleRecyclerError(mAdapter));

        final Call call = builder.build().get();

        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        getMembers();
    }

    /**
     * The filter dialog is created on the first tap and reused for later taps.
     */
    StoreTagChooseDialogV pop = null;
    private String start_day = "";
    private String end_day = "";
    private String tag_id_str = "";
    private long startTime, endTime;
    /**
     * Handles both pull-to-refresh and refreshData. page is reset before getMemberStat so its page
     * == 1 check passes.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getMembers();
        getMemberStat();

    }
    /**
     * Tag options for the filter dialog, filled by the first stats reply that carries tags_select;
     * it is handed to the dialog as its fourth data set.
     */
    List<MultipleItemEntity> list4 = new ArrayList<>();
    @OnClick(R2.id.layout_choose)
    public void layoutChoose() {
        if (pop == null) {
            pop = new StoreTagChooseDialogV(mContext, new StoreTagChooseDialogV.OnSelectedListener() {
                @Override
                public void selectedComplete(String keyWords, String start, String end, String tagStr) {
                    // Only tagStr is taken from the dialog, and only once tag options have loaded.
                    // The list and stats are then reloaded from page 1.
                    if (list4.size()>0) {
                        tag_id_str = tagStr;
                    }
                    page=1;
                    getMembers();
                    getMemberStat();
                }
            });
            pop.setData1(new ArrayList<>());
            pop.setData2(new ArrayList<MultipleItemEntity>());
            pop.setData3(new ArrayList<MultipleItemEntity>());
            pop.setData4(list4);
            pop.showPopupWindow();
        } else {
            pop.showPopupWindow();
        }
    }

    private ShopFanTabAdapter tabAdapter;

    /**
     * Opens the search type popup under the label, preselecting the current searchType. Choosing a
     * type sets searchType to the choice's id and updates the label and hint. Clearing the box,
     * when it held text, fires the watcher set in onBindView, which refreshes with an empty term
     * under the new type.
     */
    private void showSaleOrderType() {
        SearchTypePop searchPop = new SearchTypePop(mContext, "team", searchType, new SearchTypePop.OnTypeSelectListener() {
            @Override
            public void onTypeSelect(ChooseTagBean data) {
                mTvSearchType.setText(data.getValue());
                searchType = data.getId();
                mEtSearchView.setText("");
                mEtSearchView.setHint("搜索" + data.getValue());
            }
        });
        searchPop.setBackground(0);
        searchPop.showPopupWindow(mTvSearchType);
        searchPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIconArrow.setText("{icon-7d2}");
            }
        });
    }

    public String getSearchType() {
        return searchType;
    }

    /**
     * When currentPos is inside dataList, the tab there is renamed when isAddRelease is set and
     * removed otherwise. When currentPos is past the end, a release tab is appended only when
     * adding. For example, with 3 tabs, currentPos 3 and isAddRelease true add a fourth,
     * unselected tab with find_type 7. A rename keeps that tab's existing find_type.
     */
    public void updateReleaseButton(int currentPos, boolean isAddRelease, String name) {
        if (dataList.size() > currentPos) {
            if (isAddRelease) {
                dataList.get(currentPos).setField(CommonOb.CommonFields.TEXT, "即将释放");
            } else {
                dataList.remove(currentPos);
            }
            tabAdapter.setNewData(dataList);
        } else {
            if (isAddRelease) {
                MultipleItemEntity entity = MultipleItemEntity.builder().build();
                entity.setField(CommonOb.CommonFields.ID, 1);
                entity.setField(CommonOb.CommonFields.TEXT, "即将释放");
                entity.setField(CommonOb.MultipleFields.STATUS, false);
                entity.setField(CommonOb.ExtendFields.EXTEND_1, MEMBER_TYPE_RELEASE);
                dataList.add(entity);
                tabAdapter.setNewData(dataList);
            }
        }
    }

    /**
     * Runs only when page is 1, so load-more never refetches stats. It sends the same filters as
     * getMembers but no sort or paging. The reply's count goes to the host activity, and
     * tags_select fills list4 the first time it is seen. Errors are ignored, leaving the count and
     * options as they were.
     */
    private void getMemberStat() {
        if (page == 1) {
            final RestClientBuilder builder = RestClient.builder()
                    .url("v1/member/my-member-team-satis")
                    .params("tag_id_str", tag_id_str)
                    .params("find_type", memberType)
                    .params("start_day", start_day)
                    .params("end_day", end_day)
                    .params("nickname", "nickname".equals(searchType) ? searchId : "")
                    .params("uid", "id".equals(searchType) ? searchId : "")

                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            JSONObject data = JSON.parseObject(response).getJSONObject("data");
                            // The count sits two levels down, under data then data again.
                            String count = data.getJSONObject("data").getString("count");

                            ((ShopMyTeamActivity) getActivity()).updateMemberCount(count);
                            Map<String, Object> responseMap = new Gson().fromJson(response, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            String dataStr = JSONObject.toJSONString(responseMap);

                            // The reply is parsed again with Gson to reach data.data.select_field.
                            // Each level is cast to a map, so the reply must have that nesting.
                            Map<String, Object> selectFieldMap = (Map<String, Object>) ((Map<String, Object>) ((Map<String, Object>) responseMap.get("data")).get("data")).get("select_field");
                            String selectFieldJson = JSONObject.toJSONString(selectFieldMap);
                            // Options are filled only while list4 is empty, so later stats replies
                            // do not change the tags offered in the dialog.
                            if (list4.size() <= 0) {
                                JsonElement jsonElement = new JsonParser().parse(selectFieldJson);
                                JsonObject tagsSelect = jsonElement.getAsJsonObject().getAsJsonObject("tags_select");
                                if (tagsSelect.size() > 0) {
                                    Set<Map.Entry<String, JsonElement>> entrySet = tagsSelect.entrySet();//将JsonObject对象转换成Map集合
                                    Iterator<Map.Entry<String, JsonElement>> it = entrySet.iterator();//获取Map集合操作的Iterator迭代器
                                    while (it.hasNext()) {
                                        Map.Entry<String, JsonElement> me = it.next();//取出一个键值对
                                        String key = me.getKey();
                                        // Each tags_select entry becomes one option: the key is
                                        // stored as ID and the value, read with getAsString, as
                                        // TAG, with the option starting unselected.
                                        String value = me.getValue().getAsString();
                                        MultipleItemEntity bean = MultipleItemEntity.builder().build();
                                        bean.setField(CommonOb.MultipleFields.ID, key);
                                        bean.setField(CommonOb.MultipleFields.TAG, value);
                                        bean.setField(CommonOb.MultipleFields.STATUS, false);
                                        list4.add(bean);
                                    }

                                }
                            }

                        }
                    }).error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                        }
                    });

            final Call call = builder.build().get();

            mCalls.add(call);
        }

    }

}
