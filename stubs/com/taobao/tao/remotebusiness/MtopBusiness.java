/*
 * Stand-in for the MTOP SDK class of the same name (com.taobao.tao.remotebusiness.MtopBusiness, not served by any
 * registry). It sends one MtopRequest over HTTP to the replacement gateway (gateway.GatewaySetting) and hands the
 * answer back as an MtopResponse:
 *   POST|GET {gateway}/gw/{api}/{version}/ with the JSON data as form field (POST) or query parameter (GET) "data";
 *   headers: the instance's HEADER params, the call's own headers, x-sid/x-uid (registered session), x-ttid,
 *   x-app-ver, x-env, x-c-traceid and x-mtop-domain (the domain the app asked for: custom, else the one set for the
 *   environment).
 * The gateway answers an mtop envelope {"api","v","ret":["CODE::message"],"data"}. A transport failure, after the
 * retries, answers ANDROID_SYS_NETWORK_ERROR (ANDROID_SYS_NO_NETWORK when the device has no connection).
 */
package com.taobao.tao.remotebusiness;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import gateway.GatewaySetting;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ErrorConstant;
import mtopsdk.mtop.util.MtopStatistics;
import mtopsdk.network.Call;
import mtopsdk.network.domain.Request;
import mtopsdk.network.domain.Response;

public class MtopBusiness {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "mtop-business");
        thread.setDaemon(true);
        return thread;
    });

    private final Mtop mtop;
    private final MtopRequest request;
    private MethodEnum method = MethodEnum.GET;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String customDomain;
    private int connectTimeoutMills = 10000;
    private int socketTimeoutMills = 15000;
    private int retryTimes;
    private boolean useWua;
    private IRemoteListener listener;
    private volatile Call currentCall;
    private volatile boolean canceled;

    protected MtopBusiness(Mtop mtop, MtopRequest request) {
        this.mtop = mtop;
        this.request = request;
    }

    public static MtopBusiness build(Mtop mtop, MtopRequest request) {
        return new MtopBusiness(mtop, request);
    }

    public MtopBusiness reqMethod(MethodEnum method) {
        if (method != null) {
            this.method = method;
        }
        return this;
    }

    public MtopBusiness useWua() {
        useWua = true;
        return this;
    }

    public MtopBusiness setConnectionTimeoutMilliSecond(int mills) {
        if (mills > 0) {
            connectTimeoutMills = mills;
        }
        return this;
    }

    public MtopBusiness setSocketTimeoutMilliSecond(int mills) {
        if (mills > 0) {
            socketTimeoutMills = mills;
        }
        return this;
    }

    public MtopBusiness retryTime(int retryTimes) {
        this.retryTimes = Math.max(0, retryTimes);
        return this;
    }

    public MtopBusiness headers(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public MtopBusiness setCustomDomain(String domain) {
        customDomain = domain;
        return this;
    }

    public MtopBusiness registerListener(IRemoteListener listener) {
        this.listener = listener;
        return this;
    }

    public void startRequest() {
        startRequest(null);
    }

    /** Sends the call off the calling thread; the listener is told on a worker thread. */
    public void startRequest(final Class<?> outputClass) {
        EXECUTOR.execute(() -> {
            MtopResponse response = syncRequest();
            IRemoteListener l = listener;
            if (l == null || canceled) {
                return;
            }
            if (response.isApiSuccess()) {
                BaseOutDo outDo = null;
                if (outputClass != null && response.getBytedata() != null) {
                    try {
                        outDo = (BaseOutDo) JSON.parseObject(response.getBytedata(), outputClass);
                    } catch (RuntimeException e) {
                        outDo = null;
                    }
                }
                l.onSuccess(0, response, outDo, null);
            } else if (l instanceof IRemoteBaseListener && ErrorConstant.isSystemError(response.getRetCode())) {
                ((IRemoteBaseListener) l).onSystemError(0, response, null);
            } else {
                l.onError(0, response, null);
            }
        });
    }

    public void cancelRequest() {
        canceled = true;
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    /** Sends the call and waits for the answer. */
    public MtopResponse syncRequest() {
        long start = System.currentTimeMillis();
        MtopStatistics stat = new MtopStatistics();
        stat.clientTraceId = UUID.randomUUID().toString().replace("-", "");
        MtopResponse response = send(stat);
        stat.retCode = response.getRetCode();
        stat.totalTime = System.currentTimeMillis() - start;
        response.setMtopStat(stat);
        return response;
    }

    private MtopResponse send(MtopStatistics stat) {
        String api = request.getApiName();
        String v = request.getVersion();
        if (mtop == null) {
            return failure(api, v, ErrorConstant.ERRCODE_MTOPSDK_INIT_ERROR, "mtop instance is not initialised");
        }
        if (!isConnected(mtop.getContext())) {
            return failure(api, v, ErrorConstant.ERRCODE_NO_NETWORK, networkErrorMessage());
        }
        String domain = customDomain != null && !customDomain.trim().isEmpty() ? customDomain : mtop.getDomain();
        stat.domain = domain;
        String data = request.getData() == null || request.getData().isEmpty() ? "{}" : request.getData();

        Map<String, String> requestHeaders = new LinkedHashMap<>(mtop.getHeaderParams());
        requestHeaders.putAll(headers);
        putIfPresent(requestHeaders, "x-sid", mtop.getSid());
        putIfPresent(requestHeaders, "x-uid", mtop.getUserId());
        putIfPresent(requestHeaders, "x-ttid", mtop.getTtid());
        putIfPresent(requestHeaders, "x-app-ver", mtop.getAppVersion());
        requestHeaders.put("x-env", mtop.getEnvMode().name());
        requestHeaders.put("x-c-traceid", stat.clientTraceId);
        requestHeaders.put("x-mtop-domain", domain);
        if (useWua) {
            requestHeaders.put("x-wua", "1");
        }

        StringBuilder url = new StringBuilder(GatewaySetting.url()).append("/gw/").append(api).append('/').append(v).append('/');
        Map<String, String> query = new LinkedHashMap<>(mtop.getQueryParams());
        byte[] body = null;
        String contentType = null;
        if (method == MethodEnum.POST) {
            body = ("data=" + encode(data)).getBytes(StandardCharsets.UTF_8);
            contentType = "application/x-www-form-urlencoded;charset=UTF-8";
        } else {
            query.put("data", data);
        }
        char sep = '?';
        for (Map.Entry<String, String> entry : query.entrySet()) {
            url.append(sep).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            sep = '&';
        }

        Call.Factory factory = mtop.getCallFactory();
        for (int attempt = 0; attempt <= retryTimes && !canceled; attempt++) {
            stat.retryTimes = attempt;
            Request httpRequest = new Request(url.toString(), method.getMethod(), new HashMap<>(requestHeaders),
                    body, contentType, connectTimeoutMills, socketTimeoutMills);
            Call call = factory.newCall(httpRequest);
            currentCall = call;
            try {
                Response httpResponse = call.execute();
                return toMtopResponse(api, v, httpResponse, stat);
            } catch (IOException e) {
                // the next attempt, if any is left
            } finally {
                currentCall = null;
            }
        }
        return failure(api, v, ErrorConstant.ERRCODE_NETWORK_ERROR, networkErrorMessage());
    }

    private MtopResponse toMtopResponse(String api, String v, Response httpResponse, MtopStatistics stat) {
        stat.statusCode = httpResponse.code;
        MtopResponse response = new MtopResponse(api, v, null, null);
        response.setResponseCode(httpResponse.code);
        response.setHeaderFields(httpResponse.headers);
        response.setBytedata(httpResponse.body);
        List<String> eagleIds = httpResponse.headers == null ? null : httpResponse.headers.get("x-eagleeye-id");
        if (eagleIds != null && !eagleIds.isEmpty()) {
            stat.eagleEyeTraceId = eagleIds.get(0);
        }
        JSONObject envelope = null;
        try {
            Object parsed = httpResponse.body == null || httpResponse.body.length == 0 ? null : JSON.parse(httpResponse.body);
            if (parsed instanceof JSONObject) {
                envelope = (JSONObject) parsed;
            }
        } catch (RuntimeException e) {
            envelope = null;
        }
        JSONArray ret = envelope == null ? null : envelope.getJSONArray("ret");
        if (ret == null || ret.isEmpty()) {
            if (httpResponse.code >= 200 && httpResponse.code < 300) {
                response.setRetCode(ErrorConstant.ERRCODE_JSONDATA_PARSE_ERROR);
                response.setRetMsg("the gateway's answer is not an mtop envelope");
            } else {
                response.setRetCode(ErrorConstant.ERRCODE_NETWORK_ERROR);
                response.setRetMsg(httpResponse.code >= 500 ? mapped("SERVICE_ERROR_MAPPING", "Service error")
                        : networkErrorMessage());
            }
            return response;
        }
        String first = String.valueOf(ret.get(0));
        int split = first.indexOf("::");
        String retCode = split >= 0 ? first.substring(0, split) : first;
        String retMsg = split >= 0 ? first.substring(split + 2) : "";
        if (ErrorConstant.isFlowLimit(retCode)) {
            retMsg = mapped("FLOW_LIMIT_ERROR_MAPPING", retMsg);
        }
        response.setRetCode(retCode);
        response.setRetMsg(retMsg);
        if (envelope.getString("api") != null) {
            response.setApi(envelope.getString("api"));
        }
        if (envelope.getString("v") != null) {
            response.setV(envelope.getString("v"));
        }
        return response;
    }

    private static MtopResponse failure(String api, String v, String retCode, String retMsg) {
        return new MtopResponse(api, v, retCode, retMsg);
    }

    private static String networkErrorMessage() {
        return mapped("NETWORK_ERROR_MAPPING", "Network error, please try again");
    }

    private static String mapped(String key, String fallback) {
        String text = SwitchConfig.errorMappingMsgMap.get(key);
        return text == null || text.isEmpty() ? fallback : text;
    }

    private static boolean isConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return true;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            return true;
        }
    }

    private static void putIfPresent(Map<String, String> map, String key, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
