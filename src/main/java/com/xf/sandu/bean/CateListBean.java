package com.xf.sandu.bean;

import java.util.List;

/**
 * Sub-categories of one home tab.
 */
public class CateListBean {

    private List<CateDataBean> cateData;

    public List<CateDataBean> getCateData() {
        return cateData;
    }

    /**
     * One sub-category: fid keys its child page and name is the tab title.
     */
    public static class CateDataBean {

        private String fid;
        private String name;

        public String getFid() {
            return fid;
        }

        public String getName() {
            return name;
        }
    }
}
