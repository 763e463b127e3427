package com.xf.sandu.bean;

/**
 * One course comment (check-in). content is URL-encoded UTF-8 text and is decoded before display.
 */
public class CommendBean {

    private String img;
    private String name;
    private String time;
    private String content;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
