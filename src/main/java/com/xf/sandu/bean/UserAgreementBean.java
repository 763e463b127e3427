package com.xf.sandu.bean;

/**
 * An agreement text; content is HTML.
 */
public class UserAgreementBean {

    private String content;

    public String getContent() {
        return content;
    }
}
