/*
 * Binds one team order per row: the order time, status, order amount and reward amount as text,
 * plus a nested vertical list of the order's child entries drawn by MineOrderTeamChildAdapter.
 * Touching the nested list opens the order detail route through ARouter with this row's order ID.
 * The inner list consumes those touches itself, so its area behaves as a link to the order rather
 * than as a scrollable list.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

public class MineOrderTeamAdapter extends BaseQuickAdapter<MultipleItemEntity,MultipleViewHolder> {
    public MineOrderTeamAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        AppCompatTextView tvOrderTime = holder.getView(R.id.tvOrderTime);
        AppCompatTextView tvStatusName = holder.getView(R.id.tvStatusName);
        AppCompatTextView tvOrderMoney = holder.getView(R.id.tvOrderMoney);
        AppCompatTextView tvRewordMoney = holder.getView(R.id.tvRewordMoney);
        // The raw List taken from TEXT becomes the child list, so its elements must be
        // MultipleItemEntity objects for the child adapter's convert to read them.
        List arrayList = item.getField(MultipleFields.TEXT);
        // Unboxing: a missing ID field throws here before any view is filled.
        final int orderId= item.getField(MultipleFields.ID);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and child adapter are made on every bind, so a recycled holder
        // never keeps the previous order's children.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) );
        recyclerView.setAdapter(new MineOrderTeamChildAdapter(R.layout.item_mine_order_team_child,arrayList));
        //设置RecyclerView的OnTouchListener
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for DOWN and MOVE claims the gesture, so the inner list never
                // handles or scrolls it. Every UP opens the detail route, even after a drag, and
                // returning false on UP lets the list's own touch handling see the release.
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        break;

                    case MotionEvent.ACTION_UP:
                        ARouter.getInstance().build("/order/sale/detail/good")
                                .withInt("id", orderId).withString("order_sn","").navigation();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        break;
                }
                return true;
            }
        });
        String timeName = item.getField(MultipleFields.TIME);
        String statusName = item.getField(MultipleFields.STATUS);
        double rewordMoney= (Double) item.getField(MultipleFields.RIGHT);
        double orderMoney= (Double) item.getField(MultipleFields.LEFT);
        tvOrderTime.setText("订单时间:"+timeName);
        tvStatusName.setText(statusName);
        tvRewordMoney.setText(String.valueOf(rewordMoney));
        tvOrderMoney.setText(String.valueOf(orderMoney));
    }
}
