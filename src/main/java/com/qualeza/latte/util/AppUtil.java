/*
 * Reads the app name, package name, version name and code, and screen height. When the caller
 * passes no Context, it falls back to Latte's application context. Lookups that fail return "" or
 * -1 instead of throwing. orApp supplies the fallback context for every Context-taking method, and
 * getPackageInfo feeds both version getters.
 */
package com.qualeza.latte.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.qualeza.latte.app.Latte;

/**
 * App 名称、包名、版本和屏幕高度
 */
public final class AppUtil {

    private AppUtil() {
    }

    /**
     * @return 包名对应的应用名称，查不到时为空串
     */
    public static String getAppName(String packageName) {
        final Context context = Latte.getApplicationContext();
        if (context == null || packageName == null) {
            return "";
        }
        try {
            final PackageManager pm = context.getPackageManager();
            // Flags 0 asks only for basic info. An unknown package throws NameNotFoundException,
            // which is turned into "" below.
            final ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            final CharSequence label = info.loadLabel(pm);
            return label == null ? "" : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * context 为 null 时（例如还没有 Activity）用 Application Context
     */
    public static String getAppPackageName(Context context) {
        final Context ctx = orApp(context);
        return ctx == null ? "" : ctx.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        final PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        final PackageInfo info = getPackageInfo(context);
        if (info == null) {
            // -1 marks that no package info could be read, which keeps it apart from a real
            // version code.
            return -1;
        }
        // From API 28 the long version code is used. The int cast keeps only its low 32 bits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    /**
     * @return 屏幕高度（px）
     */
    public static int getHeight(Context context) {
        // Relies on orApp returning a non-null context.
        return orApp(context).getResources().getDisplayMetrics().heightPixels;
    }

    private static PackageInfo getPackageInfo(Context context) {
        final Context ctx = orApp(context);
        if (ctx == null) {
            return null;
        }
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The caller's context wins. Otherwise Latte's application context is used, which may itself
     * be null; callers above check for that.
     */
    private static Context orApp(Context context) {
        return context != null ? context : Latte.getApplicationContext();
    }
}
