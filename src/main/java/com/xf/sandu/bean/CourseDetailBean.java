/*
 * Holds forty-two values behind one getter and one setter each: forty strings, one int and one
 * boolean. toString renders all of them. Setters store the given value as is and getters return it
 * as is, with no validation, conversion or defaulting. An unset string reads back as null,
 * completed reads 0 and isPurchase reads false. No code ties one field to another, so any link
 * between them, such as which color goes with which text, is kept by callers.
 */
package com.xf.sandu.bean;

public class CourseDetailBean {
    /**
     * parent_id and cid are strings, so text with leading zeros or non-digit characters is kept
     * exactly. Comparing two ids needs equals, not ==.
     */
    private String parent_id;
    private String cid;
    private String img;
    private String name;
    private String xname;
    private String looktime;
    /**
     * completed is the only int field. It cannot be null and starts at 0 when no setter has run,
     * so a stored 0 can't be told apart from an unset value.
     */
    private int completed;
    private String ruanwen;
    private String introduce;
    /**
     * money and iosMoney are text, not numbers. A value such as "9.90" keeps its trailing zero.
     * Any arithmetic needs parsing first, and parsing fails on null or non-numeric text.
     */
    private String money;
    private String iosMoney;
    private String isHaveMp3;
    /**
     * The five *_url fields are plain strings. Nothing here checks that they are non-empty,
     * absolute or well formed.
     */
    private String course_url;
    private String intro_url;
    private String outline_url;
    private String share_url;
    private String tequan_url;
    /**
     * comNum, studyNumber and star are strings, so ordering by them compares text. Under
     * String.compareTo, "10" sorts before "9" because '1' is less than '9'.
     */
    private String comNum;
    private String studyNumber;
    private String star;
    /**
     * From here to button_color, the fields are text and color strings grouped by the prefixes
     * first_, second_, third_ and fourth_. The third group has two color fields, the fourth has
     * one, and button_color stands alone. No code checks that a color string is well formed.
     */
    private String hongBaoImg;
    private String first_line_word;
    private String first_line_color;
    private String second_line_word;
    private String second_share_word;
    private String second_line_color;
    private String third_gongxi_word;
    private String third_lingqu_left;
    private String third_lingqu_right;
    private String third_lingqu_fail;
    private String third_word_color;
    private String third_money_color;
    private String fourth_share_word;
    private String fourth_lingqu_word;
    private String fourth_word_color;
    private String button_color;
    /**
     * isBuy, state and isTake are strings rather than booleans. Null, an empty string and any
     * other text are all distinct values, and their meaning is decided outside this class.
     */
    private String isBuy;
    private String state;
    private String isTake;
    private String bili;
    private String finish_time;
    /**
     * isPurchase is a primitive boolean, so it starts false and can't hold null. A value that was
     * never set and an explicit false look the same.
     */
    private boolean isPurchase;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getXname() {
        return xname;
    }

    public void setXname(String xname) {
        this.xname = xname;
    }

    public String getLooktime() {
        return looktime;
    }

    public void setLooktime(String looktime) {
        this.looktime = looktime;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public String getRuanwen() {
        return ruanwen;
    }

    public void setRuanwen(String ruanwen) {
        this.ruanwen = ruanwen;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIosMoney() {
        return iosMoney;
    }

    public void setIosMoney(String iosMoney) {
        this.iosMoney = iosMoney;
    }

    public String getIsHaveMp3() {
        return isHaveMp3;
    }

    public void setIsHaveMp3(String isHaveMp3) {
        this.isHaveMp3 = isHaveMp3;
    }

    public String getCourse_url() {
        return course_url;
    }

    public void setCourse_url(String course_url) {
        this.course_url = course_url;
    }

    public String getIntro_url() {
        return intro_url;
    }

    public void setIntro_url(String intro_url) {
        this.intro_url = intro_url;
    }

    public String getOutline_url() {
        return outline_url;
    }

    public void setOutline_url(String outline_url) {
        this.outline_url = outline_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getTequan_url() {
        return tequan_url;
    }

    public void setTequan_url(String tequan_url) {
        this.tequan_url = tequan_url;
    }

    public String getComNum() {
        return comNum;
    }

    public void setComNum(String comNum) {
        this.comNum = comNum;
    }

    public String getStudyNumber() {
        return studyNumber;
    }

    public void setStudyNumber(String studyNumber) {
        this.studyNumber = studyNumber;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getHongBaoImg() {
        return hongBaoImg;
    }

    public void setHongBaoImg(String hongBaoImg) {
        this.hongBaoImg = hongBaoImg;
    }

    public String getFirst_line_word() {
        return first_line_word;
    }

    public void setFirst_line_word(String first_line_word) {
        this.first_line_word = first_line_word;
    }

    public String getFirst_line_color() {
        return first_line_color;
    }

    public void setFirst_line_color(String first_line_color) {
        this.first_line_color = first_line_color;
    }

    public String getSecond_line_word() {
        return second_line_word;
    }

    public void setSecond_line_word(String second_line_word) {
        this.second_line_word = second_line_word;
    }

    public String getSecond_share_word() {
        return second_share_word;
    }

    public void setSecond_share_word(String second_share_word) {
        this.second_share_word = second_share_word;
    }

    public String getSecond_line_color() {
        return second_line_color;
    }

    public void setSecond_line_color(String second_line_color) {
        this.second_line_color = second_line_color;
    }

    public String getThird_gongxi_word() {
        return third_gongxi_word;
    }

    public void setThird_gongxi_word(String third_gongxi_word) {
        this.third_gongxi_word = third_gongxi_word;
    }

    public String getThird_lingqu_left() {
        return third_lingqu_left;
    }

    public void setThird_lingqu_left(String third_lingqu_left) {
        this.third_lingqu_left = third_lingqu_left;
    }

    public String getThird_lingqu_right() {
        return third_lingqu_right;
    }

    public void setThird_lingqu_right(String third_lingqu_right) {
        this.third_lingqu_right = third_lingqu_right;
    }

    public String getThird_lingqu_fail() {
        return third_lingqu_fail;
    }

    public void setThird_lingqu_fail(String third_lingqu_fail) {
        this.third_lingqu_fail = third_lingqu_fail;
    }

    public String getThird_word_color() {
        return third_word_color;
    }

    public void setThird_word_color(String third_word_color) {
        this.third_word_color = third_word_color;
    }

    public String getThird_money_color() {
        return third_money_color;
    }

    public void setThird_money_color(String third_money_color) {
        this.third_money_color = third_money_color;
    }

    public String getFourth_share_word() {
        return fourth_share_word;
    }

    public void setFourth_share_word(String fourth_share_word) {
        this.fourth_share_word = fourth_share_word;
    }

    public String getFourth_lingqu_word() {
        return fourth_lingqu_word;
    }

    public void setFourth_lingqu_word(String fourth_lingqu_word) {
        this.fourth_lingqu_word = fourth_lingqu_word;
    }

    public String getFourth_word_color() {
        return fourth_word_color;
    }

    public void setFourth_word_color(String fourth_word_color) {
        this.fourth_word_color = fourth_word_color;
    }

    public String getButton_color() {
        return button_color;
    }

    public void setButton_color(String button_color) {
        this.button_color = button_color;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsTake() {
        return isTake;
    }

    public void setIsTake(String isTake) {
        this.isTake = isTake;
    }

    public String getBili() {
        return bili;
    }

    public void setBili(String bili) {
        this.bili = bili;
    }

    public String getFinish_time() {
        return finish_time;
    }

    /**
     * finish_time is stored as received, with no date parsing, so its format is whatever the
     * caller passed in.
     */
    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    /**
     * The boolean getter convention adds "is" in front of the field name, which gives
     * isIsPurchase. Bean introspection reads this method as the property isPurchase, which matches
     * setIsPurchase, so renaming either method breaks that pairing.
     */
    public boolean isIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(boolean isPurchase) {
        this.isPurchase = isPurchase;
    }

    @Override
    public String toString() {
        // Builds one line with every field in declaration order. String fields are wrapped in
        // single quotes and the int and boolean are not, so an unset name prints as name='null'.
        // For example, completed 3 and isPurchase true appear as ", completed=3" and ",
        // isPurchase=true". The result includes every URL and text field, so it can be long.
        return "CourseDetailBean{" +
                "parent_id='" + parent_id + '\'' +
                ", cid='" + cid + '\'' +
                ", img='" + img + '\'' +
                ", name='" + name + '\'' +
                ", xname='" + xname + '\'' +
                ", looktime='" + looktime + '\'' +
                ", completed=" + completed +
                ", ruanwen='" + ruanwen + '\'' +
                ", introduce='" + introduce + '\'' +
                ", money='" + money + '\'' +
                ", iosMoney='" + iosMoney + '\'' +
                ", isHaveMp3='" + isHaveMp3 + '\'' +
                ", course_url='" + course_url + '\'' +
                ", intro_url='" + intro_url + '\'' +
                ", outline_url='" + outline_url + '\'' +
                ", share_url='" + share_url + '\'' +
                ", tequan_url='" + tequan_url + '\'' +
                ", comNum='" + comNum + '\'' +
                ", studyNumber='" + studyNumber + '\'' +
                ", star='" + star + '\'' +
                ", hongBaoImg='" + hongBaoImg + '\'' +
                ", first_line_word='" + first_line_word + '\'' +
                ", first_line_color='" + first_line_color + '\'' +
                ", second_line_word='" + second_line_word + '\'' +
                ", second_share_word='" + second_share_word + '\'' +
                ", second_line_color='" + second_line_color + '\'' +
                ", third_gongxi_word='" + third_gongxi_word + '\'' +
                ", third_lingqu_left='" + third_lingqu_left + '\'' +
                ", third_lingqu_right='" + third_lingqu_right + '\'' +
                ", third_lingqu_fail='" + third_lingqu_fail + '\'' +
                ", third_word_color='" + third_word_color + '\'' +
                ", third_money_color='" + third_money_color + '\'' +
                ", fourth_share_word='" + fourth_share_word + '\'' +
                ", fourth_lingqu_word='" + fourth_lingqu_word + '\'' +
                ", fourth_word_color='" + fourth_word_color + '\'' +
                ", button_color='" + button_color + '\'' +
                ", isBuy='" + isBuy + '\'' +
                ", state='" + state + '\'' +
                ", isTake='" + isTake + '\'' +
                ", bili='" + bili + '\'' +
                ", finish_time='" + finish_time + '\'' +
                ", isPurchase=" + isPurchase +
                '}';
    }
}
