/*
 * Converts typographic points (1/72 inch) to pixels using the display's horizontal density; e.g.
 * at xdpi 432, 4pt gives 24px.
 */
package com.qualeza.latte.ec;

import android.content.Context;
import android.util.TypedValue;

/**
 * pt to px with the device's display metrics (the unit the layouts use).
 */
public final class Pt2px {

    private Pt2px() {
    }

    public static float pt2px(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, value,
                context.getResources().getDisplayMetrics());
    }
}
