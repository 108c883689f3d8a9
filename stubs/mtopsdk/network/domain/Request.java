/* Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK): an HTTP request about to be sent. */
package mtopsdk.network.domain;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    public final String url;
    public final String method;
    /** Headers; call factories may add to them before the request goes out. */
    public final Map<String, String> headers;
    public final byte[] body;
    public final String contentType;
    public final int connectTimeoutMills;
    public final int readTimeoutMills;

    public Request(String url, String method, Map<String, String> headers, byte[] body, String contentType,
                   int connectTimeoutMills, int readTimeoutMills) {
        this.url = url;
        this.method = method;
        this.headers = headers == null ? new LinkedHashMap<String, String>() : headers;
        this.body = body;
        this.contentType = contentType;
        this.connectTimeoutMills = connectTimeoutMills;
        this.readTimeoutMills = readTimeoutMills;
    }
}
