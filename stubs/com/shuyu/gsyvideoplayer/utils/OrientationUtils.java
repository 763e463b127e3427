/* Stand-in for GSYVideoPlayer's OrientationUtils (library not served here). */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's OrientationUtils (library not served here). The real one turns the
 * screen with the orientation sensor; there is no sensor to follow here, so turning it on or off and
 * releasing it change nothing.
 */
public class OrientationUtils {

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
    }

    public void setEnable(boolean enable) {
    }

    public void releaseListener() {
    }
}
