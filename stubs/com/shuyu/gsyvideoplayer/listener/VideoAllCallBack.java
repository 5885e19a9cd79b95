/*
 * Stand-in for GSYVideoPlayer's playback callback type (not served by the registry). The app only
 * clears it, so it declares nothing.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
