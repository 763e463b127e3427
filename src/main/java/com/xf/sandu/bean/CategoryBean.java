package com.xf.sandu.bean;

/**
 * One entry of the category list; no screen reads its contents.
 */
public class CategoryBean {
}
