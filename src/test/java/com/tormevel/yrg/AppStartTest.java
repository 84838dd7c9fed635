/*
 * Robolectric tests that drive the app through an AppDriver from its launcher activity and check
 * what the user would see: the first-launch agreement, switching the bottom tabs, reacting to the
 * logout event, and opening a screen by its ARouter path. JUnit builds a new instance for each
 * test, so each test assigns its own driver to the shared field, and close releases it after the
 * test. shownTab reads MainActivity's fragment manager to tell which tab is on screen.
 */
package com.tormevel.yrg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.mine.delegate.FreezeIncomeDelegate;
import com.qualeza.latte.ec.main.delegate.PersonDelegate;
import com.qualeza.latte.ec.shop.ShopHomeDelegateV2;
import com.qualeza.latte.ec.sign.LoginOtherActivity;
import com.qualeza.latte.ec.sign.SignInActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start and MainActivity's shell, from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    @Test
    public void firstLaunchAsksForAgreementAndAgreeingOpensMain() throws Exception {
        app = new AppDriver().launch();
        // AutoSize started with the process: the screen is scaled to the design's 375 dp width
        DisplayMetrics metrics = app.top(TipSplashActivity.class).getResources().getDisplayMetrics();
        // A density equal to the width in pixels over 375 means the design width fills the screen:
        // a 1080 px wide screen gives a density of 1080 / 375 = 2.88.
        assertEquals(metrics.widthPixels / 375f, metrics.density, 0.001f);
        app.tap("同意");
        // Tapping the agreement stores the flag under the key "tip_argee" in the default
        // preferences, as the code spells it; a later launch reads it to skip the agreement.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("tip_argee", false));
        // not signed in yet: the workbench's first request answers 403 and sign-in opens over Main
        app.top(SignInActivity.class);
        // MainActivity stays under the sign-in screen, so finishing sign-in returns to it.
        assertTrue(app.activities().contains(MainActivity.class));
        // the splash closed when the agreement opened: back from Main leaves the app
        assertFalse(app.activities().contains(SplashActivity.class));
    }

    @Test
    public void launchAfterAgreeingGoesToMainAndEachTabOpensByTap() throws Exception {
        app = new AppDriver().launchSignedIn();
        MainActivity main = app.top(MainActivity.class);
        // ShopHomeDelegateV2 is the tab that Main shows first.
        assertEquals(ShopHomeDelegateV2.class, shownTab(main));
        app.tap("业绩");
        assertEquals(FreezeIncomeDelegate.class, shownTab(main));
        // the mine tab reads the member: a team owner's operator tab shows
        app.tap("我的");
        assertEquals(PersonDelegate.class, shownTab(main));
        app.tap("运营官");
        assertEquals(com.qualeza.latte.ec.shop.ShopMemberRankDelegate.class, shownTab(main));
        // Returning to the workbench tab shows the same delegate again, so switching tabs leaves
        // the workbench's fragment in place.
        app.tap("工作台");
        assertEquals(ShopHomeDelegateV2.class, shownTab(main));
    }

    @Test
    public void logoutTokenEventOpensSignIn() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.top(MainActivity.class);
        // The event's key is "logout_token" and its payload is empty; settle lets the work that
        // the post starts run before the check.
        EventBus.getDefault().post(new MessageEvent<>("logout_token", ""));
        app.settle();
        app.top(SignInActivity.class);
    }

    @Test
    public void navigationByPathOpensItsScreenWithExtras() throws Exception {
        app = new AppDriver().launchSignedIn();
        // The route class for this path is found through ShadowClassUtils; the path is spelled
        // exactly as the route declares it.
        ARouter.getInstance().build("/mine/sign/oher/pop").withString("content", "已在其他设备登录").navigation();
        app.settle();
        app.top(LoginOtherActivity.class);
        // The screen description is the failure message, so a failing run prints what was on
        // screen.
        assertTrue(app.describe(), app.describe().contains("已在其他设备登录"));
    }

    /**
     * Hidden tab fragments stay in the manager, so the shown tab is the first fragment that is
     * both resumed and visible; with none, the result is null and the caller's assertEquals fails
     * with null as the actual value.
     */
    private static Class<?> shownTab(MainActivity main) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment.isVisible()) {
                return fragment.getClass();
            }
        }
        return null;
    }
}
