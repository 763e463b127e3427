/*
 * Shows short toasts, either at the default position or centred. bindContext keeps a context in a
 * static field so that the one-argument centred form needs no caller context.
 */
package com.xf.sandu.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 工具类. bindContext runs in Application.onCreate, so the one-argument form works on any
 * screen.
 */
public class ToastUtils {

    private static Context mContext;

    public static void bindContext(Context context) {
        // The application context is kept rather than the one passed in, so no Activity is held by
        // the static field.
        mContext = context.getApplicationContext();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    // 居中显示的提示
    public static void showCustomToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCustomToast(String msg) {
        showCustomToast(mContext, msg);
    }
}
