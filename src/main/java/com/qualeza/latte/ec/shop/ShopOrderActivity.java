/*
 * Hosts a single ShopOrderListDelegate, built with status -1, a second argument of 0 and the three
 * date strings taken from the launching intent.
 */
package com.qualeza.latte.ec.shop;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.BaseActivity;

/**
 * 订单管理：工作台的“订单管理”入口和订单数打开；页面是带状态标签的店铺订单列表，时间取自入口传来的
 * current_date、startTime、endTime
 */
@Route(path = "/shop/order")
public class ShopOrderActivity extends BaseActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(findViewById(R.id.layoutToolbar));
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText("订单管理");
        findViewById(R.id.iconBack).setOnClickListener(v -> finish());
        // On recreation the FragmentManager restores the fragment itself, so adding it again here
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            // status -1：显示全部状态的标签
            final Intent intent = getIntent();
            // Extras that the caller did not set reach the delegate as null.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, ShopOrderListDelegate.newInstance(-1, 0, intent.getStringExtra("current_date"),
                            intent.getStringExtra("startTime"), intent.getStringExtra("endTime")))
                    .commit();
        }
    }
}
