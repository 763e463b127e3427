/*
 * Shared string constants: playback command names for choosing, pausing, seeking and replaying
 * videos, a page size kept as text, settings for calls to the WeChat API, and a source value.
 */
package com.xf.sandu.main.base;

public class Constant {
    /**
     * 表示希望播放下一个视频
     */
    public static final String CHOOSE_NEXT = "CHOOSE_NEXT";
    public static final String CHOOSE_LAST = "CHOOSE_LAST";
    public static final String CHOOSE_PREVIOUS = "CHOOSE_PREVIOUS";
    public static final String CHOOSE_WHICH = "CHOOSE_WHICH";

    public static final String PAUSE = "PAUSE";//暂停
    public static final String RESUME_PLAY = "RESUME_PLAY";//继续播放
    public static final String REWIND = "REWIND";//后退
    public static final String FAST_FORWARD = "FAST_FORWARD";//快进
    public static final String PLAYTIME_SET = "PLAYTIME_SET";//视频位置改变
    public static final String REPLAY = "REPLAY";//重新播放

    /**
     * The page size is held as text rather than a number.
     */
    public static final String pageNum = "10";

    public static final String WX_URL = "https://api.weixin.qq.com/";
    public static final String APPID = "YOUR_WX_APP_ID";
    public static final String APPSECRET = "YOUR_WX_APP_SECRET";
    public static final String GRANT_TYPE = "client_credential";
    /**
     * authorization_code is the OAuth 2.0 grant type for exchanging a login code for a token.
     */
    public static final String AUTH_TYPE = "authorization_code";

    public static final String SOURCE = "2";
}
