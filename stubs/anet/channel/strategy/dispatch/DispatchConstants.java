/*
 * Stand-in for the ANet network-channel SDK class of the same name. The real SDK asks these dispatch (AMDC) hosts
 * where each domain lives; here every domain resolves to the replacement gateway, so the hosts are only kept.
 */
package anet.channel.strategy.dispatch;

public class DispatchConstants {

    private static volatile String[] amdcServerDomain = new String[0];
    private static volatile String[][] amdcServerFixIp = new String[0][];

    public static void setAmdcServerDomain(String[] domains) {
        amdcServerDomain = domains == null ? new String[0] : domains.clone();
    }

    public static void setAmdcServerFixIp(String[][] ips) {
        amdcServerFixIp = ips == null ? new String[0][] : ips.clone();
    }

    public static String[] getAmdcServerDomain() {
        return amdcServerDomain.clone();
    }

    public static String[][] getAmdcServerFixIp() {
        return amdcServerFixIp.clone();
    }
}
