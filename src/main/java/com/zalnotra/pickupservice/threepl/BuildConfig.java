package com.zalnotra.pickupservice.threepl;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zalnotra.pickupservice.threepl";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 33;

  public static final String VERSION_NAME = "1.3.7";

  public static final String MTL_BUILD_ID = "43262301";

  public static final boolean TEST_ENTRY = false;
}
