/*
 * Splash screen that, on Android O and later, sets up a notification channel group with four
 * channels, then routes the user by the stored "tip_argee" consent flag. Without consent it opens
 * TipSplashActivity and closes itself at once. With consent it creates the video cache proxy,
 * starts the push SDK and its intent service, opens MainActivity, and finishes itself a second
 * later. TipSplashActivity repeats the same SDK setup after the user agrees, so both routes set up
 * the app the same way before the main screen.
 */
package com.tormevel.yrg;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.AppUtil;
import com.qualeza.latte.util.NotificationUtils2;
import com.tormevel.yrg.push.getui.GeTuiIntentService;
import com.tormevel.yrg.push.getui.GeTuiPushService;
import com.igexin.sdk.PushManager;

import qiu.niorgai.StatusBarCompat;

public class SplashActivity extends AppCompatActivity {

    private boolean isGoTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // splash layout picks it up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ARouter.getInstance().inject(this);
        StatusBarCompat.translucentStatusBar(this, true);
        NotificationUtils2 notificationUtils = new NotificationUtils2(SplashActivity.this);
        // Channels exist only from API 26, so older devices skip this. The group name is the app
        // label looked up from the package of the current top activity, and each channel is
        // registered under that group id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String groupId = notificationUtils.createChannelGroup("mall.weizhegou.service", AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity())));
            notificationUtils.createChannel(groupId, "sale", "售后", 0);
            notificationUtils.createChannel(groupId, "order", "订单", 0);
            notificationUtils.createChannel(groupId, "good", "商品", 0);
            notificationUtils.createChannel(groupId, "system", "系统", 0);
        }
        // The flag defaults to false, so a first launch, or one with the preference cleared,
        // always goes to the consent screen.
        boolean isArgeeTip = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("tip_argee", false);
        if (!isArgeeTip) {
            startActivity(new Intent(SplashActivity.this, TipSplashActivity.class));
            isGoTip = true;
            // Finishing here keeps the splash off the back stack, so Back from the consent screen
            // does not return to it.
            finish();
        } else {
            // The video cache and push SDK are only set up on this branch, once consent has been
            // recorded.
            HttpProxyCacheServer proxy = new HttpProxyCacheServer(this);
            Latte.getConfigurator().withVideoCache(proxy);
            PushManager.getInstance().initialize(this, GeTuiPushService.class);
            PushManager.getInstance().registerPushIntentService(this, GeTuiIntentService.class);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing is delayed by 1000 ms after MainActivity is started, so the splash stays
            // in place while the main screen comes up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
