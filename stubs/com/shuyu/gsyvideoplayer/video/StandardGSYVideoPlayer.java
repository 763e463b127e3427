/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (library not served here). */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Locale;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (library not served here): the standard
 * controls, built in code as one bar along the bottom with the start button, the title and the time.
 * A tap on the picture hides or shows the controls (hideAllWidget / changeUiToPlayingShow, for
 * subclasses to follow). The start button starts, pauses (reported as onClickStop) and resumes.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private final LinearLayout mBottomContainer;
    private final TextView mStartButton;
    private final TextView mTitleTextView;
    private final TextView mTimeTextView;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setBackgroundColor(0x99000000);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setPadding(padding, padding, padding, padding);
        mStartButton = new TextView(context);
        mStartButton.setTextColor(Color.WHITE);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        mBottomContainer.addView(mStartButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine();
        mTitleTextView.setPadding(padding, 0, padding, 0);
        mBottomContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTimeTextView = new TextView(context);
        mTimeTextView.setTextColor(Color.WHITE);
        mBottomContainer.addView(mTimeTextView);
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(v -> onClickUiToggle());
        setStateAndUi(CURRENT_STATE_NORMAL);
        setProgressAndTime(0, getDuration());
    }

    @Override
    public void setUp(String url, String title) {
        super.setUp(url, title);
        mTitleTextView.setText(title);
    }

    /**
     * In the library a first start and a resume also reach the callback, as a start-icon click and
     * a resume click; here only the pause is reported, as onClickStop.
     */
    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    /**
     * The library also hides the controls by itself a short time after showing them; here they
     * stay until the next tap.
     */
    protected void onClickUiToggle() {
        if (mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            changeUiToPlayingShow();
        }
    }

    protected void hideAllWidget() {
        mBottomContainer.setVisibility(GONE);
    }

    protected void changeUiToPlayingShow() {
        mBottomContainer.setVisibility(VISIBLE);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        mStartButton.setText(state == CURRENT_STATE_PLAYING ? "暂停" : "播放");
    }

    @Override
    protected void setProgressAndTime(long currentTime, long totalTime) {
        mTimeTextView.setText(time(currentTime) + " / " + time(totalTime));
    }

    private static String time(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
