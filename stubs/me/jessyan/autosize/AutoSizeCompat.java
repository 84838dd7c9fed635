/*
 * Stand-in for AutoSize (me.jessyan:autosize), which no registry here serves.
 * Rewrites the density, scaledDensity, densityDpi and xdpi of display metrics so that the design
 * width (or height) in dp fills the screen, and 1pt is one design unit. Does nothing until
 * AutoSizeConfig was initialised with a design size.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** Adapts resources against the design width declared in the manifest. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        // Always adapts by width; the library's method follows AutoSizeConfig.isBaseOnWidth() and
        // can adapt by height.
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (resources == null || !config.isReady()) {
            return;
        }
        convert(resources.getDisplayMetrics(), 0, true);
    }

    /** sizeInDp 0 takes the design size from the manifest. */
    static void convert(DisplayMetrics metrics, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (metrics == null || !config.isReady()) {
            return;
        }
        float designSize = sizeInDp;
        if (designSize <= 0) {
            designSize = isBaseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        }
        if (designSize <= 0) {
            return;
        }
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float targetDensity = screenSize / designSize;
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        // The system font scale is always kept here; the library can exclude it or apply a font
        // scale of its own.
        metrics.scaledDensity = targetDensity * (config.getInitScaledDensity() / config.getInitDensity());
        // 1pt = 1/72 英寸，按 xdpi 换算，这里让 1pt 等于一个设计单位
        metrics.xdpi = screenSize / designSize * 72f;
    }
}
