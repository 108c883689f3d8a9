/* Stand-in for the ANet network SDK class of the same name: the transport switches (spdy, ssl). */
package anetwork.channel.config;

public class NetworkConfigCenter {

    private static volatile boolean spdyEnabled = true;
    private static volatile boolean sslEnabled = true;

    public static void setSpdyEnabled(boolean enabled) {
        spdyEnabled = enabled;
    }

    public static boolean isSpdyEnabled() {
        return spdyEnabled;
    }

    public static void setSSLEnabled(boolean enabled) {
        sslEnabled = enabled;
    }

    public static boolean isSSLEnabled() {
        return sslEnabled;
    }
}
