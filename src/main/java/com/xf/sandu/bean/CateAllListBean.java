package com.xf.sandu.bean;

/**
 * Full category list; no screen reads its contents.
 */
public class CateAllListBean {
}
