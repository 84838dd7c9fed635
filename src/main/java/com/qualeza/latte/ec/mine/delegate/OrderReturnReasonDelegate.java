/*
 * Screen for picking an after-sales type for an order while assisting a customer. onBindView reads
 * the order id, attaches a single-choice adapter and loads the types for that order; the adapter
 * marks the chosen entry through its TAG field. The assist button finds the first marked entry and
 * opens the request screen with its id and title. The screen closes itself when a
 * "return_apply_success" event arrives, so after submitting the user goes back past it.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.cart.CancelOrderDataConvert;
import com.qualeza.latte.ec.cart.adapter.CancelOrderAdapter;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 售后类型选择页（路由 /activity/main/return/reason，extra "mOrderId"）：
 * 列出订单可申请的售后类型，选中一项后协助顾客进入售后申请页
 */
@Route(path = "/activity/main/return/reason")
public class OrderReturnReasonDelegate extends BaseActivity {

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.iconBack)
    IconTextView iconBack;
    @BindView(R.id.tvRight)
    AppCompatTextView tvRight;
    @BindView(R.id.layoutToolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.reason_list)
    RecyclerView reasonList;
    @BindView(R.id.return_reason_click)
    LinearLayoutCompat mReturnReasonClick;
    @BindView(R.id.reason_tip)
    AppCompatTextView mReasonTip;

    /**
     * Read from the "mOrderId" extra; it is 0 when the extra is absent and is sent as order_id
     * unchanged.
     */
    private int mOrderId = 0;
    private CancelOrderAdapter mAdapter = null;

    @OnClick(R.id.iconBack)
    void onBackClick() {
        finish();
    }

    /**
     * 协助退货：带着选中的售后类型进入申请页，类型 id 同时作为 sale_type 和原因列表的 type
     */
    @OnClick(R.id.return_reason_click)
    void onAssistReturnClick() {
        // If nothing is selected, for example because the list has not loaded or several types
        // were offered and none was tapped, the method stops here with a prompt.
        MultipleItemEntity selected = getSelected();
        if (selected == null) {
            showMessage("请选择售后类型");
            return;
        }
        final int typeId = selected.getField(MultipleFields.ID);
        final String typeName = selected.getField(MultipleFields.TITLE);
        // The type id is passed twice: once as the sale type and once as the type that loads the
        // reason list.
        startActivity(OrderReturnApplyDelegate.newInstance(mContext, mOrderId, typeName, typeId, typeId));
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_order_return_reason;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(layoutToolbar);
        tvTitle.setText("申请售后");
        // The toolbar's right-side action is not used on this screen.
        tvRight.setVisibility(View.GONE);
        mReasonTip.setText("请选择售后类型");
        mOrderId = getIntent().getIntExtra("mOrderId", 0);
        reasonList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = CancelOrderAdapter.create(new ArrayList<>());
        reasonList.setAdapter(mAdapter);
        getSaleTypes();
    }

    /**
     * 售后类型：data[]{id, content}
     */
    private void getSaleTypes() {
        Call call = RestClient.builder()
                .url("v1/order/sale-types")
                .loader(mContext)
                .params("order_id", mOrderId)
                .success(response -> {
                    // Guards against a response arriving when no adapter exists.
                    if (mAdapter == null) {
                        return;
                    }
                    // Each entity carries ID, TITLE and TAG fields from the converter; TAG is the
                    // selected flag that getSelected reads.
                    ArrayList<MultipleItemEntity> list = new CancelOrderDataConvert().setJsonData(response).convert();
                    // 只有一种类型时直接选中
                    if (list.size() == 1) {
                        // With exactly one type, it is pre-marked so the user can press the assist
                        // button straight away; with two or more, none is marked.
                        list.get(0).setField(MultipleFields.TAG, true);
                    }
                    // setNewData replaces any list from an earlier load instead of appending to
                    // it.
                    mAdapter.setNewData(list);
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    @Nullable
    private MultipleItemEntity getSelected() {
        if (mAdapter == null) {
            return null;
        }
        List<MultipleItemEntity> data = mAdapter.getData();
        // Returns the first entry whose TAG is true; if several were marked, the earliest in list
        // order wins.
        for (MultipleItemEntity entity : data) {
            final boolean select = entity.getField(MultipleFields.TAG);
            if (select) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // The base handler runs first, so any events it handles are still processed before the
        // check below.
        super.onMessageEvent(event);
        // 申请提交成功后不再回到这一页
        if ("return_apply_success".equals(event.getAction())) {
            finish();
        }
    }
}
