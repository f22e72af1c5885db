package com.sysalio.connected.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sysalio.connected.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bmwone";
  public static final int VERSION_CODE = 394;
  public static final String VERSION_NAME = "2.2.389.2";
}
