/*
 * Offsets ViewPager2 pages with a fixed, possibly negative, margin.
 */
package com.qualeza.latte.ec.shop;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class MarginPageTransformer implements ViewPager2.PageTransformer {
    private final int margin;

    public MarginPageTransformer(int margin) {
        this.margin = margin;
    }

    @Override
    public void transformPage(View page, float position) {
        // Cancels the pager's own offset and adds margin per step: width 1000, margin -290,
        // position 1 gives -710, so the page sits 290 px right.
        float translationX = -position * (page.getWidth() + margin);
        page.setTranslationX(translationX);
    }
}
