/*
 * Shows a paged list of promotion sales records filtered by a start and an end day, with
 * pull-to-refresh, load-more, and copying of two values from each item. onBindView sets the title
 * and builds two day pickers, both seeded with today; onLazyInitView sets up the six-column grid,
 * the adapter and the child-click handler, then fetches the first page. Every fetch goes through
 * getList, which sends the mLastId cursor and the day range. Its reply either replaces the list
 * (cursor 0) or appends to it, then stores the server's last_id as the next cursor. onRefresh is
 * reached from pull-down, a picker choice or a sign_in event; it bumps mRequestSeq and resets the
 * cursor, so replies to earlier requests are dropped.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.LatteDelegate;
import com.qualeza.latte.ec.GlobleRefreshRecyclerError;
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

import retrofit2.Call;

/**
 * 推广记录查询
 */

public class SalesListDelegate extends LatteDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Assigned by the generated SalesListDelegate_ViewBinding and set back to null in its unbind,
     * so the view fields are only usable between binding and unbind.
     */
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout = null;

    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle = null;

    @BindView(R2.id.iconBack)
    IconTextView mIconBack = null;

    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar = null;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar = null;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView = null;

    @BindView(R2.id.tvStartTime)
    AppCompatTextView mTvStartTime = null;

    @BindView(R2.id.tvEndTime)
    AppCompatTextView mTvEndTime = null;

    /**
     * Selected start day as yyyy-MM-dd text; getList joins it with mEndDay into the date parameter
     * in the form yyyy-MM-dd~yyyy-MM-dd.
     */
    private String mStartDay = null;
    private String mEndDay = null;
    /**
     * Date objects last chosen in the pickers; getList sends only the formatted day strings, not
     * these.
     */
    private Date mStartDate = null;
    private Date mEndDate = null;
    /**
     * Paging cursor sent as the id parameter: 0 asks for the first page and makes the reply
     * replace the list, while any other value is the last_id from the previous non-empty reply and
     * makes the reply append.
     */
    private int mLastId = 0;
    /**
     * Guards the adapter setup done in the first successful reply, so the load-more listener,
     * preload count and empty view are installed once per delegate instance.
     */
    private boolean isSetting = false;
    /**
     * Bumped on every refresh; replies to requests made before the latest refresh are ignored.
     */
    private int mRequestSeq = 0;

    private MineSalesAdapter mAdapter = null;
    private GridLayoutManager mLayoutManager = null;

    private TimePickerView startPicker = null;

    private TimePickerView endPicker = null;

    public static SalesListDelegate newInstance() {
        return new SalesListDelegate();
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.tvStartTime)
    void onChooseStartTimeClick() {
        // startPicker is built by initSatrtTime during onBindView; confirming a day there updates
        // the start day and refreshes the list.
        startPicker.show();
    }

    @OnClick(R2.id.tvEndTime)
    void onChooseEndTimeClick() {
        endPicker.show();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sales_list_search;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("推广明细");
        initSatrtTime();
        initEndTime();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Six spans per row; every record item sets SPAN_SIZE to 6, so each record fills a whole
        // row.
        mLayoutManager = new GridLayoutManager(getContext(), 6);
        mAdapter = MineSalesAdapter.create(new ArrayList<>());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions at or past the data size belong to adapter extras such as the
                // load-more footer or the empty view, and they get the full width of 6; an empty
                // list also falls through to 6.
                int count = mAdapter.getData().size();
                if (count > 0 && position < count) {
                    return mAdapter.getData().get(position).getField(MultipleFields.SPAN_SIZE);
                }
                return 6;
            }
        });
        //复制
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The order number is read from the TEXT field and the logistics number from
                // BANNERS, matching where getList stores order_sn and logistics_sn; clicks on any
                // other child id do nothing.
                int id = view.getId();
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
                if (id == R.id.tvOrderNumber) {
                    showMessage("复制订单号成功");
                    String text = entity.getField(MultipleFields.TEXT);
                    // The label only names the clip; the copied text replaces the system
                    // clipboard's current primary clip.
                    ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(_mActivity.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("订单号", text));
                } else if (id == R.id.tvFlowNumber) {
                    showMessage("复制物流号成功");
                    String text = entity.getField(MultipleFields.BANNERS);
                    ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(_mActivity.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("物流号", text));
                }
            }
        });
        // First load: mLastId is still 0 here, so the reply replaces the adapter data.
        getList();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // A sign_in action triggers a full refresh 500 ms later, posted through a Handler on the
        // calling thread's looper; other actions only get the base class handling.
        if (event.getAction().equals("sign_in")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //刷新数据
                    onRefresh();
                }
            }, 500);
        }
    }

    /**
     * Requests one page with the current cursor and day range; the reply arrives asynchronously,
     * so the current mRequestSeq is captured to recognise replies made stale by a later refresh.
     */
    private void getList() {
        final int requestSeq = mRequestSeq;
        final Call call = RestClient.builder()
                .url("v1/member/sales-record")
                .params("id", mLastId)
                .params("date", mStartDay + "~" + mEndDay)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Example: a request sent with sequence 2 whose reply arrives after a
                        // refresh moved the sequence to 3 is discarded, so it cannot put an old
                        // page onto the new list or overwrite mLastId.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        //停止加载动画
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (mAdapter != null) {
                            // Load-more is attached after the first reply, with loading starting
                            // when 4 items remain below the visible area; the empty view appears
                            // whenever the adapter data is empty.
                            if (!isSetting) {
                                isSetting = true;
                                mAdapter.setOnLoadMoreListener(SalesListDelegate.this, mRecyclerView);
                                mAdapter.setPreLoadNumber(4);
                                View noDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                                AppCompatTextView tvText = (AppCompatTextView) noDataView.findViewById(R.id.tvText);
                                tvText.setText("暂无推广明细数据");
                                mAdapter.setEmptyView(noDataView);
                            }
                            //获取json数据
                            JSONArray jsonArray = JSON.parseObject(response)
                                    .getJSONObject("data").getJSONObject("record").getJSONArray("record");
                            //如果没数据
                            if (jsonArray.size() == 0) {
                                // An empty page marks the end of paging. On the first page the
                                // list is also cleared so the empty view shows, and load-more is
                                // turned off because the page cannot fill the screen.
                                mAdapter.loadMoreEnd();
                                if (mLastId == 0) {
                                    mAdapter.setNewData(new ArrayList<>());
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                }
                            } else {
                                // Each record becomes one full-row item of type 23; goods_name is
                                // stored in both TITLE and NAME, username in TAG, and
                                // getDoubleValue gives 0 for a missing total_fee.
                                mAdapter.loadMoreComplete();
                                ArrayList<MultipleItemEntity> listGoodsInfo = new ArrayList<>();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    //商品名
                                    String title = jsonObject.getString("goods_name");
                                    //订单号
                                    String orderNumber = jsonObject.getString("order_sn");
                                    //时间
                                    String time = jsonObject.getString("create_time");
                                    //价格
                                    double price = jsonObject.getDoubleValue("total_fee");
                                    //名字，用来放商品名
                                    String name = jsonObject.getString("goods_name");
                                    //标签，用来放用户名
                                    String store = jsonObject.getString("username");
                                    //物流号
                                    String flowNumber = jsonObject.getString("logistics_sn");
                                    //生成商品对象
                                    MultipleItemEntity entity = MultipleItemEntity.builder()
                                            .setItemType(23)
                                            .setField(MultipleFields.SPAN_SIZE, 6)
                                            .setField(MultipleFields.TITLE, title)
                                            .setField(MultipleFields.TEXT, orderNumber)
                                            .setField(MultipleFields.TIME, time)
                                            .setField(MultipleFields.PRICE, price)
                                            .setField(MultipleFields.NAME, name)
                                            .setField(MultipleFields.TAG, store)
                                            .setField(MultipleFields.BANNERS, flowNumber)
                                            .build();
                                    listGoodsInfo.add(entity);
                                }
                                // Cursor 0 means a first load or a refresh, so existing rows are
                                // replaced; a nonzero cursor means load-more, so the rows are
                                // appended.
                                if (mLastId == 0) {
                                    mAdapter.getData().clear();
                                    mAdapter.setNewData(listGoodsInfo);
                                    mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                } else {
                                    mAdapter.addData(listGoodsInfo);
                                }
                                // The next cursor comes from record.last_id of the same reply; it
                                // changes only on non-empty pages, so after an empty page the
                                // cursor keeps its previous value.
                                mLastId = JSON.parseObject(response)
                                        .getJSONObject("data")
                                        .getJSONObject("record")
                                        .getIntValue("last_id");
                            }
                        }
                    }
                })
                .error(new GlobleRefreshRecyclerError(mAdapter, mSwipeRefreshLayout))
                .build()
                .get();
        // The call is added to the inherited mCalls list along with the delegate's other requests.
        mCalls.add(call);
    }

    /**
     * Seeds the start day with today's date and builds a year-month-day picker; a confirmed choice
     * updates the label, shows the refresh spinner and reloads from the first page.
     */
    private void initSatrtTime() {
        Calendar instance = Calendar.getInstance();
        mStartDate = instance.getTime();
        mStartDay = TimeUtils.date2String(mStartDate, new SimpleDateFormat("yyyy-MM-dd"));
        mTvStartTime.setText(mStartDay);
        startPicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mStartDate = date;
                mStartDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvStartTime.setText(mStartDay);
                // The spinner is turned on here because this refresh does not come from a pull
                // gesture; getList turns it off when the reply arrives.
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择开始时间")
                .setTitleSize(15)
                .setSubCalSize(13)
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }

    /**
     * Same as initSatrtTime but for the end day; both days start as today, so the first request
     * sends today as both ends of the range.
     */
    private void initEndTime() {
        Calendar instance = Calendar.getInstance();
        mEndDate = instance.getTime();
        mEndDay = TimeUtils.date2String(mEndDate, new SimpleDateFormat("yyyy-MM-dd"));
        mTvEndTime.setText(mEndDay);
        endPicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mEndDate = date;
                mEndDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                mTvEndTime.setText(mEndDay);
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("选择结束时间")
                .setTitleSize(15)
                .setSubCalSize(13)
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.ec_text_333333))
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.ec_text_red_c20114))
                .setTextColorOut(ContextCompat.getColor(getContext(), R.color.ec_text_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .build();
    }

    @Override
    public void onRefresh() {
        // The sequence must be bumped before getList so the new request captures the new value and
        // every earlier in-flight reply is ignored; resetting mLastId makes the reply replace the
        // list.
        mRequestSeq++;
        mLastId = 0;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues from the current mLastId without bumping mRequestSeq, so this reply is dropped
        // if a refresh starts before it arrives.
        getList();
    }
}
