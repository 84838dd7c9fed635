/*
 * Robolectric tests of the workbench tab against the backend's seeded store. After sign-in, each
 * test pulls the tab to refresh it, then checks the store figures, the date-type chips and the
 * points screen reached from the tab. Each test starts its own AppDriver, which close() releases.
 */
package com.qualeza.latte.ec.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tormevel.yrg.AppDriver;
import com.tormevel.yrg.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Tab 0, the workbench: the signed-in store's figures and the date types.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists below the headers are laid out
@Config(qualifiers = "w360dp-h2000dp")
public class WorkbenchJobsTest {

    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    /**
     * The user pulls the workbench down to refresh it. (On a phone, coming back from sign-in
     * resumes the tab, which refreshes it; Robolectric does not resume the activity below.)
     */
    private void pullToRefresh() {
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("smartRefresh")).autoRefresh();
        // settle() lets the refresh's requests and the rendering finish before any text is read.
        app.settle();
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void workbenchShowsTheStoreFiguresAndSwitchesDateType() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.top(MainActivity.class);
        pullToRefresh();
        // the seed's store 501: balance of its owner, commission of the two unsettled orders
        assertEquals("张晓的小店", text("tvInvitePeople"));
        assertEquals("¥1288.50", text("tvCanWithDraw"));
        assertEquals("¥25.80", text("tvWaitProfit"));
        assertEquals("金牌运营官", text("tvMemberName"));
        // Looked up only so that it must be present; the returned view is not used.
        app.find("订单管理");
        // today first: 2 visits, 1 order, 1 new member
        assertEquals("今日访客", text("tvVisitorPeopleTitle"));
        assertEquals("2", text("tvVisitorPeople"));
        assertEquals("1", text("tvOrderNumber"));
        assertEquals("1", text("tvAddPeople"));

        // Tapping the chip changes the titles and all three figures without another pull.
        app.tap("近7日");
        assertEquals("近7日访客", text("tvVisitorPeopleTitle"));
        assertEquals("5", text("tvVisitorPeople"));
        assertEquals("3", text("tvOrderNumber"));
        assertEquals("近7日新增", text("tvPeopleTitle"));
        // The new-people title follows the chip too, and the figure rises from 1 for today to 3
        // for the week.
        assertEquals("3", text("tvAddPeople"));
        assertTrue(app.describe(), app.describe().contains("双十二活动火热进行中"));
    }

    @Test
    public void pointsFromTheWorkbenchShowTheTotalAndTheRecords() throws Exception {
        app = new AppDriver().launchSignedIn();
        pullToRefresh();
        app.tap("积分");
        app.top(com.qualeza.latte.ec.mine.delegate.MineIntegralDelegate.class);
        // 128 for an order, 50 taken by an exchange
        assertEquals("78", text("tvPoints"));
        String screen = app.describe();
        assertTrue(screen, screen.contains("-50") && screen.contains("+128") && screen.contains("兑换商品"));
    }
}
