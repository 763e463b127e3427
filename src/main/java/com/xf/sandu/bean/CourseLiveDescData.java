/*
 * Pairs a result string with one LiveDescData object, and the accessors pass both through
 * unchanged. toString quotes result and appends data through string concatenation, so an unset
 * data prints as null.
 */
package com.xf.sandu.bean;

public class CourseLiveDescData {

    private String result;
    private LiveDescData data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public LiveDescData getData() {
        return data;
    }

    public void setData(LiveDescData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CourseLiveDescData{" +
                "result='" + result + '\'' +
                ", data=" + data +
                '}';
    }
}
