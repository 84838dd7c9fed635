/*
 * Builds rectangular GradientDrawable backgrounds in code. There are three forms: a filled shape
 * with one radius, one with a radius per corner, and a stroked form. The stroked form reuses the
 * single-radius builder and converts its stroke width to pixels for the current screen.
 */
package com.qualeza.latte.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

/**
 * Shape backgrounds built in code.
 */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    /**
     * Solid colour, the same corner radius (px) on all four corners.
     */
    public static GradientDrawable generateDrable(int color, float radius) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Solid colour with one radius pair (x, y in px) per corner, in the order top-left, top-right,
     * bottom-right, bottom-left.
     */
    public static GradientDrawable generateDrableRadii(int color, float[] radii) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // The array holds eight values, two per corner; for example {8,8,8,8,0,0,0,0} rounds only
        // the top two corners by 8 px.
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * Solid fill with a stroke; strokeWidth is in pt, radius in px.
     */
    public static GradientDrawable generateStrokeDrawable(Context context, int solidColor, int strokeColor, int strokeWidth, float radius) {
        final GradientDrawable drawable = generateDrable(solidColor, radius);
        // Converts the width from pt to px and rounds it; max(1, …) keeps the border visible, so a
        // strokeWidth of 0 still draws a 1 px stroke.
        final int width = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT,
                strokeWidth, context.getResources().getDisplayMetrics())));
        drawable.setStroke(width, strokeColor);
        return drawable;
    }
}
