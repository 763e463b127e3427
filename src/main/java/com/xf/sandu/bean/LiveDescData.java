package com.xf.sandu.bean;

/**
 * Live detail, the data of CourseLiveDescData; start_time is when it starts and content its
 * description.
 */
public class LiveDescData {

    private String id;
    private String title;
    private String publisher;
    private String img;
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

    public String getStart_time() {
        return start_time;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "LiveDescData{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", publisher='" + publisher + '\'' +
                ", img='" + img + '\'' +
                ", start_time='" + start_time + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
