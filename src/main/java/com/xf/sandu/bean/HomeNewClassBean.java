/*
 * A read-only holder for one course item: every field is private with only a getter, so values
 * arrive by reflection when a reply is parsed, and each field name is the key it is read from.
 */
package com.xf.sandu.bean;

/**
 * One course of a home category. course_type "1" shows course_icon, "2" shows course_type_word;
 * count is the total number of courses (read from the first item).
 */
public class HomeNewClassBean {

    private String cid;
    private String name;
    private String img;
    private String widthimg;
    private String price;
    private String number;
    private String point;
    /**
     * The only field that is not text; its getter is named getShowMoney rather than isShowMoney.
     */
    private boolean showMoney;
    private String course_type;
    private String course_icon;
    private String course_type_word;
    /**
     * Kept as text like the rest, so a caller must parse it before using it as a number.
     */
    private String count;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getWidthimg() {
        return widthimg;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getPoint() {
        return point;
    }

    public boolean getShowMoney() {
        return showMoney;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCourse_icon() {
        return course_icon;
    }

    public String getCourse_type_word() {
        return course_type_word;
    }

    public String getCount() {
        return count;
    }
}
