/* Stand-in for GSYVideoPlayer's PlayerFactory (library not served here). */
package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's PlayerFactory (library not served here). The real one picks the
 * decoding engine for every player; the stand-in player decodes nothing, so there is no engine to pick.
 */
public class PlayerFactory {

    public static void setPlayManager(Class<?> playManager) {
    }
}
