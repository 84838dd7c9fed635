/*
 * Drives sign-in, sign-up and account screens through AppDriver, which starts the backend server,
 * opens the launcher and signs in. Every test assigns app before anything else, because close()
 * runs after each test and stops that driver's server. SMS codes are read straight from the server
 * state instead of a phone. call() reaches the same server from outside the app, on
 * BackendServer.DEFAULT_PORT, so it only works while a driver is running; it stands in for another
 * device acting on the same account.
 */
package com.qualeza.latte.ec.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qualeza.latte.ec.mine.delegate.AccountManagerActivity;
import com.qualeza.latte.ec.mine.delegate.UserPhoneDelegate;
import com.qualeza.latte.ec.mine.delegate.UserResetPasswordDelegate;
import com.tormevel.yrg.AppDriver;
import com.tormevel.yrg.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import mall.weizhegou.service.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sign-in, sign-up and account security, run from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class SignJobsTest {

    /**
     * The same phone that launchSignedIn() signs in with when no account is given, so tests
     * passing it explicitly act on the same seeded owner.
     */
    private static final String OWNER = "13800138000";

    private AppDriver app;

    @After
    public void close() {
        app.close();
    }

    @Test
    public void signInWithPasswordOpensMain() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.top(MainActivity.class);
        assertFalse(app.activities().contains(SignInActivity.class));
        // the account is kept on the phone, the password is not
        java.lang.reflect.Field store = com.qualeza.latte.util.SPUtils.class.getDeclaredField("mPreferences");
        store.setAccessible(true);
        android.content.SharedPreferences preferences = (android.content.SharedPreferences) store.get(com.qualeza.latte.util.SPUtils.getInstance());
        assertEquals(OWNER, preferences.getString("account", null));
        assertFalse(preferences.contains("pwd"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // launchSignedIn only types and taps, so a refused sign-in still returns a driver whose
        // top screen is the sign-in activity.
        app = new AppDriver().launchSignedIn(OWNER, "wrong-pass");
        app.top(SignInActivity.class);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInTakesNoTapUntilThePasswordIsTyped() throws Exception {
        app = new AppDriver().launchSignedIn(OWNER, "");
        app.top(SignInActivity.class);
        // newToast() returns null when no toast has appeared since the driver was made, so this
        // proves the tap with an empty password showed nothing.
        assertEquals(null, app.newToast());
        // type() returns the driver after settling, which lets the tap follow in the same chain.
        app.type("mEdtPassword", "yrg123456").tap("mLogin_sure_lly");
        app.top(MainActivity.class);
    }

    @Test
    public void weChatSignInWithoutWeChatInstalledSaysSo() throws Exception {
        // the agreement is ticked on the way in
        app = new AppDriver().launchSignedIn(OWNER, "");
        app.tap("mLayout_wx");
        assertEquals("未检测到微信客户端，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // WeChat answers that the user refused: the sign-in screen says so
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        refused.errStr = "用户拒绝授权";
        // The WeChat callback activity is built outside the driver's stack and handed the refusal
        // directly, as the WeChat SDK would deliver it.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(refused);
        assertEquals("微信登录失败：用户拒绝授权", ShadowToast.getTextOfLatestToast());
        // The agreement was ticked by launchSignedIn, so this tap unticks it and the next WeChat
        // tap is stopped by the agreement check.
        app.tap("mIcon_select");
        app.tap("mLayout_wx");
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        app.top(SignInActivity.class);
    }

    @Test
    public void rejectedTokenReturnsToSignIn() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.top(MainActivity.class);
        // the password is reset elsewhere: every session of the member ends, the next call answers 403
        call("GET", "v1/member/sms?phone=" + OWNER + "&type=4", null);
        // call() returns only after the first request is answered, so the code generated by that
        // request is already in the server state when it is read here.
        call("POST", "v1/setting/labour-reset-password", "{\"phone\":\"" + OWNER + "\",\"code\":\""
                + app.server.getState().lastSmsCode(OWNER) + "\",\"pwd\":\"newpass88\"}");
        app.tap("我的");
        app.top(SignInActivity.class);
    }

    @Test
    public void signInOnAnotherDeviceShowsTheNoticeAndLeadsToSignIn() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.top(MainActivity.class);
        // Signs the same owner in again from outside; the app's next request, made on opening the
        // mine tab, leads to the notice screen.
        call("POST", "v1/member/labour-login", "{\"account\":\"" + OWNER + "\",\"password\":\"yrg123456\"}");
        app.tap("我的");
        app.top(LoginOtherActivity.class);
        assertTrue(app.describe(), app.describe().contains("您的账号已在其他设备登录"));
        app.tap("tvCommit");
        app.top(SignInActivity.class);
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        app = new AppDriver().launchSignedIn(OWNER, "");
        app.tap("mLogin_reg_member_lly");
        app.top(SignUpDelegate.class);
        app.type("login_ed_phone", "13700137000");
        app.tap("tvSend");
        String code = app.server.getState().lastSmsCode("13700137000");
        // A null here means the send tap never reached the server.
        assertNotNull(code);
        app.type("login_ed_code", code);
        app.type("login_ed_pwd", "reg12345");
        app.tap("iconSelect");
        app.tap("login_sure_lly");
        assertEquals("提交成功，请耐心等待审核结果。", ShadowToast.getTextOfLatestToast());
        app.top(SignInActivity.class);
    }

    @Test
    public void registerWithARegisteredPhoneShowsTheServersMessage() throws Exception {
        app = new AppDriver().launchSignedIn(OWNER, "");
        app.tap("mLogin_reg_member_lly");
        app.type("login_ed_phone", OWNER);
        app.tap("tvSend");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // The server refuses a registered phone before generating a code, so none is stored for
        // it.
        assertEquals(null, app.server.getState().lastSmsCode(OWNER));
    }

    @Test
    public void resetPasswordThenSignInWithTheNewOne() throws Exception {
        app = new AppDriver().launchSignedIn(OWNER, "");
        app.tap("mLogin_upwd");
        app.top(UserResetPasswordDelegate.class);
        app.type("login_ed_phone", OWNER);
        app.tap("tvSend");
        app.type("login_ed_code", app.server.getState().lastSmsCode(OWNER));
        app.type("edtNickName", "张晓");
        app.type("login_ed_pwd", "newpass88");
        app.tap("login_sure_lly");
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        app.top(SignInActivity.class);
        app.type("mEdtPhone", OWNER);
        app.type("mEdtPassword", "newpass88");
        app.tap("mLogin_sure_lly");
        app.top(MainActivity.class);
    }

    @Test
    public void resetPasswordWithAWrongCodeIsRefused() throws Exception {
        app = new AppDriver().launchSignedIn(OWNER, "");
        app.tap("mLogin_upwd");
        app.type("login_ed_phone", OWNER);
        app.tap("tvSend");
        String code = app.server.getState().lastSmsCode(OWNER);
        // Always types a code that differs from the real one: if the server sent 000000 this types
        // 111111, otherwise it types 000000.
        app.type("login_ed_code", code.equals("000000") ? "111111" : "000000");
        app.type("edtNickName", "张晓");
        app.type("login_ed_pwd", "newpass88");
        app.tap("login_sure_lly");
        // The refused reset keeps the reset screen on top rather than returning to sign-in.
        app.top(UserResetPasswordDelegate.class);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("验证码"));
    }

    @Test
    public void changePhoneFromTheAccountScreen() throws Exception {
        app = new AppDriver().launchSignedIn();
        app.tap("我的");
        app.tap("layoutAuth");
        app.top(AccountManagerActivity.class);
        app.tap("layoutChangePhone");
        app.top(UserPhoneDelegate.class);
        app.type("edtPhone", "13600136000");
        app.tap("tvSendCode");
        // The code is sent to the new phone, so it is looked up under that number and not under
        // OWNER.
        app.type("edtCode", app.server.getState().lastSmsCode("13600136000"));
        app.tap("tvNext");
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        app.top(AccountManagerActivity.class);
        // the account screen reads the phone again when it is opened next
        app.back();
        app.tap("layoutAuth");
        assertTrue(app.describe(), app.describe().contains("136****6000"));
    }

    /** A request from outside the app (another device), answering the body. */
    private static String call(String method, String path, String json) throws IOException {
        // The path is passed without a leading slash, for example "v1/member/labour-login", and is
        // joined to the loopback address with one.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:"
                + com.tormevel.yrg.server.BackendServer.DEFAULT_PORT + "/" + path).openConnection();
        connection.setRequestMethod(method);
        // With a null body the request goes out without output, which is how the GET calls are
        // made.
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws an IOException from getInputStream when the status is 400 or
        // above, so an error status fails the test before the body check.
        try (InputStream in = connection.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Matches the exact text "code":200 with no spaces, so the server's JSON must be
            // written compactly for this to pass.
            assertTrue(body, body.contains("\"code\":200"));
            return body;
        }
    }
}
