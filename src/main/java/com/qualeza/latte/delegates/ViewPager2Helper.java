/*
 * Registers one page-change callback on the pager that passes scroll, selection and scroll-state
 * calls straight to the indicator. The indicator therefore follows both swipes and page changes
 * made in code.
 */
package com.qualeza.latte.delegates;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 把 MagicIndicator 和 ViewPager2 联动：ViewPager2 的滑动和选中转给指示器
 */
public final class ViewPager2Helper {

    private ViewPager2Helper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // Each bind adds another callback, so binding the same pair twice sends every event to the
        // indicator twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The arguments pass through unchanged.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
