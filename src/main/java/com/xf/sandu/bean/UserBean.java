/*
 * Holds forty-eight values, every one a String, each with a getter and setter that store and
 * return it unchanged. Nothing is computed, validated or defaulted, so an unset field reads back
 * as null. Even fields named like badge_count, privilege_price or isBangWx are text, so their
 * parsing and meaning rest with callers. The class has only the default constructor and no
 * toString, equals or hashCode, so instances compare by identity and print in the default Object
 * form.
 */
package com.xf.sandu.bean;

public class UserBean {

    private String img;
    private String name;
    /**
     * yu_e, giveYue and yue are three separate strings. No code here keeps them consistent, so
     * setting one leaves the others as they were.
     */
    private String yu_e;
    private String giveYue;
    private String yue;
    private String vipTime;
    private String memberName;
    private String msgState;
    /**
     * vip and vipTime are independent strings. Nothing clears or updates one when the other
     * changes.
     */
    private String vip;
    private String badge_count;
    private String userApplyState;
    /**
     * isBangWx and isBangQQ are strings, not booleans. Null, an empty string and any text value
     * are all possible and distinct, unlike a boolean that holds only true or false.
     */
    private String isBangWx;
    private String isBangQQ;
    private String bili;
    private String recommend_word;
    /**
     * Unlike every other field, VIPDisplayType starts with capitals, and its accessors use the
     * same spelling. Bean introspection keeps the property name VIPDisplayType unchanged because
     * its first two letters are both capitals. Renaming the field or its accessors therefore
     * changes the property name that reflection-based code would see.
     */
    private String VIPDisplayType;
    /**
     * The vip-prefixed text, title and URL fields down to vipShareUrl are stored raw, with no URL,
     * length or emptiness check.
     */
    private String vipWord;
    private String vipWordTwo;
    private String vipLinkUrl;
    private String vipShareWord;
    private String vipShareTitle;
    private String vipTitle;
    private String vipShareUrl;
    private String dynamicOnLine;
    private String enterprise;
    private String shareRegisterSet;
    private String tequan_img;
    private String privilegeUrl;
    /**
     * privilegeShareUrl, privilegeShareWord, privilegeShareTitle and privilegeTitle share names
     * with fields of AllLinkBean. They are separate storage, and this class copies nothing to or
     * from that class.
     */
    private String privilegeShareUrl;
    private String privilegeShareWord;
    private String privilegeShareTitle;
    private String privilegeTitle;
    private String isPrivilege;
    /**
     * privilege_time and privilege_price are strings, with no date or number parsing, so their
     * format is whatever the setter received.
     */
    private String privilege_time;
    private String privilege_price;
    private String huoDongShenFen;
    private String userType;
    private String company_manage;
    private String tourist;
    /**
     * total, number and days are strings. A value like "07" keeps its leading zero, and ordering
     * them by compareTo is textual: "10" sorts before "9".
     */
    private String total;
    private String number;
    private String days;
    private String userxieyiUrl;
    private String offStatus;
    private String weiRenZheng;
    private String fourZeroZero;
    private String ceoId;
    private String ceoLevel;

    /**
     * The userType accessors come before the others although the field is declared later. Accessor
     * order has no effect on behavior.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYu_e() {
        return yu_e;
    }

    public void setYu_e(String yu_e) {
        this.yu_e = yu_e;
    }

    public String getGiveYue() {
        return giveYue;
    }

    public void setGiveYue(String giveYue) {
        this.giveYue = giveYue;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMsgState() {
        return msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getBadge_count() {
        return badge_count;
    }

    public void setBadge_count(String badge_count) {
        this.badge_count = badge_count;
    }

    public String getUserApplyState() {
        return userApplyState;
    }

    public void setUserApplyState(String userApplyState) {
        this.userApplyState = userApplyState;
    }

    public String getIsBangWx() {
        return isBangWx;
    }

    public void setIsBangWx(String isBangWx) {
        this.isBangWx = isBangWx;
    }

    public String getIsBangQQ() {
        return isBangQQ;
    }

    public void setIsBangQQ(String isBangQQ) {
        this.isBangQQ = isBangQQ;
    }

    public String getBili() {
        return bili;
    }

    public void setBili(String bili) {
        this.bili = bili;
    }

    public String getRecommend_word() {
        return recommend_word;
    }

    public void setRecommend_word(String recommend_word) {
        this.recommend_word = recommend_word;
    }

    public String getVIPDisplayType() {
        return VIPDisplayType;
    }

    public void setVIPDisplayType(String VIPDisplayType) {
        this.VIPDisplayType = VIPDisplayType;
    }

    public String getVipWord() {
        return vipWord;
    }

    public void setVipWord(String vipWord) {
        this.vipWord = vipWord;
    }

    public String getVipWordTwo() {
        return vipWordTwo;
    }

    public void setVipWordTwo(String vipWordTwo) {
        this.vipWordTwo = vipWordTwo;
    }

    public String getVipLinkUrl() {
        return vipLinkUrl;
    }

    public void setVipLinkUrl(String vipLinkUrl) {
        this.vipLinkUrl = vipLinkUrl;
    }

    public String getVipShareWord() {
        return vipShareWord;
    }

    public void setVipShareWord(String vipShareWord) {
        this.vipShareWord = vipShareWord;
    }

    public String getVipShareTitle() {
        return vipShareTitle;
    }

    public void setVipShareTitle(String vipShareTitle) {
        this.vipShareTitle = vipShareTitle;
    }

    public String getVipTitle() {
        return vipTitle;
    }

    public void setVipTitle(String vipTitle) {
        this.vipTitle = vipTitle;
    }

    public String getVipShareUrl() {
        return vipShareUrl;
    }

    public void setVipShareUrl(String vipShareUrl) {
        this.vipShareUrl = vipShareUrl;
    }

    public String getDynamicOnLine() {
        return dynamicOnLine;
    }

    public void setDynamicOnLine(String dynamicOnLine) {
        this.dynamicOnLine = dynamicOnLine;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getShareRegisterSet() {
        return shareRegisterSet;
    }

    public void setShareRegisterSet(String shareRegisterSet) {
        this.shareRegisterSet = shareRegisterSet;
    }

    public String getTequan_img() {
        return tequan_img;
    }

    public void setTequan_img(String tequan_img) {
        this.tequan_img = tequan_img;
    }

    public String getPrivilegeUrl() {
        return privilegeUrl;
    }

    public void setPrivilegeUrl(String privilegeUrl) {
        this.privilegeUrl = privilegeUrl;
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

    public String getIsPrivilege() {
        return isPrivilege;
    }

    public void setIsPrivilege(String isPrivilege) {
        this.isPrivilege = isPrivilege;
    }

    public String getPrivilege_time() {
        return privilege_time;
    }

    public void setPrivilege_time(String privilege_time) {
        this.privilege_time = privilege_time;
    }

    public String getPrivilege_price() {
        return privilege_price;
    }

    public void setPrivilege_price(String privilege_price) {
        this.privilege_price = privilege_price;
    }

    public String getHuoDongShenFen() {
        return huoDongShenFen;
    }

    public void setHuoDongShenFen(String huoDongShenFen) {
        this.huoDongShenFen = huoDongShenFen;
    }

    public String getCompany_manage() {
        return company_manage;
    }

    public void setCompany_manage(String company_manage) {
        this.company_manage = company_manage;
    }

    public String getTourist() {
        return tourist;
    }

    public void setTourist(String tourist) {
        this.tourist = tourist;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getUserxieyiUrl() {
        return userxieyiUrl;
    }

    public void setUserxieyiUrl(String userxieyiUrl) {
        this.userxieyiUrl = userxieyiUrl;
    }

    public String getOffStatus() {
        return offStatus;
    }

    public void setOffStatus(String offStatus) {
        this.offStatus = offStatus;
    }

    public String getWeiRenZheng() {
        return weiRenZheng;
    }

    public void setWeiRenZheng(String weiRenZheng) {
        this.weiRenZheng = weiRenZheng;
    }

    public String getFourZeroZero() {
        return fourZeroZero;
    }

    public void setFourZeroZero(String fourZeroZero) {
        this.fourZeroZero = fourZeroZero;
    }

    public String getCeoId() {
        return ceoId;
    }

    public void setCeoId(String ceoId) {
        this.ceoId = ceoId;
    }

    public String getCeoLevel() {
        return ceoLevel;
    }

    public void setCeoLevel(String ceoLevel) {
        this.ceoLevel = ceoLevel;
    }
}
