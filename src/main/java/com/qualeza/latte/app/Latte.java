/*
 * Holds the application context for the whole app and hands out the single Configurator. init must
 * run first, from the Application; until then getApplicationContext returns null.
 */
package com.qualeza.latte.app;

import android.app.Application;
import android.content.Context;

import com.qualeza.latte.util.ActivityManager;

/**
 * 全局入口：初始化配置、读取配置、取 Application Context
 */
public final class Latte {

    /**
     * init stores the application context, not an Activity that was passed in, so no screen is
     * kept alive through this field.
     */
    private static Context APPLICATION_CONTEXT = null;

    private Latte() {
    }

    /**
     * Called once from the Application. Keeps the application context and starts tracking the
     * activity stack, then hands back the Configurator for the with... chain.
     */
    public static Configurator init(Context context) {
        // Falls back to the given context when getApplicationContext() returns null.
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        APPLICATION_CONTEXT = appContext;
        // Activity tracking starts only when the context is the Application itself.
        if (appContext instanceof Application) {
            ActivityManager.getInstance().init((Application) appContext);
        }
        return Configurator.getInstance();
    }

    public static Configurator getConfigurator() {
        return Configurator.getInstance();
    }

    /**
     * Throws until configure() has run; a key that was never set gives null.
     */
    public static <T> T getConfiguration(Object key) {
        return getConfigurator().getConfiguration(key);
    }

    public static Context getApplicationContext() {
        return APPLICATION_CONTEXT;
    }
}
