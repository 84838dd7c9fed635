/*
 * Runs the message home, the per-type message lists and the customer-service chat of the signed-in
 * app under Robolectric. Screens are reached by ARouter path, as the app's own entries do. Checks
 * read unread badges, describe() text and the list adapters' MultipleItemEntity data. Chat replies
 * arrive asynchronously, so waitFor and waitForRow settle the app up to ten times before
 * asserting.
 */
package com.qualeza.latte.ec.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevel.yrg.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

/**
 * Messages and the customer-service chat, from the signed-in app.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    /** The workbench's "消息管理" entry navigates to /message/home. */
    private void openMessageHome() throws Exception {
        // This sets app itself, so tests that start with it launch nothing else.
        app = new AppDriver().launchSignedIn();
        ARouter.getInstance().build("/message/home").navigation();
        app.settle();
        app.top(MessageHomeActivityV.class);
    }

    /** Back to the home and in again (the driver resumes no activity below a finished one). */
    private void reopenMessageHome() {
        // The two backs leave the list and the old home, so the new home reads the unread counts
        // again.
        app.back();
        app.back();
        ARouter.getInstance().build("/message/home").navigation();
        app.settle();
        app.top(MessageHomeActivityV.class);
    }

    private String badge(String id) {
        BGABadgeTextView badge = (BGABadgeTextView) app.find(id);
        // A hidden badge reads as an empty string, otherwise as its text.
        return badge.isShowBadge() ? badge.getBadgeViewHelper().getBadgeText() : "";
    }

    /** Settles until the screen shows the text (the chat answers over the socket). */
    private void waitFor(String text) {
        // After at most ten settles the assertion runs, and its message shows the last screen.
        for (int i = 0; i < 10 && !app.describe().contains(text); i++) {
            app.settle();
        }
        assertTrue(app.describe(), app.describe().contains(text));
    }

    @Test
    public void messageTypesShowTheirUnreadCounts() throws Exception {
        openMessageHome();
        assertTrue(app.describe(), app.describe().contains("订单已签收"));
        // Each message type starts with one unread message.
        assertEquals("1", badge("msg_wuliu_count"));
        assertEquals("1", badge("msg_fuwu_count"));
        assertEquals("1", badge("msg_xitong_count"));
    }

    @Test
    public void aTypeListShowsItsMessagesAndTappingOneMakesItRead() throws Exception {
        openMessageHome();
        app.tap("msg_wuliu_cl");
        app.top(MessageListWithTypeActivity.class);
        String screen = app.describe();
        assertTrue(screen, screen.contains("交易物流") && screen.contains("订单已签收"));
        // an order's node labels its number and amount
        assertTrue(screen, screen.contains("订单号: | YRG2026120300031 | 订单金额: | 199.0"));
        RecyclerView list = (RecyclerView) app.find("recycler");
        // The logistics list holds two messages.
        assertEquals(2, ((MessageListTypeAdapter) list.getAdapter()).getData().size());
        // Tapping the message marks it read, so after reopening only the logistics badge is
        // cleared.
        app.tap("订单已签收");
        reopenMessageHome();
        assertEquals("", badge("msg_wuliu_count"));
        assertEquals("1", badge("msg_xitong_count"));
    }

    @Test
    public void markAllReadClearsTheTypesCount() throws Exception {
        openMessageHome();
        app.tap("msg_xitong_cl");
        waitFor("12月20日 02:00-04:00 系统维护，期间暂停提现");
        // The first system message is unread before "一键已读" is tapped.
        assertFalse(isRead(0));
        app.tap("一键已读");
        assertTrue(isRead(0));
        reopenMessageHome();
        assertEquals(app.describe(), "", badge("msg_xitong_count"));
        assertEquals("1", badge("msg_wuliu_count"));
    }

    /** A message row's read mark, as the list's adapter reads it. */
    private boolean isRead(int position) {
        RecyclerView list = (RecyclerView) app.find("recycler");
        MultipleItemEntity item = ((MessageListTypeAdapter) list.getAdapter()).getData().get(position);
        // The TAG field holds the read flag as a Boolean.
        return item.getField(CommonOb.MultipleFields.TAG);
    }

    /** The chat's rows (the list keeps the newest in view, history goes above). */
    private List<MultipleItemEntity> rows() {
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        return ((ServiceAdapter) list.getAdapter()).getData();
    }

    private MultipleItemEntity row(String text) {
        for (MultipleItemEntity row : rows()) {
            // The match is an exact compare on the TEXT field, and the first matching row is
            // returned, or null.
            if (text.equals(row.getField(MultipleFields.TEXT))) {
                return row;
            }
        }
        return null;
    }

    private MultipleItemEntity waitForRow(String text) {
        for (int i = 0; i < 10 && row(text) == null; i++) {
            app.settle();
        }
        MultipleItemEntity row = row(text);
        assertTrue(text + " not in the chat", row != null);
        return row;
    }

    /** After-sale and order screens navigate to the chat by /mine/mine/service/msg. */
    private void openChat() {
        ARouter.getInstance().build("/mine/mine/service/msg").navigation();
        app.settle();
        app.top(ServiceDelegate.class);
        // The chat counts as open once its greeting shows.
        waitFor("您好，请问有什么可以帮您？");
    }

    @Test
    public void chatOpensWithAnAgentAndLoadsTheHistory() throws Exception {
        app = new AppDriver().launchSignedIn();
        openChat();
        // Tapping a suggested question brings its canned answer.
        app.tap("提现多久到账？");
        waitFor("提现申请审核通过后1-3个工作日到账。");
        app.tap("转人工客服");
        // After the transfer, the agent's greeting and the earlier history rows appear.
        waitForRow("客服- 小鹿为您服务");
        waitForRow("您好，提现一般1-3个工作日到账");
        waitForRow("请问提现多久到账？");
    }

    @Test
    public void aSentMessageComesBackReadWithTheAgentsAnswer() throws Exception {
        app = new AppDriver().launchSignedIn();
        openChat();
        app.tap("转人工客服");
        waitForRow("客服- 小鹿为您服务");
        app.type("edtContent", "订单什么时候发货");
        app.tap("tvSend");
        waitForRow("已收到您的消息：订单什么时候发货");
        // the agent's read receipt marks the own row read
        MultipleItemEntity own = waitForRow("订单什么时候发货");
        // The own row has item type 86 and STATUS 1 once the agent's read receipt arrives.
        assertEquals(86, own.getItemType());
        assertEquals(Integer.valueOf(1), own.getField(MultipleFields.STATUS));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        app = new AppDriver().launchSignedIn();
        openChat();
        app.tap("转人工客服");
        waitForRow("客服- 小鹿为您服务");
        app.tap("tvSend");
        // An empty send shows the toast and sends nothing.
        assertEquals("消息内容不能为空！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void turningThePhoneClosesTheMoreDialogWhoseEntriesItCannotBind() throws Exception {
        app = new AppDriver().launchSignedIn();
        openChat();
        app.tap("转人工客服");
        waitForRow("客服- 小鹿为您服务");
        app.tap("iconMore");
        assertTrue(app.describe(), app.describe().contains("发送图片"));
        // Rotation recreates the screen, and the more dialog closes instead of coming back.
        app.rotate();
        assertFalse(app.describe(), app.describe().contains("发送图片"));
    }

    @Test
    public void endingTheSessionStartsANewOneNextTime() throws Exception {
        app = new AppDriver().launchSignedIn();
        openChat();
        app.tap("转人工客服");
        waitForRow("您好，提现一般1-3个工作日到账");
        // the phone's back asks first, as the title bar's back does
        app.back();
        app.tap("取消");
        app.top(ServiceDelegate.class);
        app.tap("iconBack");
        app.tap("确定");
        // Confirming from the title bar's back ends the session and closes the chat.
        assertFalse(app.activities().contains(ServiceDelegate.class));
        openChat();
        app.tap("转人工客服");
        // The new session shows that all messages are listed but has none of the old history.
        waitForRow("已展示所有消息");
        assertEquals(null, row("您好，提现一般1-3个工作日到账"));
    }

    @Test
    public void theTypeListRouteOpensTheListOfThatType() throws Exception {
        // as MessageTypeActivity and MessageTypeDelegate open it (nothing in the tree reaches them)
        app = new AppDriver().launchSignedIn();
        // withInt puts the type extra that the list screen reads, and the check expects the
        // after-sale title.
        ARouter.getInstance().build("/pages/info_system/info_system").withInt("type", 4).navigation();
        app.settle();
        app.top(MessageListDelegate.class);
        assertTrue(app.describe(), app.describe().contains("售后消息"));
    }
}
