package com.xf.sandu.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送标签和别名. Creating an instance (re)creates the static mHandler; messages posted to it set
 * the tags (what 1002, obj a Set<String>) or the alias (what 1001, obj a String) on the main looper.
 */
public class JPushHandler {

    public static final int MSG_SET_ALIAS = 1001;
    public static final int MSG_SET_TAGS = 1002;

    public static Handler mHandler;

    public JPushHandler(Context context) {
        // The application context, since the messages can run after the screen that sent them closed.
        final Context appContext = context.getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper()) {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SET_ALIAS:
                        JPushInterface.setAlias(appContext, msg.what, (String) msg.obj);
                        break;
                    case MSG_SET_TAGS:
                        JPushInterface.setTags(appContext, msg.what, (Set<String>) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }
}
