/*
 * Carries two mutable string values, resume and isBuy, set together by the constructor and
 * readable or replaceable one at a time afterwards.
 */
package com.xf.sandu.bean.event;

public class ResumeAndBuyEvent {
    private String resume;
    private String isBuy;
    public ResumeAndBuyEvent(String resume,String isBuy){
        this.resume=resume;
        this.isBuy=isBuy;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }
}
