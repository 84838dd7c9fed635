/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which no registry here serves.
 * Names the player kernel of android's own MediaPlayer for PlayerFactory.
 */
package com.shuyu.gsyvideoplayer.player;

/**
 * An empty marker here; the library's class implements IPlayerManager over android's MediaPlayer.
 */
public class SystemPlayerManager {
}
