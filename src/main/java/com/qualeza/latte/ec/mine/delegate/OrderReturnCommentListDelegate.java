/*
 * Tab listing after-sales requests that are waiting for an evaluation. The base tab class does the
 * loading and refreshing; this subclass supplies the endpoint, the empty text, the section
 * adapter, the response converter and the broadcast actions that reload the list. The cancel
 * button on a row asks for confirmation, then posts a refuse request flagged as assisted. On
 * success it removes the row and the header before it from the adapter, and broadcasts
 * "order_return_cancel" so that every tab listening for that action reloads.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListCommentAdapter;
import com.qualeza.latte.ec.mine.adapter.OrderReturnListSectionBean;
import com.qualeza.latte.ec.mine.convert.OrderReturnDataCommentConvertV;
import com.qualeza.latte.net.RestClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 售后协助 - 售后评价：待评价的售后单（v1/sales/list-comment），每单可去评价或取消
 */
public class OrderReturnCommentListDelegate extends BaseOrderReturnTabDelegate {

    /**
     * The tab type goes into the fragment arguments through the base helper, so it survives
     * fragment recreation.
     */
    public static OrderReturnCommentListDelegate newInstance(int type) {
        OrderReturnCommentListDelegate delegate = new OrderReturnCommentListDelegate();
        delegate.setArguments(typeArguments(type));
        return delegate;
    }

    @Override
    protected String url() {
        return "v1/sales/list-comment";
    }

    @Override
    protected String emptyText() {
        return "暂无待评价的售后";
    }

    @Override
    protected BaseSectionQuickAdapter<OrderReturnListSectionBean, BaseViewHolder> createAdapter() {
        // 第一个参数是条目布局，第二个是分组头布局
        OrderReturnListCommentAdapter adapter = new OrderReturnListCommentAdapter(R.layout.item_order_return_item_comment_list, R.layout.item_order_return_list_header, new ArrayList<>());
        // Only the cancel button is handled; other child clicks on a row do nothing here.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tvCancel) {
                // The adapter data mixes header entries with item entries, so position indexes
                // that combined list exactly as it is displayed.
                OrderReturnListSectionBean bean = (OrderReturnListSectionBean) a.getData().get(position);
                onCancel(bean.getItemId(), position);
            }
        });
        return adapter;
    }

    @Override
    protected List<OrderReturnListSectionBean> convert(String response) {
        return new OrderReturnDataCommentConvertV().convert(response);
    }

    /**
     * 评价发布或售后取消后
     */
    @Override
    protected boolean refreshesOn(String action) {
        return "COMMENT_PUBLISH_SUCCESS".equals(action) || "order_return_cancel".equals(action);
    }

    /**
     * 确认后取消售后（v1/sales/refuse），成功后移除该单及其分组头
     */
    private void onCancel(int id, int position) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否确认取消售后申请？")
                .setTitle("温馨提示")
                .setPositiveButton("取消申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The request uses the shared loader, and its Call is stored in mCalls
                        // alongside the other calls of this screen.
                        Call call = RestClient.builder()
                                .url("v1/sales/refuse")
                                .loader(mContext)
                                .params("id", id)
                                .params("is_assist", 1)
                                .success(response -> {
                                    // The row is removed first so that the header just above it
                                    // stays at position - 1. Swapping the two calls would shift
                                    // the row into position - 1 and remove it instead of the
                                    // header. For example, with the header at 4 and the row at 5,
                                    // removing 5 and then 4 drops both.
                                    mAdapter.remove(position);
                                    mAdapter.remove(position - 1);
                                    // This is the same action that refreshesOn accepts, so the
                                    // broadcast also reloads this list.
                                    EventBus.getDefault().post(new MessageEvent("order_return_cancel", ""));
                                })
                                .error(new GlobleError())
                                .raw()
                                .build().postRaw();
                        mCalls.add(call);
                    }
                })
                .setNegativeButton("点错了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
