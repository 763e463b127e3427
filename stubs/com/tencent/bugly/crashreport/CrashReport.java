/* Stand-in for Bugly's CrashReport (the served AAR needs native code and Bugly's server). */
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Bugly's CrashReport (the served AAR needs native code and Bugly's server). Crashes are
 * left to the platform's own handling; there is nowhere to report them.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
