/*
 * Lazily creates one shared wrapper around a private preferences file and writes string values to
 * it.
 */
package com.qualeza.latte.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualeza.latte.app.Latte;

/**
 * 名为 "spUtils" 的 SharedPreferences
 */
public final class SPUtils {

    private static final String NAME = "spUtils";

    private final SharedPreferences mPreferences;

    private SPUtils(SharedPreferences preferences) {
        this.mPreferences = preferences;
    }

    /**
     * volatile makes double-checked locking work, so other threads never see a partly built
     * instance.
     */
    private static volatile SPUtils INSTANCE = null;

    public static SPUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (SPUtils.class) {
                if (INSTANCE == null) {
                    // Needs Latte's application context to be set before the first call.
                    INSTANCE = new SPUtils(Latte.getApplicationContext()
                            .getSharedPreferences(NAME, Context.MODE_PRIVATE));
                }
            }
        }
        return INSTANCE;
    }

    public void put(String key, String value) {
        // apply writes asynchronously and returns before the value reaches disk.
        mPreferences.edit().putString(key, value).apply();
    }
}
