/*
 * Logistics detail screen: onBindView reads the express code, waybill number and order number from
 * the intent and shows what it already has. getLogistics then fetches the carrier name, phone and
 * tracking entries and fills the header and the list. The waybill number and phone are kept in
 * fields shared by the copy and dial handlers, so both use the latest server values once the
 * request succeeds. Until then, or when the request is skipped, the list shows its empty view.
 */
package com.qualeza.latte.ec.cart.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.mine.adapter.ProgressAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 物流详情（路由 /mine/order/flow）：快递公司、运单号、客服电话和物流轨迹（v1/order/logistics）。
 * extras：expressCode、logisticsSn、order_sn，可选 imageUrl（商品图）、logisticsStatus（物流状态文字）
 */
@Route(path = "/mine/order/flow")
public class FlowDetailDelegate extends BaseActivity {

    private RelativeLayout mLayoutToolbar;
    private AppCompatImageView mIvGoods;
    private AppCompatTextView mTvStatus;
    private AppCompatTextView mTvLogisticsName;
    private AppCompatTextView mTvLogisticsSn;
    private AppCompatTextView mTvPhone;
    private AppCompatTextView mTvOrderSn;
    private RecyclerView mRecyclerView;

    /**
     * Empty strings rather than null, so concatenation and the emptiness checks never see null.
     */
    private String mExpressCode = "";
    private String mLogisticsSn = "";
    private String mOrderSn = "";
    private String mPhone = "";
    private ProgressAdapter mAdapter = null;

    /**
     * Sets only the three required extras; when the screen is started this way, the picture and
     * status stay hidden.
     */
    public static Intent newInstance(Context context, String expressCode, String logisticsSn, String orderSn) {
        Intent intent = new Intent(context, FlowDetailDelegate.class);
        intent.putExtra("expressCode", expressCode);
        intent.putExtra("logisticsSn", logisticsSn);
        intent.putExtra("order_sn", orderSn);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_flow_detail;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        mLayoutToolbar = findViewById(R.id.layoutToolbar);
        mIvGoods = findViewById(R.id.ivGoods);
        mTvStatus = findViewById(R.id.tvStatus);
        mTvLogisticsName = findViewById(R.id.tvLogisticsName);
        mTvLogisticsSn = findViewById(R.id.tvLogisticsSn);
        mTvPhone = findViewById(R.id.tvPhone);
        mTvOrderSn = findViewById(R.id.tvOrderSn);
        mRecyclerView = findViewById(R.id.recyclerView);
        setStatusBarHeight(mLayoutToolbar);
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText("物流详情");
        findViewById(R.id.iconBack).setOnClickListener(v -> finish());

        final Intent intent = getIntent();
        // Missing extras become "" via nonNull; e.g. with no order_sn, the order line below is
        // hidden.
        mExpressCode = nonNull(intent.getStringExtra("expressCode"));
        mLogisticsSn = nonNull(intent.getStringExtra("logisticsSn"));
        mOrderSn = nonNull(intent.getStringExtra("order_sn"));
        final String imageUrl = intent.getStringExtra("imageUrl");
        final String status = intent.getStringExtra("logisticsStatus");

        // 商品图和物流状态只在调用方传了时显示
        if (EmptyUtils.isNotEmpty(imageUrl)) {
            mIvGoods.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getNormalOptions()).into(mIvGoods);
        } else {
            mIvGoods.setVisibility(View.GONE);
        }
        mTvStatus.setText(nonNull(status));
        mTvStatus.setVisibility(EmptyUtils.isNotEmpty(status) ? View.VISIBLE : View.GONE);
        mTvOrderSn.setText("订单号：" + mOrderSn);
        mTvOrderSn.setVisibility(EmptyUtils.isNotEmpty(mOrderSn) ? View.VISIBLE : View.GONE);
        // The waybill line is shown even when it is empty, unlike the order line.
        mTvLogisticsSn.setText("运单号：" + mLogisticsSn);

        findViewById(R.id.tvCopy).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Reads mLogisticsSn at click time, so after a successful request it copies the
            // server's number.
            cm.setPrimaryClip(ClipData.newPlainText("物流单号", mLogisticsSn));
            ToastUtils.show("物流单号复制成功");
        });
        mTvPhone.setOnClickListener(v -> {
            // mPhone stays empty until the request returns one, so taps before that do nothing.
            if (EmptyUtils.isEmpty(mPhone)) {
                return;
            }
            try {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone)));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("对不起，找不到拨号软件");
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = ProgressAdapter.create(new ArrayList<>());
        // Inflated with no parent; only its text is changed, and the layout's image stays.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText("暂无物流信息");
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        // Called last so the adapter and empty view exist before any results can arrive.
        getLogistics();
    }

    /**
     * 物流查询需要快递公司编码和运单号，缺一个就只显示空视图
     */
    private void getLogistics() {
        if (EmptyUtils.isEmpty(mExpressCode) || EmptyUtils.isEmpty(mLogisticsSn)) {
            return;
        }
        Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/order/logistics")
                .params("express_code", mExpressCode)
                .params("logistics_sn", mLogisticsSn)
                .success(response -> {
                    // A response without a data object leaves the screen as it was.
                    JSONObject data = JSON.parseObject(response).getJSONObject("data");
                    if (data == null || mAdapter == null) {
                        return;
                    }
                    final String logisticsName = data.getString("logistics_name");
                    final String logisticsSn = data.getString("logistics_sn");
                    // The phone is stored before the views are updated, so the dial handler and
                    // the visibility check agree.
                    mPhone = nonNull(data.getString("phone"));
                    mTvLogisticsName.setText("快递公司：" + nonNull(logisticsName));
                    // A blank waybill number from the server keeps the one from the intent.
                    if (EmptyUtils.isNotEmpty(logisticsSn)) {
                        mLogisticsSn = logisticsSn;
                        mTvLogisticsSn.setText("运单号：" + logisticsSn);
                    }
                    mTvPhone.setText("客服电话：" + mPhone);
                    mTvPhone.setVisibility(EmptyUtils.isNotEmpty(mPhone) ? View.VISIBLE : View.GONE);
                    // 第一条是最新的轨迹，ProgressAdapter 把第一行高亮
                    JSONArray items = data.getJSONArray("items");
                    // A missing items array counts as zero entries, so setNewData receives an
                    // empty list.
                    int size = items == null ? 0 : items.size();
                    List<MultipleItemEntity> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.getJSONObject(i);
                        // Entries keep the server's order:
                        // [{context:A,time:t1},{context:B,time:t2}] gives rows A then B, each with
                        // item type 2, context as TITLE and time as TIME.
                        list.add(MultipleItemEntity.builder()
                                .setItemType(2)
                                .setField(MultipleFields.TITLE, item.getString("context"))
                                .setField(MultipleFields.TIME, item.getString("time"))
                                .build());
                    }
                    mAdapter.setNewData(list);
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    /**
     * Maps null to ""; any other string is returned unchanged.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
