package com.xf.sandu.bean;

/**
 * Reply to clearing the search history; its contents are not read.
 */
public class CleanHistoryBean {
}
