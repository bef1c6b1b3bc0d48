package com.fenrevan.liteav.sports;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.fenrevan.liteav.sports";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "yingyongbao";

  public static final int VERSION_CODE = 34;

  public static final String VERSION_NAME = "3.2.7";
}
