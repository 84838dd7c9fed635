package com.qualeza.latte.ec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tormevel.yrg.AppDriver;
import com.tormevel.yrg.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The operator tab (运营官) of a team owner, its stats and list by period, and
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
    @Config(qualifiers = TALL)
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
        pullWithTheServerDown("swipeRefreshLayout");
    }

    @Test
    @Config(qualifiers = TALL)
    public void addingATagOnTheTagScreenShowsOnTheDetail() throws Exception {
        openOperatorTab();
        app.tap("王芳");
        app.tap("添加标签");
        app.top(StoreUserTagAddActivity.class);
        assertTrue(screen(), screen().contains("高消费"));
        app.tap("高消费");
        // the member's tags above now hold it too
        assertEquals(2, screen().split("高消费", -1).length - 1);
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
        // tapping today's date folds today's orders only
        app.tap("profit_time");
        assertFalse(screen(), screen().contains("有机大米5kg"));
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

    // ---- the workbench's entries: team, customers, search, traffic, new people ----

    /** A tall screen, so that the workbench's menu below its figures is laid out. */
    private static final String TALL = "w360dp-h2000dp";

    /** Signs in; the workbench (tab 0) shows with its menu entries. */
    private void openWorkbench() throws Exception {
        app = driver().launchSignedIn();
        app.top(MainActivity.class);
    }

    /**
     * Pulls the list down while the server is down: the failed request closes the header, so a
     * pull once the server is back is taken.
     */
    private void pullWithTheServerDown(String id) throws Exception {
        com.scwang.smartrefresh.layout.SmartRefreshLayout layout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find(id);
        app.server.stop();
        layout.autoRefresh();
        app.settle();
        app.server.start(com.tormevel.yrg.server.BackendServer.DEFAULT_PORT);
        assertTrue(layout.autoRefresh());
        app.settle();
    }

    /** Types into a search box and presses the keyboard's search key. */
    private void search(String id, String text) {
        android.view.View box = app.find(id);
        android.widget.EditText edit = box instanceof com.qualeza.latte.ec.widget.SearchWithClearView
                ? ((com.qualeza.latte.ec.widget.SearchWithClearView) box).getEditText() : (android.widget.EditText) box;
        edit.setText(text);
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle();
    }

    @Test
    @Config(qualifiers = TALL)
    public void teamScreenListsStoresAndMembersAndSearchesByNickname() throws Exception {
        openWorkbench();
        app.tap("我的团队");
        app.top(ShopMyTeamActivity.class);
        // the stores tab: the one store owner of the team
        assertTrue(screen(), screen().contains("孙丽") && !screen().contains("王芳"));
        app.tap("首席体验官(2)");
        assertTrue(screen(), screen().contains("王芳") && screen().contains("赵磊"));
        // an empty search is refused
        search("et_search_view", "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search("et_search_view", "赵");
        assertTrue(screen(), screen().contains("赵磊") && !screen().contains("王芳"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void teamMembersFilterByTag() throws Exception {
        openWorkbench();
        app.tap("我的团队");
        app.tap("首席体验官(2)");
        app.tap("layoutChoose");
        app.tap("宝妈");
        app.tap("tvRight");
        assertTrue(screen(), screen().contains("王芳") && !screen().contains("赵磊"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void customersListTheMembersAndSearchByNickname() throws Exception {
        openWorkbench();
        app.tap("客户");
        app.top(ShopFanActivity.class);
        // the members of the team, not its store owner
        String fans = screen();
        assertTrue(fans, fans.contains("全部客户(2)") && fans.contains("王芳") && fans.contains("赵磊") && !fans.contains("孙丽"));
        assertTrue(fans, fans.contains("订单总额：¥164.00") && fans.contains("订单数：2"));
        search("et_search_view", "王");
        assertTrue(screen(), screen().contains("王芳") && !screen().contains("赵磊"));
        app.tap("王芳");
        app.top(ShopUserDetailActivityV.class);
        assertTrue(screen(), screen().contains("王芳"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void customersToBeReleasedIsAnEmptyList() throws Exception {
        openWorkbench();
        app.tap("客户");
        // both members ordered within 30 days
        app.tap("即将释放(0)");
        assertTrue(screen(), screen().contains("暂无数据") && !screen().contains("赵磊"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void userSearchFindsByNameAndAnEmptyTextListsEveryone() throws Exception {
        openWorkbench();
        app.tap("客户查询");
        app.top(ShopUserSearchActivity.class);
        assertTrue(screen(), screen().contains("王芳") && screen().contains("赵磊") && screen().contains("孙丽"));
        search("et_search_view", "孙");
        assertTrue(screen(), screen().contains("孙丽") && screen().contains("id:   20003") && !screen().contains("王芳"));
        // nobody matches: the empty list
        search("et_search_view", "不存在的人");
        assertTrue(screen(), screen().contains("暂无数据") && !screen().contains("孙丽"));
        // an emptied search box lists everyone again
        search("et_search_view", "");
        assertTrue(screen(), screen().contains("王芳") && screen().contains("孙丽"));
        pullWithTheServerDown("ac_user_search_ptr");
    }

    @Test
    public void newPeopleOfTheLast7DaysFromTheVisitorFigure() throws Exception {
        openWorkbench();
        app.tap("近7日");
        app.tap("tvVisitorPeople");
        app.top(ShopNewPeopleActivity.class);
        // 孙丽 joined 2 days ago; the others earlier
        assertTrue(screen(), screen().contains("近7日访客") && screen().contains("孙丽") && !screen().contains("王芳"));
        app.tap("孙丽");
        app.top(ShopUserDetailActivityV.class);
    }

    @Test
    public void nobodyNewTodayShowsAnEmptyList() throws Exception {
        openWorkbench();
        app.tap("tvVisitorPeople");
        app.top(ShopNewPeopleActivity.class);
        assertTrue(screen(), screen().contains("暂无数据") && !screen().contains("孙丽"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void trafficListsTheLookedAtGoodsAndOneGoodsVisitors() throws Exception {
        openWorkbench();
        app.tap("流量");
        app.top(ShopFlowActivity.class);
        // 3 visitors looked at 2 goods; one of them ordered
        String flow = screen();
        assertTrue(flow, flow.contains("3 | 访客人数") && flow.contains("2 | 浏览商品数") && flow.contains("1 | 成交人数"));
        assertTrue(flow, flow.contains("不锈钢保温杯 500ml | 已有 3人浏览") && flow.contains("无线蓝牙耳机 | 已有 1人浏览"));
        pullWithTheServerDown("swipeRefreshLayout");
        app.tap("不锈钢保温杯 500ml");
        app.top(ShopTeamFlowDetailDelegate.class);
        String detail = screen();
        assertTrue(detail, detail.contains("浏览人数：3人") && detail.contains("成单量：1单") && detail.contains("成交人数：1人"));
        assertTrue(detail, detail.contains("王芳") && detail.contains("成交1单") && detail.contains("赵磊") && detail.contains("孙丽"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void passingAnUpgradeApplicationMovesTheMemberAndListsTheMove() throws Exception {
        openWorkbench();
        app.tap("团队管理");
        app.top(ShopMyGlActivity.class);
        String waiting = screen();
        assertTrue(waiting, waiting.contains("待审核(1)") && waiting.contains("赵磊(ID:20002)") && waiting.contains("申请缘由:想开店做推荐官"));
        app.tap("审核");
        // refusing needs a reason
        app.tap("拒绝");
        app.tap("提交");
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        app.tap("通过");
        app.tap("提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(), screen().contains("审核通过(2)") && screen().contains("暂无数据"));
        app.tap("审核通过(2)");
        assertTrue(screen(), screen().contains("赵磊(ID:20002)") && screen().contains("孙丽(ID:20003)"));
        // the move is listed under the team's changes, newest first
        app.tap("团队调整");
        String moves = screen();
        assertTrue(moves, moves.indexOf("赵磊(ID:20002)") >= 0 && moves.indexOf("赵磊") < moves.indexOf("孙丽"));
        assertTrue(moves, moves.contains("调整变动:首席体验官→品牌推荐官"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void applicationsFilterByTheDayApplied() throws Exception {
        openWorkbench();
        app.tap("团队管理");
        app.tap("审核通过(1)");
        assertTrue(screen(), screen().contains("孙丽(ID:20003)"));
        // 孙丽 applied 10 days ago
        app.tap("layoutChoose");
        app.tap("近7天");
        app.tap("tvRight");
        assertTrue(screen(), screen().contains("暂无数据") && !screen().contains("孙丽"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void teamMovesFilterByDay() throws Exception {
        openWorkbench();
        app.tap("团队管理");
        app.tap("团队调整");
        assertTrue(screen(), screen().contains("孙丽(ID:20003)") && screen().contains("调整变动:首席体验官→品牌推荐官"));
        pullWithTheServerDown("swipeRefreshLayout");
        // the seed's move was 9 days ago: none today
        app.tap("layoutChoose");
        app.tap("今日");
        app.tap("tvRight");
        assertTrue(screen(), screen().contains("暂无数据") && !screen().contains("孙丽"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void teamMembersSearchByIdAfterChoosingTheSearchType() throws Exception {
        openWorkbench();
        app.tap("我的团队");
        app.tap("首席体验官(2)");
        app.tap("tvSearchType");
        app.tap("用户ID");
        assertEquals("用户ID", ((android.widget.TextView) app.find("tvSearchType")).getText().toString());
        search("et_search_view", "20002");
        assertTrue(screen(), screen().contains("赵磊") && !screen().contains("王芳"));
    }
}
