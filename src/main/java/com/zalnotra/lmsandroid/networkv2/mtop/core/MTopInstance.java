/*
 * Holds one process-wide Mtop client that is created lazily by init using double-checked locking.
 * Any later init call is ignored, even if its arguments differ, and instance() returns null until
 * init has run.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.core;

import com.zalnotra.lmsandroid.networkv2.utils.EnvComponentUtils;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.Mtop;

public class MTopInstance {

    private static volatile Mtop instance;

    public static void init(EnvModeEnum envMode, String ttid) {
        if (instance == null) {
            synchronized (MTopInstance.class) {
                if (instance == null) {
                    // The env mode is switched before the client is published to the volatile
                    // field, so no reader gets a client that is still in its default mode.
                    Mtop mtop = Mtop.instance("INNER", EnvComponentUtils.sApplication, ttid);
                    mtop.switchEnvMode(envMode);
                    instance = mtop;
                }
            }
        }
    }

    public static Mtop instance() {
        return instance;
    }
}
