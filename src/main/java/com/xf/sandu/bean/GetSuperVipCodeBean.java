package com.xf.sandu.bean;

/**
 * Payment QR code for the privilege: orderSn is the order number and code_url the QR image URL.
 */
public class GetSuperVipCodeBean {

    private String orderSn;
    private String code_url;

    public String getOrderSn() {
        return orderSn;
    }

    public String getCode_url() {
        return code_url;
    }
}
