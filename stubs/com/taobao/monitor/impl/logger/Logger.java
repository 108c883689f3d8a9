// Stand-in for APM's logger switch.
package com.taobao.monitor.impl.logger;

public class Logger {
    private static boolean debug;

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static boolean isDebug() {
        return debug;
    }
}
