/*
 * Shows a paged list of team stores or members for the find_type given in its arguments, with
 * filters that narrow both the list and a statistics request. Two server calls drive it:
 * getStoreStat passes a count to the hosting ShopMyTeamActivity and, on its first success, builds
 * the filter options and the date tabs, while getMembers asks for 20 rows per page and puts them
 * into mAdapter. A search, a date tab, the custom date range or the tag popup writes the shared
 * filter fields, resets page to 1 and calls getMembers, usually with getStoreStat as well. Paging
 * rests on the page field, which each accepted list response advances, and on membersRequestId,
 * which lets only the newest list response change the rows.
 */
package com.qualeza.latte.ec.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleRecyclerError;
import com.qualeza.latte.ec.config.ChooseTagBean;
import com.qualeza.latte.ec.config.RxViewUtil;
import com.qualeza.latte.ec.database.DataBaseUtil;
import com.qualeza.latte.ec.mine.convert.MineMemberDataConvert;
import com.qualeza.latte.ec.shop.adapter.ShopFanTabAdapter;
import com.qualeza.latte.ec.shop.adapter.ShopTeamAdapterVV;
import com.qualeza.latte.ec.shop.pop.StoreDefineTimeChooseDialog;
import com.qualeza.latte.ec.shop.pop.StoreTagChooseDialogV;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.SearchTypePop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.RestClientBuilder;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

/**
 * 门店
 */

public class ShopMyTeamStoreListDelegate extends BaseFragment implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These are compared with memberType, the find_type read from the arguments. MEMBER_TYPE_STORE
     * is the one tested here, to choose which count setter the hosting activity gets.
     */
    public final static int MEMBER_TYPE_STORE = 1;
    public final static int MEMBER_TYPE_RELEASE = 7;
    public final static int MEMBER_TYPE_MEMBER_UNREGISTER = 4;
    public final static int MEMBER_TYPE_MEMBER = 2;

    public final static String TYPE_ALL = "all";
    public final static String TYPE_NEW = "new";

    @BindView(R2.id.tvDateDefine)
    TextView tvDateDefine;

    @BindView(R2.id.storeSplit)
    View storeSplit;

    /**
     * The view is bound by a raw resource number rather than through R2. The click handler
     * layoutChoose uses the same number, so both must change together.
     */
    @BindView(3676)
    View layoutChoose;

    @BindView(R2.id.mEtSearchView)
    EditWithClearWidget mEtSearchView;

    @BindView(R2.id.mLayoutSearch)
    LinearLayoutCompat mLayoutSearch;
    @BindView(R2.id.mIconArrow)
    IconTextView mIconArrow;
    @BindView(R2.id.mTvSearchType)
    AppCompatTextView mTvSearchType;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mEtTabLayoutList)
    RecyclerView mEtTabLayoutList;

    @BindView(R2.id.swipe_refresh_layout)
    SmartRefreshLayout mSwipeRefreshLayout;

    private ShopFanTabAdapter tabAdapter;

    private MineMemberDataConvert mConvert = null;

    private LinearLayoutManager mLayoutManager = null;

    private ShopTeamAdapterVV mAdapter = null;

    /**
     * Next page to request. Every filter change and refresh sets it to 1, and getMembers
     * increments it after each response it accepts, so afterwards it points one past the page just
     * shown.
     */
    private int page = 1;

    private boolean isSetting = false;
    private int mCurrentCount = 0;
    private String type = TYPE_ALL;
    private int memberType = MEMBER_TYPE_STORE;
    /**
     * Search text sent with each request; searchType decides whether it goes out as nickname or as
     * uid. An empty value sends both of them as empty strings.
     */
    private String searchId = "";
    /**
     * Day range sent as start_day and end_day. Both begin empty. The first stats response sets
     * them to the today tab's range, and a date tab or the custom range dialog overwrites them
     * later.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Requests compare it only against "nickname" and "id". Any other id picked in SearchTypePop
     * sends both nickname and uid as empty strings.
     */
    String searchType = "nickname";


    /**
     * Copy of page taken when each getMembers call starts. The success handler appends rows only
     * if page still equals it.
     */
    private int currentPage = 1;

    /**
     * Each getMembers call increments this counter. A success response whose captured id no longer
     * matches is ignored, so overlapping loads cannot replace or append rows out of order. The
     * first list load in onBindView and the one the first stats response starts are such a pair.
     */
    private int membersRequestId = 0;

    /**
     * Date tabs for the horizontal tab row. getStoreStat fills it once, while it is empty, and
     * hands it to ShopFanTabAdapter; the tab click handler flips the selection flags in place.
     */
    private List<MultipleItemEntity> dataList = new ArrayList<>();

    /**
     * Stores type under the "type" key. onBindView reads it into memberType, which is sent as
     * find_type and is also passed on to the user detail route.
     */
    public static ShopMyTeamStoreListDelegate newInstance(int type){
        ShopMyTeamStoreListDelegate delegate = new ShopMyTeamStoreListDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Filter values chosen in the tag popup. direct_level and isReturn are sent as ints and tagIds
     * as tag_id_str. memberLevel is sent as member_type, but only by the list request. Each starts
     * at zero or empty.
     */
    private int direct_level = 0;
    private String memberLevel = "0";
    private String tagIds = "";
    private int isReturn = 0;

    /**
     * Option lists handed to the tag popup. getStoreStat fills list2 with direct levels, list3
     * with return options and list4 with tags, each only while it is empty, so later stats
     * responses add no duplicates.
     */
    List<MultipleItemEntity> list1 = new ArrayList<>();
    List<MultipleItemEntity> list2 = new ArrayList<>();
    List<MultipleItemEntity> list3 = new ArrayList<>();
    List<MultipleItemEntity> list4 = new ArrayList<>();
    /**
     * Built on the first click and then kept, so the option lists are passed to it only that once.
     */
    private StoreTagChooseDialogV pop;

    /**
     * Opens the tag filter popup. The first click creates it with the four option lists, and later
     * clicks reshow the same instance.
     */
    @OnClick(3676)
    public void layoutChoose(){
        if(pop==null){
            pop = new StoreTagChooseDialogV(mContext, new StoreTagChooseDialogV.OnSelectedListener() {
                @Override
                public void selectedComplete(String memberType, String direct_level, String isReturn, String checkTagIds) {
                    // A choice is applied only when its option list has entries. direct_level and
                    // isReturn arrive as strings and are parsed with Integer.valueOf, so they must
                    // be numeric; for example "2" sets direct_level to 2.
                    if(list1.size()>0){
                        ShopMyTeamStoreListDelegate.this.memberLevel = memberType;
                    }
                    if(list2.size()>0){
                        ShopMyTeamStoreListDelegate.this.direct_level = Integer.valueOf(direct_level);
                    }
                    if(list3.size()>0){
                        ShopMyTeamStoreListDelegate.this.isReturn = Integer.valueOf(isReturn);
                    }
                    if(list4.size()>0){
                        ShopMyTeamStoreListDelegate.this.tagIds = checkTagIds;
                    }
                    // Restarting at page 1 makes the list response replace the rows instead of
                    // appending them. The list reloads without the loader, and the counts are
                    // fetched again with the same filters.
                    page = 1;
                    getMembers(false);
                    getStoreStat();
                }
            });
            pop.setData1(list1);
            pop.setData2(list2);
            pop.setData3(list3);
            pop.setData4(list4);
            pop.showPopupWindow();
        }else{
            pop.showPopupWindow();
        }
    }

    /**
     * Opens the custom date range dialog, which is built once and reused. The chosen start and end
     * become start_day and end_day for both requests, and the list reloads from page 1 with the
     * loader.
     */
    @OnClick(R2.id.tvDateDefine)
    public void tvDateDefineClick() {
        if(dialog == null){
            dialog = new StoreDefineTimeChooseDialog(mContext, new StoreDefineTimeChooseDialog.OnSelectedListener() {
                @Override
                public void selectedComplete(String startTime, String endTime) {
                    ShopMyTeamStoreListDelegate.this.startTime = startTime;
                    ShopMyTeamStoreListDelegate.this.endTime = endTime;
                    page = 1;
                    getMembers(true);
                    getStoreStat();
                }
            });
        }
        dialog.showPopupWindow();
    }

    StoreDefineTimeChooseDialog dialog;


    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_fan_list;
    }

    /**
     * Wires up the views and starts two requests. The stats call's first response builds the
     * filters and date tabs, and a first list load runs with the loader.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Shows the store divider and hides the custom date button, so tvDateDefineClick can fire
        // only if that view is made visible again.
        storeSplit.setVisibility(View.VISIBLE);
        tvDateDefine.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // memberType must be read before either request, because both send it as find_type. It
        // comes from the bundle set by newInstance.
        memberType = getArguments().getInt("type");
        mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new ShopTeamAdapterVV(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Reaching the end of the list calls onLoadMoreRequested, which requests whatever page
        // currently holds.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated without a parent and set as the adapter's empty view. It shows when a page-1
        // response or a failed load with the loader leaves no rows.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        AppCompatTextView mEmptyView = mView.findViewById(R.id.tvText);
        mEmptyView.setText("暂无数据");
        mAdapter.setEmptyView(mView);

        getStoreStat();

        ShopMyTeamActivity mActivity = (ShopMyTeamActivity) getActivity();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The ID is the row's id from the list response. It is routed together with this
                // fragment's memberType field, not with the per-row value read from DataBaseUtil.
                MultipleItemEntity mEntity = (MultipleItemEntity) adapter.getItem(position);
                String uid = mEntity.getField(CommonOb.MultipleFields.ID);
                ARouter.getInstance().build("/shop/user/detail")
                        .withString("uid", uid)
                        .withInt("type", memberType)
                        .navigation();
            }
        });

        // Starts in nickname mode to match the initial value of searchType.
        mTvSearchType.setText("昵称");
        mEtSearchView.setHint("搜索昵称");
        mEtSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled, and returning true consumes it. A search is
                // refused only when both the stored searchId and the field are empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = mEtSearchView.getText().toString();
                    if (TextUtils.isEmpty(searchId) && TextUtils.isEmpty(search)) {
                        showMessage("请输入搜索内容");
                    } else {
                        searchId = search;
                        refreshData(searchType, search);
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
                // Only clearing the field reloads, and with no filter. Typed text is set into
                // searchId and sent only by the search key.
                if (TextUtils.isEmpty(s)) {
                    refreshData(searchType, s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The arrow and the type label open the same search-type popup through
        // RxViewUtil.timeClicks. The arrow icon is swapped here and set back when the popup is
        // dismissed.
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

        // First list load, with the loader. The first stats response may start another load for
        // the today range, and membersRequestId keeps only the newer one.
        getMembers(true);

    }

    /**
     * Reloads page 1 once after a sign_in event arrived. The flag is cleared first, so later
     * resumes do nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            onRefresh(mSwipeRefreshLayout);
        }
    }

    /**
     * Set by onMessageEvent and consumed by onResume.
     */
    private boolean isRefresh;

    /**
     * Only the "sign_in" action is acted on, and it only marks a pending refresh.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (event.getAction().equals("sign_in")) {
            isRefresh = true;
        }
    }

    /**
     * Applies a search type and search text, from the search field or from a caller, then restarts
     * at page 1. It reloads the list with the loader and fetches the counts again.
     */
    public void refreshData(String searchTag, String naming) {
        this.searchType = searchTag;
        this.searchId = naming;
        this.page = 1;
        getMembers(true);
        getStoreStat();
    }

    /**
     * Requests the counts for the current filters and hands the count to the activity. On its
     * first responses it also builds the filter options and the date tabs. It sends the same
     * filters as getMembers except page, page_size and member_type.
     */
    private void getStoreStat() {
        Call call = RestClient.builder()
                .url("v1/member-store/my-team-store-statis")
                .params("find_type", memberType)
                .params("nickname", "nickname".equals(searchType) ? searchId : "")
                .params("uid", "id".equals(searchType) ? searchId : "")
                .params("start_day", startTime)
                .params("end_day", endTime)
                .params("tag_id_str", tagIds)
                .params("direct_level", direct_level)
                .params("is_return", isReturn)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The payload sits at data.data, and its select_field object holds every
                        // option set read below.
                        JSONObject mJsonObject = JSON.parseObject(response).getJSONObject("data").getJSONObject("data");
                        String count = mJsonObject.getString("count");
                        // A store list reports through updateStoreCount; any other memberType,
                        // such as MEMBER_TYPE_RELEASE, goes to updateHehuoRenCount.
                        if(memberType==MEMBER_TYPE_STORE){
                            ((ShopMyTeamActivity)getActivity()).updateStoreCount(count);
                        }else{
                            ((ShopMyTeamActivity)getActivity()).updateHehuoRenCount(count);
                        }



                        JSONObject selectField = mJsonObject.getJSONObject("select_field");

                        // Each direct level takes its array index as ID and its string as label,
                        // and only the first entry is marked selected. For example three names
                        // give IDs "0", "1" and "2", with "0" selected. An exception while reading
                        // stops the loop and keeps the entries added so far.
                        if(list2.size()<=0){
                            try {
                                JSONArray array2 = selectField.getJSONArray("direct_level");
                                int size2 = array2 == null ? 0 : array2.size();
                                for (int i = 0; i < size2; i++) {
                                    String name = array2.getString(i);
                                    MultipleItemEntity tagEntity2 = MultipleItemEntity.builder().build();
                                    tagEntity2.setField(CommonOb.MultipleFields.ID, String.valueOf(i));
                                    tagEntity2.setField(CommonOb.MultipleFields.TAG, name);
                                    tagEntity2.setField(CommonOb.MultipleFields.STATUS, i==0);
                                    list2.add(tagEntity2);
                                }
                            }catch (Exception e){}
                        }


                        //返佣
                        if(list3.size()<=0){
                            // Return options use the same scheme: array index as ID, first entry
                            // preselected, exceptions swallowed.
                            try {
                                JSONArray array = selectField.getJSONArray("return_select");
                                int size=array==null?0:array.size();
                                for (int i = 0; i < size; i++) {
                                    String name = array.getString(i);
                                    MultipleItemEntity tagEntity = MultipleItemEntity.builder().build();
                                    tagEntity.setField(CommonOb.MultipleFields.ID, String.valueOf(i));
                                    tagEntity.setField(CommonOb.MultipleFields.TAG, name);
                                    tagEntity.setField(CommonOb.MultipleFields.STATUS, i == 0);
                                    list3.add(tagEntity);
                                }
                            }catch (Exception e){}
                        }

                        // tags_select is read again through Gson and re-serialized before its
                        // entries are iterated as key/value pairs. Keys become tag IDs and values
                        // become the names shown, and none start selected. Unlike the lists above,
                        // this step is not wrapped in try; a missing or non-object tags_select
                        // gives no tags.
                        Gson gson = new Gson();
                        Type mapType = new TypeToken<Map<String, Object>>() {}.getType();
                        Map<String, Object> responseMap = gson.fromJson(response, mapType);
                        JSONObject.toJSONString(responseMap);
                        Map outerData = (Map) responseMap.get("data");
                        Map innerData = (Map) outerData.get("data");
                        Map selectFieldMap = (Map) innerData.get("select_field");
                        String selectFieldJson = JSONObject.toJSONString(selectFieldMap);
                        if(list4.size()<=0){
                            JsonObject selectFieldObject = (new JsonParser()).parse(selectFieldJson).getAsJsonObject();
                            JsonElement tagsElement = selectFieldObject.get("tags_select");
                            JsonObject tagsSelect = tagsElement != null && tagsElement.isJsonObject() ? tagsElement.getAsJsonObject() : new JsonObject();
                            if(tagsSelect.size()>0){
                                for (Map.Entry<String, JsonElement> entry :
                                        tagsSelect.entrySet()) {
                                    String key = entry.getKey();
                                    String value= entry.getValue().getAsString();
                                    Log.d("hjb",key + " = " + value);
                                    MultipleItemEntity tagEntity = MultipleItemEntity.builder().build();
                                    tagEntity.setField(CommonOb.MultipleFields.ID, key);
                                    tagEntity.setField(CommonOb.MultipleFields.TAG, value);
                                    tagEntity.setField(CommonOb.MultipleFields.STATUS, false);
                                    list4.add(tagEntity);
                                }
                            }
                        }

                        // Date tabs are built only once. Each of the five date_select objects
                        // becomes a tab only when it has keys. Every tab keeps start_time and
                        // end_time as longs in EXTEND_1 and EXTEND_2, and start_day and end_day as
                        // strings in EXTEND_3 and EXTEND_4; a tab click sends only that second
                        // pair.
                        if (dataList.size() <= 0) {
                            JSONObject date_select = selectField.getJSONObject("date_select");
                            JSONObject today = date_select.getJSONObject("today");
                            JSONObject yesterday = date_select.getJSONObject("yesterday");
                            JSONObject last_7_days = date_select.getJSONObject("last_7_days");
                            JSONObject last_30_days = date_select.getJSONObject("last_30_days");
                            JSONObject last_3_month = date_select.getJSONObject("last_3_month");
                            Set<String> keySet1 = today.keySet();
                            Set<String> keySet2 = yesterday.keySet();
                            Set<String> keySet3 = last_7_days.keySet();
                            Set<String> keySet4 = last_30_days.keySet();
                            Set<String> keySet5 = last_3_month.keySet();
                            // The today tab starts selected and its range is applied at once. Its
                            // start and end days are set, and the list reloads page 1 without the
                            // loader, so the first list shown is filtered to today.
                            if (keySet1.size() > 0) {
                                MultipleItemEntity itemEntity = MultipleItemEntity.builder().build();
                                itemEntity.setField(CommonOb.CommonFields.ID, 1);
                                itemEntity.setField(CommonOb.CommonFields.TEXT, today.getString("desc"));
                                itemEntity.setField(CommonOb.MultipleFields.STATUS, true);
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_1, today.getLongValue("start_time"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_2, today.getLongValue("end_time"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_3, today.getString("start_day"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_4, today.getString("end_day"));
                                dataList.add(itemEntity);
                                startTime=today.getString("start_day");
                                endTime=today.getString("end_day");
                                page=1;
                                getMembers(false);
                            }
                            // The remaining ranges are added unselected, in the order yesterday,
                            // last 7 days, last 30 days, last 3 months.
                            if (keySet2.size() > 0) {
                                MultipleItemEntity itemEntity = MultipleItemEntity.builder().build();
                                itemEntity.setField(CommonOb.CommonFields.ID, 2);
                                itemEntity.setField(CommonOb.CommonFields.TEXT, yesterday.getString("desc"));
                                itemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_1, yesterday.getLongValue("start_time"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_2, yesterday.getLongValue("end_time"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_3, yesterday.getString("start_day"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_4, yesterday.getString("end_day"));
                                dataList.add(itemEntity);
                            }
                            if (keySet3.size() > 0) {
                                MultipleItemEntity itemEntity = MultipleItemEntity.builder().build();
                                itemEntity.setField(CommonOb.CommonFields.ID, 2);
                                itemEntity.setField(CommonOb.CommonFields.TEXT, last_7_days.getString("desc"));
                                itemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_1, last_7_days.getLongValue("start_time"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_2, last_7_days.getLongValue("end_time"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_3, last_7_days.getString("start_day"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_4, last_7_days.getString("end_day"));
                                dataList.add(itemEntity);
                            }
                            if (keySet4.size() > 0) {
                                MultipleItemEntity itemEntity = MultipleItemEntity.builder().build();
                                itemEntity.setField(CommonOb.CommonFields.ID, 2);
                                itemEntity.setField(CommonOb.CommonFields.TEXT, last_30_days.getString("desc"));
                                itemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_1, last_30_days.getLongValue("start_time"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_2, last_30_days.getLongValue("end_time"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_3, last_30_days.getString("start_day"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_4, last_30_days.getString("end_day"));
                                dataList.add(itemEntity);
                            }
                            if (keySet5.size() > 0) {
                                MultipleItemEntity itemEntity = MultipleItemEntity.builder().build();
                                itemEntity.setField(CommonOb.CommonFields.ID, 2);
                                itemEntity.setField(CommonOb.CommonFields.TEXT, last_3_month.getString("desc"));
                                itemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_1, last_3_month.getLongValue("start_time"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_2, last_3_month.getLongValue("end_time"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_3, last_3_month.getString("start_day"));
                                itemEntity.setField(CommonOb.ExtendFields.EXTEND_4, last_3_month.getString("end_day"));
                                dataList.add(itemEntity);
                            }
                            // The tab adapter is created only after dataList holds every tab.
                            initTaList();
                        }
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Loads one page of rows for the current filters into mAdapter. Passing true shows the request
     * loader and also empties the list if the request fails.
     */
    private void getMembers(boolean isLoading) {
        // currentPage and requestId capture the state at send time, and the success handler
        // compares them with the fields when the response arrives.
        currentPage=page;
        final int requestId = ++membersRequestId;
        RestClientBuilder mRestClientBuilder = RestClient.builder().url("v1/member-store/my-team-store-list");
        if (isLoading) {
            mRestClientBuilder.loader(mContext);
        }
        // Only one of nickname and uid carries searchId. With searchType "id" and searchId "123",
        // uid is "123" and nickname is "".
        Call mCall = mRestClientBuilder.params("page", page)
                .params("find_type", memberType)
                .params("page_size", 20)
                .params("nickname", "nickname".equals(searchType) ? searchId : "")
                .params("uid", "id".equals(searchType) ? searchId : "")
                .params("start_day", startTime)
                .params("end_day", endTime)
                .params("tag_id_str", tagIds)
                .params("direct_level", direct_level)
                .params("member_type", memberLevel)
                .params("is_return", isReturn)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The pull-to-refresh spinner stops on every success response, even one
                        // that is then dropped as stale.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                        // Stale responses are dropped here. If another getMembers call started
                        // after this one, requestId no longer equals membersRequestId.
                        if (mAdapter != null && requestId == membersRequestId) {
                            JSONObject mJsonObject = JSON.parseObject(response).getJSONObject("data");
                            JSONArray mArray = mJsonObject.getJSONArray("data");
                            int size = mArray == null ? 0 : mArray.size();
                            List<MultipleItemEntity> mList = new ArrayList<>();
                            // This local shadows the memberType field. Each row stores the value
                            // from DataBaseUtil in EXTEND_98, while find_type above was sent from
                            // the field.
                            int memberType = DataBaseUtil.getMemberType();
                            for (int i = 0; i < size; i++) {
                                JSONObject mObject = mArray.getJSONObject(i);
                                List<MultipleItemEntity> mTagList = new ArrayList<>();
                                JSONArray mTagArray = mObject.getJSONArray("tags");
                                // At most five tags per row are kept. A row with eight tags keeps
                                // the first five, and a missing tags array gives none.
                                int limit = Math.min(5,mTagArray==null?0:mTagArray.size());
                                for (int tagIndex = 0; tagIndex < limit; tagIndex++) {
                                    mTagList.add(MultipleItemEntity.builder()
                                            .setField(CommonOb.MultipleFields.ID, mTagArray.getJSONObject(tagIndex).getString("tag_id"))
                                            .setField(CommonOb.MultipleFields.TAG, mTagArray.getJSONObject(tagIndex).getString("tag_name"))
                                            .build());
                                }
                                // Row fields for ShopTeamAdapterVV. STATUS holds the row's type
                                // and TAG its status, both as ints. EXTEND_1 is true only when
                                // wait_return is 1. EXTEND_7 to EXTEND_9 hold the goods, user and
                                // order counts as strings.
                                mList.add(MultipleItemEntity.builder()
                                        .setField(CommonOb.MultipleFields.IMAGE_URL, mObject.getString("avatar"))
                                        .setField(CommonOb.MultipleFields.TITLE, mObject.getString("nickname"))
                                        .setField(CommonOb.MultipleFields.ID, mObject.getString("id"))
                                        .setField(CommonOb.MultipleFields.PRICE, mObject.getString("actual_fee"))
                                        .setField(CommonOb.MultipleFields.STATUS, mObject.getIntValue("type"))
                                        .setField(CommonOb.MultipleFields.TAG,mObject.getIntValue("status"))
                                        .setField(CommonOb.ExtendFields.EXTEND_1,mObject.getIntValue("wait_return")==1)
                                        .setField(CommonOb.ExtendFields.EXTEND_3, mObject.getString("direct_name"))
                                        .setField(CommonOb.ExtendFields.EXTEND_6, mTagList)
                                        .setField(CommonOb.ExtendFields.EXTEND_2, mObject.getString("remark"))
                                        .setField(CommonOb.ExtendFields.EXTEND_7, mObject.getString("goods_nums"))
                                        .setField(CommonOb.ExtendFields.EXTEND_8, mObject.getString("user_nums"))
                                        .setField(CommonOb.ExtendFields.EXTEND_9, mObject.getString("order_nums"))
                                        .setField(CommonOb.ExtendFields.EXTEND_4, true)
                                        .setField(CommonOb.ExtendFields.EXTEND_99, true)
                                        .setField(CommonOb.ExtendFields.EXTEND_98, memberType)
                                        .build());
                            }

                            // Page 1 replaces all rows and turns load-more off when they don't
                            // fill the list. A later page ends load-more on an empty result and
                            // otherwise marks it complete.
                            if (page == 1) {
                                mAdapter.setNewData(mList);
                                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                if (mList.size() == 0) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                                // Rows are appended only if page has not changed since this
                                // request was sent.
                                if (currentPage==page) {
                                    mAdapter.addData(mList);
                                }
                            }
                            // page advances after every accepted response, even an empty one. A
                            // refresh loads page 1 and leaves page at 2; a load-more then requests
                            // 2 and leaves page at 3.
                            page++;
                        }
                    }
                }).error(new GlobleRecyclerError(mAdapter) {
                    @Override
                    public void onError(int code, String msg) {
                        // GlobleRecyclerError handles the adapter first, then the spinner stops. A
                        // load made with the loader also empties the list so the empty view shows.
                        // This path does not compare requestId.
                        super.onError(code, msg);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }
                        if (isLoading) {
                            mAdapter.setNewData(new ArrayList<>());
                            mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                        }
                    }
                }).build()
                .get();

        mCalls.add(mCall);
    }

    /**
     * Requests the page that the last accepted response left in page, without the loader.
     */
    @Override
    public void onLoadMoreRequested() {
        getMembers(false);
    }

    /**
     * Pull-to-refresh reloads the list from page 1 without the loader and does not request the
     * counts. onResume also runs it after a sign_in event.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getMembers(false);
    }

    /**
     * Shows the search-type popup anchored to the type label, with the current searchType marked
     * as chosen. The pick updates the label and the field's hint.
     */
    private void showSaleOrderType() {
        SearchTypePop typePop = new SearchTypePop(mContext, "team", searchType, new SearchTypePop.OnTypeSelectListener() {
            @Override
            public void onTypeSelect(ChooseTagBean bean) {
                mTvSearchType.setText(bean.getValue());
                // searchType is set before the text is cleared, because the empty-text reload in
                // the watcher goes through refreshData, which reads searchType.
                searchType = bean.getId();
                mEtSearchView.setText("");
                mEtSearchView.setHint("搜索" + bean.getValue());
            }
        });
        typePop.setBackground(0);
        typePop.showPopupWindow(mTvSearchType);
        typePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIconArrow.setText("{icon-7d2}");
            }
        });
    }

    /**
     * Shows dataList as a horizontal tab row where only one tab is selected. Tapping a tab that is
     * not selected applies its day range to the list.
     */
    private void initTaList() {
        tabAdapter = new ShopFanTabAdapter(R.layout.item_fan_tab_layout, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mEtTabLayoutList.setLayoutManager(manager);
        mEtTabLayoutList.setAdapter(tabAdapter);
        tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_tab) {
                    if (adapter != null) {
                        MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                        if (EmptyUtils.isNotEmpty(entity)) {
                            boolean status = entity.getField(CommonOb.MultipleFields.STATUS);
                            // Tapping the tab that is already selected does nothing. Otherwise the
                            // tapped tab becomes the only selected one, and every other tab is
                            // cleared and redrawn.
                            if (status) {
                                return;
                            } else {
                                entity.setField(CommonOb.MultipleFields.STATUS, !status);
                                adapter.notifyItemChanged(position);
                            }

                            List<MultipleItemEntity> mData = adapter.getData();
                            int size = mData == null ? 0 : mData.size();
                            for (int i = 0; i < size; i++) {
                                if (position == i) {

                                } else {
                                    mData.get(i).setField(CommonOb.MultipleFields.STATUS, false);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                            // The tab's start_day and end_day strings, from EXTEND_3 and EXTEND_4,
                            // replace the range, and the list reloads page 1 with the loader. The
                            // counts are not fetched again here.
                            page = 1;
                            startTime = entity.getField(CommonOb.ExtendFields.EXTEND_3);
                            endTime = entity.getField(CommonOb.ExtendFields.EXTEND_4);
                            getMembers(true);
                            hideSoftKeyboard();
                        }
                    }
                }
            }

        });
    }

    /**
     * Returns "nickname" until the search-type popup or refreshData changes it.
     */
    public String getSearchType() {
         return searchType;
    }
}
