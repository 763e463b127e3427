/* Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (library not served here). */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (library not served here): the player view's base,
 * a FrameLayout. The playing itself is in {@link GSYVideoPlayer}.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
