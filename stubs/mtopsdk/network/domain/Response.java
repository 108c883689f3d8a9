/* Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK): an HTTP answer. */
package mtopsdk.network.domain;

import java.util.List;
import java.util.Map;

public class Response {

    public final int code;
    public final Map<String, List<String>> headers;
    public final byte[] body;

    public Response(int code, Map<String, List<String>> headers, byte[] body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }
}
