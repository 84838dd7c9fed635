/*
 * Reads and writes string values and boolean flags in the app's default SharedPreferences through
 * the application context obtained from Latte; each call looks the preferences up again.
 */
package com.qualeza.latte.util.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.qualeza.latte.app.Latte;

/**
 * App 的本地标记和自定义信息，存放在默认的 SharedPreferences 中
 * (SplashActivity reads "tip_argee" from the same default file).
 */
public final class LattePreference {

    private LattePreference() {
    }

    public static SharedPreferences getAppPreference() {
        return PreferenceManager.getDefaultSharedPreferences(Latte.getApplicationContext());
    }

    /**
     * 保存自定义字符串
     */
    public static void addCustomAppProfile(String key, String val) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        getAppPreference().edit().putString(key, val).apply();
    }

    /**
     * @return 保存的字符串，没有时为空串
     */
    public static String getCustomAppProfile(String key) {
        return getAppPreference().getString(key, "");
    }

    /**
     * 保存布尔标记
     */
    public static void setAppFlag(String key, boolean flag) {
        getAppPreference().edit().putBoolean(key, flag).apply();
    }
}
