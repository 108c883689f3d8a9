/* Stand-in for the mtopsdk class of the same name (Alibaba MTOP SDK): sends one request with HttpURLConnection. */
package mtopsdk.network.impl;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mtopsdk.network.Call;
import mtopsdk.network.domain.Request;
import mtopsdk.network.domain.Response;

public class ANetworkCallImpl implements Call {

    private final Request request;
    private volatile HttpURLConnection connection;
    private volatile boolean canceled;

    public ANetworkCallImpl(Request request, Context context) {
        // The Context is ignored in this stub, which always sends through HttpURLConnection; the
        // SDK's own call uses the context to set up its network channel.
        this.request = request;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Response execute() throws IOException {
        if (canceled) {
            throw new IOException("canceled");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        connection = conn;
        try {
            conn.setRequestMethod(request.method);
            conn.setConnectTimeout(request.connectTimeoutMills);
            conn.setReadTimeout(request.readTimeoutMills);
            conn.setUseCaches(false);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.body != null) {
                conn.setDoOutput(true);
                if (request.contentType != null) {
                    conn.setRequestProperty("Content-Type", request.contentType);
                }
                conn.setFixedLengthStreamingMode(request.body.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int code = conn.getResponseCode();
            Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue());
                }
            }
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return new Response(code, headers, in == null ? new byte[0] : readAll(in));
        } finally {
            conn.disconnect();
        }
    }

    @Override
    public void cancel() {
        canceled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
