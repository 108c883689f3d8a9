/*
 * Stand-in for the mtop gateway and the upload (OSS) service behind the app, which can't be had: a small HTTP
 * server on loopback that keeps its state in memory, loaded from a seed file (default stubs/gateway/seed.json,
 * or the system property "gateway.seed").
 *   {POST|GET} /gw/{api}/{version}/   one mtop call; the JSON parameters in field "data" (form body or query);
 *                                    session from header x-sid; answers the mtop envelope {api, v, ret, data}
 *                                    with header x-eagleeye-id. The API logic is in GatewayState.
 *   POST /upload?fileName=&bizType=   stores the raw body with the query's fields; answers {"objectKey","url"}
 *   GET  /files/{objectKey}           the stored bytes
 *   GET  /orange/configs              the remote configs {"<namespace>": {"<key>": "<value>"}}
 * Start: java -cp target/classes:<fastjson jar> gateway.GatewayServer [port]  (port default 8089, or gateway.port)
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class GatewayServer {

    public static final String SEED_PROPERTY = "gateway.seed";
    public static final String DEFAULT_SEED = "stubs/gateway/seed.json";

    private final HttpServer server;
    private final GatewayState state;
    private final int port;

    private GatewayServer(HttpServer server, GatewayState state) {
        this.server = server;
        this.state = state;
        this.port = server.getAddress().getPort();
    }

    /** Starts on loopback; port 0 takes a free one. */
    public static GatewayServer start(int port, String seedJson) throws IOException {
        return start(port, new GatewayState(JSON.parseObject(seedJson)));
    }

    /** After stop(): a new server on the same port that goes on from the same state (sessions, arrivals...). */
    public GatewayServer restart() throws IOException {
        return start(port, state);
    }

    /** Serves the given state (a test may hand in a subclass that answers some call otherwise). */
    public static GatewayServer start(int port, GatewayState state) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GatewayServer gateway = new GatewayServer(http, state);
        http.createContext("/gw/", gateway::handleMtop);
        http.createContext("/upload", gateway::handleUpload);
        http.createContext("/files/", gateway::handleFile);
        http.createContext("/orange/configs", gateway::handleOrange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "gateway");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return gateway;
    }

    public static GatewayServer start(int port) throws IOException {
        String path = System.getProperty(SEED_PROPERTY, DEFAULT_SEED);
        return start(port, new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("gateway.port", 8089);
        GatewayServer gateway = start(port);
        System.out.println("gateway listening on " + gateway.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address to give the app as the gateway.url setting. */
    public String url() {
        return "http://localhost:" + port();
    }

    public GatewayState state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void handleMtop(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // "", "gw", api, version
        if (parts.length < 4) {
            send(exchange, 404, "text/plain", "no api".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String api = parts[2];
        String version = parts[3];
        Map<String, String> form = new LinkedHashMap<>(parseForm(exchange.getRequestURI().getRawQuery()));
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            form.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        JSONObject params;
        try {
            String data = form.get("data");
            params = data == null || data.isEmpty() ? new JSONObject() : JSON.parseObject(data);
        } catch (RuntimeException e) {
            params = null;
        }
        GatewayState.Answer answer;
        if (params == null) {
            answer = GatewayState.Answer.fail("FAIL_SYS_BIZPARAM_MISSED", "data is not a JSON object");
        } else {
            answer = state.call(api, exchange.getRequestHeaders().getFirst("x-sid"),
                    exchange.getRequestHeaders().getFirst("x-mtop-domain"), params);
        }
        JSONObject envelope = new JSONObject(true);
        envelope.put("api", api);
        envelope.put("v", version);
        envelope.put("ret", new String[]{answer.code + "::" + answer.message});
        envelope.put("data", answer.data == null ? new JSONObject() : answer.data);
        exchange.getResponseHeaders().add("x-eagleeye-id", UUID.randomUUID().toString().replace("-", ""));
        send(exchange, 200, "application/json;charset=UTF-8", JSON.toJSONBytes(envelope));
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String objectKey = state.store(query, readAll(exchange.getRequestBody()));
        JSONObject answer = new JSONObject(true);
        answer.put("objectKey", objectKey);
        answer.put("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + objectKey);
        send(exchange, 200, "application/json;charset=UTF-8", JSON.toJSONBytes(answer));
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        byte[] bytes = state.file(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (bytes == null) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", bytes);
        }
    }

    private void handleOrange(HttpExchange exchange) throws IOException {
        send(exchange, 200, "application/json;charset=UTF-8", JSON.toJSONBytes(state.orangeConfigs()));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
