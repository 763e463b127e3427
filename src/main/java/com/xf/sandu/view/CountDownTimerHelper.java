/*
 * A TextView that counts down one minute. start() saves the current text, disables the view and
 * writes the whole seconds left on each tick. Both onFinish and cancel() set finish back to true
 * and call normalBackground(), which re-enables the view and restores the saved text. isFinish()
 * lets callers check whether a countdown is running.
 */
package com.xf.sandu.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码的倒计时按钮：倒计时期间显示剩余秒数并不可点击
 */
public class CountDownTimerHelper extends TextView {

    /**
     * 倒计时总时长 60 秒，每秒刷新一次
     */
    private static final long TOTAL_MILLIS = 60 * 1000L;

    private CountDownTimer timer;
    /**
     * The text shown before start(), put back when the countdown ends.
     */
    private CharSequence normalText;
    private boolean finish = true;

    public CountDownTimerHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        normalText = getText();
        finish = false;
        setEnabled(false);
        // The 1000 ms interval gives one onTick per second, and CountDownTimer's first tick
        // arrives right after start() with about 60000 ms left.
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick reads "60s" and the last "1s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                finish = true;
                normalBackground();
            }
        }.start();
    }

    /**
     * 停止倒计时，按钮恢复可点击
     */
    public void cancel() {
        // timer stays null until the first start(), so cancel() before any countdown only
        // re-enables the view.
        if (timer != null) {
            timer.cancel();
        }
        finish = true;
        normalBackground();
    }

    /**
     * true 表示没有在倒计时
     */
    public boolean isFinish() {
        return finish;
    }

    /**
     * 恢复按钮原来的样子和文字
     */
    public void normalBackground() {
        setEnabled(true);
        // normalText is null until start() has run once, and then the current text is left
        // unchanged.
        if (normalText != null) {
            setText(normalText);
        }
    }
}
