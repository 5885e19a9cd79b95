/*
 * Stand-in for GSYVideoPlayer (a video renderer that the registry does not serve). A plain view:
 * it shows the title and keeps the url and the play state; it decodes and draws no video.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    public String url;
    public int currentState = CURRENT_STATE_NORMAL;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentState() {
        return currentState;
    }
}
