// Stand-in for ACCS's log switch.
package com.taobao.accs.utl;

public class ALog {
    private static boolean useTlog = true;

    public static void setUseTlog(boolean value) {
        useTlog = value;
    }
}
