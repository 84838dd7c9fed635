package com.qualeza.latte.ec.mine.delegate;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.ec.cart.delegate.FlowDetailDelegate;
import com.tormevel.yrg.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store's orders from the performance tab: the list by settlement status, one order's detail,
 * its receipt and its logistics; after-sale from the route the workbench's after-sale menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    /** Taps the row of a list that shows the given text (the row's own click, as a finger on it). */
    private void tapRow(String listId, String text) {
        android.view.ViewGroup list = (android.view.ViewGroup) app.find(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row with '" + text + "' on " + app.describe());
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Signed in, on the performance tab, the settled orders shown, the finished order opened. */
    private void openFinishedOrder() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("业绩");
        app.tap("layoutMember");
        tapRow("recyclerView", "有机大米 5kg");
    }

    @Test
    public void ordersListByStatusAndOneOpens() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("业绩");
        // pending first: the shipped and the paid orders, not the finished one
        String pending = app.describe();
        assertTrue(pending, pending.contains("待结算(2笔)") && pending.contains("订单号：YR202612050002"));
        assertTrue(pending, !pending.contains("订单号：YR202612080003"));
        app.tap("layoutMember");
        String settled = app.describe();
        assertTrue(settled, settled.contains("订单号：YR202612080003") && !settled.contains("订单号：YR202612050002"));
        tapRow("recyclerView", "有机大米 5kg");
        app.top(MineTeamOrderDetailActivity.class);
        String detail = app.describe();
        assertTrue(detail, detail.contains("YR202612080003") && detail.contains("已完成") && detail.contains("物流单号  SF1234567890"));
    }

    @Test
    public void orderReceiptShowsTheOrderAndReceiver() throws Exception {
        openFinishedOrder();
        app.tap("tvSure");
        String receipt = app.describe();
        assertTrue(receipt, receipt.contains("PopupDecorViewProxy"));
        assertTrue(receipt, receipt.contains("订单编号  YR202612080003") && receipt.contains("收货人  王芳 13700000001")
                && receipt.contains("¥118.00"));
    }

    @Test
    public void logisticsOfAnOrderShowItsTrack() throws Exception {
        openFinishedOrder();
        app.tap("layoutLogistics");
        app.top(FlowDetailDelegate.class);
        String flow = app.describe();
        assertTrue(flow, flow.contains("快递公司：顺丰速运") && flow.contains("运单号：SF1234567890") && flow.contains("客服电话：95338"));
        assertTrue(flow, flow.contains("快件已签收，签收人：本人"));
    }

    @Test
    public void afterSaleListsShowTheApplicableOrdersAndTheSaleInProcessWithItsDetail() throws Exception {
        app = new AppDriver().launchSignedIn();
        // the path the workbench's after-sale menu entry navigates to
        ARouter.getInstance().build("/order/sale/list").navigation();
        app.settle();
        app.top(OrderReturnDelegate.class);
        String apply = app.describe();
        // the finished order can be applied for; the count of sales in process is on its tab
        assertTrue(apply, apply.contains("订单号：YR202612080003") && apply.contains("申请售后") && apply.contains("处理中(1)"));
        app.tap("申请售后");
        app.top(OrderReturnReasonDelegate.class);
        String types = app.describe();
        assertTrue(types, types.contains("仅退款") && types.contains("退货退款") && types.contains("换货"));
        app.back();
        app.tap("处理中(1)");
        String processing = app.describe();
        assertTrue(processing, processing.contains("订单号：YR202612050002") && processing.contains("待寄回") && processing.contains("山茶油 1L"));
        app.tap("查看详情");
        app.top(ReturnDetailDelegate.class);
        String detail = app.describe();
        assertTrue(detail, detail.contains("SH202612050002001") && detail.contains("商品质量问题")
                && detail.contains("请在7天内寄回商品并填写快递单号") && detail.contains("¥128.00"));
    }
}
