/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which no registry here serves.
 * Remembers which player kernel the app chose.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    /**
     * Defaults to SystemPlayerManager here; the library falls back to IjkPlayerManager when none
     * is set.
     */
    private static Class<?> sPlayManager = SystemPlayerManager.class;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
