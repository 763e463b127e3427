/*
 * String keys for login, logout, purchase and video-completion states. Some values differ from
 * their constant names, such as BUG_SUCCESS.
 */
package com.xf.sandu.main.base;

public class GlobalVariable {
    public final static String LOGIN_AUTO = "LOGIN_AUTO";
    public final static String BUG_VIDEO_SUCCESS = "BUG_VIDEO_SUCCESS";
    public final static String AUTO_COMPLETE = "VIDEO_AUTO_COMPLETE";
    public final static String LOGIN_OUT = "LOGIN_OUT";
    public final static String LOGIN_OUT_AUTO = "LOGIN_OUT_AUTO";
    public final static String BUG_SUCCESS = "OPEN_SUPER_VIP_SUCCESS";
}
