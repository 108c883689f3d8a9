/*
 * Lazily creates one process-wide Mtop instance with double-checked locking on a volatile field.
 * The instance uses the application held by EnvComponentUtils and is switched to online mode.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.core;

import com.zalnotra.lmsandroid.tracker.network.utils.EnvComponentUtils;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.Mtop;

/**
 * Mtop,作为mtopsdk-network的api入口,保持单例.
 */
public class MTopInstance {
    private static volatile Mtop instance;

    public static void init() {
        if (instance == null) {
            synchronized (MTopInstance.class) {
                if (instance == null) {
                    Mtop mtop = Mtop.instance("INNER",
                        EnvComponentUtils.sApplication,
                        "xxx");
                    // The volatile field is assigned only after the mode is set, so other threads
                    // never get an instance that is not yet switched.
                    mtop.switchEnvMode(EnvModeEnum.ONLINE);
                    instance = mtop;
                }
            }
        }
    }

    public static Mtop instance() {
        if (instance == null) {
            init();
        }
        return instance;
    }
}
