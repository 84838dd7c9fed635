/*
 * Shows one tab of store-entry applications, chosen by the type argument, as a paged list from
 * v1/member-store/apply-list. Pull-to-refresh and onSearch both reset page to 1 through onRefresh,
 * while load-more reuses the page already advanced. getAuditList sends page, type and both search
 * fields, then replaces the list for page 1 or appends otherwise. The dropdown sets searchType,
 * which decides whether the next search fills searchName or searchId. Reloads requested by events
 * wait behind the isRefresh flag until onResume.
 */
package com.qualeza.latte.ec.shop;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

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
import com.qualeza.latte.config.ARouterConstant;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.shop.adapter.AuditListAdapter;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.typechoose.TypeChooseBean;
import com.qualeza.latte.ui.widget.typechoose.TypeChooseWidget;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 审核管理的一页：type 0 待审核、1 已审核。分页列出入驻申请（v1/member-store/apply-list），
 * 可按昵称或 ID 搜索；点“审核/详情”进入审核详情页，审核后（SHOP_AUDIT_REFRESH）重新加载
 */
public class BaseAuditListDelegate extends BaseFragment implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, TypeChooseWidget.TypeChooseClickListener {

    @BindView(R.id.layoutTop)
    LinearLayoutCompat mLayoutTop;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.typeChooseWidget)
    TypeChooseWidget mTypeChooseWidget;
    @BindView(R.id.tvSearchType)
    AppCompatTextView mTvSearchType;
    @BindView(R.id.iconArrow)
    IconTextView mIconArrow;
    @BindView(R.id.et_search_view)
    EditWithClearWidget mEtSearchView;
    @BindView(R.id.layoutSearch)
    LinearLayoutCompat mLayoutSearch;

    /**
     * 0 待审核，1 已审核
     */
    private int type = 0;
    /**
     * The next page to request. It only moves forward on a successful response, so after a failed
     * request the same page is asked for again.
     */
    private int page = 1;
    /**
     * Also serves as the end-of-list threshold: a response with fewer items than this ends
     * load-more.
     */
    private int pageSize = 10;
    private AuditListAdapter mAdapter = null;
    /**
     * Set by onMessageEvent and consumed once by onResume, so several events before the page comes
     * back lead to a single reload.
     */
    private boolean isRefresh = false;
    /**
     * "2" 按昵称搜索，"1" 按 ID 搜索
     */
    private String searchType = "2";
    /**
     * After onSearch at most one of searchName and searchId is non-empty. Both are always sent,
     * the unused one as an empty string.
     */
    private String searchName = "";
    private String searchId = "";
    /**
     * Dropdown entries built in initSearchType; entry 0 is the default search mode.
     */
    private final List<TypeChooseBean> searchTypes = new ArrayList<>();

    /**
     * The type is stored in the arguments and read back in onBindView.
     */
    public static BaseAuditListDelegate newInstance(int type) {
        BaseAuditListDelegate delegate = new BaseAuditListDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_audit_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // With no arguments the tab falls back to type 0.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        mSmartRefresh.setOnRefreshListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AuditListAdapter(new ArrayList<>());
        mRecycler.setAdapter(mAdapter);
        // Load-more is tied to the RecyclerView so the adapter can ask for the next page when the
        // list end is reached.
        mAdapter.setOnLoadMoreListener(this, mRecycler);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText(type == 0 ? "暂无待审核的申请" : "暂无审核记录");
        mAdapter.setEmptyView(emptyView);
        // Only taps on an item's tvBtn open the detail page; other child clicks are ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvBtn) {
                openDetail((MultipleItemEntity) adapter.getItem(position));
            }
        });

        initSearchType();
        // 搜索方式下拉：点击切换显示
        mLayoutTop.setOnClickListener(v -> mTypeChooseWidget.setVisibility(
                mTypeChooseWidget.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Searches on the keyboard search action or on an Enter key event, then hides the
        // keyboard. Returning true consumes the action.
        mEtSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                onSearch(mEtSearchView.getText() == null ? "" : mEtSearchView.getText().toString().trim());
                hideSoftKeyboard();
                return true;
            }
            return false;
        });
        getAuditList();
    }

    private void initSearchType() {
        // Nickname is listed first, so the screen opens searching by nickname, value "2".
        searchTypes.add(new TypeChooseBean("搜索昵称", "2", 1));
        searchTypes.add(new TypeChooseBean("搜索ID", "1", 2));
        mTvSearchType.setText(searchTypes.get(0).getKey());
        searchType = searchTypes.get(0).getValue();
        mEtSearchView.setHint("输入用户昵称");
        mTypeChooseWidget.setListener(this);
        mTypeChooseWidget.setDatas(searchTypes);
    }

    /**
     * 只按当前搜索方式带一个条件
     */
    private void onSearch(String value) {
        // For example, searchType "1" with input "1024" gives searchId "1024" and searchName "",
        // so the request sends uid=1024 and an empty nickname. Searching by nickname clears the id
        // the same way.
        if ("1".equals(searchType)) {
            searchId = value;
            searchName = "";
        } else {
            searchName = value;
            searchId = "";
        }
        // Going through onRefresh resets page to 1, so filtered results replace the current list
        // instead of being appended.
        onRefresh(mSmartRefresh);
    }

    @Override
    public void onItemSelect(TypeChooseBean typeChooseBean) {
        mTvSearchType.setText(typeChooseBean.getKey());
        searchType = typeChooseBean.getValue();
        // Clearing the text does not reload the list; the previous filter stays in force until the
        // next search.
        mEtSearchView.setText("");
        if ("1".equals(searchType)) {
            mEtSearchView.setHint("输入用户ID");
            // Ids are typed on a numeric keyboard, and nicknames switch back to plain text.
            mEtSearchView.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtSearchView.setHint("输入用户昵称");
            mEtSearchView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * 审核详情页的参数都来自列表项，详情页审核后发 SHOP_AUDIT_REFRESH
     */
    private void openDetail(MultipleItemEntity item) {
        // adapter.getItem returns null for a position outside the data, and then nothing opens.
        if (item == null) {
            return;
        }
        // Read into an int because withInt takes a primitive. STATUS was stored with getIntValue,
        // which yields 0 when the field is missing.
        final int status = item.getField(CommonOb.MultipleFields.STATUS);
        ARouter.getInstance()
                .build(ARouterConstant.Shop.SHOP_AUDIT_LIST_DETAIL)
                .withInt("status", status)
                .withString("avatar", item.getField(CommonOb.MultipleFields.IMAGE_URL))
                .withString("name", item.getField(CommonOb.MultipleFields.NAME))
                .withString("time", item.getField(CommonOb.MultipleFields.TIME))
                .withString("uid", item.getField(CommonOb.CommonFields.USERID))
                .withString("wx", item.getField(CommonOb.ExtendFields.EXTEND_1))
                .withString("phone", item.getField(CommonOb.ExtendFields.EXTEND_2))
                .withString("reason", item.getField(CommonOb.ExtendFields.EXTEND_3))
                .withString("id", item.getField(CommonOb.MultipleFields.ID))
                .navigation(mContext);
    }

    /**
     * Fetches the page held in page, using the current type and filters.
     */
    private void getAuditList() {
        // The page is captured when the request starts, so the response is handled as that page
        // even if page changes meanwhile.
        final int tempPage = page;
        Call call = RestClient.builder()
                .url("v1/member-store/apply-list")
                .params("page", page)
                .params("page_size", pageSize)
                .params("type", type)
                .params("nickname", searchName)
                .params("uid", searchId)
                .success(response -> {
                    // Runs for load-more too, ending any refresh spinner. The null check covers a
                    // response that arrives after the views are unbound.
                    if (mSmartRefresh != null) {
                        mSmartRefresh.finishRefresh();
                    }
                    if (mAdapter == null) {
                        return;
                    }
                    JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    JSONArray items = data == null ? null : data.getJSONArray("items");
                    // A missing data object or items array counts as zero items. On page 1 that
                    // shows the empty view and ends load-more.
                    int size = items == null ? 0 : items.size();
                    List<MultipleItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.getJSONObject(i);
                        list.add(MultipleItemEntity.builder()
                                .setField(CommonOb.MultipleFields.ID, item.getString("id"))
                                .setField(CommonOb.CommonFields.USERID, item.getString("uid"))
                                .setField(CommonOb.MultipleFields.IMAGE_URL, item.getString("avatar"))
                                .setField(CommonOb.MultipleFields.NAME, item.getString("username"))
                                .setField(CommonOb.MultipleFields.TIME, item.getString("created_at"))
                                .setField(CommonOb.MultipleFields.STATUS, item.getIntValue("status"))
                                .setField(CommonOb.MultipleFields.STATUS_NAME, item.getString("status_name"))
                                .setField(CommonOb.ExtendFields.EXTEND_1, item.getString("wechat"))
                                .setField(CommonOb.ExtendFields.EXTEND_2, item.getString("phone"))
                                .setField(CommonOb.ExtendFields.EXTEND_3, item.getString("reason"))
                                .build());
                    }
                    // Page 1 replaces the data, and disableLoadMoreIfNotFullPage turns load-more
                    // off when the first page does not fill the screen.
                    if (tempPage == 1) {
                        mAdapter.setNewData(list);
                        mAdapter.disableLoadMoreIfNotFullPage(mRecycler);
                    } else {
                        mAdapter.addData(list);
                    }
                    // 不满一页说明已经到底
                    if (size < pageSize) {
                        // With pageSize 10, a response of 7 items ends loading here. A response of
                        // exactly 10 keeps loading open, so a final full page costs one more
                        // request that comes back short and then ends.
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // For example, a request made for page 3 sets page to 4 on success.
                    page = tempPage + 1;
                })
                .error(new GlobleSmartRefreshRecyclerError(mAdapter, mSmartRefresh))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getAuditList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses page as left by the last success, which is already the next page to load.
        getAuditList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so that the reload happens only once.
        if (isRefresh) {
            isRefresh = false;
            onRefresh(mSmartRefresh);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // 审核结果提交后两页都要重新加载，等页面可见时再加载
        if ("SHOP_AUDIT_REFRESH".equals(event.getAction()) || "sign_in".equals(event.getAction())) {
            // A sign-in event triggers the same deferred reload as a submitted review.
            isRefresh = true;
        }
    }
}
