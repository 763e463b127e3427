/* Stand-in for the author's update library's UpdateApk (library not served here). */
package com.ccr.version.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the author's update library's UpdateApk (library not served here). The real one asks
 * the maker's update server for a newer APK; that server can't be had, so the check only notes that
 * it was asked for.
 */
public class UpdateApk {

    public static void init(Context context) {
        Log.i("UpdateApk", "update check skipped: no update server");
    }
}
