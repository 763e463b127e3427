/* Stand-in for GSYVideoPlayer's ExoPlayer engine Exo2PlayerManager (library not served here). */
package tv.danmaku.ijk.media.exo2;

/**
 * Stand-in for GSYVideoPlayer's ExoPlayer engine Exo2PlayerManager (library not served here). Only its
 * class is handed to PlayerFactory; the stand-in player decodes nothing, so there is no engine.
 */
public class Exo2PlayerManager {
}
