/*
 * Shows a shop owner's income as an expandable list: one row per month, each followed, when
 * expanded, by a summary row, a day header and one row per day. onBindView sets up the toolbar and
 * the adapter, then initMonthList fetches the months, replaces every row and asks initMothDetail
 * for the first month's details. Tapping a month row flips its STATUS flag and either loads its
 * details or removes them. All detail rows of a month must sit directly below that month's row,
 * because both removal paths delete a contiguous run whose length is counted by month.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.EmptyUtils;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.GlobleRefreshError;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.shop.adapter.IncomeAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

/**
 * Implements OnRefreshListener itself, so a pull gesture on mSwipeRefreshLayout lands in
 * onRefresh.
 */
@Route(path = "/shop/member/income")
public class ShopIncomeDelegate extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The views below are filled in by ShopIncomeDelegate_ViewBinding from these ids and set back
     * to null when it unbinds.
     */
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
    @BindView(R2.id.icome_list)
    RecyclerView incomeList;
    /**
     * Holds the month rows (ITEM_TYPE 1) mixed with the detail rows (2 summary, 3 day header, 4
     * day) of expanded months; it is created in initView, so it is null until onBindView runs.
     */
    IncomeAdapter incomeAdapter;

    /**
     * Layout inflated for this activity; it must contain every id bound above, or binding throws.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_shop_income_layout;
    }

    /**
     * initView runs before initMonthList so the adapter exists before any response callback
     * touches it.
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("收益");
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initView();
        initMonthList();
    }

    private void initView() {
        incomeList.setLayoutManager(new LinearLayoutManager(mContext));
        incomeAdapter = new IncomeAdapter(new ArrayList<>());
        // Shown in place of the list while the adapter holds no rows, for example before the first
        // response arrives.
        incomeAdapter.setEmptyView(R.layout.empty_list_order, incomeList);
        // Gives the adapter this activity, whose public applyOver it can then reach.
        incomeAdapter.setmParentDelegate(this);
        incomeList.setAdapter(incomeAdapter);

        // Only taps on the three listed child ids toggle a row; STATUS true means the row's
        // details are treated as shown.
        incomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.income_time||view.getId()==R.id.iconArrow||view.getId()==R.id.item_income){
                    MultipleItemEntity multipleItemEntity = (MultipleItemEntity) adapter.getData().get(position);
                    // STATUS is read into a primitive boolean, so the tapped row must have had it
                    // set, as initMonthList does for every month row.
                    boolean status = multipleItemEntity.getField(CommonOb.MultipleFields.STATUS);
                    String start = multipleItemEntity.getField(CommonOb.ExtendFields.EXTEND_1);
                    String end = multipleItemEntity.getField(CommonOb.ExtendFields.EXTEND_2);

                    // Month key used to pick out this month's detail rows: start_day is parsed
                    // with the yyyy-MM pattern and formatted back, and the same conversion is
                    // applied to each detail row's TIME below.
                    String month = TimeUtils.date2String(TimeUtils.string2Date(start, new SimpleDateFormat("yyyy-MM")));
                    // Collapsed row: mark it expanded, redraw it, then fetch its details, which
                    // initMothDetail inserts right below position.
                    if(!status){
                        multipleItemEntity.setField(CommonOb.MultipleFields.STATUS,true);
                        incomeAdapter.setData(position,multipleItemEntity);

                        initMothDetail(start,end,month,position);
                    }else{
                        // Expanded row: mark it collapsed, redraw it and drop the detail rows that
                        // follow it.
                        multipleItemEntity.setField(CommonOb.MultipleFields.STATUS,false);
                        incomeAdapter.setData(position,multipleItemEntity);

                        // collapse: count the detail rows (types 2-4) of this month and remove them
                        int deleteNum = 0;
                        if (incomeAdapter != null) {
                            List<MultipleItemEntity> data = incomeAdapter.getData();
                            int size = 0;
                            if (data != null) {
                                size = data.size();
                            }
                            // Counts over the whole list, not only below position, yet removal
                            // starts at position+1, which relies on this month's rows being
                            // contiguous right under its month row.
                            for (int i = 0; i < size; i++) {
                                MultipleItemEntity entity = data.get(i);
                                int itemType = entity.getItemType();
                                if (itemType == 2
                                        || itemType == 3
                                        ||itemType == 4) {
                                    String item_month = TimeUtils.date2String(TimeUtils.string2Date((String) entity.getField(CommonOb.MultipleFields.TIME), new SimpleDateFormat("yyyy-MM")));
                                    if(month.equals(item_month)){
                                        deleteNum= deleteNum+1;
                                    }
                                }

                            }
                            if (deleteNum>0) {
                                // Example: a month row at position 2 with three day rows whose
                                // TIME falls in that month has 5 detail rows (summary, header,
                                // three days), so rows 3 to 7 are removed.
                                incomeAdapter.removeData(position+1,deleteNum);
                            }
                        }

                    }


                }
            }
        });
    }
    /**
     * Back arrow closes the activity; the binding class calls this through its debounced listener.
     */
    @OnClick(R2.id.iconBack)
    public void onClick() {
        finish();
    }

    /**
     * Loads the month list and resets the adapter to month rows only, dropping any details already
     * shown.
     */
    private void initMonthList() {
        Call call = RestClient.builder()
                .url("v2/group-owner/profit-month-list")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Stops the refresh spinner whichever path started the load; the null
                        // check covers a response that arrives after unbind.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // Feature.OrderedField keeps the keys of data in response order, so months
                        // appear as the server lists them and the first key is the one whose
                        // details are loaded.
                        JSONObject resultJson = JSON.parseObject(response, Feature.OrderedField);
                        JSONObject jsonObject = resultJson.getJSONObject("data");
                        // An empty or missing data object leaves the current rows untouched.
                        if (EmptyUtils.isNotEmpty(jsonObject)) {
                            Set<String> keySet = jsonObject.keySet();
                            List<MultipleItemEntity> entities = new ArrayList<>();
                            String start="";
                            String end="";
                            int n = 0;
                            // n counts the month rows added so far; only the first non-empty month
                            // supplies start and end for the initial detail load.
                            for (String key:keySet) {
                                JSONObject monthJson = jsonObject.getJSONObject(key);
                                if (EmptyUtils.isNotEmpty(monthJson)) {
                                    MultipleItemEntity title = MultipleItemEntity.builder().build();
                                    title.setField(CommonOb.MultipleFields.ITEM_TYPE, 1);
                                    title.setField(CommonOb.MultipleFields.TEXT,monthJson.getString("desc"));
                                    String start_day = monthJson.getString("start_day");
                                    String end_day = monthJson.getString("end_day");
                                    // EXTEND_1 and EXTEND_2 keep the month's day range, used as
                                    // request parameters, and EXTEND_1 is also how initMothDetail
                                    // finds this row again.
                                    title.setField(CommonOb.ExtendFields.EXTEND_1,start_day);
                                    title.setField(CommonOb.ExtendFields.EXTEND_2, end_day);
                                    title.setField(CommonOb.ExtendFields.EXTEND_3,monthJson.getString("total_commission"));
                                    title.setField(CommonOb.ExtendFields.EXTEND_4,monthJson.getString("settle_status"));
                                    // Every month row starts with STATUS true, which the click
                                    // handler reads as expanded.
                                    title.setField(CommonOb.MultipleFields.STATUS,true);
                                    if(n==0){
                                        start = start_day;
                                        end = end_day;
                                    }
                                    entities.add(title);
                                    n++;

                                }
                            }

                            // Replaces all rows, so details of previously expanded months vanish
                            // before the first month's details are fetched for position 0.
                            incomeAdapter.setNewData(entities);
                            String month = TimeUtils.date2String(TimeUtils.string2Date(start, new SimpleDateFormat("yyyy-MM")));
                            initMothDetail(start,end,month,0);
                        }
                    }
                })
                .error(new GlobleRefreshError(mSwipeRefreshLayout))
                .build()
                .get();
        // Kept in mCalls alongside every other request this activity starts.
        mCalls.add(call);
    }

    /**
     * Reloads the detail rows of the month whose row is at p: it first removes rows already
     * counted for that month from p+1 on, then requests the day range and inserts the new rows
     * under the month row, which the response handler finds again by matching start against
     * EXTEND_1.
     */
    private void initMothDetail(String start, String end, String month,int p) {


        // Removing first keeps a repeated load of the same month from stacking two copies of its
        // details.
        if (incomeAdapter != null) {
            List<MultipleItemEntity> data = incomeAdapter.getData();
            int size = 0;
            if (data != null) {
                size = data.size();
            }
            int deleteNum = 0;
            for (int i = 0; i < size; i++) {
                MultipleItemEntity entity = data.get(i);
                int itemType = entity.getItemType();
                if (itemType == 2||itemType == 3
                        ||itemType == 4) {
                    String item_month = TimeUtils.date2String(TimeUtils.string2Date((String) entity.getField(CommonOb.MultipleFields.TIME), new SimpleDateFormat("yyyy-MM")));
                    if(month.equals(item_month)){
                        deleteNum= deleteNum+1;
                    }
                }

            }
            if (deleteNum>0) {
                incomeAdapter.removeData(p+1,deleteNum);
            }
        }

        // The request carries the month's day range; the response data holds the month totals and
        // an items array with one entry per day.
        Call call = RestClient.builder()
                .url("v2/group-owner/profit")
                .params("start_day",start)
                .params("end_day",end)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        List<MultipleItemEntity> entities = new ArrayList<>();
                        JSONObject resultJson = JSON.parseObject(response);
                        JSONObject jsonObject = resultJson.getJSONObject("data");
                        if (EmptyUtils.isNotEmpty(jsonObject)) {
                            JSONArray items = jsonObject.getJSONArray("items");

                            // getDoubleValue puts a number in SUBTITLE, while the other fields
                            // keep the raw strings.
                            double total_deduct_commission =  jsonObject.getDoubleValue("total_deduct_commission");
                            String total_deduct_order_cnt = jsonObject.getString("total_deduct_order_cnt");
                            // Summary row (type 2) with the order count and deducted commission;
                            // its TIME is start so the month-key match counts it with this month.
                            MultipleItemEntity title = MultipleItemEntity.builder().build();
                            title.setField(CommonOb.MultipleFields.ITEM_TYPE, 2);
                            title.setField(CommonOb.MultipleFields.TEXT, total_deduct_order_cnt);
                            title.setField(CommonOb.MultipleFields.SUBTITLE, total_deduct_commission);
                            title.setField(CommonOb.MultipleFields.TIME,start);
                            entities.add(title);
                            int size = 0;
                            if (items != null) {
                                size = items.size();
                            }

                            // With no items nothing is inserted at all, not even the summary row,
                            // so such a month shows only its month row.
                            if(size>0){
                                // Day header row (type 3), also tagged with start for the month
                                // match.
                                MultipleItemEntity titleDay = MultipleItemEntity.builder().build();
                                titleDay.setField(CommonOb.MultipleFields.ITEM_TYPE, 3);
                                titleDay.setField(CommonOb.MultipleFields.TIME,start);
                                entities.add(titleDay);

                                for (int i = 0; i < size; i++) {
                                    JSONObject itemJson = items.getJSONObject(i);
                                    MultipleItemEntity itemDay = MultipleItemEntity.builder().build();
                                    // Day rows (type 4) take TIME from order_daily, so they are
                                    // counted with this month only if that value reduces to the
                                    // same yyyy-MM key.
                                    itemDay.setField(CommonOb.MultipleFields.ITEM_TYPE, 4);
                                    itemDay.setField(CommonOb.MultipleFields.TIME, itemJson.getString("order_daily"));
                                    itemDay.setField(CommonOb.ExtendFields.EXTEND_1, itemJson.getString("commission"));
                                    itemDay.setField(CommonOb.ExtendFields.EXTEND_2, itemJson.getString("order_amount"));
                                    itemDay.setField(CommonOb.ExtendFields.EXTEND_3, itemJson.getString("order_cnt"));
                                    itemDay.setField(CommonOb.ExtendFields.EXTEND_4, itemJson.getString("order_goods_num"));
                                    itemDay.setField(CommonOb.ExtendFields.EXTEND_5, itemJson.getIntValue("is_double"));
                                    itemDay.setField(CommonOb.ExtendFields.EXTEND_6, itemJson.getString("is_double_name"));
                                    itemDay.setField(CommonOb.ExtendFields.EXTEND_7, itemJson.getString("date"));
                                    itemDay.setField(CommonOb.ExtendFields.EXTEND_10, itemJson.getString("double_name_color"));

                                    entities.add(itemDay);

                                }
                                // The rows are inserted below the month row, looked up again by its
                                // start_day when the response arrives, since rows above may have
                                // been added or removed since the request was sent.
                                int pos = -1;
                                List<MultipleItemEntity> current = incomeAdapter.getData();
                                for (int j = 0; j < current.size(); j++) {
                                    MultipleItemEntity e = current.get(j);
                                    String eStart = e.getField(CommonOb.ExtendFields.EXTEND_1);
                                    if (e.getItemType() == 1 && eStart != null && eStart.equals(start)) {
                                        pos = j;
                                        break;
                                    }
                                }
                                // If the month row is gone, for instance after a refresh dropped
                                // it, the built rows are discarded. Example: month row found at
                                // index 2 with 3 items gives 5 rows inserted at indexes 3 to 7.
                                if (pos >= 0) {
                                    incomeAdapter.addData(pos + 1,entities);
                                }

                            }
                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(incomeAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        mCalls.add(call);
    }


    /**
     * Pull-to-refresh rebuilds the whole list through initMonthList.
     */
    @Override
    public void onRefresh() {
        initMonthList();
    }

    /**
     * Posts apply_date as a raw body to the apply-double endpoint for the given day; on success it
     * shows the confirmation text and reloads every month, which collapses the list back to the
     * first month's details.
     */
    public void applyOver(String day) {

        Call call = RestClient.builder()
                .url("v2/group-owner/apply-double")
                .params("apply_date",day)
                .raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("申请成功");

                        onRefresh();
                    }
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        mCalls.add(call);
    }
}
