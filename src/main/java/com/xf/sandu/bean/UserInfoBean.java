package com.xf.sandu.bean;

/**
 * The user returned by a login, stored by SPUtils.saveUser; vip becomes a push tag. unionid
 * comes with a WeChat login whose account has no phone yet (uid empty).
 */
public class UserInfoBean {

    private String uid;
    private String sid;
    private String name;
    private String headImg;
    private String vip;
    private String unionid;

    public String getUid() {
        return uid;
    }

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getVip() {
        return vip;
    }

    public String getUnionid() {
        return unionid;
    }
}
