/*
 * Lists orders for after-sales handling, grouped by order. Headers show an order or exchange
 * number and the time, and each body row holds a nested goods list plus action buttons. The bean's
 * isAfter and isOverReturn flags and its assist tip text are applied by successive blocks, each
 * overriding what an earlier one set. Together they decide which return, detail, note and service
 * views show. Clicks lead to the ARouter return-reason page, the return detail screen, a
 * customer-service popup or an assist-phone dialog.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ec.config.NavigationUtil;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.mine.delegate.ReturnDetailDelegate;
import com.qualeza.latte.ec.mine.dialog.KefuPopSalePopWindow;
import com.qualeza.latte.ec.mine.dialog.ReturnAssistPhoneDialog;
import com.qualeza.latte.ec.message.bean.MsgCode;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class OrderReturnListAdapter extends BaseSectionQuickAdapter<OrderReturnListSectionBean, BaseViewHolder> {

    public OrderReturnListAdapter(int layoutResId, int sectionHeadResId, List<OrderReturnListSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, OrderReturnListSectionBean item) {
        final String time = item.getTime();
        final String order = item.getOrder();
        final int order_type = item.getOrder_type();

        AppCompatTextView mTime = helper.getView(R.id.tvTime);

        AppCompatTextView mOrder = helper.getView(R.id.tvNO);
        // Order type 25 uses the label 兑换单号; any other value uses 订单号.
        if (order_type == 25) {
            mOrder.setText("兑换单号：" + order);
        } else {
        mOrder.setText("订单号：" + order);

        }
        mTime.setText("" + time);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderReturnListSectionBean item) {

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // As in the history list, a fresh layout manager and item adapter are built per bind from
        // item.t.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final OrderReturnListItemAdapter adapter = new OrderReturnListItemAdapter(item.t);

        recyclerView.setAdapter(adapter);

        final boolean mAfter = item.isAfter();
        final String mAfterName = item.getAfterName();
        final boolean mOverReturn = item.isOverReturn();
        final String mSaleOverDesc = item.getSaleOverDesc();


        AppCompatTextView tvExit = helper.getView(R.id.tvExit);
        AppCompatTextView iconNote = helper.getView(R.id.iconNote);
        AppCompatTextView tvWatch = helper.getView(R.id.tvWatch);
        AppCompatTextView iconService = helper.getView(R.id.iconService);
        AppCompatTextView tvService = helper.getView(R.id.tvService);

        /**
         * mAfter：是否可以申请售后
         */
        if (mAfter) {
            //隐藏显示售后按钮  显示查看按钮
            tvWatch.setVisibility(View.VISIBLE);
            // After-sales is available: the detail button and the note label with the bean's
            // after-sales name show, and the return button hides.
            iconNote.setVisibility(View.VISIBLE);
            iconNote.setText(mAfterName);//设置按钮显示文字（售后详情）

            tvExit.setVisibility(View.GONE);

        } else {

            // No after-sales: the note text is cleared and hidden with the detail button, and the
            // return button shows, so a recycled row never keeps the previous order's buttons.
            iconNote.setText("");
            tvWatch.setVisibility(View.GONE);
            iconNote.setVisibility(View.GONE);
            tvExit.setVisibility(View.VISIBLE);


        }

        /**
         *mOverReturn：是否有退售字眼
         */
        if (mOverReturn) {
            //隐藏tvService   显示 mSaleOverDesc
            iconService.setText(mSaleOverDesc);//设置退售字眼
            // The sale-over description goes on the service label. tvService stays hidden in both
            // branches, and the return button hides whenever mOverReturn is set, even if the first
            // block showed it.
            iconService.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.GONE);

            tvExit.setVisibility(View.GONE);
        } else {

            iconService.setText("");
            iconService.setVisibility(View.GONE);
            tvService.setVisibility(View.GONE);
        }

        //两个都满足的情况

        if (mAfter && mOverReturn) {
            // With both flags set, this restores the after-sales layout and hides the service
            // label the second block showed. Traced: mAfter false with mOverReturn true leaves
            // only the service label visible, while both true leave the detail button and note
            // visible.
            tvWatch.setVisibility(View.VISIBLE);
            iconNote.setVisibility(View.VISIBLE);
            iconNote.setText(mAfterName);//设置按钮显示文字（售后详情）
            tvExit.setVisibility(View.GONE);


            iconService.setVisibility(View.GONE);
            tvService.setVisibility(View.GONE);
        }

        //添加协助退货
        String tipAssistText = item.getTipAssistText();
        // A non-empty assist tip with after-sales available overrides everything above. The note
        // shows the tip, and the service label shows the text set earlier: the description when
        // mOverReturn, otherwise empty. The return and detail buttons hide.
        if (mAfter) {
            if (!TextUtils.isEmpty(tipAssistText)) {
                iconNote.setText(tipAssistText);
                iconNote.setVisibility(View.VISIBLE);

                iconService.setVisibility(View.VISIBLE);//退售显示
                tvService.setVisibility(View.GONE);

                tvExit.setVisibility(View.GONE);
                tvWatch.setVisibility(View.GONE);//查看详情隐藏
            }
        }

        //退货
        tvExit.setOnClickListener(view -> {
            // The order id is read at click time from the bean captured for this bind and sent as
            // mOrderId to the return-reason route.
            int orderId = item.getId();
            ARouter.getInstance().build("/activity/main/return/reason")
                    .withInt("mOrderId", orderId)
                    .navigation();
        });

        //查看详情
        tvWatch.setOnClickListener(view -> {
            final int orderId = item.getId();
            final int id = item.getItemId();

            // Same intent and argument order as the history list: item id first, then order id.
            mContext.startActivity(ReturnDetailDelegate.newInstance(mContext, id, orderId));

        });


        //退售的专属客服
        tvService.setOnClickListener(view -> {
            KefuPopSalePopWindow kefuPopSalePopWindow = new KefuPopSalePopWindow(mContext);
            kefuPopSalePopWindow.setOnClickTools(new KefuPopSalePopWindow.OnClickTools() {
                @Override
                public void onOnlineClick() {
                    try {
                        //查询本地用户
                        List<?> dbLoginEntities = DatabaseManager.getInstance().getDao().loadAll();
                        // Any stored login row counts as signed in; with none, the user is sent to
                        // sign in instead of to the service list.
                        if (dbLoginEntities.size() > 0) {

                            int orderId = item.getId();
                            String orderStr = item.getOrder();
                            // The service list receives the order id as a string, -1, MSG_IN_ORDER
                            // for both of the next two arguments, two empty strings and the order
                            // number.
                            NavigationUtil.goToServiceList(String.valueOf(orderId), -1, MsgCode.MSG_IN_ORDER, MsgCode.MSG_IN_ORDER, "", "", orderStr);
                        } else {

                            NavigationUtil.nagationToSign(null, 0);
                        }
                    } catch (Exception e) {
                        // Exceptions from the database lookup or navigation are only logged.
                        e.printStackTrace();
                    }


                }

                @Override
                public void onPhoneClick() {
                    try {
                        // The service phone comes from the global Latte configuration; any
                        // exception, including no dialer being available, ends in the toast below.
                        String phone = (String) Latte.getConfiguration(ConfigKeys.APP_SERVICE_PHONE);
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("对不起，找不到拨号软件");
                    }
                }
            });

            kefuPopSalePopWindow.showPopupWindow();

        });
        //协助电话
        helper.getView(R.id.assist_phone).setOnClickListener(view -> {
            // The assist-phone dialog is given the bean's service contact name and phone.
            ReturnAssistPhoneDialog dialog = new ReturnAssistPhoneDialog(mContext,item.getKfname(),item.getKfphone());
            dialog.showPopupWindow();
        });

    }



}
