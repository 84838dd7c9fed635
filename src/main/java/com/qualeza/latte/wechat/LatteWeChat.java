/*
 * Lazily created singleton around the WeChat SDK's IWXAPI. It registers the app under the
 * configured app id, then sends sign-in, payment and mini program launch requests. Each request
 * first checks that WeChat is installed, and otherwise shows a toast and returns. signIn stores a
 * random state that the entry activity later consumes once through checkSignInState. The sign-in
 * and pay callbacks are only held here for other code to set and read back.
 */
package com.qualeza.latte.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.wechat.callbacks.IWeChatPayCallback;
import com.qualeza.latte.wechat.callbacks.IWeChatSignInCallback;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;
import java.util.List;

public class LatteWeChat {

    /**
     * Read once when the class initializes, so the configuration must already hold the app id at
     * that point.
     */
    public static final String APP_ID =Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
    private IWXAPI WXAPI = null;
    private IWeChatSignInCallback mSignInCallback = null;
    private IWeChatPayCallback mPayCallback = null;
    /**
     * State of the latest signIn awaiting its response; null when none is pending or it has
     * already been checked.
     */
    private String mSignInState = null;

    public IWeChatPayCallback getPayCallback() {
        return mPayCallback;
    }

    public LatteWeChat setPayCallback(IWeChatPayCallback payCallback) {
        this.mPayCallback = payCallback;
        return this;
    }

    //静态内部类 单例
    private static final class Holder {
        /**
         * Built on the first getInstance call, because the JVM initializes Holder only then, once
         * and thread-safely.
         */
        private static final LatteWeChat INSTANCE = new LatteWeChat();
    }

    public static LatteWeChat getInstance() {
        return Holder.INSTANCE;
    }

    //创建并且注册APP
    private LatteWeChat() {
        // An activity must be configured before the first getInstance; otherwise WXAPI stays null
        // for the whole process, and every request method, including the install check,
        // dereferences it.
        final Activity activity = Latte.getConfiguration(ConfigKeys.ACTIVITY);
        if (activity != null) {
            WXAPI = WXAPIFactory.createWXAPI(activity, APP_ID, true);
            WXAPI.registerApp(APP_ID);
        }
    }

    public final IWXAPI getWXAPI() {
        return WXAPI;
    }

    //登录回调
    public LatteWeChat onSignSuccess(IWeChatSignInCallback callback) {
        this.mSignInCallback = callback;
        return this;
    }

    public IWeChatSignInCallback getSignInCallback(){
        return mSignInCallback;
    }

    //校验登录回调的state，每个state只能使用一次
    public final synchronized boolean checkSignInState(String state) {
        // Read-and-clear under the lock lets each state match at most once: after signIn stores
        // "3fa0…", the first check with it returns true and a second returns false.
        final String expected = mSignInState;
        mSignInState = null;
        return expected != null && expected.equals(state);
    }

    //微信登录
    public final void signIn() {
        if (!isWeixinAvilible(Latte.getApplicationContext())) {
            ToastUtils.show("未检测到微信客户端，请先安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Sixteen random bytes, each formatted as two hex digits, give a 32-character state; %02x
        // on a negative byte yields its unsigned form, for example -1 becomes "ff" and 10 becomes
        // "0a".
        final SecureRandom random = new SecureRandom();
        final byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        final StringBuilder state = new StringBuilder();
        for (byte b : bytes) {
            state.append(String.format("%02x", b));
        }
        // Stored under the same lock as checkSignInState, and before sendReq, so a fast response
        // cannot find the old state.
        synchronized (this) {
            mSignInState = state.toString();
        }
        req.state = state.toString();
        WXAPI.sendReq(req);
    }

    //微信支付保留
    public final void pay(PayReq req) {

        if (!isWeixinAvilible(Latte.getApplicationContext())) {
            ToastUtils.show("未检测到微信客户端，请先安装微信客户端");
            return;
        }
        WXAPI.sendReq(req);
    }

    // 微信跳转小程序支付
    public final void openMiniProgramePay(String path) {
        if (!isWeixinAvilible(Latte.getApplicationContext())) {
            ToastUtils.show("未检测到微信客户端，请先安装微信客户端");
            return;
        }

        // The mini program type comes from configuration; a missing or non-numeric value throws
        // inside the try and leaves payType at 0.
        String appWxpayType = Latte.getConfiguration(ConfigKeys.APP_WWX_PAY_TYPE);
        int payType = 0;
        try {
            payType = Integer.valueOf(appWxpayType).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WXLaunchMiniProgram.Req launchMiniProgram = new WXLaunchMiniProgram.Req();
        // This variant takes the mini program id from configuration, while
        // openMiniProgramePaywithId takes it from its argument.
        launchMiniProgram.userName = Latte.getConfiguration(ConfigKeys.WX_MINI_ID);
        launchMiniProgram.path = path; //拉起小程序页面的路径
        launchMiniProgram.miniprogramType = payType;// 可选打开 开发版，体验版和正式版
        WXAPI.sendReq(launchMiniProgram);
    }

    //微信跳转小程序支付
    public final void openMiniProgramePaywithId(String path, String id) {
        if (!isWeixinAvilible(Latte.getApplicationContext())) {
            ToastUtils.show("未检测到微信客户端，请先安装微信客户端");
            return;
        }

        String appWxpayType = Latte.getConfiguration(ConfigKeys.APP_WWX_PAY_TYPE);
        int payType = 0;
        try {
            payType = Integer.valueOf(appWxpayType).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WXLaunchMiniProgram.Req launchMiniProgram = new WXLaunchMiniProgram.Req();
        launchMiniProgram.userName = id;
        launchMiniProgram.path = path; //拉起小程序页面的路径
        launchMiniProgram.miniprogramType = payType;// 可选打开 开发版，体验版和正式版
        WXAPI.sendReq(launchMiniProgram);
    }

    //判断是否已经安装了微信
    private boolean isWeixinAvilible(Context context) {

        // The SDK check is tried first; the fallback scans installed packages for the WeChat
        // package name, ignoring case.
        if (WXAPI.isWXAppInstalled()) {
            return true;
        }

        final PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                final String pn = packageInfos.get(i).packageName;
                if ("com.tencent.mm".equalsIgnoreCase(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

}
