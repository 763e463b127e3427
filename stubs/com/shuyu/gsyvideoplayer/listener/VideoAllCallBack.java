/* Stand-in for GSYVideoPlayer's VideoAllCallBack (library not served here). */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's VideoAllCallBack (library not served here), cut to the events the app
 * handles. Each gets the URL, then the title and the player.
 */
public interface VideoAllCallBack {

    /** Playback has started. */
    void onPrepared(String url, Object... objects);

    /** The user paused with the start button. */
    void onClickStop(String url, Object... objects);

    /** A volume swipe on the picture (the stand-in player has no swipe gestures). */
    void onTouchScreenSeekVolume(String url, Object... objects);

    /** Playback reached the end. */
    void onAutoComplete(String url, Object... objects);
}
