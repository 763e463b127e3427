package com.xf.sandu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情播放器. The course panels (both catalogs and both VIP panels) and the two arrows that open
 * them come and go with the player's controls: hiding the controls closes the panels and hides and
 * unticks the arrows; showing the controls brings the arrows back, and the panels open from them.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    private List<View> mViews = new ArrayList<>();
    private List<CheckBox> mCheckBoxs = new ArrayList<>();

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 目录和权益布局
     */
    public void setmViews(List<View> views) {
        mViews = views;
    }

    /**
     * 左右箭头
     */
    public void setmCheckBoxs(List<CheckBox> checkBoxs) {
        mCheckBoxs = checkBoxs;
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        for (View view : mViews) {
            view.setVisibility(GONE);
        }
        for (CheckBox checkBox : mCheckBoxs) {
            checkBox.setChecked(false);
            checkBox.setVisibility(GONE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        for (CheckBox checkBox : mCheckBoxs) {
            checkBox.setVisibility(VISIBLE);
        }
    }
}
