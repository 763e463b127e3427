/*
 * Holds three strings, set either one at a time through setters after the no-argument constructor,
 * or all at once through the three-argument constructor, which takes them in the order hao, vid,
 * v_content.
 */
package com.xf.sandu.bean;

public class HistoryVersionBean {

    private String hao;
    private String vid;
    private String v_content;

    /**
     * Leaves all three fields null until the setters run.
     */
    public HistoryVersionBean() {
    }

    public HistoryVersionBean(String hao, String vid, String v_content) {
        this.hao = hao;
        this.vid = vid;
        this.v_content = v_content;
    }

    public String getHao() {
        return hao;
    }

    public void setHao(String hao) {
        this.hao = hao;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getV_content() {
        return v_content;
    }

    public void setV_content(String v_content) {
        this.v_content = v_content;
    }
}
