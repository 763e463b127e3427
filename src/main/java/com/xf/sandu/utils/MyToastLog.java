/*
 * Thin wrappers that write a message to the info log under a tag or show it as a short toast.
 */
package com.xf.sandu.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 日志和短提示
 */
public class MyToastLog {

    public static void showLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
