/* Stand-in for the Polyv SDK's PLVAppUtils (SDK not served here). */
package com.plv.foundationsdk.utils;

import android.os.Looper;

/**
 * 应用相关的工具方法
 */
public class PLVAppUtils {

    /**
     * 当前线程是否为主线程
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
