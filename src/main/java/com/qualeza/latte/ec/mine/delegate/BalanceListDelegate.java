/*
 * Shows a paged list of balance records for a date range and an optional record type, fetched from
 * "v1/member/balance-record-v2" and shown by MineSalesAdapter in a six-span grid. onBindView sets
 * the default range (one month back to today), starts loading the type list and requests the first
 * page. Each filter change (start date, end date, type), swipe or sign-in event goes through
 * onRefresh, which resets the paging cursor mLastId and counter mCurrentCount before calling
 * getList. Load-more calls getList without resetting them. Replies are matched to the latest
 * refresh through mRequestSeq, and the cursor for the next page comes from the reply's "data.id".
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
import com.qualeza.latte.ec.bean.ChooseArea;
import com.qualeza.latte.ec.mine.adapter.MineSalesAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as both the swipe-to-refresh listener and the adapter's load-more listener, so both
 * gestures end in getList.
 */
public class BalanceListDelegate extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout = null;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * These "yyyy-MM-dd" strings are joined as "start~end" into the request's date parameter; the
     * Date fields below hold the same picks.
     */
    private String mStartDay = null;
    private String mEndDay = null;
    private Date mStartDate = null;
    private Date mEndDate = null;
    @BindView(R2.id.tvStartTime)
    AppCompatTextView mTvStartTime;
    @BindView(R2.id.tvEndTime)
    AppCompatTextView mTvEndTime;
    /**
     * Paging cursor sent as "id". A value of 0 means first page, whose reply replaces the adapter
     * data instead of appending to it.
     */
    private int mLastId = 0;
    /**
     * Set on the first successful reply so that load-more and the empty view are attached to the
     * adapter only once.
     */
    private boolean isSetting = false;
    /**
     * Filled by getTypes; it is both the options picker's list and the index space of its
     * selection callback.
     */
    private List<ChooseArea> mChooseAreas = new ArrayList<>();
    @BindView(R2.id.layoutType)
    LinearLayoutCompat mLayoutType;
    @BindView(R2.id.tvType)
    AppCompatTextView mTvType;
    @BindView(R2.id.iconArrow)
    IconTextView mIconTextView;
    /**
     * Picker row last chosen, used to preselect it when the picker is built; -1 means none yet.
     */
    private int contentIndex = -1;
    /**
     * Sent as the "type" parameter; stays -1 until a type is picked.
     */
    private int typeId = -1;
    /**
     * Number of records loaded since the last refresh, compared with the server's "count" to
     * decide whether more pages exist.
     */
    private int mCurrentCount = 0;
    /**
     * Bumped on every refresh; replies to requests made before the latest refresh are ignored.
     */
    private int mRequestSeq = 0;
    private MineSalesAdapter mAdapter = null;
    private GridLayoutManager mLayoutManager = null;
    /**
     * Stays null until the type list arrives, so the type row does nothing before then.
     */
    private OptionsPickerView<ChooseArea> mOptionsPickerView;
    private TimePickerView startPicker = null;
    private TimePickerView endPicker = null;

    public static Intent newInstance(Context context) {
        return new Intent(context, BalanceListDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_balance_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("余额明细");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initSatrtTime();
        initEndTime();
        getTypes();
        // Six spans per row; the lookup below lets each item choose its width through SPAN_SIZE.
        mLayoutManager = new GridLayoutManager(mContext, 6);
        mAdapter = MineSalesAdapter.create(new ArrayList<MultipleItemEntity>());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Full width by default, used for positions past the data, such as a footer or the
                // empty view, and whenever the list is empty.
                int count = 6;
                int size = mAdapter.getData().size();
                if (size > 0) {
                    if (position < size) {
                        // Each item built in getList sets SPAN_SIZE to 6, so each record fills a
                        // whole row.
                        count = mAdapter.getData().get(position)
                                .getField(MultipleFields.SPAN_SIZE);
                    }
                }
                return count;
            }
        });
        // The date setup calls above must come first, since getList reads mStartDay and mEndDay
        // for its date parameter.
        getList();
    }

    private void initSatrtTime() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Calendar.add clamps the day of month when the earlier month is shorter, so the start is
        // the same day one month back or that month's last day.
        calendar.add(Calendar.MONTH, -1);
        mStartDate = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        mStartDay = TimeUtils.date2String(mStartDate, formatter);
        mTvStartTime.setText(mStartDay);
        // Picking a start date stores and shows it, turns on the refresh spinner by hand
        // (onRefresh does not) and reloads from the first page.
        startPicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mStartDate = date;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                mStartDay = TimeUtils.date2String(mStartDate, formatter);
                mTvStartTime.setText(mStartDay);
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择开始时间")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(13)//确定和取消文字大小
                .setContentTextSize(16)//滚轮文字大小
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(mContext, R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }

    private void initEndTime() {
        // End date defaults to now; only the day part is kept in mEndDay.
        mEndDate = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        mEndDay = TimeUtils.date2String(mEndDate, formatter);
        mTvEndTime.setText(mEndDay);
        endPicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndDate = date;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                mEndDay = TimeUtils.date2String(mEndDate, formatter);
                mTvEndTime.setText(mEndDay);
                mSwipeRefreshLayout.setRefreshing(true);
                // Puts the type row's arrow back to its closed icon, as the type picker's
                // selection also does.
                mIconTextView.setText("{icon-arrow-right}");
                onRefresh();
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择结束时间")
                .setTitleSize(15)//标题文字大小
                .setSubCalSize(13)//确定和取消文字大小
                .setContentTextSize(16)//滚轮文字大小
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(mContext, R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }

    /**
     * Requests one page using the current cursor, type and date range. The reply either ends
     * paging or turns its items into rows, replacing the list on the first page or appending
     * otherwise, then advances the cursor and the counter.
     */
    private void getList() {
        // Snapshot of the refresh sequence. Load-more requests do not bump it, so a page still in
        // flight when a refresh starts is dropped when it arrives.
        final int requestSeq = mRequestSeq;
        Call call = RestClient.builder()
                .url("v1/member/balance-record-v2")
                .params("id", mLastId)
                .params("type", typeId)
                .params("date", mStartDay + "~" + mEndDay)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        // unbind in the binding class sets mSwipeRefreshLayout to null, so this
                        // check keeps a reply that arrives later from failing.
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (mAdapter != null) {
                            // Load-more listener, preload distance and the "no records" empty view
                            // are set up once, on the first reply that gets this far.
                            if (!isSetting) {
                                isSetting = true;
                                mAdapter.setOnLoadMoreListener(BalanceListDelegate.this, mRecyclerView);
                                mAdapter.setPreLoadNumber(4);
                                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                                ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText("暂无明细数据");
                                mAdapter.setEmptyView(emptyView);
                            }
                            JSONArray jsonArray = JSON.parseObject(response).getJSONObject("data").getJSONArray("items");
                            int count = JSON.parseObject(response).getJSONObject("data").getIntValue("count");
                            // Example: with count 25 and pages of 10, replies raise mCurrentCount
                            // to 10, 20, then 25; the next load-more finds 25 >= 25 and ends
                            // paging. A first-page reply with count 0 also lands here and sets
                            // empty data so the empty view shows.
                            if (mCurrentCount >= count) {
                                mAdapter.loadMoreEnd();
                                if (mLastId == 0) {
                                    mAdapter.setNewData(new ArrayList<>());
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                }
                            } else {
                                // Items are only turned into rows when the earlier total falls
                                // short of count; all of this reply's items are then added.
                                mAdapter.loadMoreComplete();
                                List<MultipleItemEntity> entities = new ArrayList<>();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String typeName = object.getString("type_name");
                                    String orderNo = object.getString("order_no");
                                    String time = object.getString("created_at");
                                    String remark = object.getString("remark");
                                    String goodsName = object.getString("goods_name");
                                    double money = object.getDoubleValue("money");
                                    // This local typeId shadows the filter field; the record's
                                    // type goes into STATUS and the filter stays as it was.
                                    int typeId = object.getIntValue("type_id");
                                    int typeFlag = object.getIntValue("type_flag");
                                    int id = object.getIntValue("id");
                                    // Goods name is stored under BANNERS and remark under NAME, so
                                    // the adapter has to read those same keys.
                                    MultipleItemEntity entity = MultipleItemEntity.builder()
                                            .setItemType(60)
                                            .setField(MultipleFields.SPAN_SIZE, 6)
                                            .setField(MultipleFields.TITLE, typeName)
                                            .setField(MultipleFields.TEXT, orderNo)
                                            .setField(MultipleFields.TIME, time)
                                            .setField(MultipleFields.STATUS, typeId)
                                            .setField(MultipleFields.TAG, typeFlag)
                                            .setField(MultipleFields.PRICE, money)
                                            .setField(MultipleFields.NAME, remark)
                                            .setField(MultipleFields.BANNERS, goodsName)
                                            .build();
                                    entities.add(entity);
                                }
                                // The first page replaces the data and turns load-more off if it
                                // does not fill the screen; later pages are appended.
                                if (mLastId == 0) {
                                    mAdapter.setNewData(entities);
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                } else {
                                    mAdapter.addData(entities);
                                }
                                // The server returns the next cursor in "data.id", which is sent
                                // back as "id" on the next load-more.
                                mLastId = JSON.parseObject(response).getJSONObject("data").getIntValue("id");
                                mCurrentCount += entities.size();
                            }
                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        // Added to the inherited mCalls list together with the activity's other calls.
        mCalls.add(call);
    }

    /**
     * Loads the type names; on success fills mChooseAreas and builds the picker, so the type row
     * stays inert until then. A reply without a "data" array gives an empty picker.
     */
    private void getTypes() {
        RestClient.builder()
                .url("v1/member/balance-record-types")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONArray jsonArray = JSON.parseObject(response).getJSONArray("data");
                        int size = jsonArray == null ? 0 : jsonArray.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String name = object.getString("name");
                            int id = object.getIntValue("id");
                            ChooseArea chooseArea = new ChooseArea();
                            chooseArea.setId(id);
                            chooseArea.setName(name);
                            mChooseAreas.add(chooseArea);
                        }
                        initContent();
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
    }

    private void initContent() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes mChooseAreas, since setPicker below is given that list.
                ChooseArea chooseArea = mChooseAreas.get(options1);
                contentIndex = options1;
                typeId = chooseArea.getId();
                mTvType.setText(chooseArea.getName());
                mIconTextView.setText("{icon-arrow-right}");
                // Picking a type reloads without turning on the spinner first, unlike the date
                // pickers.
                onRefresh();
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择类型")//标题
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114))//取消按钮文字颜色
                .setCyclic(false, false, false);
        // contentIndex is -1 before any pick, so the first entry is preselected.
        int selectIndex = (contentIndex == -1 ? 0 : contentIndex);
        mOptionsPickerView = builder.setSelectOptions(selectIndex).setOutSideCancelable(false).isDialog(false).build();
        mOptionsPickerView.setPicker(mChooseAreas);
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tvStartTime)
    void onChooseStartTimeClick() {
        startPicker.show();
    }

    @OnClick(R2.id.tvEndTime)
    void onChooseEndTimeClick() {
        endPicker.show();
    }

    /**
     * Does nothing until getTypes has built the picker. While it is open the arrow shows another
     * icon, which is reset when a type is chosen.
     */
    @OnClick(R2.id.layoutType)
    void onTypeClick(View view) {
        if (mOptionsPickerView != null) {
            mOptionsPickerView.show();
            mIconTextView.setText("{icon-651}");
        }
    }

    /**
     * Bumping mRequestSeq first makes any earlier reply stale. Resetting the cursor and count
     * makes the next reply count as the first page.
     */
    @Override
    public void onRefresh() {
        mRequestSeq++;
        mLastId = 0;
        mCurrentCount = 0;
        getList();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // After a "sign_in" event the list reloads after 500 ms; the Handler posts to the looper
        // of the thread that receives the event.
        if (action.equals("sign_in")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 500);
        }
    }

    /**
     * Fetches the next page with the current cursor and resets nothing.
     */
    @Override
    public void onLoadMoreRequested() {
        getList();
    }
}
