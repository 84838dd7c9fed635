/*
 * Stand-in for AutoSize (me.jessyan:autosize), which no registry here serves.
 * Converts design units to pixels with the current display metrics: pt as TypedValue's PT unit
 * (whose size AutoSize sets through xdpi), dp through the density.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Only dp2px and pt2px are given here; AutoSize's own AutoSizeUtils also converts sp, in and mm to
 * pixels.
 */
public class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int pt2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
