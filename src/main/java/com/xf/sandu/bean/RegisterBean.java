package com.xf.sandu.bean;

/**
 * Reply to registering; no screen reads its contents.
 */
public class RegisterBean {
}
