package com.zalnotra.pickupservice.threepl.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalnotra.pickupservice.threepl.login";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = com.zalnotra.pickupservice.threepl.BuildConfig.VERSION_NAME;
  public static final String BUILD_TIME = com.zalnotra.pickupservice.threepl.BuildConfig.MTL_BUILD_ID;
}
