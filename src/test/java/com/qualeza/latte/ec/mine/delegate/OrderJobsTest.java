package com.qualeza.latte.ec.mine.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.ec.cart.delegate.FavourableConditionDelegate;
import com.qualeza.latte.ec.cart.delegate.FlowDetailDelegate;
import com.tormevel.yrg.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * The store's orders from the performance tab: the list by settlement status, one order's detail,
 * its receipt and its logistics; after-sale from the route the workbench's after-sale menu opens:
 * applying with a reason and a picture, the audit progress, sending the goods back; reviews and
 * coupons from their screens' own intents (nothing in the tree opens them).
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

    /** Clicks the view with the given id inside the row of a list that shows the given text. */
    private void tapInRow(String listId, String text, String childId) {
        android.view.ViewGroup list = (android.view.ViewGroup) app.find(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (shows(row, text)) {
                int id = row.getResources().getIdentifier(childId, "id", row.getContext().getPackageName());
                row.findViewById(id).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row with '" + text + "' on " + app.describe());
    }

    /** On the after-sale screen from the workbench's route: applies for the finished order as a return. */
    private void openApplyForReturn() {
        ARouter.getInstance().build("/order/sale/list").navigation();
        app.settle();
        app.tap("申请售后");
        tapInRow("reason_list", "退货退款", "iconSelect");
        app.tap("return_reason_click");
        app.top(OrderReturnApplyDelegate.class);
    }

    /**
     * The picker the app starts for the add tile (the system's document picker) answers with a
     * PNG file the user chose, as the app receives it.
     */
    private void pickPicture(Activity activity) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "evidence.png");
        picture.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(Color.ORANGE);
        graphics.fillRect(0, 0, 64, 48);
        graphics.dispose();
        ImageIO.write(image, "png", picture);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request;
        do {
            request = shadow.getNextStartedActivityForResult();
        } while (request != null && !Intent.ACTION_GET_CONTENT.equals(request.intent.getAction()));
        assertTrue("no picker started", request != null);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.settle();
        app.settle();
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
        assertEquals(1, java.util.Collections.frequency(app.activities(), FlowDetailDelegate.class));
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

    @Test
    public void applyForAfterSaleWithReasonAndPictureThenSeeItInTheListAndDetail() throws Exception {
        app = new AppDriver().launchSignedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openApplyForReturn();
        OrderReturnApplyDelegate apply = app.top(OrderReturnApplyDelegate.class);
        String form = app.describe();
        assertTrue(form, form.contains("有机大米 5kg") && form.contains("退货退款"));
        app.tap("id_tv_case");
        app.tap("确定");
        app.type("id_edt_content", "大米受潮结块");
        app.tap("ivImage");
        pickPicture(apply);
        app.tap("id_tv_commit");
        app.top(OrderReturnApplySuccessDelegate.class);
        app.tap("tvDetail");
        app.top(ReturnDetailDelegate.class);
        String detail = app.describe();
        assertTrue(detail, detail.contains("商品质量问题") && detail.contains("大米受潮结块") && detail.contains("¥118.00"));
        // the uploaded picture is the sale's evidence
        assertEquals(1, ((android.view.ViewGroup) app.find("list_pic")).getChildCount());
        app.back();
        // the list: the sale is in process, the order no longer offered
        app.top(OrderReturnDelegate.class);
        app.tap("处理中(2)");
        String processing = app.describe();
        assertTrue(processing, processing.contains("订单号：YR202612080003") && processing.contains("有机大米 5kg"));
    }

    @Test
    public void applyWithoutReasonOrPictureIsRefused() throws Exception {
        app = new AppDriver().launchSignedIn();
        openApplyForReturn();
        app.type("id_edt_content", "大米受潮结块");
        app.tap("id_tv_commit");
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        app.tap("id_tv_case");
        app.tap("确定");
        app.tap("id_tv_commit");
        assertEquals("请上传图片或者视频作为凭证", ShadowToast.getTextOfLatestToast());
        // a count past any number is more than can be returned
        app.tap("tv_item_shop_cart_count");
        app.type("tv_item_shop_cart_count", "99999999999");
        app.tap("确定");
        assertEquals("售后数量不能超过可售后数量", ShadowToast.getTextOfLatestToast());
        app.top(OrderReturnApplyDelegate.class);
    }

    /** The sale in process, from its detail: the audit progress, then the goods sent back. */
    private void openSaleInProcess() {
        ARouter.getInstance().build("/order/sale/list").navigation();
        app.settle();
        app.tap("处理中(1)");
        app.tap("查看详情");
        app.top(ReturnDetailDelegate.class);
    }

    @Test
    public void auditProgressAndSendBackWithTrackingNumberFromTheDetail() throws Exception {
        app = new AppDriver().launchSignedIn();
        openSaleInProcess();
        app.tap("layoutProgress");
        app.top(AuditProgressDelegate.class);
        String progress = app.describe();
        assertTrue(progress, progress.contains("审核进度") && progress.contains("SH202612050002001")
                && progress.contains("售后申请已提交") && progress.contains("审核通过，请寄回商品") && progress.contains("经办人：平台审核"));
        app.back();
        app.tap("我要寄件");
        app.top(SendBackDelegate1.class);
        app.tap("自己寄件");
        app.tap("btnCommit");
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        app.tap("tvCompany");
        app.tap("确定");
        app.type("edtNumber", "SF9876543210");
        app.tap("btnCommit");
        // back on the detail, read again: the goods are on their way
        app.top(ReturnDetailDelegate.class);
        String detail = app.describe();
        assertTrue(detail, detail.contains("顺丰速运") && detail.contains("SF9876543210") && detail.contains("顺丰速运已揽收")
                && !detail.contains("我要寄件"));
        app.tap("查看处理记录");
        assertTrue(app.describe(), app.describe().contains("商品已寄回"));
    }

    @Test
    public void publishAReviewAndSeeItUnderDone() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.open(MineCommentDelegate.newInstance(RuntimeEnvironment.getApplication(), 0));
        String undo = app.describe();
        assertTrue(undo, undo.contains("待评价 1") && undo.contains("已评价 0") && undo.contains("有机大米 5kg"));
        app.tap("tvPublish");
        app.top(CommentPublishDelegate.class);
        // an empty review is refused
        app.tap("tvSubmit");
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        app.type("edtComment", "米粒饱满，煮饭很香");
        app.tap("tvSubmit");
        app.top(MineCommentDelegate.class);
        app.tap("已评价 1");
        String done = app.describe();
        assertTrue(done, done.contains("有机大米 5kg") && done.contains("米粒饱满，煮饭很香"));
    }

    /** Whether the page of the screen's ViewPager2 at the index shows the text (pages beside it are laid out too). */
    private boolean pageShows(int index, String text) {
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) app.find("viewPager");
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0);
        androidx.recyclerview.widget.RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(index);
        return page != null && shows(page.itemView, text);
    }

    @Test
    public void couponRowsByStatus() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.open(FavourableConditionDelegate.newInstance(RuntimeEnvironment.getApplication(), 2));
        // unused: the running coupon; used: the one used; expired: the one past its end
        assertTrue(app.describe(), pageShows(0, "满100减10") && !pageShows(0, "满200减30") && !pageShows(0, "无门槛5元"));
        app.tap("已使用");
        assertTrue(app.describe(), pageShows(1, "满200减30") && !pageShows(1, "满100减10"));
        app.tap("已过期");
        assertTrue(app.describe(), pageShows(2, "无门槛5元") && !pageShows(2, "满100减10"));
    }
}
