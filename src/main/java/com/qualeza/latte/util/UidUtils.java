/*
 * Derives a device identifier from Build fields without needing any permission, reports the brand,
 * and classifies the screen as a tablet by its size bucket.
 */
package com.qualeza.latte.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.UUID;

/**
 * 设备标识、品牌和是否平板
 */
public final class UidUtils {

    private UidUtils() {
    }

    /**
     * 由设备的 Build 信息得到的伪唯一 ID：同一台设备（同一系统版本）每次相同，不需要任何权限
     */
    public static String getUniquePsuedoID() {
        final String source = Build.BOARD + '|' + Build.BRAND + '|' + Build.DEVICE + '|'
                + Build.HARDWARE + '|' + Build.MANUFACTURER + '|' + Build.MODEL + '|'
                + Build.PRODUCT + '|' + Build.FINGERPRINT;
        // nameUUIDFromBytes yields a version-3 UUID, so the same fields always map to the same id.
        // FINGERPRINT includes the system build, so the id changes after a system update. getBytes
        // uses the platform default charset.
        return UUID.nameUUIDFromBytes(source.getBytes()).toString();
    }

    /**
     * @return 设备品牌，例如 "HUAWEI"
     */
    public static String getDeveiceBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    /**
     * 屏幕尺寸为 large 及以上时认为是平板
     */
    public static boolean isTabletDevice(Context context) {
        // The mask keeps only the size bits, so both LARGE and XLARGE count as a tablet.
        final int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
