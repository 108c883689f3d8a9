package com.zalnotra.pickupservice.threepl.core.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalnotra.pickupservice.threepl.core.base";
  public static final String BUILD_TYPE = "release";
  public static final String BIZTYPE = "logistics-firstmile";
  public static final boolean TEST_ENTRY = false;
}
