package com.xf.sandu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course's catalog.
 */
public class CourseCatalogBean {

    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /**
     * One lesson. isSee "1" means free or bought; looktime "0" means no trial. paying is a
     * client-side flag marking the lesson that is playing. Serializable, as the catalog fragments
     * keep the list in their arguments.
     */
    public static class CourseListBean implements Serializable {

        private String cid;
        private String isSee;
        private String looktime;
        private String minimg;
        private String name;
        private String long_time;
        private boolean paying;

        public String getCid() {
            return cid;
        }

        public String getIsSee() {
            return isSee;
        }

        public String getLooktime() {
            return looktime;
        }

        public String getMinimg() {
            return minimg;
        }

        public String getName() {
            return name;
        }

        public String getLong_time() {
            return long_time;
        }

        public boolean isPaying() {
            return paying;
        }

        public void setPaying(boolean paying) {
            this.paying = paying;
        }
    }
}
