/*
 * Returns screen width and height in pixels from the context's display metrics; both follow the
 * current orientation, so they trade places when the device rotates.
 */
package com.qualeza.latte.ui.dimen;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in px, from the context's display metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
