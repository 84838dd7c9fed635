/*
 * At process start, configures the Latte framework with hosts from string resources, the icon
 * module, two HTTP interceptors and toast support. It then opens the local database and the
 * router. The static finish() closes every activity the app has open.
 */
package com.tormevel.yrg;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.icon.FontEcModule;
import com.qualeza.latte.util.ActivityManager;

/**
 * Sets up the app's configuration, local store and router before the first screen.
 */
public class ExampleApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // configure() has to come last; the framework test shows that values can't be read through
        // Latte until it runs.
        Latte.init(this)
                .withApiHost(getString(R.string.api_host))
                .withImHost(getString(R.string.im_host))
                .withImWs(getString(R.string.im_ws))
                .withIcon(new FontEcModule())
                .withInterceptor(new TokenInterceptor())
                .withInterceptor(new ResponesInterceptor())
                .withToastUtils(this)
                .configure();
        // Both of these run in Application.onCreate, so they are ready before any activity starts.
        DatabaseManager.getInstance().init(this);
        ARouter.init(this);
    }

    /**
     * Closes every screen of the app.
     */
    public static void finish() {
        ActivityManager.getInstance().finishAllActivities();
    }
}
