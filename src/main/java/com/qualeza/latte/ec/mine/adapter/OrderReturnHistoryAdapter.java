/*
 * Shows return history grouped by order. Headers carry the order number and time. Each body row
 * hosts a nested RecyclerView listing that order's goods, plus a link to the return detail screen.
 * The status label stays invisible, and the link starts the Intent returned by
 * ReturnDetailDelegate.newInstance.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.mine.delegate.ReturnDetailDelegate;

import java.util.List;

public class OrderReturnHistoryAdapter extends BaseSectionQuickAdapter<OrderReturnListSectionBean, BaseViewHolder> {

    public OrderReturnHistoryAdapter(int layoutResId, int sectionHeadResId, List<OrderReturnListSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, OrderReturnListSectionBean item) {
        String time = item.getTime();
        final String order = item.getOrder();


        AppCompatTextView mTime = helper.getView(R.id.tvTime);

        AppCompatTextView mOrder = helper.getView(R.id.tvNO);

        mOrder.setText("订单号：" + order);
        // The time is shown as given, with no label, unlike the prefixed order number.
        mTime.setText("" + time);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReturnListSectionBean item) {

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // A new layout manager and nested adapter are built on every bind, so the inner list
        // always shows item.t of the bean now bound to this holder.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final OrderReturnListItemAdapter adapter = new OrderReturnListItemAdapter(item.t);

        recyclerView.setAdapter(adapter);

        AppCompatTextView tvShowDetail = helper.getView(R.id.tvShowDetail);

        AppCompatTextView tvStatus = helper.getView(R.id.tvStatus);

        // Both ids are captured as finals for the click listener and passed to newInstance with
        // the item id first and the order id second.
        final int orderId = item.getId();

        final int id = item.getItemId();

        // INVISIBLE rather than GONE keeps the label's space in the layout.
        tvStatus.setVisibility(View.INVISIBLE);

        tvShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mContext.startActivity(ReturnDetailDelegate.newInstance(mContext, id, orderId));


            }
        });

    }



}
