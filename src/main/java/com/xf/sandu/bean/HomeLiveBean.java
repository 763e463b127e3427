package com.xf.sandu.bean;

/**
 * One live or training-camp entry. type "2" is a training camp; live is "直播中" or "待开播"; day and
 * start_time joined by a space give the start time (yyyy-MM-dd HH:mm).
 */
public class HomeLiveBean {

    private String id;
    private String title;
    private String publisher;
    private boolean showMoney;
    private String money;
    private String img;
    private String type;
    private String live;
    private String day;
    private String start_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublisher() {
        return publisher;
    }

    public boolean getShowMoney() {
        return showMoney;
    }

    public String getMoney() {
        return money;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getLive() {
        return live;
    }

    public String getDay() {
        return day;
    }

    public String getStart_time() {
        return start_time;
    }
}
