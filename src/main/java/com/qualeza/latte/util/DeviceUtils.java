/*
 * Returns the device model trimmed, with inner whitespace runs collapsed to single spaces, for
 * example "  A   B " becomes "A B", or "" when absent.
 */
package com.qualeza.latte.util;

import android.os.Build;

/**
 * 设备信息
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * @return 设备型号，例如 "Pixel 5"
     */
    public static String getModel() {
        String model = Build.MODEL;
        model = model == null ? "" : model.trim().replaceAll("\\s+", " ");
        return model;
    }
}
