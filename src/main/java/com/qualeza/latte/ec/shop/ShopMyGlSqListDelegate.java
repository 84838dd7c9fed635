/*
 * Shows a paged list of member level-change applications and lets the user review pending ones.
 * Status tabs, a keyword search and a filter popup all write shared fields (status, searchId, the
 * level and date fields). Each request reads those fields when it is built. Every reload resets
 * page to 1 and calls initTabList for the per-status tab counts and getMembers for the rows.
 * getFilterList loads the filter options once and builds the popup from them. Each network Call is
 * added to mCalls.
 */
package com.qualeza.latte.ec.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.GlobleRecyclerError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.config.TonnyUtil;
import com.qualeza.latte.ec.shop.adapter.ShopFanTabAdapter;
import com.qualeza.latte.ec.shop.pop.MemberReasonPop;
import com.qualeza.latte.ec.shop.pop.MemberSxPop;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.filter.FilterTimeBean;
import com.qualeza.latte.ui.widget.filter.FilterWidget;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Fragment that acts as the pull-to-refresh listener for the SmartRefreshLayout and the load-more
 * listener for the list adapter, so both gestures come back into this class.
 */
public class ShopMyGlSqListDelegate extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.tet_tabLayout_list)
    RecyclerView mEtTabLayoutList;
    /**
     * Adapter for the application rows; getMembers replaces its data on page 1 and appends to it
     * on later pages.
     */
    private MySqPersonAdapter adapter;
    /**
     * The "data" object from the filter-options response; it stays null until getFilterList
     * succeeds, and byKeyItemList and byKeyItemDateList read it without a null check.
     */
    private JSONObject jsonObject;
    /**
     * Next page to request. It starts at 1, goes up by one after each non-empty page, and is reset
     * to 1 by every reload path.
     */
    private int page = 1;
    private MemberSxPop sxPop;
    /**
     * Keyword sent as user_keywords. Only a search submit or refreshData sets it, so typing alone
     * does not change the query.
     */
    private String searchId = "";
    /**
     * Status filter sent to record-list. It starts at 1, the ID of the first tab that initTaList
     * marks as checked, and takes the clicked tab's ID afterwards.
     */
    private int status = 1;
    /**
     * Level and date-range filters sent to both record-list and record-stat; an empty string is
     * passed as-is when no filter is chosen.
     */
    private String user_level = "";
    private String target_user_level = "";
    private String created_at_start = "";
    private String created_at_end = "";
    private String audit_at_start = "";
    private String audit_at_end = "";

    @BindView(R2.id.et_searchView)
    EditWithClearWidget mEtSearchView;
    private ShopFanTabAdapter tabAdapter;
    /**
     * Last counts from record-stat. They are kept across calls, so a response without "data"
     * leaves the previous labels in place.
     */
    private int wait_audit_num;
    private int audit_success_num;
    private int audit_fail_num;

    /**
     * Single-select option lists for the two level filters. A row with STATUS 1 is the chosen one,
     * and the confirm handler in initFilterWidget reads it.
     */
    private ChooseTypeAdpter sqAdapter;
    private ChooseTypeAdpter shAdapter;

    @BindView(R2.id.choose_lly)
    LinearLayoutCompat chooselly;

    /**
     * Date-range widgets found inside the filter panel by initFilterWidget; they stay null until
     * it runs, so the confirm handler checks them.
     */
    FilterWidget mSearchFillter_1;
    FilterWidget mSearchFillter_2;

    @BindView(R2.id.fliterWidget)
    View fliterWidget;
    private long startTime;
    private long endTime;
    /**
     * Set by the date-range listeners when only one end of a range is filled; while true, the
     * confirm button keeps the panel open and does not reload.
     */
    private boolean interrupt = false;
    private RecyclerView recyclerType;
    private RecyclerView recyclerType2;
    private View rootview;
    /**
     * Values accepted for the "type" argument of newInstance.
     */
    public static final int MEMBER_TYPE_STORE = 1;
    public static final int MEMBER_TYPE_MEMBER = 2;
    private int memberType = MEMBER_TYPE_STORE;

    /**
     * Puts the member type into the arguments Bundle, because onBindView reads it with
     * getArguments().getInt("type") and would fail without arguments.
     */
    public static ShopMyGlSqListDelegate newInstance(int type) {
        ShopMyGlSqListDelegate fragment = new ShopMyGlSqListDelegate();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the three status tabs with an initial count of 0, wires single-select clicks, then
     * calls initTabList so record-stat can fill the counts into the labels.
     */
    private void initTaList() {
        List<MultipleItemEntity> datas_tabs = new ArrayList<>();
        MultipleItemEntity waitItem = MultipleItemEntity.builder().build();
        waitItem.setField(CommonOb.CommonFields.TEXT, "待审核");
        // Only the first tab starts checked, which matches the initial status field of 1.
        waitItem.setField(CommonOb.MultipleFields.STATUS, true);
        // A tab's ID is the value that is copied into status and sent as the status parameter.
        waitItem.setField(CommonOb.MultipleFields.ID, 1);
        waitItem.setField(CommonOb.MultipleFields.NUMBER, 0);

        MultipleItemEntity waitPass = MultipleItemEntity.builder().build();
        waitPass.setField(CommonOb.CommonFields.TEXT, "审核通过");
        waitPass.setField(CommonOb.MultipleFields.STATUS, false);
        waitPass.setField(CommonOb.MultipleFields.ID, 3);
        waitPass.setField(CommonOb.MultipleFields.NUMBER, 0);

        MultipleItemEntity waitRefusePass = MultipleItemEntity.builder().build();
        waitRefusePass.setField(CommonOb.CommonFields.TEXT, "审核拒绝");
        waitRefusePass.setField(CommonOb.MultipleFields.STATUS, false);
        waitRefusePass.setField(CommonOb.MultipleFields.ID, 4);
        waitRefusePass.setField(CommonOb.MultipleFields.NUMBER, 0);

        datas_tabs.add(waitItem);
        datas_tabs.add(waitPass);
        datas_tabs.add(waitRefusePass);

        tabAdapter = new ShopFanTabAdapter(R.layout.item_fan_tab_layout, datas_tabs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mEtTabLayoutList.setLayoutManager(layoutManager);
        mEtTabLayoutList.setAdapter(tabAdapter);
        // Child-click handler for the tab row; only a click on the item_tab view is handled.
        tabAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.item_tab) {
                if (adapter == null) {
                    return;
                }
                MultipleItemEntity entity= (MultipleItemEntity) adapter.getData().get(position);
                if (EmptyUtils.isEmpty(entity)){
                    return;
                }
                // STATUS is unboxed here, so every tab entity needs it set; initTaList sets it on
                // all three.
                Boolean checked = entity.getField(CommonOb.MultipleFields.STATUS);
                // Clicking the tab that is already checked returns early, so it neither unchecks
                // itself nor triggers a reload.
                if (checked){
                    return;
                }
                entity.setField(CommonOb.MultipleFields.STATUS, !checked);
                adapter.notifyItemChanged(position);
                List<MultipleItemEntity> tabs = adapter.getData();
                int count = tabs == null ? 0 : tabs.size();
                // Clears every other tab so exactly one stays checked. For example, clicking
                // position 2 checks it and unchecks positions 0 and 1, refreshing each row.
                for (int i = 0; i < count; i++) {
                    if (position == i) {
                        continue;
                    }
                    MultipleItemEntity itemEntity = tabs.get(i);
                    itemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                    adapter.notifyItemChanged(i);
                }
                // The page resets before the request because a new status starts a new list.
                // initTabList is not called here, because the tab counts do not depend on status.
                page = 1;
                status = entity.getField(CommonOb.MultipleFields.ID);
                getMembers();
                hideSoftKeyboard();
            }
        });

        initTabList();
    }

    /**
     * Fired by the adapter near the end of the list; it fetches the current page value, which the
     * last non-empty response has already advanced.
     */
    @Override
    public void onLoadMoreRequested() {
        getMembers();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_gl_list;
    }

    /**
     * Wires the refresh, list, tabs, search and filter trigger. The adapter and tabAdapter must
     * exist before the first responses arrive, which is why they are created before any request is
     * sent.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        this.rootview = rootView;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Stored from the argument Bundle set by newInstance.
        memberType = getArguments().getInt("type");

        adapter = new MySqPersonAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Starts three requests: the filter options for the popup, the tab counts via initTaList,
        // and page 1 of the list.
        getFilterList();
        initTaList();
        getMembers();
        // Load-more is attached after the first fetch is queued; it binds the adapter to
        // mRecyclerView for scroll detection.
        adapter.setOnLoadMoreListener(this, mRecyclerView);

        // The empty view is inflated with a null parent and is shown by the adapter whenever its
        // data list is empty.
        View emView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        AppCompatTextView emptyTextview = (AppCompatTextView) emView.findViewById(R.id.tvText);
        emptyTextview.setText("暂无数据");
        adapter.setEmptyView(emView);

        mEtSearchView.setHint("用户昵称/ID");
        // Handles only the keyboard search action and consumes it; other actions fall through so
        // the default handling still runs.
        mEtSearchView.setOnEditorActionListener((textView, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = mEtSearchView.getText().toString();
                // The submit is rejected only when both the box and the current keyword are empty.
                // If a keyword is active, an empty submit clears it and reloads.
                if (TextUtils.isEmpty(searchId) && TextUtils.isEmpty(text)) {
                    showMessage("请输入搜索内容");
                } else {
                    // searchId is set before refreshData, which sets it again; both tab counts and
                    // rows then use the new keyword.
                    this.searchId = text;
                    refreshData(text);
                    hideSoftKeyboard();
                }
                return true;
            }
            return false;
        });
        // Edits do not change searchId; only a submit does. A cleared box reloads at once.
        mEtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reload the unfiltered list once the search box is cleared
                if (TextUtils.isEmpty(s)) {
                    refreshData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The filter trigger works only after getFilterList has built sxPop; taps made before that
        // response arrives do nothing.
        chooselly.setOnClickListener(v -> {
            if (sxPop!=null){
                // The commit listener is set again on every tap, replacing the previous one. The
                // committed values are copied into the shared filter fields before the reload so
                // that both requests use them.
                sxPop.setCommitListener((created_at_start, created_at_end, audit_at_start, audit_at_end, user_level, target_user_level) -> {
                    this.created_at_start = created_at_start;
                    this.created_at_end = created_at_end;
                    this.audit_at_start = audit_at_start;
                    this.audit_at_end = audit_at_end;
                    this.user_level = user_level;
                    this.target_user_level = target_user_level;
                    // onRefresh resets page to 1 and refetches both the tab counts and the list,
                    // but it does not start the layout's own refresh animation.
                    onRefresh(mSwipeRefreshLayout);
                });
                sxPop.showPopupWindow();
            }
        });
    }

    /*初始化tablist*/
    private void initTabList() {

        // Asks record-stat for the per-status counts under the same keyword, level and date
        // filters as the list, but without status, so each tab shows its own total.
        final RestClient restClient = RestClient.builder()
                .url("/v1/member-store/record-stat")
                .params("user_level", user_level)
                .params("target_user_level", target_user_level)
                .params("user_keywords", searchId)
                .params("created_at_start", created_at_start)
                .params("created_at_end", created_at_end)
                .params("audit_at_start", audit_at_start)
                .params("audit_at_end", audit_at_end)
                .success(response -> {
                    final JSONObject obj = JSON.parseObject(response);
                    final JSONObject object = obj.getJSONObject("data");
                    // Counts are updated only when "data" is present; otherwise the labels below
                    // are rebuilt from the previous counts.
                    if (EmptyUtils.isNotEmpty(object)) {
                        wait_audit_num = object.getIntValue("wait_audit_num");
                        audit_success_num = object.getIntValue("audit_success_num");
                        audit_fail_num = object.getIntValue("audit_fail_num");

                    }
                    // Assumes tabAdapter holds the three tabs from initTaList in their original
                    // order. Index 0 gets wait_audit_num, index 1 gets audit_success_num and index
                    // 2 gets audit_fail_num.
                    if (tabAdapter != null) {
                        List<MultipleItemEntity> datas_tabs = new ArrayList<>();
                        // The existing entities are reused rather than rebuilt, so each tab's
                        // checked state and ID survive and only the label text changes.
                        MultipleItemEntity waitItem = tabAdapter.getData().get(0);
                        MultipleItemEntity waitPass = tabAdapter.getData().get(1);
                        MultipleItemEntity waitRefusePass = tabAdapter.getData().get(2);
                        // A count above zero is appended in parentheses; for example, 5 pending
                        // gives the base label followed by "(5)", while 0 shows the bare label.
                        if (wait_audit_num > 0) {
                            waitItem.setField(CommonOb.CommonFields.TEXT, "待审核(" + wait_audit_num + ")");
                        } else {
                            waitItem.setField(CommonOb.CommonFields.TEXT, "待审核");
                        }
                        if (audit_success_num > 0) {
                            waitPass.setField(CommonOb.CommonFields.TEXT, "审核通过(" + audit_success_num + ")");
                        } else {
                            waitPass.setField(CommonOb.CommonFields.TEXT, "审核通过");
                        }

                        if (audit_fail_num > 0) {
                            waitRefusePass.setField(CommonOb.CommonFields.TEXT, "审核拒绝(" + audit_fail_num + ")");
                        } else {
                            waitRefusePass.setField(CommonOb.CommonFields.TEXT, "审核拒绝");
                        }
                        datas_tabs.add(waitItem);
                        datas_tabs.add(waitPass);
                        datas_tabs.add(waitRefusePass);
                        // setNewData with the same three entities redraws all tabs with the new
                        // labels.
                        tabAdapter.setNewData(datas_tabs);
                    }


                })
                .error(new GlobleError())
                .build();

        Call call = restClient.get();
        // The call is added to mCalls like every other request in this class.
        mCalls.add(call);

    }

    /**
     * Fetches the filter options once. Its success both stores jsonObject and builds the popup,
     * which later supplies the filter fields through its commit listener.
     */
    private void getFilterList() {

        final RestClient restClient = RestClient.builder()
                .url("v1/member-store/record-filter")
                .success(response -> {
                    JSONObject obj = JSON.parseObject(response);
                    jsonObject = obj.getJSONObject("data");
                    // The popup is created only here, so until this response arrives sxPop stays
                    // null and the filter trigger does nothing.
                    sxPop = new MemberSxPop(mContext,jsonObject);
                })
                .error(new GlobleError())
                .build();

        Call call = restClient.get();
        mCalls.add(call);

    }

    /**
     * Sets up the inline filter panel. Back hides it, and confirm collects the chosen levels and
     * date ranges into the shared fields and reloads the list when the dates allow it.
     */
    private void initFilterWidget() {

        rootview.findViewById(R.id.iconBack).setOnClickListener(v -> fliterWidget.setVisibility(View.GONE));
        // Confirm first calls onSurePre on each date widget. It then reads the level choices and
        // reloads only while interrupt is false, which the date listeners in initListener set.
        rootview.findViewById(R.id.tvRight).setOnClickListener(v -> {

            if (mSearchFillter_1 != null) {
                mSearchFillter_1.onSurePre();
            }
            if (mSearchFillter_2 != null) {
                mSearchFillter_2.onSurePre();
            }
            // Takes the ID of the first row with STATUS 1 as user_level. The single-select click
            // handler keeps at most one such row, and if none is selected the filter is cleared to
            // an empty string.
            if (sqAdapter != null) {
                List<MultipleItemEntity> entities = sqAdapter.getData();
                int count = entities == null ? 0 : entities.size();
                boolean hasChecked = false;
                for (int i = 0; i < count; i++) {
                    MultipleItemEntity entity = entities.get(i);
                    // STATUS is stored as an int here, which matches the 0 that byKeyItemList sets
                    // and the 0 or 1 that the click handlers write.
                    int status = entity.getField(CommonOb.MultipleFields.STATUS);
                    if (status == 1) {
                        user_level = entity.getField(CommonOb.MultipleFields.ID);
                        hasChecked = true;
                        break;
                    }
                }
                if (!hasChecked) {
                    user_level = "";
                }
            }

            // Same selection rule as above, applied to the second list and stored in
            // target_user_level.
            if (shAdapter != null) {
                List<MultipleItemEntity> entities = shAdapter.getData();
                int count = entities == null ? 0 : entities.size();
                boolean hasChecked = false;
                for (int i = 0; i < count; i++) {
                    MultipleItemEntity entity = entities.get(i);
                    int status = entity.getField(CommonOb.MultipleFields.STATUS);
                    if (status == 1) {
                        target_user_level = entity.getField(CommonOb.MultipleFields.ID);
                        hasChecked = true;
                        break;
                    }
                }
                if (!hasChecked) {
                    target_user_level = "";
                }
            }
            // The reload reuses the current status and searchId and resets page to 1. Unlike
            // onRefresh, it does not refresh the tab counts.
            if (!interrupt) {
                if (fliterWidget.getVisibility() == View.VISIBLE) {
                    fliterWidget.setVisibility(View.GONE);
                }
                page = 1;
                getMembers();
            }
        });

        // The panel's views are looked up from the root view stored in onBindView, so this must
        // run after onBindView.
        recyclerType = rootview.findViewById(R.id.recyclerType);
        recyclerType2 = rootview.findViewById(R.id.recyclerType2);
        mSearchFillter_1 = rootview.findViewById(R.id.fillterWidget_1);
        mSearchFillter_2 = rootview.findViewById(R.id.fillterWidget_2);


        // Both option adapters start empty and are attached to their RecyclerViews here.
        sqAdapter = new ChooseTypeAdpter(new ArrayList<>());
        shAdapter = new ChooseTypeAdpter(new ArrayList<>());

        recyclerType.setAdapter(sqAdapter);
        recyclerType2.setAdapter(shAdapter);

        EmptyUtils.isNotEmpty(jsonObject);
    }

    /**
     * Sets up single-select toggling on both option lists and the date-range validators. It needs
     * initFilterWidget to have created sqAdapter, shAdapter and both filter widgets first, or it
     * throws a NullPointerException.
     */
    private void initListener() {
        // A click flips the tapped row between 0 and 1 and sets every other row to 0. For example,
        // tapping a selected row leaves no row selected, which later clears user_level.
        sqAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (sqAdapter == null) {
                return;
            }
            List<MultipleItemEntity> datas = sqAdapter.getData();
            int count = datas == null ? 0 : datas.size();
            for (int i = 0; i < count; i++) {
                MultipleItemEntity entity1 = datas.get(i);
                if (i == position) {

                    int status = entity1.getField(CommonOb.MultipleFields.STATUS);
                    if (status == 1) {
                        entity1.setField(CommonOb.MultipleFields.STATUS, 0);
                    } else {
                        entity1.setField(CommonOb.MultipleFields.STATUS, 1);
                    }

                } else {
                    entity1.setField(CommonOb.MultipleFields.STATUS, 0);
                }
            }
            sqAdapter.notifyDataSetChanged();
        });

        // Same toggle rule for the second option list.
        shAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (shAdapter == null) {
                return;
            }
            List<MultipleItemEntity> datas = shAdapter.getData();
            int count = datas == null ? 0 : datas.size();
            for (int i = 0; i < count; i++) {
                MultipleItemEntity entity1 = datas.get(i);
                if (i == position) {

                    int status = entity1.getField(CommonOb.MultipleFields.STATUS);
                    if (status == 1) {
                        entity1.setField(CommonOb.MultipleFields.STATUS, 0);
                    } else {
                        entity1.setField(CommonOb.MultipleFields.STATUS, 1);
                    }

                } else {
                    entity1.setField(CommonOb.MultipleFields.STATUS, 0);
                }
            }
            shAdapter.notifyDataSetChanged();
        });

        // Stores the chosen creation-time range and then checks it. A range with both ends filled,
        // or both empty, allows the reload; a range with only one end filled sets interrupt and
        // shows a prompt naming the missing end.
        mSearchFillter_1.setOnFiltterSureClickLisenter((startDate, endDate, startTime, endTime, start_timestamp, end_timestamp) -> {

            this.created_at_start = startTime;
            this.created_at_end = endTime;


            if (EmptyUtils.isNotEmpty(startTime) && EmptyUtils.isNotEmpty(endTime)) {
                interrupt = false;
            } else if (EmptyUtils.isEmpty(startTime) && EmptyUtils.isEmpty(endTime)) {
                interrupt = false;
            } else if (EmptyUtils.isNotEmpty(startTime) && EmptyUtils.isEmpty(endTime)) {
                interrupt = true;
                showMessage("请填写申请结束时间");
            } else if (EmptyUtils.isEmpty(startTime) && EmptyUtils.isNotEmpty(endTime)) {
                interrupt = true;
                showMessage("请填写申请开始时间");
            }
        });

        // Same check for the audit-time range, which is written to audit_at_start and
        // audit_at_end.
        mSearchFillter_2.setOnFiltterSureClickLisenter((startDate, endDate, startTime, endTime, start_timestamp, end_timestamp) -> {

            this.audit_at_start = startTime;
            this.audit_at_end = endTime;

            if (EmptyUtils.isNotEmpty(startTime) && EmptyUtils.isNotEmpty(endTime)) {
                interrupt = false;
            } else if (EmptyUtils.isEmpty(startTime) && EmptyUtils.isEmpty(endTime)) {
                interrupt = false;
            } else if (EmptyUtils.isNotEmpty(startTime) && EmptyUtils.isEmpty(endTime)) {
                interrupt = true;
                showMessage("请填写审核结束时间");
            } else if (EmptyUtils.isEmpty(startTime) && EmptyUtils.isNotEmpty(endTime)) {
                interrupt = true;
                showMessage("请填写审核开始时间");
            }
        });

    }

    /**
     * Turns the jsonObject array under key into FilterTimeBean entries from each item's key, label
     * and the begin_date and end_date in its "value" object. It needs jsonObject to be loaded.
     */
    private List<FilterTimeBean> byKeyItemDateList(String key) {

        final JSONArray array = jsonObject.getJSONArray(key);
        List<FilterTimeBean> entities = new ArrayList<>();
        final int size = array == null ? 0 : array.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = array.getJSONObject(i);
            final MultipleItemEntity entity = MultipleItemEntity.builder().build();
            entity.setField(CommonOb.MultipleFields.STATUS, 0);
            entity.setField(CommonOb.MultipleFields.ID, data.getString("key"));
            entity.setField(CommonOb.MultipleFields.TEXT, data.getString("label"));
            final JSONObject dataField = data.getJSONObject("value");
            // Items without a "value" object are skipped, so the result can be shorter than the
            // array.
            if (EmptyUtils.isEmpty(dataField)) {
                continue;
            }
            entity.setField(CommonOb.ExtendFields.EXTEND_1, dataField.getLongValue("begin_at"));
            entity.setField(CommonOb.ExtendFields.EXTEND_2, dataField.getLongValue("end_at"));
            entity.setField(CommonOb.ExtendFields.EXTEND_3, dataField.getString("begin_date"));
            entity.setField(CommonOb.ExtendFields.EXTEND_4, dataField.getString("end_date"));
            FilterTimeBean bean = new FilterTimeBean(data.getString("key"), data.getString("label"), dataField.getString("begin_date"), dataField.getString("end_date"), false);
            entities.add(bean);
        }
        return entities;
    }

    /**
     * Builds unselected option rows, with STATUS 0, ID from "key" and TEXT from "value", from the
     * jsonObject array under key. A missing array gives an empty list.
     */
    private List<MultipleItemEntity> byKeyItemList(String key) {
        final JSONArray array = jsonObject.getJSONArray(key);
        List<MultipleItemEntity> entities = new ArrayList<>();
        final int size = array == null ? 0 : array.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = array.getJSONObject(i);
            final MultipleItemEntity entity = MultipleItemEntity.builder().build();
            entity.setField(CommonOb.MultipleFields.STATUS, 0);
            entity.setField(CommonOb.MultipleFields.ID, data.getString("key"));
            entity.setField(CommonOb.MultipleFields.TEXT, data.getString("value"));
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Requests one page of 10 records using all the current filters. Page 1 replaces the list,
     * later pages are appended, and page goes up only when the page is non-empty.
     */
    private void getMembers() {
        // The requested page is captured so that a response which arrives after page has changed
        // can be recognised.
        final int tempPage = page;
        final RestClient restClient = RestClient.builder()
                .url("v1/member-store/record-list")
                .params("page", page)
                .params("pageSize", 10)
                .params("status", status)
                .params("user_level", user_level)
                .params("target_user_level", target_user_level)
                .params("user_keywords", searchId)
                .params("created_at_start", created_at_start)
                .params("created_at_end", created_at_end)
                .params("audit_at_start", audit_at_start)
                .params("audit_at_end", audit_at_end)
                .success(response -> {
                    // A stale response is dropped. For example, if a page 2 load-more is in flight
                    // when a pull-to-refresh resets page to 1, the page 2 result is ignored. The
                    // refresh spinner is finished only for accepted responses.
                    if (tempPage != page) {
                        return;
                    }
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.finishRefresh();
                    }
                    JSONObject obj = JSON.parseObject(response);
                    final JSONObject object = obj.getJSONObject("data");
                    // A missing "data" object or "items" array counts as an empty page.
                    final JSONArray datas = object == null ? null : object.getJSONArray("items");
                    final int size = datas == null ? 0 : datas.size();
                    List<MultipleItemEntity> entities = new ArrayList<>();
                    for (int i = 0; i < size; i++) {

                        final JSONObject data = datas.getJSONObject(i);
                        final MultipleItemEntity entity = MultipleItemEntity.builder().build();
                        // The uid is stored as ID and shown next to the name, while the record
                        // "id" goes into GOODS_ID and is what the review popup receives.
                        entity.setField(CommonOb.MultipleFields.ID, data.getString("uid"));
                        entity.setField(CommonOb.MultipleFields.GOODS_ID, data.getString("id"));
                        entity.setField(CommonOb.MultipleFields.STATUS, data.getIntValue("status"));
                        entity.setField(CommonOb.MultipleFields.TEXT, data.getString("status_name"));
                        entity.setField(CommonOb.MultipleFields.IMAGE_URL, data.getString("user_avatar"));
                        entity.setField(CommonOb.MultipleFields.NAME, data.getString("username"));
                        entity.setField(CommonOb.ExtendFields.EXTEND_1, data.getString("created_at"));
                        entity.setField(CommonOb.ExtendFields.EXTEND_2, data.getString("audit_at"));
                        String userLevel = data.getString("user_level_name");

                        String target_userLevel = data.getString("target_user_level_name");

                        // Joins the current and target level names with an arrow. A missing name
                        // is appended as the text "null".
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(userLevel).append("→").append(target_userLevel);

                        entity.setField(CommonOb.ExtendFields.EXTEND_10, stringBuffer.toString());
                        entity.setField(CommonOb.ExtendFields.EXTEND_11, data.getString("apply_reason"));
                        entity.setField(CommonOb.ExtendFields.EXTEND_12, data.getString("remark"));
                        entity.setField(CommonOb.ExtendFields.EXTEND_13, data.getString("target_user_level_name"));

                        entities.add(entity);
                    }

                    // An empty page ends load-more with its footer hidden. On page 1 it also
                    // clears the list so that the empty view shows. page is not advanced, so the
                    // next request asks for the same page.
                    if (entities.size() == 0) {

                        adapter.loadMoreEnd(true);
                        if (page == 1) {
                            adapter.setNewData(entities);
                            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        }
                    } else {
                        // A full or partial page on page 1 replaces the data, and load-more is
                        // turned off if the rows do not fill the screen. Later pages are appended.
                        if (page == 1) {
                            adapter.setNewData(entities);
                            adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        } else {
                            adapter.addData(entities);
                        }
                        adapter.loadMoreComplete();
                        // The page advances only after rows were added. For example, page 1 with
                        // 10 rows moves the next load-more to page 2.
                        page++;
                    }


                })
                .error(new GlobleRecyclerError(adapter))
                .build();

        Call call = restClient.get();
        mCalls.add(call);
    }

    /**
     * Public reload with a new keyword: it refetches the tab counts and page 1 of the list. An
     * empty string removes the keyword filter.
     */
    public void refreshData(String searchId) {
        this.searchId = searchId;
        page = 1;
        initTabList();
        getMembers();
    }

    /**
     * Pull-to-refresh and the filter commits use this path. It keeps every filter, resets paging
     * and reloads both the counts and the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initTabList();
        getMembers();
    }

    /**
     * Row adapter for application records. It reads the fields that getMembers stores on each
     * entity.
     */
    private class MySqPersonAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

        public MySqPersonAdapter(List<MultipleItemEntity> items) {
            super(R.layout.item_shop_sq_layout, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
            if (EmptyUtils.isEmpty(item)) {
                return;
            }

            AppCompatImageView image = helper.getView(R.id.item_img);

            AppCompatTextView nameText = helper.getView(R.id.item_text_name);

            TextBoldView itemText = helper.getView(R.id.item_text_statue);

            AppCompatTextView type_text = helper.getView(R.id.item_text_bd);

            AppCompatTextView reason_text = helper.getView(R.id.item_text_yy);

            AppCompatTextView item_time = helper.getView(R.id.item_text_time);
            AppCompatTextView exp_itemText = helper.getView(R.id.item_text_exp);

            ShapeTextView item_apply = helper.getView(R.id.item_apply);


            final String text = item.getField(CommonOb.MultipleFields.TEXT);

            final String id = item.getField(CommonOb.MultipleFields.ID);
            final String name = item.getField(CommonOb.MultipleFields.NAME);
            final String image_url = item.getField(CommonOb.MultipleFields.IMAGE_URL);

            // STATUS holds the int from the record's "status", which the layout compares against
            // the tab IDs.
            final int status = item.getField(CommonOb.MultipleFields.STATUS);

            final String level_name = item.getField(CommonOb.ExtendFields.EXTEND_10);
            String target_level_name = item.getField(CommonOb.ExtendFields.EXTEND_13);

            String reason = item.getField(CommonOb.ExtendFields.EXTEND_11);
            String exp = item.getField(CommonOb.ExtendFields.EXTEND_12);

            String apply_time = item.getField(CommonOb.ExtendFields.EXTEND_1);
            String check_time = item.getField(CommonOb.ExtendFields.EXTEND_2);

            StringBuffer stringBuffer = new StringBuffer();

            // Builds the time line from whichever timestamps exist. With both present they are
            // joined by two spaces, with only the audit time that part appears alone, and with
            // neither the text is cleared.
            if (EmptyUtils.isNotEmpty(apply_time)) {
                stringBuffer.append("申请时间:").append(apply_time);
                if (EmptyUtils.isNotEmpty(check_time)) {
                    stringBuffer.append("  审核时间:").append(check_time);
                }
            } else if (EmptyUtils.isNotEmpty(check_time)) {
                stringBuffer.append("审核时间:").append(check_time);
            }
            if (EmptyUtils.isNotEmpty(stringBuffer.toString())) {
                item_time.setText(stringBuffer.toString());
            }else {
                item_time.setText("");
            }

            // A non-empty remark gets a different prefix when status is 4, the ID of the third
            // tab. An empty remark hides the line completely.
            if (EmptyUtils.isNotEmpty(exp)){
                if (status==4){
                    exp_itemText.setText("拒绝原因:"+exp);
                }else {
                    exp_itemText.setText("备注:"+exp);
                }
                exp_itemText.setVisibility(View.VISIBLE);
            }else {
                exp_itemText.setText("");
                exp_itemText.setVisibility(View.GONE);
            }

            // The arrow text from getMembers is shown, and the target level name is passed to
            // TonnyUtil along with a color for styling.
            if (EmptyUtils.isNotEmpty(level_name)) {
                type_text.setText("申请变动:" + level_name);
                TonnyUtil.tonnyColorStyle(mContext, type_text, target_level_name, "#202124");
            } else {
                type_text.setText("");
            }

            if (EmptyUtils.isNotEmpty(reason)) {
                reason_text.setText("申请缘由:" + reason);
            } else {
                reason_text.setText("");
            }

            final String goodsId = item.getField(CommonOb.MultipleFields.GOODS_ID);

            // The action button appears only on status 1 rows, the same ID as the first tab. It
            // opens MemberReasonPop for the record ID held in GOODS_ID.
            if (status == 1) {
                item_apply.setVisibility(View.VISIBLE);
                item_apply.setOnClickListener(v -> {
                    MemberReasonPop memberPop = new MemberReasonPop(mContext, goodsId);
                    memberPop.setKeyboardAdaptive(true);
                    // The keyboard-adaptive settings are applied to the popup before it is shown.
                    memberPop.setKeyboardAdaptionMode(131072);
                    // When the popup's listener fires while the popup is showing, the list and
                    // counts reload and the popup is dismissed.
                    memberPop.setListener(() -> {
                        if (memberPop.isShowing()) {
                            onRefresh(mSwipeRefreshLayout);
                            memberPop.dismiss();
                        }
                    });
                    memberPop.showPopupWindow();
                });
            } else {
                item_apply.setVisibility(View.GONE);
                item_apply.setOnClickListener(null);
            }

            GlideApp.with(mContext)
                    .load(image_url)
                    .apply(ImageOptionUtils.getCircleAvatarOptions())
                    .into(image);
            // The ID is always shown; without a name only the ID in parentheses is displayed.
            if (EmptyUtils.isNotEmpty(name)) {
                nameText.setText(name + "(ID:" + id + ")");
            } else {
                nameText.setText("(ID" + id + ")");
            }

            if (EmptyUtils.isNotEmpty(text)) {
                itemText.setText(text);
            } else {
                itemText.setText("");
            }
        }
    }

    /**
     * Option-row adapter for the level filters. STATUS 0 draws the neutral style, and any other
     * value draws the highlighted style.
     */
    private class ChooseTypeAdpter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {
        public ChooseTypeAdpter(List<MultipleItemEntity> items) {
            super(R.layout.item_choose_type_layout, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
            if (EmptyUtils.isEmpty(item)) {
                return;
            }
            ShapeTextView itemText = helper.getView(R.id.item_text);
            final int status = item.getField(CommonOb.MultipleFields.STATUS);
            // The background is rebuilt on every bind because rows are recycled, and either color
            // state can carry over to another row.
            if (status == 0) {
                itemText.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#F7F7F7"))
                        .buildBackgroundDrawable();
                itemText.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_666666));
            } else {
                itemText.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#0D00A0E9"))
                        .buildBackgroundDrawable();
                itemText.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_00a0e9));
            }
            final String text = item.getField(CommonOb.MultipleFields.TEXT);
            if (EmptyUtils.isNotEmpty(text)) {
                itemText.setText(text);
            } else {
                itemText.setText("");
            }
        }
    }

}
