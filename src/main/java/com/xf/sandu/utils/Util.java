/*
 * Reads the device brand, model and OS release from Build, and the app's own version name from the
 * package manager.
 */
package com.xf.sandu.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 设备和版本信息
 */
public class Util {

    // 手机厂商
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    // 手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    // 系统版本号
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    // 应用版本名, "" when the package cannot be read
    public static String getVersionName(Context context) {
        try {
            // Flags 0 ask only for the basic package info, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
