/*
 * Stand-in setting (not vendor code): the one place that says where the replacement gateway listens.
 * Java system property "gateway.url", else environment variable GATEWAY_URL, else http://localhost:8089.
 */
package gateway;

public final class GatewaySetting {

    public static final String PROPERTY = "gateway.url";
    public static final String ENV = "GATEWAY_URL";
    public static final String DEFAULT_URL = "http://localhost:8089";

    private GatewaySetting() {
    }

    /** The gateway base address, without a trailing slash. */
    public static String url() {
        String url = System.getProperty(PROPERTY);
        if (url == null || url.isEmpty()) {
            url = System.getenv(ENV);
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_URL;
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
