package com.xf.sandu.utils;

/**
 * Base64 解码 (standard alphabet), one argument unlike android.util.Base64.
 */
public class Base64 {

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
