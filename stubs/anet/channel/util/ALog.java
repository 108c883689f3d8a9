/* Stand-in for the ANet network-channel SDK class of the same name: whether its logs go to TLog. */
package anet.channel.util;

public class ALog {

    private static volatile boolean useTlog = true;

    public static void setUseTlog(boolean useTlog) {
        ALog.useTlog = useTlog;
    }

    public static boolean isUseTlog() {
        return useTlog;
    }
}
