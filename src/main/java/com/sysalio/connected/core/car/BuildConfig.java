package com.sysalio.connected.core.car;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sysalio.connected.core.car";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bmwone";
  public static final int VERSION_CODE = 394;
  public static final String VERSION_NAME = "1.7.389.2";
}
