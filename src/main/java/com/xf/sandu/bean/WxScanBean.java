package com.xf.sandu.bean;

/**
 * Data of the WeChat QR login; no screen reads its contents.
 */
public class WxScanBean {

    /**
     * Scan info.
     */
    public static class ScanBean {
    }

    /**
     * WeChat access_token info.
     */
    public static class WxTokenBean {
    }

    /**
     * WeChat user info.
     */
    public static class WxInfoBean {
    }
}
