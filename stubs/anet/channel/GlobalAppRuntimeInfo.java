/* Stand-in for the ANet network-channel SDK class of the same name: the app's ttid. */
package anet.channel;

public class GlobalAppRuntimeInfo {

    private static volatile String ttid;

    public static void setTtid(String ttid) {
        GlobalAppRuntimeInfo.ttid = ttid;
    }

    public static String getTtid() {
        return ttid;
    }
}
