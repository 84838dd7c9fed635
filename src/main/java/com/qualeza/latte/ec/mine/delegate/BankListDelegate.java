/*
 * Lists the user's bound cards. onBindView sets up a BankListAdapter, gives it this activity as
 * its parent, and then calls getBankList. Each load fetches the whole list from v1/pay/bank-list
 * with no paging and replaces the adapter data. onMessageEvent reloads on "bank_add" and
 * "bank_unbind", the actions that BankAccountAddDelegate and BankUnBindDelegate post after they
 * succeed.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleRecyclerError;
import com.qualeza.latte.ec.mine.adapter.BankListAdapter;
import com.qualeza.latte.ec.mine.convert.BankListDataConvert;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的银行卡：点卡片选中并返回（"bank_choose" 事件），点右侧进入解绑，底部添加新卡；
 * 添加或解绑成功后重新加载
 */
public class BankListDelegate extends BaseActivity {

    private View mLayoutToolbar;
    private RecyclerView mRecyclerView;
    private BankListAdapter mAdapter;

    public static Intent newInstance(Context context) {
        return new Intent(context, BankListDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_bank_list;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        mLayoutToolbar = findViewById(R.id.layoutToolbar);
        mRecyclerView = findViewById(R.id.recyclerView);
        final AppCompatTextView tvTitle = findViewById(R.id.tvTitle);
        setStatusBarHeight(mLayoutToolbar);
        tvTitle.setText("我的银行卡");
        findViewById(R.id.iconBack).setOnClickListener(v -> finish());
        // Opens the add screen without waiting for a result. The refresh arrives through the
        // "bank_add" event instead.
        findViewById(R.id.layoutAdd).setOnClickListener(v -> startActivity(BankAccountAddDelegate.newInstance(mContext)));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BankListAdapter(R.layout.item_bank_list, new ArrayList<>());
        // The adapter gets a reference to this activity. What it does with it is decided inside
        // BankListAdapter.
        mAdapter.setParentDelegate(this);
        mRecyclerView.setAdapter(mAdapter);
        final View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_order, null);
        ((AppCompatTextView) emptyView.findViewById(R.id.tvText)).setText("还没有绑定银行卡");
        // Shown whenever the adapter holds no cards, including after an empty response.
        mAdapter.setEmptyView(emptyView);
        getBankList();
    }

    private void getBankList() {
        final Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/pay/bank-list")
                .success(response -> {
                    // Returns early if the adapter has not been created yet.
                    if (mAdapter == null) {
                        return;
                    }
                    final List<MultipleItemEntity> entities = new BankListDataConvert().setJsonData(response).convert();
                    mAdapter.setNewData(entities);
                })
                .error(new GlobleRecyclerError(mAdapter))
                .build()
                .get();
        mCalls.add(call);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        final String action = event.getAction();
        // Reloads immediately when the event is received, unlike the delayed reload in the address
        // list.
        if ("bank_add".equals(action) || "bank_unbind".equals(action)) {
            getBankList();
        }
    }
}
