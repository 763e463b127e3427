package com.xf.sandu.bean;

/**
 * Course detail info; no screen reads its contents.
 */
public class CourseDetailsInfoBean {
}
