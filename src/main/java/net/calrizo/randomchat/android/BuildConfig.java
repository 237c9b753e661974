package net.calrizo.randomchat.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.rchat.web";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "web";
  public static final int VERSION_CODE = 1040000;
  public static final String VERSION_NAME = "1.4.0";
  public static final int APP_CLASS = 0;
  public static final String APP_PATH = "W";
}
