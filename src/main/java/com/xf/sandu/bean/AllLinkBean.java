/*
 * Holds six string values, each with a getter and setter that store and return the value
 * unchanged. No field is set at construction, so each getter returns null until its setter has
 * run. Nothing checks content such as URL form or emptiness. The class has no toString, equals or
 * hashCode, so two instances with equal values still compare by identity and print in the default
 * Object form.
 */
package com.xf.sandu.bean;

public class AllLinkBean {

    private String teQuanUrl;
    private String shareRegisterUrl;
    private String privilegeShareUrl;
    private String privilegeShareWord;
    private String privilegeShareTitle;
    private String privilegeTitle;

    public String getTeQuanUrl() {
        return teQuanUrl;
    }

    public void setTeQuanUrl(String teQuanUrl) {
        this.teQuanUrl = teQuanUrl;
    }

    public String getShareRegisterUrl() {
        return shareRegisterUrl;
    }

    public void setShareRegisterUrl(String shareRegisterUrl) {
        this.shareRegisterUrl = shareRegisterUrl;
    }

    public String getPrivilegeShareUrl() {
        return privilegeShareUrl;
    }

    public void setPrivilegeShareUrl(String privilegeShareUrl) {
        this.privilegeShareUrl = privilegeShareUrl;
    }

    public String getPrivilegeShareWord() {
        return privilegeShareWord;
    }

    public void setPrivilegeShareWord(String privilegeShareWord) {
        this.privilegeShareWord = privilegeShareWord;
    }

    public String getPrivilegeShareTitle() {
        return privilegeShareTitle;
    }

    public void setPrivilegeShareTitle(String privilegeShareTitle) {
        this.privilegeShareTitle = privilegeShareTitle;
    }

    public String getPrivilegeTitle() {
        return privilegeTitle;
    }

    public void setPrivilegeTitle(String privilegeTitle) {
        this.privilegeTitle = privilegeTitle;
    }
}
