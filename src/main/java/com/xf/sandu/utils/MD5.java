/*
 * Hashes a byte array with MD5 and returns the digest as hex text, or null if the platform has no
 * MD5.
 */
package com.xf.sandu.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5 {

    // 32 lower-case hex digits
    public static String getMessageDigest(byte[] buffer) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
                // Each of the 16 digest bytes gives two digits; a negative byte prints unsigned,
                // so -1 gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
