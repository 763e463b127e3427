package com.xf.sandu.bean;

/**
 * One live list entry; no screen reads its contents.
 */
public class LiveListData {
}
