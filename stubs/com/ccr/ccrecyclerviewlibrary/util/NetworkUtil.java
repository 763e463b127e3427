/* Stand-in for ccrecyclerviewlibrary's NetworkUtil (library not served here). */
package com.ccr.ccrecyclerviewlibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for ccrecyclerviewlibrary's NetworkUtil (library not served here).
 */
public class NetworkUtil {

    /**
     * True when the active network is connected.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
