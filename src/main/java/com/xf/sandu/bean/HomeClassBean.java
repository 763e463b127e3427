package com.xf.sandu.bean;

/**
 * Home course data; no screen reads its contents.
 */
public class HomeClassBean {
}
