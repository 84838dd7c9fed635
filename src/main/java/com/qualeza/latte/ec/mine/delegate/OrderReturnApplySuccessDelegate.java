/*
 * Success screen shown after an after-sales request is submitted. newInstance packs the sale id
 * and order id into a nested Bundle under "bundle", and onBindView reads the same keys back; if
 * that bundle is absent, both ids stay 0. The detail link is shown only for a positive sale id; it
 * opens the detail screen with both ids and then closes this one. The back icon and the list
 * button just close the screen.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.BaseActivity;

/**
 * 售后申请提交成功页：可查看售后详情，或返回售后列表
 */
public class OrderReturnApplySuccessDelegate extends BaseActivity {

    /**
     * 售后单 id（v1/sales/apply 返回的 data.id）
     */
    private int mSaleId = 0;
    private int mOrderId = 0;

    /**
     * @param id      售后单 id
     * @param orderId 订单 id
     */
    public static Intent newInstance(Context context, int id, int orderId) {
        Intent intent = new Intent(context, OrderReturnApplySuccessDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("orderId", orderId);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_order_return_apply_success;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(findViewById(R.id.layoutToolbar));
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText("申请成功");
        // The keys "bundle", "id" and "orderId" must match the ones written in newInstance, or
        // both ids silently stay 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mSaleId = bundle.getInt("id");
            mOrderId = bundle.getInt("orderId");
        }
        findViewById(R.id.iconBack).setOnClickListener(v -> finish());
        // 查看售后详情：和列表里进入详情一样传售后单 id 和订单 id；没有 id 时不显示
        final View tvDetail = findViewById(R.id.tvDetail);
        // An intent built without newInstance carries no sale id, so the link is hidden rather
        // than opening a detail page with id 0.
        tvDetail.setVisibility(mSaleId > 0 ? View.VISIBLE : View.GONE);
        tvDetail.setOnClickListener(v -> {
            startActivity(ReturnDetailDelegate.newInstance(mContext, mSaleId, mOrderId));
            finish();
        });
        // 返回售后列表
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
    }
}
