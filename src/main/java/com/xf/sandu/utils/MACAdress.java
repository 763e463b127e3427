/*
 * Finds the network interface named eth0, ignoring case, and formats its hardware address as
 * upper-case hex bytes joined by colons. It returns null when eth0 is absent, has no address, or
 * the lookup throws.
 */
package com.xf.sandu.utils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 获取mac地址
 */

public class MACAdress {

    // 获取eth0网卡的mac地址，获取失败返回null
    public static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("eth0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // A byte of -1 formats as "FF", so bytes {0x0A, -1} build "0A:FF:" before the
                    // trailing colon is removed.
                    res1.append(String.format("%02X:", b));
                }
                // An empty address skips the removal and returns an empty string rather than null.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
