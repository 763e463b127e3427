/* Stand-in for the Polyv live SDK's ScreenHelper (SDK not served here). */
package com.easefun.polyv.livecommon.ui.util;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Stand-in for the Polyv live SDK's ScreenHelper (SDK not served here): the activity's orientation.
 */
public class ScreenHelper {

    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
