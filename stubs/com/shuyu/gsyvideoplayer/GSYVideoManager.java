/*
 * Stand-in for GSYVideoPlayer's player manager (not served by the registry): it knows the players
 * that started and puts them back to the normal state on release.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    public static final List<GSYBaseVideoPlayer> players = new ArrayList<>();

    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer player : players) {
            player.currentState = GSYBaseVideoPlayer.CURRENT_STATE_NORMAL;
        }
        players.clear();
    }
}
