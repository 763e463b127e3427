/*
 * Holds six strings with accessors that store and return values unchanged, plus a toString that
 * lists all six in declaration order. price, balance and giveYue are text, not numbers, so a value
 * like "0.10" keeps its exact digits, and any arithmetic needs parsing by the caller. No field is
 * filled at construction, so each reads null until set.
 */
package com.xf.sandu.bean;

public class GenerateOrderBean {

    private String price;
    private String balance;
    private String ordernum;
    private String giveYue;
    private String vipTime;
    private String wxUrl;


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getGiveYue() {
        return giveYue;
    }

    public void setGiveYue(String giveYue) {
        this.giveYue = giveYue;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public String getWxUrl() {
        return wxUrl;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and printed as stored. A null field prints as
        // 'null'; no field is skipped or reformatted.
        return "GenerateOrderBean{" +
                ", price='" + price + '\'' +
                ", balance='" + balance + '\'' +
                ", ordernum='" + ordernum + '\'' +
                ", giveYue='" + giveYue + '\'' +
                ", vipTime='" + vipTime + '\'' +
                ", wxUrl='" + wxUrl + '\'' +
                '}';
    }
}
