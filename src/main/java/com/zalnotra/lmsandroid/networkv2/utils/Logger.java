/*
 * Static, stateless forwarders: each method passes the tag, the message and, for the
 * three-argument e, the Throwable on to the LexLog method of the same level.
 */
package com.zalnotra.lmsandroid.networkv2.utils;

import com.zalnotra.lmsandroid.tools.LexLog;

/**
 * Log calls of the network stack; they go through LexLog.
 */
public class Logger {

    public static void d(String tag, String msg) {
        LexLog.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        LexLog.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        LexLog.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        LexLog.e(tag, msg, throwable);
    }
}
