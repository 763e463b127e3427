/* Stand-in for GSYVideoPlayer's LockClickListener (library not served here). */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Stand-in for GSYVideoPlayer's LockClickListener (library not served here): the full-screen lock
 * button was tapped. The stand-in player has no full screen, so it never fires.
 */
public interface LockClickListener {

    void onClick(View view, boolean lock);
}
