package com.xf.sandu.main.listener;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * 播放回调: every event does nothing here, so a screen overrides only the ones it needs.
 */
public class SampleListener implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}
