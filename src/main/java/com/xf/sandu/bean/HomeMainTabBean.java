package com.xf.sandu.bean;

/**
 * One home tab. The tab whose fid is "polyv" opens the live list.
 */
public class HomeMainTabBean {

    private String fid;
    private String name;

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }
}
