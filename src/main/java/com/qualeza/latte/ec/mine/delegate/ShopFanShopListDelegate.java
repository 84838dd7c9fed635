/*
 * Shows a paged, searchable list of team members for one member type, with a two-tab switcher and
 * a header line giving total and new member counts. onBindView wires up the list adapter, the
 * search box, the search-type popup and the tabs, then sends the first list request and the totals
 * request. Refresh, search and tab changes all set page back to 1 and call getMembers. Its
 * response either replaces the list (page 1) or appends to it, then advances page. The fields
 * page, memberType, searchType and searchId are read when a request is built, so they must be set
 * before the reload is started.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.config.ChooseTagBean;
import com.qualeza.latte.ec.config.RxViewUtil;
import com.qualeza.latte.ec.mine.adapter.ShopFanTabAdapter;
import com.qualeza.latte.ec.mine.convert.MineMemberDataConvert;
import com.qualeza.latte.ec.shop.adapter.ShopTeamAdapter;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.SearchTypePop;
import com.qualeza.latte.net.RestClient;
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
 * The fragment is its own pull-to-refresh listener and its own load-more listener, so pulling the
 * list down runs onRefresh and scrolling to the end runs onLoadMoreRequested.
 */
public class ShopFanShopListDelegate extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static final String TYPE_ALL = "all";//所有人
    public static final String TYPE_NEW = "new";//新人

    private MineMemberDataConvert mConvert = null;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvSearchType)
    AppCompatTextView mTvSearchType;
    @BindView(R.id.iconArrow)
    IconTextView mIconArrow;
    @BindView(R.id.et_search_view)
    EditWithClearWidget mEtSearchView;
    @BindView(R.id.layoutSearch)
    LinearLayoutCompat mLayoutSearch;
    @BindView(R.id.et_statistic_list)
    RecyclerView mEtTabLayoutList;
    @BindView(R.id.et_statistic_fan)
    AppCompatTextView etStatisticFan;
    private LinearLayoutManager mLayoutManager = null;
    private ShopTeamAdapter mAdapter = null;
    /**
     * Next page to request. It starts at 1, rises by one only after a list response has been
     * applied, and is reset to 1 by refresh and by tab changes.
     */
    private int page = 1;
    private boolean isSetting = false;
    private int mCurrentCount = 0;
    /**
     * Set by a "sign_in" event and consumed in onResume, so the reload happens when the fragment
     * is visible again rather than when the event arrives.
     */
    private boolean isRefresh;
    private String type = TYPE_ALL;
    /**
     * Sent to the server as find_type. It also picks the row view type: MEMBER_TYPE_STORE gets
     * store rows, and any other value gets member rows.
     */
    public static final int MEMBER_TYPE_STORE = 1;
    public static final int MEMBER_TYPE_MEMBER = 2;
    public static final int MEMBER_TYPE_MEMBER_UNREGISTER = 4;
    private int memberType = MEMBER_TYPE_STORE;
    /**
     * Keyword sent as nickname or as uid, depending on searchType; an empty string sends no
     * filter.
     */
    private String searchId = "";
    /**
     * Only "nickname" and "id" route searchId into a request parameter; any other value chosen in
     * the popup sends both filters empty.
     */
    String searchType = "nickname";
    private long startTime, endTime;
    /**
     * Copy of page taken when a list request is sent, compared with page when a later page
     * arrives.
     */
    private int currentPage = 1;
    /**
     * Raised by one for each list request; a response is applied only if the id it captured still
     * matches.
     */
    private int mMembersRequest = 0;
    private boolean isCheckChange = true;
    private List<MultipleItemEntity> dataList;
    private ShopFanTabAdapter tabAdapter;

    /**
     * Creates the fragment with one of the MEMBER_TYPE constants stored under "type". onBindView
     * reads the arguments unguarded, so the fragment must be created through this method.
     */
    public static ShopFanShopListDelegate newInstance(int type) {
        ShopFanShopListDelegate delegate = new ShopFanShopListDelegate();
        Bundle args = new Bundle();
        args.putInt("type", type);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_fan_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        memberType = getArguments().getInt("type");
        mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new ShopTeamAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Load-more is tied to this RecyclerView, so scrolling near its end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        AppCompatTextView tvText = emptyView.findViewById(R.id.tvText);
        tvText.setText("暂无数据");
        // The empty view replaces the list whenever the adapter holds no rows, including after a
        // search that matches nothing.
        mAdapter.setEmptyView(emptyView);
        initTaList();
        final ShopFanActivity parentDelegate = (ShopFanActivity) getActivity();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The ID field holds the member "id" set in getMembers; it is passed on as uid
                // together with the current memberType.
                String id = ((MultipleItemEntity) adapter.getItem(position)).getField(CommonOb.MultipleFields.ID);
                ARouter.getInstance().build("/shop/user/detail").withString("uid", id)
                        .withInt("type", memberType)
                        .navigation();
            }
        });
        mTvSearchType.setText("昵称");
        mEtSearchView.setHint("搜索昵称");
        mEtSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEtSearchView.getText().toString();
                    // A search with an empty box is rejected only when no filter is active. With a
                    // previous filter such as "abc", submitting an empty box sets searchId to ""
                    // and reloads the unfiltered list.
                    if (TextUtils.isEmpty(searchId) && TextUtils.isEmpty(keyword)) {
                        showMessage("请输入搜索内容");
                    } else {
                        searchId = keyword;
                        isCheckChange = true;
                        refreshData(searchType, keyword);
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
                // Keystrokes do not change searchId; only clearing the field to empty triggers a
                // reload, so removing the text restores the unfiltered list.
                if (TextUtils.isEmpty(s)) {
                    refreshData(searchType, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The arrow and the label both open the same popup and switch the arrow glyph; the popup's
        // dismiss listener switches it back.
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
        // First load of the list and of the header counts, using the type from the arguments and
        // no search filter.
        getMembers();
        getTotal();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag before refreshing, so one sign-in causes only one reload.
        if (isRefresh) {
            isRefresh = false;
            onRefresh(mSwipeRefreshLayout);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction().equals("sign_in")) {
            isRefresh = true;
        }
    }

    /**
     * Stores the search mode and keyword, then reloads from page 1 so the next request carries the
     * new filter.
     */
    public void refreshData(String type, String id) {
        searchType = type;
        searchId = id;
        onRefresh(mSwipeRefreshLayout);
    }

    private void getMembers() {
        // Records which page this request asks for; page itself is advanced only in the response.
        currentPage = page;
        final int requestId = ++mMembersRequest;
        // nickname and uid are both always sent; the one that doesn't match searchType is sent
        // empty, so at most one filter is active.
        final Call call = RestClient.builder()
                .url("v1/member-store/my-team-list")
                .params("page", page)
                .params("find_type", memberType)
                .params("page_size", 10)
                .params("nickname", TextUtils.equals("nickname", searchType) ? searchId : "")
                .params("uid", TextUtils.equals("id", searchType) ? searchId : "")
                .params("api_version", "1")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Only the latest list request is applied; older responses are ignored.
                        if (requestId != mMembersRequest) {
                            return;
                        }
                        // The refresh indicator is stopped before the adapter check, so it does
                        // not keep spinning when the list is gone.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                        if (mAdapter == null) {
                            return;
                        }
                        // The rows are expected under data.data; if that array is missing,
                        // teamNumber is 0 and an empty page is applied.
                        JSONObject object = JSON.parseObject(response);
                        JSONObject jsonObject = object.getJSONObject("data");
                        JSONArray array = jsonObject.getJSONArray("data");

                        int teamNumber = array == null ? 0 : array.size();
                        List<MultipleItemEntity> data = new ArrayList<>();
                        for (int i = 0; i < teamNumber; i++) {
                            // Field mapping: STATUS holds the member "type", TAG holds "status",
                            // and EXTEND_2 is true only when wait_return equals 1.
                            JSONObject member = array.getJSONObject(i);
                            // 619 / 618 are the ShopTeamAdapter item view types for store and member rows
                            MultipleItemEntity item = MultipleItemEntity.builder()
                                    .setField(CommonOb.MultipleFields.IMAGE_URL, member.getString("avatar"))
                                    .setField(CommonOb.MultipleFields.TITLE, member.getString("username"))
                                    .setField(CommonOb.MultipleFields.ID, member.getString("id"))
                                    .setField(CommonOb.MultipleFields.NUMBER, member.getString("team_num"))
                                    .setField(CommonOb.MultipleFields.PRICE, member.getString("achievement"))
                                    .setField(CommonOb.MultipleFields.TIME, member.getString("created_at"))
                                    .setField(CommonOb.MultipleFields.STATUS, member.getIntValue("type"))
                                    .setField(CommonOb.MultipleFields.TAG, member.getIntValue("status"))
                                    .setField(CommonOb.ExtendFields.EXTEND_1, member.getBooleanValue("is_new_member"))//查看是否为新会员
                                    .setField(CommonOb.ExtendFields.EXTEND_2, member.getIntValue("wait_return") == 1)
                                    .setItemType(memberType == MEMBER_TYPE_STORE ? 619 : 618)
                                    .build();
                            data.add(item);
                        }
                        // Page 1 replaces all rows and announces the reload to other subscribers;
                        // later pages are appended.
                        if (page == 1) {
                            // The event payload is an Object[] in a fixed order: memberType,
                            // searchType, startTime, endTime, isCheckChange, searchId. Subscribers
                            // read it by position.
                            EventBus.getDefault().post(new MessageEvent<>("shop_team_total", new Object[]{memberType, searchType, startTime, endTime, isCheckChange, searchId}));
                            mAdapter.setNewData(data);
                            // If the first page doesn't fill the screen, load-more is turned off,
                            // so a short list never asks for page 2.
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        } else {
                            // An empty later page marks the end of the list; a non-empty one
                            // re-arms load-more.
                            if (data.size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                            // Rows are appended only while the page recorded at the last request
                            // still equals page.
                            if (currentPage == page) {
                                mAdapter.addData(data);
                            }
                        }
                        // Runs for every applied response. For example, the first load sends page
                        // 1 and leaves page at 2, so the next load-more asks for page 2.
                        page++;
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))

                .build()
                .get();
        // The call is kept in mCalls, a list held by the base fragment.
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests whatever page currently holds, without resetting it.
        getMembers();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to page 1 and refreshes both the list and the header counts.
        page = 1;
        getMembers();
        getTotal();
    }

    private SearchTypePop searchTypePop;

    private void showSaleOrderType() {
        // The popup opens with the current searchType preselected. Choosing an entry changes the
        // mode but starts no search on its own.
        searchTypePop = new SearchTypePop(mContext, "team", searchType, new SearchTypePop.OnTypeSelectListener() {
            @Override
            public void onTypeSelect(ChooseTagBean orderTage) {
                mTvSearchType.setText(orderTage.getValue());
                searchType = orderTage.getId();
                // Setting the box to empty runs the text watcher above, which reloads the list
                // with an empty id under the new searchType.
                mEtSearchView.setText("");
                mEtSearchView.setHint("搜索" + orderTage.getValue());
            }
        });
        searchTypePop.setBackground(0);
        searchTypePop.showPopupWindow(mTvSearchType);
        searchTypePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the arrow glyph when the popup closes, however it is closed.
                mIconArrow.setText("{icon-7d2}");
            }
        });
    }

    /**
     * Fetches the total and new member counts for the header; it takes no parameters, so its
     * result doesn't depend on tab or search.
     */
    private void getTotal() {
        final Call call = RestClient.builder()
                .url("v2/member-store/total-and-new-member")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        int new_people = data.getIntValue("new_people");
                        int total_people = data.getIntValue("total_people");
                        // The format string gets the total first and the new count second.
                        String text = String.format(mContext.getResources().getString(R.string.ec_member_all_fan_statistic), String.valueOf(total_people), String.valueOf(new_people));
                        etStatisticFan.setText(text);
                    }
                })
                .error(new GlobleError())

                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Builds two fixed tabs: the first starts selected and maps to MEMBER_TYPE_MEMBER, the second
     * maps to MEMBER_TYPE_MEMBER_UNREGISTER.
     */
    private void initTaList() {
        dataList = new ArrayList<>();
        MultipleItemEntity memberEntity = MultipleItemEntity.builder().build();
        memberEntity.setField(CommonOb.CommonFields.ID, 0);
        memberEntity.setField(CommonOb.CommonFields.TEXT, "已激活");
        memberEntity.setField(CommonOb.MultipleFields.STATUS, true);
        // EXTEND_1 holds the memberType that a click on this tab switches to.
        memberEntity.setField(CommonOb.ExtendFields.EXTEND_1, MEMBER_TYPE_MEMBER);

        MultipleItemEntity memberUnRegisterEntity = MultipleItemEntity.builder().build();
        memberUnRegisterEntity.setField(CommonOb.CommonFields.ID, 1);
        memberUnRegisterEntity.setField(CommonOb.CommonFields.TEXT, "未激活");
        memberUnRegisterEntity.setField(CommonOb.MultipleFields.STATUS, false);
        memberUnRegisterEntity.setField(CommonOb.ExtendFields.EXTEND_1, MEMBER_TYPE_MEMBER_UNREGISTER);

        dataList.add(memberEntity);
        dataList.add(memberUnRegisterEntity);

        tabAdapter = new ShopFanTabAdapter(R.layout.item_fan_tab_layout, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mEtTabLayoutList.setLayoutManager(manager);
        mEtTabLayoutList.setAdapter(tabAdapter);
        tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tab:
                        if (adapter != null) {
                            MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                            if (EmptyUtils.isNotEmpty(entity)) {
                                boolean status = entity.getField(CommonOb.MultipleFields.STATUS);
                                // Clicking the tab that is already selected does nothing, so it
                                // causes no extra request.
                                if (status) {
                                    return;
                                }
                                entity.setField(CommonOb.MultipleFields.STATUS, !status);
                                adapter.notifyItemChanged(position);
                                List datas = adapter.getData();
                                int size = datas == null ? 0 : datas.size();
                                // Clears every other tab so that only one stays selected; each
                                // changed row is redrawn.
                                for (int k = 0; k < size; k++) {
                                    if (position != k) {
                                        ((MultipleItemEntity) datas.get(k)).setField(CommonOb.MultipleFields.STATUS, false);
                                        adapter.notifyItemChanged(k);
                                    }
                                }
                                // Switches memberType and reloads the list from page 1; the header
                                // counts aren't requested again.
                                memberType = entity.getField(CommonOb.ExtendFields.EXTEND_1);
                                isCheckChange = true;
                                page = 1;
                                getMembers();
                                hideSoftKeyboard();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Exposes the current search mode ("nickname", "id" or a value from the popup) to other
     * classes.
     */
    public String getSearchType() {
        return searchType;
    }
}
