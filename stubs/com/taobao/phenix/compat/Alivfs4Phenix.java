// Stand-in for Phenix's disk cache set-up: nothing to set up.
package com.taobao.phenix.compat;

public class Alivfs4Phenix {
    public static void setupDiskCache() {
    }
}
