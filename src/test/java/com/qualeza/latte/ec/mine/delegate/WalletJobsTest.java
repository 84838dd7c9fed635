/*
 * Drives the signed-in app through the performance tab's figures and time filters, the balance and
 * its history, the profit home, the pay password and withdrawals, asserting on the text describe()
 * returns and on toasts. The default time zone is set before each test so that day-based filters
 * fall on the backend's days, and the shared driver is closed after each. Wheel pickers are worked
 * by collecting the shown NumberPickers from every window root in tree order and selecting the
 * index whose displayed value matches. The date wheels go through NumberPicker's private
 * setValueInternal so that their change listeners fire. The texted code is read straight from the
 * driver's server state.
 */
package com.qualeza.latte.ec.mine.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevel.yrg.AppDriver;
import com.tormevel.yrg.MainActivity;
import com.zenvotix.latte.ec.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The performance tab (业绩), balance, pay password, withdraw, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Assigned by each test or by openWithdraw; close() needs it set.
     */
    private AppDriver app;

    /** The phone keeps the backend's time (Beijing), so that "today" is the same day on both. */
    @Before
    public void beijingTime() {
        // Sets the JVM-wide default and never restores it, so later test classes in the same JVM
        // also run in this zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void performanceFiguresAndListFollowTheChosenPresetTime() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("业绩");
        // the server's default range is 累计: the three orders of the seed
        String screen = app.describe();
        // Pending ¥27.25 is the two pending orders' figures summed; the settled ¥11.8 belongs to
        // the one finished order.
        assertTrue(screen, screen.contains("累计") && screen.contains("待结算(2笔)") && screen.contains("¥27.25")
                && screen.contains("已结算(1笔)") && screen.contains("¥11.8"));
        // the pending side's list, newest first
        assertTrue(screen, screen.contains("订单号：YR202612050002"));
        // Selects the entry by its displayed label on the first wheel of the time picker.
        chooseTime("今日");
        // today's order only (the paid one, pending)
        screen = app.describe();
        // Only the paid order falls on today, so pending drops to one order and ¥6.8, and the
        // settled side shows 0 orders and ¥0.0.
        assertTrue(screen, screen.contains("今日") && screen.contains("待结算(1笔)") && screen.contains("¥6.8")
                && screen.contains("已结算(0笔)") && screen.contains("¥0.0"));
        assertTrue(screen, screen.contains("订单号：YR202612010001") && !screen.contains("订单号：YR202612050002"));
    }

    @Test
    public void performanceFiguresAndListFollowAChosenEndDay() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("业绩");
        // 累计 runs from the first order's day (2026-12-05) to today; end it on 2026-12-08
        app.tap("tvEndTime");
        // Fields go year, month, day, matching the wheels' order on screen.
        turnWheels(2026, 12, 8);
        app.tap("完成");
        String screen = app.describe();
        assertTrue(screen, screen.contains("2026-12-05") && screen.contains("2026-12-08") && screen.contains("筛选"));
        // Ending the range before today drops the paid order, so pending goes from ¥27.25 to
        // ¥20.45, that is ¥27.25 minus its ¥6.8.
        assertTrue(screen, screen.contains("待结算(1笔)") && screen.contains("¥20.45")
                && screen.contains("已结算(1笔)") && screen.contains("¥11.8"));
        assertTrue(screen, screen.contains("订单号：YR202612050002") && !screen.contains("订单号：YR202612010001"));
    }

    @Test
    public void performanceOfATimeWithoutOrdersShowsAnEmptyList() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("业绩");
        chooseTime("昨日");
        String screen = app.describe();
        // 暂无数据 is the empty-state text; both counts read zero.
        assertTrue(screen, screen.contains("待结算(0笔)") && screen.contains("已结算(0笔)") && screen.contains("暂无数据"));
        // Checks that no order row at all is shown, not just a particular one.
        assertFalse(screen, screen.contains("订单号："));
    }

    @Test
    public void balanceShowsAndItsHistoryListsTheRecords() throws Exception {
        app = new AppDriver().launchSignedIn();
        // a balance notice opens the balance page by its path (NavigationUtil)
        ARouter.getInstance().build("/pages/Earnings/balance/balance").navigation();
        app.settle();
        app.top(MineBalanceDelegate.class);
        // describe() is called twice, once for the check and once for the failure message.
        assertTrue(app.describe(), app.describe().contains("1288.5"));
        app.tap("layoutMoneyDetail");
        app.top(BalanceListDelegate.class);
        String screen = app.describe();
        // newest first: the last commission, booked as income
        assertTrue(screen, screen.contains("产品名称：不锈钢保温杯") && screen.contains("+8.9"));
    }

    @Test
    public void moneyHomeShowsTheWithdrawableAmountAndItsRecords() throws Exception {
        app = new AppDriver().launchSignedIn();
        // the workbench's "profit" entry opens it by its path
        ARouter.getInstance().build("/shop/money/home").navigation();
        app.settle();
        app.top(ShopMoneyManagerActivity.class);
        String screen = app.describe();
        assertTrue(screen, screen.contains("326.00") && screen.contains("累计提现 ¥0.00"));
        assertTrue(screen, screen.contains("不锈钢保温杯"));
        // an income carries its sign, in the main colour
        assertEquals(ContextCompat.getColor(app.top(), R.color.app_main), ((TextView) app.find("+8.90")).getCurrentTextColor());
        // a withdrawal of the profit is listed as an expense
        app.tap("btnRecharge");
        app.tap("支付宝");
        withdrawToAlipay("20");
        app.top(ShopMoneyManagerActivity.class);
        app.tap("支出");
        screen = app.describe();
        // The expense tab lists the -20.00 withdrawal and hides the +8.90 income; expenses use the
        // dark text colour, not the main one.
        assertTrue(screen, screen.contains("-20.00") && !screen.contains("+8.90"));
        assertEquals(ContextCompat.getColor(app.top(), R.color.ec_color_text_202124),
                ((TextView) app.find("-20.00")).getCurrentTextColor());
    }

    @Test
    public void setPayPasswordWithTheTextedCode() throws Exception {
        app = new AppDriver().launchSignedIn();
        ARouter.getInstance().build("/pages/center/payPass/payPass").navigation();
        app.settle();
        app.top(UserSetPasswordPayDelegate.class);
        app.tap("tvSend");
        // Reads the code the fake server stored for the phone number instead of waiting for a real
        // text.
        String code = app.server.getState().lastSmsCode("13800138000");
        assertNotNull(code);
        app.type("edtSend", code);
        app.type("edtPassword", "135790");
        app.tap("btnSure");
        assertEquals("设置支付密码成功", ShadowToast.getTextOfLatestToast());
        // On success the screen closes, so it is no longer the top screen.
        assertFalse(app.top() instanceof UserSetPasswordPayDelegate);
    }

    @Test
    public void payPasswordWithAWrongCodeIsRefused() throws Exception {
        app = new AppDriver().launchSignedIn();
        ARouter.getInstance().build("/pages/center/payPass/payPass").navigation();
        app.settle();
        app.tap("tvSend");
        String code = app.server.getState().lastSmsCode("13800138000");
        // Chooses a code certain to differ from the real one, so the refusal cannot come from an
        // accidental match.
        app.type("edtSend", code.equals("000000") ? "111111" : "000000");
        app.type("edtPassword", "135790");
        app.tap("btnSure");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        app.top(UserSetPasswordPayDelegate.class);
    }

    @Test
    public void withdrawAnAmountAndSeeItInTheWithdrawList() throws Exception {
        app = openWithdraw();
        // no withdrawal yet: Alipay is preselected, its account asked
        withdrawToAlipay("100");
        app.top(MineBalanceDelegate.class);
        app.tap("layoutWithDrawDetail");
        app.top(WithdrawListDelegate.class);
        String screen = app.describe();
        // The new withdrawal awaits review, so it is listed as 审核中.
        assertTrue(screen, screen.contains("支付宝提现") && screen.contains("100.00") && screen.contains("审核中"));
        // the next withdrawal starts from the last one's channel, account and name
        app.back();
        app.tap("layoutWithDraw");
        app.settle();
        screen = app.describe();
        // What can still be withdrawn is 1288.50 minus the 100 just requested, i.e. 1188.50, and
        // the form is prefilled from the last withdrawal.
        assertTrue(screen, screen.contains("zx@example.com") && screen.contains("张晓") && screen.contains("最多可提现1188.50元"));
    }

    @Test
    public void withdrawMoreThanTheBalanceOrBelowTheMinimumIsRefused() throws Exception {
        app = openWithdraw();
        app.type("edtAccount", "zx@example.com");
        app.type("edtRealName", "张晓");
        app.tap("iconSelect");
        // no amount: the button takes no tap
        app.tap("btnSure");
        // A null here means the tap produced no toast, since the button takes no tap without an
        // amount.
        assertEquals(null, app.newToast());
        app.top(MineWithDrawActivityV.class);
        app.type("edtMoney", "2000");
        app.tap("btnSure");
        // Refused at the button before any confirm dialog, since no 确定 tap is needed to get this
        // message.
        assertEquals("提现金额不能大于可提现金额（1288.50)", app.newToast());
        // the server's own minimum
        app.type("edtMoney", "0.5");
        app.tap("btnSure");
        // 0.5 passes the screen's own checks and reaches the confirm dialog; the refusal comes
        // back from the server.
        app.tap("确定");
        assertEquals("提现金额不能小于最小提现金额", app.newToast());
        app.top(MineWithDrawActivityV.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the workbench's menu on one screen
    public void profitGoesToTheWalletBalanceFromTheMoneyHome() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.settle();
        app.tap("收益");
        app.top(ShopMoneyManagerActivity.class);
        app.tap("btnRecharge");
        app.top(MineWithDrawActivityV.class);
        // the profit may go to the wallet: the second tab is offered
        app.tap("转出到余额");
        assertTrue(app.describe(), app.describe().contains("当前余额：￥1288.50"));
        app.type("edtMoney", "400");
        app.tap("btnSure");
        // 400 is above the 326.00 profit available to move, so the screen refuses before
        // confirming.
        assertEquals("转出金额不能大于可转出金额（326.00）", app.newToast());
        app.type("edtMoney", "26");
        app.tap("btnSure");
        app.tap("确定");
        // One tap confirms the transfer and the next closes its result dialog, which returns to
        // the profit home.
        app.tap("好的");
        app.top(ShopMoneyManagerActivity.class);
        app.tap("btnRecharge");
        app.tap("转出到余额");
        String screen = app.describe();
        // The balance rises from 1288.50 by 26 to 1314.50, and the profit falls from 326.00 to
        // 300.00.
        assertTrue(screen, screen.contains("当前余额：￥1314.50") && screen.contains("最多可提现300.00元"));
    }

    /** Fills the withdraw screen's Alipay account, name and amount, agrees and confirms. */
    private void withdrawToAlipay(String amount) {
        app.type("edtMoney", amount);
        app.type("edtAccount", "zx@example.com");
        app.type("edtRealName", "张晓");
        // Ticks the agreement; without it the submit does not reach the confirm dialog used next.
        app.tap("iconSelect");
        app.tap("btnSure");
        // The first tap confirms the withdrawal, the second closes the result dialog.
        app.tap("确定");
        app.tap("好的");
    }

    /** The balance page (a balance notice opens it by its path), then its withdraw entry. */
    private AppDriver openWithdraw() throws Exception {
        AppDriver driver = new AppDriver().launchSignedIn();
        // Assigned at once so that close() still finds the driver if a later step here fails.
        app = driver;
        ARouter.getInstance().build("/pages/Earnings/balance/balance").navigation();
        driver.settle();
        driver.tap("layoutWithDraw");
        driver.top(MineWithDrawActivityV.class);
        // Before any withdrawal the whole balance, 1288.50, is withdrawable.
        assertTrue(driver.describe(), driver.describe().contains("最多可提现1288.50元"));
        return driver;
    }

    /** Opens the tab's time picker, turns its wheel to the label and confirms. */
    private void chooseTime(String label) {
        app.tap("layoutChoose");
        // Only the first shown wheel is used; the preset picker has its labels there.
        NumberPicker wheel = wheels().get(0);
        String[] values = wheel.getDisplayedValues();
        // No break and no failure: if the label is absent, the wheel keeps its value and the old
        // choice is confirmed.
        for (int i = 0; i < values.length; i++) {
            if (label.equals(values[i])) {
                // setValue does not notify the wheel's change listener, unlike the reflective turn
                // in turnWheels.
                wheel.setValue(i);
            }
        }
        app.tap("确定");
    }

    /** Turns the shown date picker's year, month and day wheels as a finger does (their listeners hear it). */
    private void turnWheels(int... fields) throws Exception {
        // The private setter is used because its second argument, true, makes the wheel notify its
        // listener the way a scroll does.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        List<NumberPicker> wheels = wheels();
        for (int f = 0; f < fields.length; f++) {
            NumberPicker wheel = wheels.get(f);
            String[] values = wheel.getDisplayedValues();
            for (int i = 0; i < values.length; i++) {
                // Assumes every wheel has numeric displayed values; a wheel without displayed
                // values or with a non-numeric label would throw here.
                if (Integer.parseInt(values[i]) == fields[f]) {
                    turn.invoke(wheel, i, true);
                }
            }
        }
        app.settle();
    }

    /** The wheels on screen, in their order. */
    private static List<NumberPicker> wheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        // All window roots are searched, so wheels in dialogs and popups above the activity are
        // found too.
        for (View root : AppDriver.roots()) {
            findWheels(root, wheels);
        }
        return wheels;
    }

    private static void findWheels(View view, List<NumberPicker> wheels) {
        // Hidden views and their whole subtrees are skipped, so wheels of a dismissed picker are
        // not collected.
        if (!view.isShown()) {
            return;
        }
        // A NumberPicker's own inner children are not searched, so each wheel is added once.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

}
