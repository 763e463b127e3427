package com.xf.sandu.bean;

/**
 * One course in the search results. A price of "0", "0.0" or "0.00" shows as free.
 */
public class CourseSearchResultBean {

    private String cid;
    private String img;
    private String name;
    private String num;
    private String price;

    public String getCid() {
        return cid;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
