/*
 * Mutes a standard video player everywhere except fullscreen. The volume is set again after
 * playback starts and after every switch between fullscreen and normal, because either event can
 * change the choice. It is applied only when a media interface exists and the player is prepared,
 * playing or paused.
 */
package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 列表/轮播中静音播放，进入全屏后才打开声音
 */
public class JzvdStdVolumeAfterFullscreen extends JzvdStd {

    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdVolumeAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        applyVolume();
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        applyVolume();
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        applyVolume();
    }

    /**
     * Full volume in fullscreen, muted on every other screen. Only a prepared player is touched.
     */
    private void applyVolume() {
        if (mediaInterface == null) {
            return;
        }
        if (state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSE) {
            // 1f is full volume and 0f silence, applied to both channels.
            float volume = screen == SCREEN_FULLSCREEN ? 1f : 0f;
            mediaInterface.setVolume(volume, volume);
        }
    }
}
