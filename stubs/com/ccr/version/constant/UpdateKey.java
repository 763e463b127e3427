/* Stand-in for the author's update library's UpdateKey (library not served here). */
package com.ccr.version.constant;

/**
 * Stand-in for the author's update library's UpdateKey (library not served here): how an update is
 * offered, set by the app before UpdateApk.init.
 */
public class UpdateKey {

    public static boolean WITH_DIALOG;
    public static boolean WITH_NOTIFITION;
    public static String UPDATE_TYPE;
}
