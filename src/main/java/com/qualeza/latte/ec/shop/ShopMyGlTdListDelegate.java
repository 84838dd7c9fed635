/*
 * Shows a paged, pull-to-refresh list of member level-adjustment records from the team-update-list
 * endpoint; each row shows the user, an old→new level change and the time of the change.
 * onBindView wires the views and then starts two requests: one builds the date-filter popup from
 * the record-filter endpoint, and the other loads the first page of records. The fields page,
 * searchId and created_at_start/end persist between requests. Refresh, load-more, search and
 * filter all go through getMembers, which uses whatever values those fields hold at that moment.
 * Tapping a row opens the user detail route.
 */
package com.qualeza.latte.ec.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.GlobleSmartRefreshRecyclerError;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.config.TonnyUtil;
import com.qualeza.latte.ec.shop.pop.MemberTdSxPop;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as its own refresh and load-more listener. Pull-down restarts at page 1, and reaching the
 * end of the list requests the current value of page.
 */
public class ShopMyGlTdListDelegate extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These are values for the type argument of newInstance. memberType starts as
     * MEMBER_TYPE_STORE and is overwritten from the arguments in onBindView.
     */
    public static final int MEMBER_TYPE_STORE = 1;
    public static final int MEMBER_TYPE_MEMBER = 2;
    private MySqPersonAdapter adapter;

    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.et_search_view)
    EditWithClearWidget mEtSearchView;
    @BindView(R2.id.layoutChoose)
    LinearLayoutCompat chooselly;

    /**
     * Stays null until the record-filter request succeeds, and until then taps on the filter row
     * do nothing.
     */
    private MemberTdSxPop sxPop;

    private JSONObject jsonObject;


    private int memberType = MEMBER_TYPE_STORE;

    /**
     * The next page to request, starting at 1. It advances only after a non-empty page arrives,
     * and refresh, search and filter commit all reset it to 1.
     */
    private int page = 1;

    /**
     * The date range chosen in the filter popup. It is sent with every list request, including
     * refreshes and searches, until the popup commits new values.
     */
    private String created_at_start = "";
    private String created_at_end = "";
    /**
     * Sent as user_keywords. It is set by the search action and by refreshData, which also runs
     * when the box is cleared.
     */
    private String searchId = "";


    /**
     * Stores memberType under the "type" argument key, which onBindView reads back. A fragment
     * created without arguments would make getArguments() return null there.
     */
    public static ShopMyGlTdListDelegate newInstance(int memberType) {
        ShopMyGlTdListDelegate newInstance = new ShopMyGlTdListDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", memberType);
        newInstance.setArguments(bundle);
        return newInstance;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_gl_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);

        memberType = getArguments().getInt("type");

        adapter = new MySqPersonAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Binding load-more to this RecyclerView makes the adapter call onLoadMoreRequested when
        // the user scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, mRecyclerView);

        // Both requests start here without waiting on each other. The filter row works only once
        // the first one has returned successfully.
        getFilterList();
        getMembers();

        // This "no data" view appears when page 1 comes back empty and setNewData clears the list.
        View tmepView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) tmepView.findViewById(R.id.tvText)).setText("暂无数据");
        adapter.setEmptyView(tmepView);


        mEtSearchView.setHint("用户昵称/ID");

        // On the keyboard search key, an empty box is rejected with a prompt only when no keyword
        // is active. If a keyword is active, searching with an empty box clears it and reloads the
        // full list. Returning true consumes the action either way.
        mEtSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = mEtSearchView.getText().toString();
                if (TextUtils.isEmpty(searchId) && TextUtils.isEmpty(keyword)) {
                    showMessage("请输入搜索内容");
                } else {
                    searchId = keyword;
                    refreshData(keyword);
                    //关闭键盘
                    hideSoftKeyboard();
                }
                return true;
            }
            return false;
        });

        mEtSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入框清空时重新加载列表
                // Only clearing the box triggers a reload; typing text waits for the search
                // action, which is also what sets searchId.
                if (TextUtils.isEmpty(s)) {
                    refreshData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

        });


        // The commit listener is reattached on every tap. Committing stores the new date range,
        // restarts from page 1 with the current keyword kept, and closes the popup.
        chooselly.setOnClickListener(v -> {
            if (sxPop != null) {
                sxPop.setCommitListener((String startTime, String endTime) -> {
                    created_at_start = startTime;
                    created_at_end = endTime;
                    page = 1;
                    getMembers();
                    if (sxPop.isShowing()) {
                        sxPop.dismiss();
                    }
                });
                sxPop.showPopupWindow();
            }
        });

    }


    /**
     * Called once, from onBindView. The popup is created only on success, so if this request fails
     * the filter row never opens.
     */
    private void getFilterList() {
        Call calls = RestClient.builder()
                .url("v1/member-store/record-filter")
                .success(response -> {
                    JSONObject jsonObjectAll = JSON.parseObject(response);
                    jsonObject = jsonObjectAll.getJSONObject("data");
                    sxPop = new MemberTdSxPop(mContext, jsonObject);
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(calls);
    }


    //调整记录
    private void getMembers() {
        final int tempPage = page;
        // Requests ten records per page using the current date range and keyword. The call is
        // added to the base class's mCalls list.
        Call calls = RestClient.builder()
                .url("v1/member-store/team-update-list")
                .params("page", page)
                .params("pageSize", 10)
                .params("created_at_start", created_at_start)
                .params("created_at_end", created_at_end)
                .params("user_keywords", searchId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Drops stale responses. For example, if a refresh resets page to 1 while
                        // page 3 is loading, tempPage is 3 and does not equal 1, so that response
                        // changes neither the list nor the refresh indicator.
                        if (tempPage != page) {
                            return;
                        }
                        // After unbind the view fields are null, so a response that arrives late
                        // must not touch the layout.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh();
                        }


                        JSONObject jsonObjectAll = JSON.parseObject(response);
                        JSONObject dateObject = jsonObjectAll.getJSONObject("data");
                        JSONArray dataArray = dateObject == null ? null : dateObject.getJSONArray("items");

                        // A missing "data" object or "items" array is treated as an empty page.
                        int size = dataArray == null ? 0 : dataArray.size();

                        List<MultipleItemEntity> data = new ArrayList<>();

                        for (int i = 0; i < size; i++) {
                            JSONObject listItem = dataArray.getJSONObject(i);
                            MultipleItemEntity entity = MultipleItemEntity.builder().build();

                            // The uid feeds both the ID shown in the title and the detail
                            // navigation. The record's own id is stored under GOODS_ID, which
                            // convert never reads.
                            entity.setField(CommonOb.MultipleFields.ID, listItem.getString("uid"));
                            entity.setField(CommonOb.MultipleFields.GOODS_ID, listItem.getString("id"));
                            entity.setField(CommonOb.MultipleFields.IMAGE_URL, listItem.getString("avatar"));
                            entity.setField(CommonOb.MultipleFields.NAME, listItem.getString("username"));

                            entity.setField(CommonOb.ExtendFields.EXTEND_1, listItem.getString("created_at"));


                            String old = listItem.getString("old_level_name");
                            String newName = listItem.getString("new_level_name");

                            // Builds display text such as "A→B". StringBuffer appends a missing
                            // level name as the text "null".
                            StringBuffer stringBuffer = new StringBuffer()
                                    .append(old)
                                    .append("→")
                                    .append(newName);
                            entity.setField(CommonOb.ExtendFields.EXTEND_10, stringBuffer.toString());

                            // Stores the new level name on its own; convert passes it to TonnyUtil
                            // when styling the description.
                            entity.setField(CommonOb.ExtendFields.EXTEND_13, listItem.getString("new_level_name"));

                            data.add(entity);
                        }


                        // For an empty page, load-more is ended with loadMoreEnd(true), and on
                        // page 1 the list is also cleared so the empty view shows. page does not
                        // advance, so a later load-more would ask for the same page again.
                        if (data.size() == 0) {
                            adapter.loadMoreEnd(true);
                            if (page == 1) {
                                adapter.setNewData(data);
                                adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            }
                        } else {
                            // Page 1 replaces the list and later pages are appended, after which
                            // page advances. For example, a first load of 10 items sets page to 2,
                            // and the next scroll to the end requests page 2.
                            if (page == 1) {
                                adapter.setNewData(data);
                                adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                            } else {
                                adapter.addData(data);
                            }
                            adapter.loadMoreComplete();
                            page++;
                        }
                    }
                })
                .error(new GlobleSmartRefreshRecyclerError(adapter, mSwipeRefreshLayout))
                .build()
                .get();

        mCalls.add(calls);

    }

    /**
     * Restarts the list at page 1 with a new keyword. The search action and clearing the search
     * box both call it.
     */
    public void refreshData(String newkey) {
        this.searchId = newkey;
        page = 1;
        getMembers();
    }

    /**
     * Binds one record per row, reading the MultipleItemEntity keys that getMembers filled in.
     */
    private class MySqPersonAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

        public MySqPersonAdapter(List<MultipleItemEntity> data) {
            super(R.layout.item_shop_td_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MultipleItemEntity entity) {
            if (EmptyUtils.isEmpty(entity)) {
                return;
            }

            AppCompatImageView storeimg = (AppCompatImageView) holder.getView(R.id.item_img);
            AppCompatTextView storeName = (AppCompatTextView) holder.getView(R.id.item_text_name);
            AppCompatTextView itemBldesc = (AppCompatTextView) holder.getView(R.id.item_text_bd);
            AppCompatTextView itemTime = (AppCompatTextView) holder.getView(R.id.item_text_yy);


            String id = entity.getField(CommonOb.MultipleFields.ID);
            String itemTitle = entity.getField(CommonOb.MultipleFields.NAME);
            String imgUrl = entity.getField(CommonOb.MultipleFields.IMAGE_URL);

            String bdDesc = entity.getField(CommonOb.ExtendFields.EXTEND_10);
            String updatetype = entity.getField(CommonOb.ExtendFields.EXTEND_13);

            String updateTime = entity.getField(CommonOb.ExtendFields.EXTEND_1);


            GlideApp.with(mContext)
                    .load(imgUrl)
                    .apply(ImageOptionUtils.getNormalAvatorOptions())
                    .into(storeimg);

            // The title reads "name(ID:uid)", or just the uid in parentheses when the name is
            // empty.
            if (EmptyUtils.isNotEmpty(itemTitle)) {
                storeName.setText(itemTitle + "(ID:" + id + ")");
            } else {
                storeName.setText("(ID" + id + ")");
            }

            // Shows "调整变动:" (adjustment change) followed by the old→new text, styled by TonnyUtil
            // using the new level name and a default color. Otherwise the text is cleared, because
            // a recycled holder may still show a previous row's text.
            if (EmptyUtils.isNotEmpty(bdDesc)) {
                itemBldesc.setText("调整变动:" + bdDesc);
                TonnyUtil.tonnyColorStyle(mContext, itemBldesc, updatetype, "#202124");
            } else {
                itemBldesc.setText("");
            }

            if (EmptyUtils.isNotEmpty(updateTime)) {
                itemTime.setText("调整时间:" + updateTime);
            } else {
                itemTime.setText("");
            }

            String uid = entity.getField(CommonOb.MultipleFields.ID);
            // Each row opens the user detail route with that row's uid.
            holder.itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/shop/user/detail")
                        .withString("uid", uid)
                        .navigation();
            });

        }
    }

    /**
     * Requests the current page, which the last non-empty response has already advanced.
     */
    @Override
    public void onLoadMoreRequested() {
        getMembers();
    }

    /**
     * Pull-down goes back to page 1 and keeps the current keyword and date range.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getMembers();
    }
}
