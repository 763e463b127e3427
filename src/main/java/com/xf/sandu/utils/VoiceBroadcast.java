package com.xf.sandu.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xf.sandu.main.event.CourseDetailVoiceControlEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音控制广播 ("com.gsk.xirivoice.play.control"): passes cmd and index (seconds) on to the
 * course detail screen.
 */
public class VoiceBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String cmd = intent.getStringExtra("cmd");
        int index = intent.getIntExtra("index", 0);
        EventBus.getDefault().post(new CourseDetailVoiceControlEvent(cmd, index));
    }
}
