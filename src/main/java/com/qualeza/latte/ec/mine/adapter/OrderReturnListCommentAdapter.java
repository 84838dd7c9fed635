/*
 * Binds a sectioned list of after-sale orders. Header rows show an order-number label and a time.
 * Content rows hold a nested goods list built from item.t and three actions. Tapping tvExit copies
 * the row's optional level bean into an AutoConverObject and routes to "/good/return/comment" with
 * the sale id, that object and the row's adapter position. tvCancel clicks go to the adapter's
 * item-child click listener. The assist-phone view opens a dialog with the row's service name and
 * phone.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.bean.AutoConverObject;
import com.qualeza.latte.ec.mine.dialog.ReturnAssistPhoneDialog;
import com.qualeza.latte.util.EmptyUtils;

import java.util.List;

public class OrderReturnListCommentAdapter extends BaseSectionQuickAdapter<OrderReturnListSectionBean, BaseViewHolder> {


    public OrderReturnListCommentAdapter(int sectionHeadResId, int layoutResId, List<OrderReturnListSectionBean> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderReturnListSectionBean item) {
        String time = item.getTime();
        String orderNo = item.getOrder();
        int order_type = item.getOrder_type();

        AppCompatTextView tvTimeTV = (AppCompatTextView) helper.getView(R.id.tvTime);
        AppCompatTextView tvNOTV = (AppCompatTextView) helper.getView(R.id.tvNO);
        // Order type 25 gets the "兑换单号" label and every other type gets "订单号".
        // OrderReturnListDealAdapter uses the same rule.
        if (order_type == 25)
            tvNOTV.setText("兑换单号：" + orderNo);
        else
            tvNOTV.setText("订单号：" + orderNo);
        // Concatenating with "" turns a null time into the text "null" instead of throwing.
        tvTimeTV.setText("" + time);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReturnListSectionBean item) {
        //二级view
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and nested adapter are set on every bind, so a recycled row always
        // lists this section's goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new OrderReturnListItemAdapter(item.t));

        AppCompatTextView tvExit = helper.getView(R.id.tvExit);
        OrderReturnListSectionBean.OrderReturnLevelBean bean = item.getBean();
        // The object is built even when the level bean is empty; the route then receives an
        // AutoConverObject with default field values.
        AutoConverObject object = new AutoConverObject();
        if (EmptyUtils.isNotEmpty(bean)) {
            String extend_1 = bean.extend_1;
            String extend_2 = bean.extend_2;
            String extend_3 = bean.extend_3;
            int extend_4 = bean.extend_4;
            String extend_5 = bean.extend_5;
            String extend_9 = bean.extend_9;
            object.title = extend_1;
            object.subTitle = extend_2;
            object.picImg = extend_3;
            object.price = extend_5;
            object.number = extend_4;
            object.platformType = extend_9;
        }
        // The item and object are captured at bind time. The position is read when the view is
        // clicked, through getAdapterPosition, so it follows any moves made since binding.
        tvExit.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/good/return/comment")
                    .withInt("sale_id", item.getItemId())
                    .withObject("item", object)
                    .withInt("position", helper.getAdapterPosition())
                    .navigation();
        });

        // Registered with the adapter rather than given a listener here, so tvCancel taps reach
        // whatever item-child click listener the owner sets.
        helper.addOnClickListener(R.id.tvCancel);
        helper.getView(R.id.assist_phone).setOnClickListener(v -> {
            ReturnAssistPhoneDialog returnAssistPhoneDialog = new ReturnAssistPhoneDialog(mContext, item.getKfname(), item.getKfphone());
            returnAssistPhoneDialog.showPopupWindow();
        });
    }
}
