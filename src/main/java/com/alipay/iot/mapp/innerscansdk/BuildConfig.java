package com.alipay.iot.mapp.innerscansdk;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.alipay.iot.mapp.innerscansdk";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "Full";
    public static final int VERSION_CODE = 1707;
    public static final String VERSION_NAME = "1.3.5.20210809095416";
}
