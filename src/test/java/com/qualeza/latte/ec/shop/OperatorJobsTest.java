package com.qualeza.latte.ec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tormevel.yrg.AppDriver;
import com.tormevel.yrg.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Area D, issue 10: the operator tab (运营官) of a team owner, its stats and list by period, and
 * the screens it opens, against the backend stand-in's team records.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorJobsTest {

    private AppDriver app;

    @After
    public void close() {
        if (app != null) {
            app.close();
        }
    }

    /** The stand-in's port is shared with the other builds on this machine: wait until it is free. */
    static AppDriver driver() throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new AppDriver();
            } catch (java.net.BindException e) {
                if (i > 600) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** Signs in as the seed's team owner and opens tab 2 the way a user does (after the mine tab). */
    private void openOperatorTab() throws Exception {
        app = driver().launchSignedIn();
        app.top(MainActivity.class);
        app.tap("我的");
        app.tap("运营官");
    }

    @Test
    public void operatorTabShowsStatsAndListByPeriod() throws Exception {
        openOperatorTab();
        // today (the first chip): one order of 128.00 with 2 goods, 12.80 profit
        String today = app.describe();
        assertTrue(today, today.contains("ShopMemberRankDelegate"));
        assertTrue(today, today.contains("¥128.00") && today.contains("¥12.80"));
        assertTrue(today, today.contains("王芳") && today.contains("老顾客"));
        app.tap("近7天");
        // four orders in the last 7 days: 128 + 59.9 + 36 + 210
        String week = app.describe();
        assertTrue(week, week.contains("¥433.90") && week.contains("¥43.40"));
        assertTrue(week, week.contains("赵磊") && week.contains("高消费"));
    }

    @Test
    public void applyingToDoubleYesterdayDoublesItsProfitOnce() throws Exception {
        openOperatorTab();
        app.tap("昨日");
        assertTrue(app.describe(), app.describe().contains("¥9.60"));
        app.tap("申请翻倍");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        String after = app.describe();
        assertTrue(after, after.contains("已申请翻倍") && after.contains("¥19.20"));
        // a second request for the same day is refused
        app.tap("已申请翻倍");
        assertEquals("已申请过翻倍", ShadowToast.getTextOfLatestToast());
    }

    /** The texts of the top activity's own window. */
    private String screen() {
        for (String line : app.describe().split("\n")) {
            if (line.startsWith("  screen:")) {
                return line;
            }
        }
        return "";
    }

    @Test
    public void userDetailShowsTagsAndTakesARemark() throws Exception {
        openOperatorTab();
        app.tap("王芳");
        app.top(ShopUserDetailActivityV.class);
        String detail = screen();
        assertTrue(detail, detail.contains("王芳") && detail.contains("老顾客") && detail.contains("宝妈"));
        app.tap("layout_remark");
        // an empty remark is refused
        app.tap("tv_sure");
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        app.type("edt_content", "芳姐");
        app.tap("tv_sure");
        assertTrue(screen(), screen().contains("芳姐"));
        // the remark is kept: the detail reads it again when it opens anew
        app.back();
        app.tap("近7天");
        app.tap("芳姐");
        app.top(ShopUserDetailActivityV.class);
        assertTrue(screen(), screen().contains("芳姐"));
    }

    @Test
    public void addingATagOnTheTagScreenShowsOnTheDetail() throws Exception {
        openOperatorTab();
        app.tap("王芳");
        app.tap("添加标签");
        app.top(StoreUserTagAddActivity.class);
        assertTrue(screen(), screen().contains("高消费"));
        app.tap("高消费");
        // the member's tags above now hold it too
        assertEquals(2, screen().split("高消费").length - 1);
        app.tap("确认");
        // the detail reads the member's tags again when it opens
        app.back();
        app.tap("王芳");
        app.top(ShopUserDetailActivityV.class);
        String detail = screen();
        assertTrue(detail, detail.contains("老顾客") && detail.contains("高消费"));
    }

    @Test
    public void memberProfitListsThePeriodsOrders() throws Exception {
        openOperatorTab();
        app.tap("近7天");
        app.tap("¥433.90");
        app.top(ShopMemberProfitDelegate.class);
        // newest day first
        assertTrue(screen(), screen().contains("有机大米5kg") && screen().contains("¥12.80"));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.find("profit_list");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
        // the oldest order of the 7 days, 5 days ago
        assertTrue(screen(), screen().contains("蜂蜜礼盒") && screen().contains("赵磊"));
    }

    @Test
    public void tagFilterNarrowsTheListAndCanLeaveItEmpty() throws Exception {
        openOperatorTab();
        app.tap("标签筛选");
        app.tap("宝妈");
        app.tap("tvRight");
        assertTrue(screen(), screen().contains("王芳") && !screen().contains("赵磊"));
        // people with both tags: nobody
        app.tap("标签筛选");
        app.tap("高消费");
        app.tap("tvRight");
        assertTrue(screen(), !screen().contains("王芳") && !screen().contains("赵磊") && !screen().contains("孙丽"));
    }

    @Test
    public void teamScreenFromItsPushCountsStoresAndMembers() throws Exception {
        openOperatorTab();
        // a push of text_type 97 opens the team screen by its path
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/team/list").navigation();
        app.settle();
        app.top(ShopMyTeamActivity.class);
        // the tab titles count the owner's stores (type 2) and members (type 1)
        assertTrue(screen(), screen().contains("品牌推荐官(1)") && screen().contains("首席体验官(2)"));
    }
}
