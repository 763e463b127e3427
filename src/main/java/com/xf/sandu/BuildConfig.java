package com.xf.sandu;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.xf.sandu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "account";
  public static final int VERSION_CODE = 20241202;
  public static final String VERSION_NAME = "2.8.8";
  public static final String API_HOST = "https://api.service.example/Api/";
  public static final String UPDATE_TYPE = "2";
}
