package com.xf.sandu.bean;

/**
 * Result of a balance payment: yue is the balance and giveYue the gift balance, both as raw text.
 */
public class BalancePayBean {

    private String yue;
    private String giveYue;

    public String getYue() {
        return yue;
    }

    public String getGiveYue() {
        return giveYue;
    }
}
