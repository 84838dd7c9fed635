/*
 * Shows a paged list of balance records for one expend type and balance type, fetched from
 * v2/member-profit/list within a date range that starts as the past year up to today. onBindView
 * sets that default range and the adapter, then makes the first request. The filter pop-up, the
 * reset button, onResume after a refresh event and the adapter's load-more all call getCapitalList
 * again. getCapitalList reads start_time, end_time and pageId from fields; on success it either
 * replaces the list (pageId "0") or appends, then stores the server's next id in pageId. Setting
 * pageId to "0" before a call is what turns it into a fresh load rather than another page.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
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
import com.qualeza.latte.ec.mine.adapter.ShopMoneyListAdapter;
import com.qualeza.latte.ec.widget.ShopMoneyChoosePop;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.TimeUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

/**
 * @desc 商家账单类
 */
public class ShopMoneyListDelegate extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.tvTime)
    AppCompatTextView mTvTime;
    @BindView(R2.id.tvChoose)
    TextBoldView mTvChoose;
    @BindView(R2.id.iconArrow)
    IconTextView mIconArrow;
    @BindView(R2.id.layoutChoose)
    LinearLayoutCompat mLayoutChoose;
    @BindView(R2.id.layoutReset)
    LinearLayoutCompat mLayoutReset;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    /**
     * Sent as balance_type on every request; read from the arguments in onBindView.
     */
    int balanceType;
    private ShopMoneyListAdapter mAdapter;

    /**
     * Set by onMessageEvent and consumed once in onResume, so the reload waits until the fragment
     * is shown again.
     */
    private boolean isRefresh;
    /**
     * Current filter range in yyyy-MM-dd, sent on each request and compared with the default range
     * to choose between the 全部 and 已筛选 labels.
     */
    private String start_time = "";
    private String end_time = "";
    /**
     * Default one-year range computed once in onBindView; reset and onResume copy these back into
     * start_time and end_time.
     */
    private String mFirstStartTime = "";
    private String mFirstEndTime = "";
    /**
     * Holds "0" for a fresh load, otherwise the id returned by the last response; any value other
     * than "0" makes a successful response append.
     */
    private String pageId = "";//分页id
    /**
     * Sent as expend_type; stays -1 only if reading the arguments throws, for example when there
     * is no arguments Bundle.
     */
    private int type = -1;

    private ChooseTagBean currentIncome;
    private ChooseTagBean currentOutCome;
    private List<MultipleItemEntity> mMonths = new ArrayList<>();
    private String mCurrentTime = "";
    private SparseIntArray mDoneYeas = new SparseIntArray();

    /**
     * Stores both values in the arguments Bundle so they survive fragment recreation; onBindView
     * reads them back under the same keys.
     */
    public static ShopMoneyListDelegate newInstance(int tyle, int balanceType) {
        ShopMoneyListDelegate shopMoneyListDelegate = new ShopMoneyListDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt("type", tyle);
        bundle.putInt("balanceType", balanceType);
        shopMoneyListDelegate.setArguments(bundle);
        return shopMoneyListDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_money_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @Nullable View view) {
        // If the arguments are null this throws and is only logged, leaving type at -1 and
        // balanceType at 0.
        try {
            type = getArguments().getInt("type");
            balanceType = getArguments().getInt("balanceType");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The end is today and the start is the same calendar day one year earlier, both formatted
        // yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        //当前日期
        mFirstEndTime = TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");
        //前一年时间
        calendar.add(Calendar.YEAR, -1);
        mFirstStartTime = TimeUtils.date2String(calendar.getTime(), "yyyy-MM-dd");
        //当前开始时间
        start_time = mFirstStartTime;
        //当前结束时间
        end_time = mFirstEndTime;

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopMoneyListAdapter(new ArrayList<>());
        // Only rows that can open as a sale order navigate: item type 620 (a row with a goods
        // title) or any row whose title text contains 销售收入; every other row returns without
        // action.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                boolean flag = entity.getItemType() == 620;
                if (!flag) {
                    String extendStr = entity.getField(CommonOb.ExtendFields.EXTEND_1);
                    if (!TextUtils.isEmpty(extendStr) && extendStr.contains("销售收入")) {
                        flag = true;
                    }
                }
                if (!flag) {
                    return;
                }
                // EXTEND_7 holds the int target_id and EXTEND_3 the order_no string, both set when
                // the row was built in getCapitalList.
                int target_id = entity.getField(CommonOb.ExtendFields.EXTEND_7);
                String order_sn = entity.getField(CommonOb.ExtendFields.EXTEND_3);
                ARouter.getInstance()
                        .build("/order/sale/detail/good")
                        .withString("order_sn", order_sn)
                        .withInt("id", target_id)
                        .navigation();
            }
        });
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecycler);

        // The first request goes out with pageId still empty, not "0", so the success branch
        // appends to the adapter's empty list rather than calling setNewData.
        getCapitalList();
    }

    /**
     * Restores the default range and grey filter style, hides the reset button, and reloads from
     * the first page by setting pageId to "0".
     */
    @OnClick(R2.id.layoutReset)
    void onResetClick() {
        mTvChoose.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
        mIconArrow.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
        mLayoutReset.setVisibility(View.GONE);
        start_time = mFirstStartTime;
        end_time = mFirstEndTime;
        pageId = "0";
        getCapitalList();
    }

    @OnClick(R2.id.layoutChoose)
    void onChoose() {
        // The pop-up opens with the current range and reports the chosen start and end through
        // onChooseChange.
        ShopMoneyChoosePop pop = new ShopMoneyChoosePop(
                mContext,
                start_time,
                end_time,
                new ShopMoneyChoosePop.OnChooseListener() {
                    @Override
                    public void onChooseChange(String start, String end) {
                        start_time = start;
                        end_time = end;

                        if (!TextUtils.isEmpty(start_time) &&
                                !TextUtils.isEmpty(end_time)) {
                            TimeUtils.string2Date(start_time, "yyyy-MM-dd");
                            mTvTime.setText("已筛选：" + start_time + "-" + (TextUtils.isEmpty(end_time) ? "至今" : end_time));
                        }

                        // Picks one of three styles: a range equal to the default shows the 全部
                        // label in grey, both ends empty also stays grey, and any other range
                        // highlights the filter in app_main and shows the reset button.
                        if (mFirstStartTime.equals(start_time) &&
                                mFirstEndTime.equals(end_time)) {
                            mTvTime.setText("全部：" + start_time + "-" + (TextUtils.isEmpty(end_time) ? "至今" : end_time));
                            mTvChoose.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                            mIconArrow.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                            mLayoutReset.setVisibility(View.GONE);
                        } else if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
                            mTvChoose.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                            mIconArrow.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
                            mLayoutReset.setVisibility(View.GONE);
                        } else {
                            mTvChoose.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                            mIconArrow.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                            mLayoutReset.setVisibility(View.VISIBLE);
                        }
                        // A changed range must start again from the first page, so pageId is reset
                        // before reloading.
                        pageId = "0";
                        getCapitalList();
                    }
                });
        pop.setOutSideTouchable(false);
        pop.showPopupWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so one event leads to one reload even if onResume runs again.
        if (isRefresh) {
            isRefresh = false;
            mTvChoose.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
            mIconArrow.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_919499));
            mLayoutReset.setVisibility(View.GONE);
            start_time = mFirstStartTime;
            end_time = mFirstEndTime;
            pageId = "0";
            getCapitalList();
        }
    }

    /**
     * 账单列表
     */
    private void getCapitalList() {
        // The same call serves first loads, resets and load-more; which one it is depends only on
        // pageId. The type param is always -1, and the fragment's own type is sent as expend_type.
        Call call = RestClient.builder()
                .url("v2/member-profit/list")
                .params("type", -1)
                .params("pageSize", 10)
                .params("start_time", start_time)
                .params("end_time", end_time)
                .params("id", pageId)
                .params("expend_type", type)
                .params("balance_type", balanceType)
                .success(response -> {
                    // The empty view is set again on every success, so a first page with no rows
                    // shows 暂无数据.
                    if (mAdapter != null) {
                        //空布局
                        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
                        AppCompatTextView mTvText = emptyView.findViewById(R.id.tvText);
                        mTvText.setText("暂无数据");
                        mAdapter.setEmptyView(emptyView);

                        //获得Data节点
                        JSONObject json = JSON.parseObject(response);
                        JSONObject data = json.getJSONObject("data");
                        JSONArray orders = data.getJSONArray("list");
                        data.getString("start_time");
                        data.getString("end_time");

                        // The label is built from the current fields rather than from the
                        // response, so it shows the range held when the response arrives.
                        if (mFirstStartTime.equals(start_time) &&
                                mFirstEndTime.equals(end_time)) {
                            mTvTime.setText("全部：" + start_time + "至" + end_time);
                        } else {
                            mTvTime.setText("已筛选：" + start_time + "至" + end_time);
                        }

                        List<MultipleItemEntity> multipleItemEntities = new ArrayList<>();
                        // A missing list is treated as zero rows.
                        int length = orders == null ? 0 : orders.size();
                        for (int i = 0; i < length; i++) {
                            JSONObject entity = orders.getJSONObject(i);

                            String expenditureTitle = entity.getString("type_name");
                            String goodsTitle = entity.getString("goods_title");
                            // An empty goods_title gives type 621 with type_name as the text; a
                            // present goods_title gives type 620 with the goods title as the text.
                            int itemType = TextUtils.isEmpty(goodsTitle) ? 621 : 620;
                            String titleText = TextUtils.isEmpty(goodsTitle) ? expenditureTitle : goodsTitle;

                            MultipleItemEntity multipleItemEntity = MultipleItemEntity.builder()
                                    .setItemType(itemType)
                                    .build();
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_1, titleText);//文本
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_2, entity.getString("money"));//钱
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_3, entity.getString("order_no"));//订单编号
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_4, entity.getString("created_at"));//时间
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_6, entity.getString("type_style"));
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_7, entity.getIntValue("target_id"));//订单id
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_8, entity.getString("order_type_name"));//订单类型
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_9, entity.getString("platform_type"));//归属
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_10, entity.getString("remark"));//备注
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_11, entity.getString("tax_fee"));//其他费用
                            multipleItemEntity.setField(CommonOb.MultipleFields.IMAGE_URL, entity.getString("goods_thumb"));//商品图
                            multipleItemEntity.setField(CommonOb.ExtendFields.EXTEND_14, entity.getString("balance"));//账户余额
                            multipleItemEntity.setField(CommonOb.MultipleFields.TIME, "");
                            multipleItemEntity.setField(CommonOb.MultipleFields.TAG, entity.getString("pay_channel"));

                            multipleItemEntities.add(multipleItemEntity);
                        }

                        // Zero rows end load-more; on a fresh load the empty list still replaces
                        // the old rows so the empty view appears, while on a later page nothing
                        // changes.
                        if (length == 0) {
                            mAdapter.loadMoreEnd();
                            if ("0".equals(pageId)) {
                                mAdapter.setNewData(multipleItemEntities);
                            }
                        } else {
                            // With rows, page "0" replaces the data and any other pageId appends;
                            // loadMoreComplete lets the adapter ask for the next page.
                            if ("0".equals(pageId)) {
                                mAdapter.setNewData(multipleItemEntities);
                            } else {
                                mAdapter.addData(multipleItemEntities);
                            }
                            mAdapter.loadMoreComplete();
                        }
                        // The server's id becomes the cursor for the next page. If the response
                        // has no id, pageId becomes null and later pages append.
                        pageId = data.getString("id");
                    }
                })
                .error(new GlobleRecyclerError(mAdapter))
                .build()
                .get();
        // Added to mCalls, which is inherited from BaseFragment.
        mCalls.add(call);
    }

    /**
     * Adapter load-more hook; it relies on pageId already holding the id from the previous
     * response.
     */
    @Override
    public void onLoadMoreRequested() {
        getCapitalList();
    }

    /**
     * Only sign_in and withdraw_success mark the list stale; the reload itself happens in the next
     * onResume.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        if (action.equals("sign_in") || action.equals("withdraw_success")) { // 签约成功,提现成功
            isRefresh = true;
        }
    }
}
