package com.telvatia.videosdk;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "com.telvatia.videosdk";
  public static final String BUILD_TYPE = "_WWVerson";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.8";
  // Field from the library.
  public static final String LIBRARY_PACKAGE_NAME = "com.telvatia.videosdk";
}
