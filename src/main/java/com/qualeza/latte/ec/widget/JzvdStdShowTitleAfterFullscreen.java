/*
 * Video player view that shows its title text only when set up for fullscreen.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * 仅在全屏时显示标题
 */

public class JzvdStdShowTitleAfterFullscreen extends JzvdStd {
    public JzvdStdShowTitleAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdShowTitleAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        // The parent setup runs first, so the visibility chosen here is the last one applied in
        // this call.
        super.setUp(jzDataSource, screen);
        // Every screen other than fullscreen hides the title but keeps its space.
        if (screen == SCREEN_FULLSCREEN) {
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(INVISIBLE);
        }
    }
}
