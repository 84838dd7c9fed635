/*
 * Shows a money history list in a RecyclerView below a toolbar. The view fields are bound through
 * R2 ids in the annotations, while the layout comes from R. onBindView adjusts the toolbar for the
 * status bar. onLazyInitView sets up the list: a vertical linear layout manager, and an adapter
 * built from the converter's output. Tapping the back icon pops this screen.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.LatteDelegate;
import com.qualeza.latte.ec.mine.adapter.MoneyHistoryAdapter;
import com.qualeza.latte.ec.mine.convert.MoneyHistoryDataConvert;
import com.joanzapata.iconify.widget.IconTextView;

public class MoneyHistoryDelegate extends LatteDelegate {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.iconRight)
    IconTextView mIconRight;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Takes no arguments and sets no Bundle, so every instance starts with the same empty state.
     */
    public static MoneyHistoryDelegate newInstance() {
        return new MoneyHistoryDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_money_history;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Hands the toolbar container to the LatteDelegate helper, so the bar is sized for the
        // status bar.
        setStatusBarHeight(mLayoutToolbar);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Calls super first so the base class finishes its lazy setup before the list is built.
        super.onLazyInitView(savedInstanceState);
        // A RecyclerView lays out nothing without a layout manager, so this is set before the
        // adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        MoneyHistoryDataConvert moneyHistoryDataConvert = new MoneyHistoryDataConvert();
        // The JSON is set before convert() is called, so the list the adapter receives comes from
        // this string.
        moneyHistoryDataConvert.setJsonData("{}");
        // The adapter gets two layout ids, item_member_ground and
        // item_section_money_history_header, along with the converted list.
        MoneyHistoryAdapter adapter = new MoneyHistoryAdapter(R.layout.item_member_ground,
                R.layout.item_section_money_history_header, moneyHistoryDataConvert.convert());
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        // Pops this delegate through the support delegate, returning to the previous screen.
        getSupportDelegate().pop();
    }
}
