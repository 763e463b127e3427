package com.xf.sandu.bean;

/**
 * Reply to posting a comment, sent without the data envelope: result "1" means success,
 * otherwise message holds the reason.
 */
public class CommentBean {

    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "CommentBean{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
