/* Stand-in for GSYVideoPlayer's GSYVideoProgressListener (library not served here). */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoProgressListener (library not served here): progress and
 * buffered percentages, then position and duration in milliseconds.
 */
public interface GSYVideoProgressListener {

    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
