/*
 * Shows a fixed list of service terms with blank rows between three titled rows. Each titled row
 * carries a link built from the configured API host plus a hash route. A ListAdapter renders the
 * list, and row taps go to a MineAuthClickListener built with this activity. Pull-to-refresh
 * reloads nothing and only hides the spinner after a second.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.cart.delegate.AddressManagerDelegate;
import com.qualeza.latte.ec.mine.ListBean;
import com.qualeza.latte.ec.mine.MineAuthClickListener;
import com.qualeza.latte.ec.mine.adapter.ListAdapter;
import com.joanzapata.iconify.widget.IconTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MineAuthDelegate extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private  String authValue = "";
    private  String authValue2 = "";

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    /**
     * Builds the explicit Intent that callers pass to startActivity to open this screen; it
     * carries no extras.
     */
    public static Intent newInstance(Context mContext) {
        return new Intent(mContext,MineAuthDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.inclue_title_recycler;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        mTvTitle.setText("服务条款");
        setStatusBarHeight(mLayoutToolbar);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // This activity is the refresh listener, so onRefresh below runs on each pull.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Row of item type 24 with empty text and value. The same instance is inserted twice,
        // between the titled rows.
        ListBean listBean = new ListBean.Builder()
                .setItemType(24)
                .setId(111)
                .setDelegate(AddressManagerDelegate.newInstance(mContext))
                .setText("")
                .setValue("")
                .build();

        // Each titled row is item type 20 with the full URL in value. All rows share id 111, so
        // the id does not tell them apart.
        ListBean listBean0= new ListBean.Builder()
                .setItemType(20)
                .setId(111)
                .setDelegate(AddressManagerDelegate.newInstance(mContext))
                .setText("代理商协议")
                .setValue(Latte.getConfiguration(ConfigKeys.API_HOST)+ "#/protocol/protocol3")
                .build();
        ListBean listBean1= new ListBean.Builder()
                .setItemType(20)
                .setId(111)
                .setDelegate(AddressManagerDelegate.newInstance(mContext))
                .setText("隐私政策")
                .setValue(Latte.getConfiguration(ConfigKeys.API_HOST)+ "#/protocol/protocol2")
                .build();
        ListBean listBean2= new ListBean.Builder()
                .setItemType(20)
                .setId(111)
                .setDelegate(AddressManagerDelegate.newInstance(mContext))
                .setText("用户服务协议")
                .setValue(Latte.getConfiguration(ConfigKeys.API_HOST)+ "#/protocol/protocol1")
                .build();
        // Final order is five rows: protocol3 link, blank, protocol2 link, blank, protocol1 link.
        List<ListBean> data = new ArrayList<>();
        data.add(listBean0);
        data.add(listBean);
        data.add(listBean1);
        data.add(listBean);
        data.add(listBean2);


        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);

        final ListAdapter adapter = new ListAdapter(data);
        mRecyclerView.setAdapter(adapter);

        // Row taps are handled by an item-touch listener on the RecyclerView, constructed with
        // this activity.
        mRecyclerView.addOnItemTouchListener(new MineAuthClickListener(this));
    }

    @Override
    public void onRefresh() {

        // The list is static, so a refresh only stops the spinner after 1000 ms.
        new Handler().postDelayed(new RefreshRunnable(mSwipeRefreshLayout), 1000L);
    }
    /**
     * Static and holding the layout weakly, so a pending post does not keep the activity or its
     * views alive. If the layout was collected, run does nothing.
     */
    private static class RefreshRunnable implements Runnable {

        private WeakReference<SwipeRefreshLayout> refreshLayoutWeakReference;

        public RefreshRunnable(SwipeRefreshLayout swipeRefreshLayout) {
            refreshLayoutWeakReference = new WeakReference<>(swipeRefreshLayout);
        }

        @Override
        public void run() {
            if (refreshLayoutWeakReference.get() != null) {
                refreshLayoutWeakReference.get().setRefreshing(false);
            }
        }
    }



}
