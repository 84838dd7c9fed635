/*
 * Player for small grid tiles. Each time it returns to the normal screen it shrinks the start
 * button and hides the title and the battery/time bar, leaving fullscreen to the base player's
 * look.
 */
package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 小尺寸的视频播放器（宫格中的视频），非全屏时缩小播放按钮、隐藏标题和电量
 */
public class SmallVideoPlayer extends JzvdStd {
    /**
     * Start button size in the small, non-fullscreen tile, in dp.
     */
    private static final int SMALL_START_BUTTON_DP = 30;

    public SmallVideoPlayer(Context context) {
        super(context);
    }

    public SmallVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px, rounded to nearest: 30 dp at density 2.75 is 82.5, and adding 0.5
        // gives 83 px.
        changeStartButtonSize((int) (SMALL_START_BUTTON_DP * density + 0.5f));
        titleTextView.setVisibility(GONE);
        batteryTimeLayout.setVisibility(GONE);
    }
}
