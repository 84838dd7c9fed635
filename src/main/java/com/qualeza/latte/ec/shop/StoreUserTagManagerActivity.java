/*
 * Screen where a store owner manages user tags: it loads the tags from the tags-manage endpoint,
 * then lets the user search, add, rename, check and delete them. getList turns the response into
 * row entities, keeps the full set in allData and hands it to the adapter. Search filters from
 * allData, add and edit dialogs update both allData and the adapter, and delete posts the checked
 * IDs and reloads. Each row's STATUS field holds its checkbox state, which the select-all toggle,
 * the per-row toggles and delete all read or write. The show_add_btn flag from the server decides
 * whether the add button is shown.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.shop.adapter.StoreUserTagManagerAdapter;
import com.qualeza.latte.ec.shop.pop.StoreUseTagAddDialog;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@Route(path = "/shop/user/tag/manager")
public class StoreUserTagManagerActivity extends BaseActivity {
    /**
     * These views are looked up with findViewById in onBindView rather than bound by annotation,
     * so they stay null until onBindView runs.
     */
    IconTextView iconAll;
    EditText edtSearch;
    TextView tvDelete;
    TextView tvAdd;
    RecyclerView recyclerView;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    /**
     * Header select-all state, flipped by the header click and recomputed after each row toggle.
     */
    boolean isSelected;
    StoreUserTagManagerAdapter adapter;
    /** Full unfiltered tag list; search filters from here rather than from the adapter rows. */
    private List<MultipleItemEntity> allData = new ArrayList<>();
    /**
     * Holds the last show_add_btn value; 1 shows the add button, any other value hides it.
     */
    private int showAddBtn = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_store_user_tag_manager;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        mTvTitle.setText("管理标签");
        mIconBack.setOnClickListener(v -> finish());
        setStatusBarHeight(mLayoutToolbar);

        iconAll = (IconTextView) findViewById(R.id.icon_selected);
        edtSearch = (EditText) findViewById(R.id.edt_search);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null id and tag are passed here, while the edit path passes the row's current
                // values.
                StoreUseTagAddDialog popupWindow = new StoreUseTagAddDialog(mContext, null, null, new StoreUseTagAddDialog.UseTagAddListener() {
                    @Override
                    public void onSuccess(String id, String tag) {
                        // A new tag starts with a count of 0 and unchecked, and it is added to
                        // allData as well as the adapter so a later search can find it.
                        MultipleItemEntity entity = MultipleItemEntity.builder()
                                .setField(CommonOb.MultipleFields.ID, id)
                                .setField(CommonOb.MultipleFields.TAG, tag)
                                .setField(CommonOb.MultipleFields.NUMBER, 0)
                                .setField(CommonOb.MultipleFields.STATUS, false)
                                .build();
                        allData.add(entity);
                        adapter.addData(entity);
                        // Re-reads show_add_btn so the add button hides if the server now reports
                        // a value other than 1.
                        getShowAdd();
                    }
                });
                popupWindow.showPopupWindow();
            }
        });
        // The adapter is created before the first getList call because that call's response writes
        // into it.
        adapter = new StoreUserTagManagerAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text reloads the full list from the server. Non-empty text filters the
                // full list kept in allData, so both narrowing and widening a query work.
                String name = s.toString();
                if (TextUtils.isEmpty(name)) {
                    getList();
                } else {
                    List<MultipleItemEntity> data = allData;
                    List<MultipleItemEntity> newData = new ArrayList<>();
                    for (MultipleItemEntity entity : data) {
                        String tag = entity.getField(CommonOb.MultipleFields.TAG);
                        // This is a case-sensitive substring match: "vip" matches "vip-gold" but
                        // not "VIP".
                        if (tag.contains(name)) {
                            newData.add(entity);
                        }
                    }
                    adapter.setNewData(newData);
                }
            }
        });
        getList();
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows currently in the adapter are checked, so with a search active, checked
                // rows that are hidden by the filter are not deleted.
                List<String> tagIds = new ArrayList<>();
                List<MultipleItemEntity> data = adapter.getData();
                for (MultipleItemEntity entity : data) {
                    boolean status = entity.getField(CommonOb.MultipleFields.STATUS);
                    if (status) {
                        tagIds.add(entity.getField(CommonOb.MultipleFields.ID));
                    }
                }
                if (tagIds.size() > 0) {
                    // For example, checked IDs "3" and "7" become "3,7"; when nothing is checked,
                    // no request is sent.
                    String ids = TextUtils.join(",", tagIds);
                    deleteTag(ids);
                }
            }
        });
        iconAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies only to the adapter's current rows. Filtered rows are the same objects
                // as in allData, so their STATUS changes there too, while rows hidden by the
                // filter are left as they were.
                isSelected = !isSelected;
                if (isSelected) {
                    iconAll.setTextColor(Color.parseColor("#FC0D5E"));
                    iconAll.setText("{icon-648}");
                } else {
                    iconAll.setTextColor(Color.parseColor("#B4B4B4"));
                    iconAll.setText("{icon-647}");
                }
                List<MultipleItemEntity> data = adapter.getData();
                List<MultipleItemEntity> newList = new ArrayList<>();
                for (MultipleItemEntity entity : data) {
                    entity.setField(CommonOb.MultipleFields.STATUS, isSelected);
                    newList.add(entity);
                }
                adapter.setNewData(newList);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItemEntity item = (MultipleItemEntity) adapter.getItem(position);
                if (view.getId() == R.id.tv_edt) {
                    // The edit keeps the old row's count and checked state and replaces only the
                    // id and tag.
                    StoreUseTagAddDialog popupWindow = new StoreUseTagAddDialog(mContext, item.getField(CommonOb.MultipleFields.ID), item.getField(CommonOb.MultipleFields.TAG), new StoreUseTagAddDialog.UseTagAddListener() {
                        @Override
                        public void onSuccess(String id, String tag) {
                            MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setField(CommonOb.MultipleFields.ID, id)
                                    .setField(CommonOb.MultipleFields.TAG, tag)
                                    .setField(CommonOb.MultipleFields.NUMBER, item.getField(CommonOb.MultipleFields.NUMBER))
                                    .setField(CommonOb.MultipleFields.STATUS, item.getField(CommonOb.MultipleFields.STATUS))
                                    .build();
                            // indexOf can find the row because filtered rows are the same objects
                            // held in allData. Replacing it there lets a later search see the new
                            // name.
                            int fullIndex = allData.indexOf(item);
                            if (fullIndex >= 0) {
                                allData.set(fullIndex, entity);
                            }
                            // position refers to the adapter's current, possibly filtered, list
                            // and not to allData.
                            adapter.setData(position, entity);
                        }
                    });
                    popupWindow.showPopupWindow();
                } else if (view.getId() == R.id.icon_selected) {
                    boolean isSelected = item.getField(CommonOb.MultipleFields.STATUS);
                    if (isSelected) {
                        item.setField(CommonOb.MultipleFields.STATUS, false);
                    } else {
                        item.setField(CommonOb.MultipleFields.STATUS, true);
                    }
                    adapter.setData(position, item);
                    List<MultipleItemEntity> data = adapter.getData();
                    int status = 0;
                    for (MultipleItemEntity entity2 : data) {
                        boolean isSelect = entity2.getField(CommonOb.MultipleFields.STATUS);
                        if (isSelect) {
                            status++;
                        }
                    }
                    // Sets the header to selected only when every shown row is checked, for
                    // example 3 of 3; 2 of 3 clears it.
                    if (status == data.size()) {
                        StoreUserTagManagerActivity.this.isSelected = true;
                        iconAll.setTextColor(Color.parseColor("#00A0E9"));
                        iconAll.setText("{icon-7a7}");
                    } else {
                        StoreUserTagManagerActivity.this.isSelected = false;
                        iconAll.setTextColor(Color.parseColor("#B4B4B4"));
                        iconAll.setText("{icon-70c}");
                    }
                }
            }
        });
    }

    /**
     * Calls the same endpoint as getList but reads only show_add_btn, leaving the rows untouched.
     */
    private void getShowAdd() {
        Call call = RestClient.builder()
                .url("v2/group-owner/tags-manage")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showAddBtn = JSON.parseObject(response).getJSONObject("data").getIntValue("show_add_btn");
                        if (showAddBtn == 1) {
                            tvAdd.setVisibility(View.VISIBLE);
                        } else {
                            tvAdd.setVisibility(View.GONE);
                        }
                    }
                })
                .build()
                .get();
        // The call is stored in the inherited mCalls list with the activity's other requests.
        mCalls.add(call);
    }

    private void getList() {
        Call call = RestClient.builder()
                .url("v2/group-owner/tags-manage")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        JSONArray list = data.getJSONArray("items");
                        showAddBtn = JSON.parseObject(response).getJSONObject("data").getIntValue("show_add_btn");
                        // If "items" is missing, size is 0 and the adapter gets an empty list.
                        int size = list != null ? list.size() : 0;
                        List<MultipleItemEntity> entityList = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            JSONObject itemData = list.getJSONObject(i);
                            MultipleItemEntity entity = MultipleItemEntity.builder()
                                    .setField(CommonOb.MultipleFields.TAG, itemData.getString("tag_name"))
                                    .setField(CommonOb.MultipleFields.NUMBER, itemData.getString("tag_cnt"))
                                    .setField(CommonOb.MultipleFields.ID, itemData.getString("tag_id"))
                                    .setField(CommonOb.MultipleFields.STATUS, false)
                                    .build();
                            entityList.add(entity);
                        }
                        // allData is kept as a separate list from the one handed to the adapter,
                        // so a filtered setNewData never replaces the full set.
                        allData = new ArrayList<>(entityList);
                        adapter.setNewData(entityList);
                        if (showAddBtn == 1) {
                            tvAdd.setVisibility(View.VISIBLE);
                        } else {
                            tvAdd.setVisibility(View.GONE);
                        }
                    }
                })
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Sends tagStr as the raw tag_ids body. On success it reloads through getList, which rebuilds
     * the rows with every STATUS set to false.
     */
    private void deleteTag(String tagStr) {
        Call call = RestClient.builder()
                .url("v2/group-owner/tags-del")
                .params("tag_ids", tagStr)
                .raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        getList();
                    }
                })
                .build()
                .postRaw();
        mCalls.add(call);
    }
}
