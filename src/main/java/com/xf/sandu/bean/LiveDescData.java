/*
 * Holds one live's detail as plain text fields for the live detail screen; id has no getter and is
 * read only by toString.
 */
package com.xf.sandu.bean;

/**
 * Live detail, the data of CourseLiveDescData; day and start_time are when it starts and content
 * its description.
 */
public class LiveDescData {

    private String id;
    private String title;
    private String publisher;
    private String img;
    /**
     * day and start_time are shown joined by a single space on the detail screen's time line.
     */
    private String day;
    private String start_time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getImg() {
        return img;
    }

    public String getDay() {
        return day;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getContent() {
        return content;
    }

    /**
     * Prints every field in declaration order, each value in single quotes.
     */
    @Override
    public String toString() {
        return "LiveDescData{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", publisher='" + publisher + '\'' +
                ", img='" + img + '\'' +
                ", day='" + day + '\'' +
                ", start_time='" + start_time + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
