/* Stand-in for GSYVideoPlayer's GSYVideoPlayer (library not served here). */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoPlayer (library not served here). Nothing is decoded: the
 * player keeps the URL, the start seek point and the speed, and while playing a main-looper Handler
 * moves the position on every second by 1000 * speed ms and reports it to the progress listener.
 * At the end it calls the callback's onAutoComplete. Every video lasts a fixed 10 minutes, since
 * nothing here could tell the real length. The seek point is used by the next start only. There is no
 * full-screen player, so getFullWindowPlayer() is always null. The cover view shows until playing.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PAUSE = 5;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    private static final long DURATION = 10 * 60 * 1000;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    private long mSeekOnStart;
    private float mSpeed = 1;
    private long mPosition;
    protected VideoAllCallBack mVideoAllCallBack;
    private GSYVideoProgressListener mProgressListener;

    private final FrameLayout mThumbImageViewLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mPosition = Math.min(mPosition + (long) (1000 * mSpeed), DURATION);
            setProgressAndTime(mPosition, DURATION);
            if (mProgressListener != null) {
                // Nothing is buffered ahead, so the second progress is 0.
                mProgressListener.onProgress(mPosition * 100 / DURATION, 0, mPosition, DURATION);
            }
            // The listener may have paused or released the player.
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                return;
            }
            if (mPosition >= DURATION) {
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onAutoComplete(mUrl, mTitle, GSYVideoPlayer.this);
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void setThumbImageView(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts from the seek point, if one was set since the last start, else from the beginning.
     */
    public void startPlayLogic() {
        mHandler.removeCallbacks(mTick);
        mPosition = Math.min(mSeekOnStart, DURATION);
        mSeekOnStart = 0;
        setProgressAndTime(mPosition, DURATION);
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
        mHandler.postDelayed(mTick, 1000);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mHandler.removeCallbacks(mTick);
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
            mHandler.postDelayed(mTick, 1000);
        }
    }

    public void seekTo(long position) {
        mPosition = position;
        setProgressAndTime(mPosition, DURATION);
    }

    public long getDuration() {
        return DURATION;
    }

    /**
     * Stops playing and goes back to the start state, cover shown.
     */
    public void release() {
        mHandler.removeCallbacks(mTick);
        mPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mThumbImageViewLayout.setVisibility(
                state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
    }

    /**
     * Called whenever the position changes, for the controls to show it.
     */
    protected void setProgressAndTime(long currentTime, long totalTime) {
    }
}
