/* Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK): one HTTP exchange. */
package mtopsdk.network;

import java.io.IOException;

import mtopsdk.network.domain.Request;
import mtopsdk.network.domain.Response;

public interface Call {

    Request request();

    Response execute() throws IOException;

    void cancel();

    interface Factory {
        Call newCall(Request request);
    }
}
