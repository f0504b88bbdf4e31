package com.tallavo.earn_app.reward.recharge.video;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.offer4app.demo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tallavo";
  public static final int VERSION_CODE = 240;
  public static final String VERSION_NAME = "2.1.0.1";
  public static final String APP_NAME = "ЛЕГКИЕ_ДЕНЬГИ";
  public static final boolean LOGS_ENABLED = false;
  public static final boolean MOCK_API = false;
  public static final boolean LOCALE = false;
  public static final int HEADER_VERSION_CODE = 240;
}
