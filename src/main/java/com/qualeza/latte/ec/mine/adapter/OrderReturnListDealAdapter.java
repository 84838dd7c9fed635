/*
 * Binds a sectioned list of after-sale orders that are being processed. Headers show an
 * order-number label, a time and an unread dot. Content rows show a nested goods list and a cancel
 * button that appears only when the item allows it. Tapping tvExit on an unread content row marks
 * the nearest header as read and refreshes it through setData. The nearest header is the row
 * itself, or the row one or two positions above. The tap then posts a "comment_success"
 * MessageEvent on EventBus. It always ends by opening ReturnDetailDelegate. tvCancel and rootView
 * taps are forwarded to the adapter's item-child click listener.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.mine.delegate.ReturnDetailDelegate;
import com.qualeza.latte.ec.mine.dialog.ReturnAssistPhoneDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderReturnListDealAdapter extends BaseSectionQuickAdapter<OrderReturnListSectionBean, BaseViewHolder> {

    public OrderReturnListDealAdapter(int sectionHeadResId, int layoutResId, List<OrderReturnListSectionBean> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderReturnListSectionBean item) {
        String time = item.getTime();
        String orderNo = item.getOrder();
        int order_type = item.getOrder_type();

        AppCompatTextView tvTimeTV = (AppCompatTextView) helper.getView(R.id.tvTime);
        AppCompatTextView tvNOTV = (AppCompatTextView) helper.getView(R.id.tvNO);
        if (order_type == 25)
            tvNOTV.setText("兑换单号：" + orderNo);
        else
            tvNOTV.setText("订单号：" + orderNo);
        tvTimeTV.setText("" + time);


        int position = helper.getLayoutPosition();
        View view_read = helper.getView(R.id.view_read);
        /**
         *  是否已读（0未读，显示提示点）
         */
        if (item.getIsRead() == 0) {
            // Both branches set visibility because header views are recycled; without the else, a
            // read header could keep a dot from an earlier unread one.
            view_read.setVisibility(View.VISIBLE);
        }else{
            view_read.setVisibility(View.GONE);
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReturnListSectionBean item) {
        //二级view
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OrderReturnListItemAdapter adapter = new OrderReturnListItemAdapter(item.t);
        recyclerView.setAdapter(adapter);

        AppCompatTextView tvExit = helper.getView(R.id.tvExit);

        AppCompatTextView tvCancel = helper.getView(R.id.tvCancel);
        if (item.isCancel()) {
            // Visibility is set both ways so a recycled row does not keep the cancel state of the
            // previous item.
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        tvExit.setOnClickListener(v -> {
            // The check reads the tapped content item's own flag. Only the header found below is
            // set to 1; the content item's flag is left as it was.
            if (item.getIsRead() == 0) {
                if (item.isHeader) {
                    item.setIsRead(1);
                    setData(helper.getLayoutPosition(), item);
                } else {
                    // Walks back from the tapped row to find its header. Example: a header at 4
                    // and the tapped row at 5 marks 4. With the tapped row at 6 and a non-header
                    // at 5, the second step checks 4. If neither of the two rows above is a
                    // header, nothing is marked.
                    OrderReturnListSectionBean data = getData().get(helper.getLayoutPosition() - 1);
                    if (data.isHeader) {
                        data.setIsRead(1);
                        setData(helper.getLayoutPosition() - 1, data);
                    } else {
                        OrderReturnListSectionBean data1 = getData().get(helper.getLayoutPosition() - 2);
                        if (data1.isHeader) {
                            data1.setIsRead(1);
                            setData(helper.getLayoutPosition() - 2, data1);
                        }
                    }
                }

                // Posted only on the unread path, after the header has been updated.
                EventBus.getDefault().post(new MessageEvent("comment_success", ""));
            }
            int id = item.getId();
            int itemId = item.getItemId();
            // The detail screen receives itemId first and id second.
            mContext.startActivity(ReturnDetailDelegate
                    .newInstance(mContext, itemId, id));
        });

        helper.addOnClickListener(R.id.tvCancel);
        // rootView taps are also left to the adapter's item-child listener, like tvCancel.
        helper.addOnClickListener(R.id.rootView);

        helper.getView(R.id.assist_phone).setOnClickListener(v -> {
            ReturnAssistPhoneDialog returnAssistPhoneDialog = new ReturnAssistPhoneDialog(mContext, item.getKfname(), item.getKfphone());
            returnAssistPhoneDialog.showPopupWindow();
        });
    }


}
