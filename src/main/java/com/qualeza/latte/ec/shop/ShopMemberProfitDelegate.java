/*
 * Shows a shop member's profit records for the day range passed in through start_day and end_day,
 * grouped under date headers. getProList fetches the records and flattens the response's
 * date-keyed object into one list: a type 1 header for each date, followed by that date's type 2
 * record rows, all starting expanded. Tapping a header's time or arrow flips that header's STATUS
 * and copies the new state into EXTEND_10 of the records that follow it with the same TIME, and
 * the adapter is then told to redraw them. Pulling to refresh repeats the same request and
 * replaces the list.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.shop.adapter.ProfitAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 收益记录列表
 */
@Route(path = "/shop/member/profit")
public class ShopMemberProfitDelegate extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.mPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.profit_list)
    RecyclerView profitList;

    @Override
    public int setLayout() {
        return R.layout.delegate_member_profit_layout;
    }

    /**
     * Filled from the launching Intent by the Autowired injector and sent unchanged as a request
     * parameter, so it is null when the extra was absent.
     */
    @Autowired(name = "start_day")
    public String start_day;

    @Autowired(name = "end_day")
    public String end_day;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("订单");
        initView();
    }

    /**
     * Created in initView before the first request; both the click handler and the response
     * callback read it.
     */
    ProfitAdapter profitAdapter;

    /**
     * Installs an empty adapter before the first fetch, so the response callback finds
     * profitAdapter set and the empty-list layout shows until data arrives.
     */
    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        profitList.setLayoutManager(new LinearLayoutManager(mContext));
        profitAdapter = new ProfitAdapter(new ArrayList<>());
        profitAdapter.setEmptyView(R.layout.empty_list_order, profitList);
        profitList.setAdapter(profitAdapter);
        profitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Taps on other child views of a row are ignored; only a header's time label or
                // arrow toggles its group.
                if(id!=R.id.profit_time&&id!=R.id.iconArrow){
                    return;
                }
                if (profitAdapter == null) {
                    return;
                }
                List<MultipleItemEntity> data = profitAdapter.getData();
                // time holds the tapped header's date only until the next header resets it, so
                // only the records directly after the tapped header can match; status carries the
                // header's new state to them.
                String time = "";
                int refreshNum = 0;
                boolean status = false;
                for (int i = 0, size = data == null ? 0 : data.size(); i < size; i++) {
                    MultipleItemEntity multipleItemEntity = data.get(i);
                    int itemType = multipleItemEntity.getItemType();
                    // Type 1 items are date headers. The scan flips STATUS only on the tapped header
                    // and remembers that header's TIME and new state for the records that follow.
                    if (itemType == 1) {
                        // date header: toggle expanded state
                        if (i != position) {
                            time = "";
                        } else if ((Boolean) multipleItemEntity.getField(CommonOb.MultipleFields.STATUS)) {
                            time = multipleItemEntity.getField(CommonOb.MultipleFields.TIME);
                            multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, false);
                            status = false;
                        } else {
                            time = multipleItemEntity.getField(CommonOb.MultipleFields.TIME);
                            multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, true);
                            status = true;
                        }
                    } else if (itemType == 2) {
                        // record row: follow the header of the same day
                        String timeT = multipleItemEntity.getField(CommonOb.MultipleFields.TIME);
                        // Records before the tapped header, or under other headers, see an empty
                        // time and are left unchanged.
                        if (EmptyUtils.isNotEmpty(time)) {
                            if (timeT.equals(time)) {
                                refreshNum++;
                                multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_10, status);
                            }
                        }
                    }
                }
                // Redraws the header plus the records counted after it, on the basis that they sit
                // together: a header at position 3 with records at 4 and 5 gives refreshNum 2 and
                // a range of 3 items, positions 3 to 5. A header with no matching records has its
                // STATUS flipped, but no redraw is requested.
                if (refreshNum>0){
                    adapter.notifyItemRangeChanged(position, refreshNum + 1);
                }
            }
        });
        getProList();
    }

    /**
     * Bound to the toolbar's back icon and closes the screen.
     */
    @OnClick({R2.id.iconBack})
    public void onClick() {
        finish();
    }


    /**
     * Builds the whole list again from the response on each call, so calls from onRefresh replace
     * the rows instead of appending to them.
     */
    private void getProList() {
        Call call = RestClient.builder()
                .url("v2/group-owner/profit-records")
                .params("start_day", start_day)
                .params("end_day", end_day)
                .success(response -> {
                    // unbind clears this field, so a response that arrives afterwards skips
                    // stopping the spinner.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    // OrderedField keeps the response's key order, so date groups appear in the
                    // order the server sent them instead of in hash order.
                    final JSONObject data = JSON.parseObject(response, Feature.OrderedField).getJSONObject("data");
                    List<MultipleItemEntity> saveDataList = new ArrayList<>();
                    // When data is missing or empty, setNewData is not called and the rows the
                    // adapter already shows stay in place.
                    if (EmptyUtils.isNotEmpty(data)) {
                        for (String time : data.keySet()) {
                            MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder().build();
                            multipleItemEntity.setField(CommonOb.MultipleFields.ITEM_TYPE, 1);
                            multipleItemEntity.setField(CommonOb.MultipleFields.TIME, time);
                            // Headers start expanded, which matches EXTEND_10 being true on each
                            // record beneath them.
                            multipleItemEntity.setField(CommonOb.MultipleFields.STATUS, true);
                            saveDataList.add(multipleItemEntity);
                            JSONArray array = data.getJSONArray(time);
                            // A null array gives size 0, so the header is still added but has no
                            // records; null or empty entries are skipped.
                            for (int i = 0, size = array == null ? 0 : array.size(); i < size; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                if (EmptyUtils.isNotEmpty(jsonObject)) {
                                    MultipleItemEntity multipleItemEntity2 = MultipleItemEntity.builder().build();
                                    multipleItemEntity2.setField(CommonOb.MultipleFields.ITEM_TYPE, 2);
                                    multipleItemEntity2.setField(CommonOb.MultipleFields.NAME, jsonObject.getString("manage_uid_username"));
                                    multipleItemEntity2.setField(CommonOb.MultipleFields.AVATAR, jsonObject.getString("order_uid_avatar"));
                                    JSONObject orderInfo = jsonObject.getJSONObject("order_info");
                                    if (EmptyUtils.isNotEmpty(orderInfo)) {
                                        multipleItemEntity2.setField(CommonOb.MultipleFields.ID, orderInfo.getString("id"));
                                        multipleItemEntity2.setField(CommonOb.MultipleFields.ORDER_ID, orderInfo.getString("order_sn"));
                                        multipleItemEntity2.setField(CommonOb.MultipleFields.IMAGE_URL, orderInfo.getString("goods_thumb"));
                                        multipleItemEntity2.setField(CommonOb.MultipleFields.TITLE, orderInfo.getString("goods_title"));
                                        multipleItemEntity2.setField(CommonOb.MultipleFields.NUMBER, orderInfo.getString("nums"));
                                    }
                                    multipleItemEntity2.setField(CommonOb.ExtendFields.EXTEND_1, jsonObject.getString("is_double_str"));
                                    multipleItemEntity2.setField(CommonOb.ExtendFields.EXTEND_2, jsonObject.getString("profit"));
                                    multipleItemEntity2.setField(CommonOb.MultipleFields.STATUS, jsonObject.getString("order_status"));
                                    // order_daily becomes the record's TIME, which the click
                                    // handler compares with the header's date key, so a record
                                    // whose order_daily differs from its group key is never
                                    // toggled.
                                    multipleItemEntity2.setField(CommonOb.MultipleFields.TIME, jsonObject.getString("order_daily"));
                                    multipleItemEntity2.setField(CommonOb.ExtendFields.EXTEND_10, true);
                                    saveDataList.add(multipleItemEntity2);
                                }
                            }
                        }
                        profitAdapter.setNewData(saveDataList);
                    }
                }).error(new GlobleRefreshRecyclerError(profitAdapter, mSwipeRefreshLayout)).build().get();
        // Keeps the Call in the inherited mCalls list.
        mCalls.add(call);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Pull-to-refresh reloads the full list for the same date range; the success callback stops
     * the spinner.
     */
    @Override
    public void onRefresh() {
        getProList();
    }
}
