package com.xf.sandu.bean;

import java.util.List;

/**
 * Search page data, sent without the data envelope: hisData is the search history and data the
 * suggested keywords.
 */
public class CourseSearchBean {

    private List<HisDataBean> hisData;
    private List<DataBean> data;

    public List<HisDataBean> getHisData() {
        return hisData;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One history entry.
     */
    public static class HisDataBean {

        private String searchKey;

        public String getSearchKey() {
            return searchKey;
        }
    }

    /**
     * One suggested keyword.
     */
    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
