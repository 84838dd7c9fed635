/*
 * Stand-in for ViewPagerTransforms (com.ToxicBakery.viewpager.transforms), whose served version
 * implements the old support-library ViewPager interface. Folds pages like an accordion: both
 * pages stay in place, the one on the left squeezed towards its left edge and the one on the
 * right towards its right edge, so together they fill the pager.
 */
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(1f);
            page.setTranslationX(0f);
            return;
        }
        // 抵消 ViewPager 的滑动，让页面停在原处只做横向缩放
        page.setTranslationX(-page.getWidth() * position);
        page.setPivotX(position < 0 ? 0f : page.getWidth());
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
