/*
 * Stand-in for the gateway's back-end services (part of the replacement gateway, see GatewayServer): couriers and
 * sessions, app config, remote (Orange) configs, runsheets with their stops and parcels, reasons, warehouses, problem reports and uploaded
 * files, all in memory, loaded from the seed. Each API answers from and updates this state.
 * Conventions of the answers (the app's request/response classes decide the fields):
 *   fleet APIs (mtop.logistics.choice.*): data {"module": ...}; a business failure is the ret code itself;
 *   choice APIs (mtop.alibaba.logichoice.firstmile.*): parameter "request" = JSON string; data {"data": ...}, or {}
 *   for actions; a business failure is ret UNKNOWN_FAIL_CODE with data {code, message}; a repeated finish or skip
 *   of a done stop is ret 304 "BATCH HAS DONE";
 *   every API but user.login, app.config and the problem/tracking reports needs the session (header x-sid) that
 *   user.login gave, else FAIL_SYS_SESSION_EXPIRED.
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GatewayState {

    private static final String FLEET = "mtop.logistics.choice.";
    private static final String CHOICE = "mtop.alibaba.logichoice.firstmile.";
    private static final String REPORT_PROBLEM = "mtop.com.alibaba.logistics.lex.ReportProblem";
    private static final String SUBMIT_TRACKING = "mtop.com.alibaba.logistics.reportproblem.submitTrackingData";

    private final JSONObject appConfig;
    private final JSONObject orangeConfigs;
    private final JSONArray couriers;
    private final JSONObject reasons;
    private final JSONArray warehouses;
    private final JSONArray runsheets;
    private final int pageSize;
    private final long sessionTtlMillis;

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, StopState> stops = new HashMap<>();
    private final Map<String, RunsheetState> runsheetStates = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, String>> uploads = new LinkedHashMap<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private final List<String> trackingKeys = new ArrayList<>();
    private final List<String[]> calls = new ArrayList<>();

    public GatewayState(JSONObject seed) {
        appConfig = seed.getJSONObject("appConfig");
        orangeConfigs = seed.getJSONObject("orangeConfigs");
        couriers = seed.getJSONArray("couriers");
        reasons = seed.getJSONObject("reasons");
        warehouses = seed.getJSONArray("warehouses");
        runsheets = seed.getJSONArray("runsheets");
        pageSize = seed.getIntValue("pageSize") > 0 ? seed.getIntValue("pageSize") : 20;
        sessionTtlMillis = seed.getLongValue("sessionTtlMinutes") * 60_000L;
        for (Object r : runsheets) {
            JSONObject runsheet = (JSONObject) r;
            runsheetStates.put(runsheet.getString("id"), new RunsheetState(runsheet.getString("status")));
        }
    }

    /** One answer: the ret code and message and the data object. */
    public static final class Answer {
        public final String code;
        public final String message;
        public final Object data;

        Answer(String code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Answer ok(Object data) {
            return new Answer("SUCCESS", "OK", data);
        }

        static Answer fail(String code, String message) {
            return new Answer(code, message, new JSONObject());
        }

        /** A choice business failure: the client reads code and message from data. */
        static Answer business(String code, String message) {
            JSONObject data = new JSONObject(true);
            data.put("code", code);
            data.put("message", message);
            return new Answer("UNKNOWN_FAIL_CODE", message, data);
        }
    }

    private static final class Session {
        final JSONObject courier;
        final long expiresAt;

        Session(JSONObject courier, long expiresAt) {
            this.courier = courier;
            this.expiresAt = expiresAt;
        }
    }

    private static final class StopState {
        Long arrivedAt;
        Long doneAt;
        String doneBy;
        String ossObjectKey;
    }

    private static final class RunsheetState {
        String status;
        Long hubArrivedAt;
        Long unloadingStartedAt;
        final Map<String, List<String>> hubPhotos = new LinkedHashMap<>();

        RunsheetState(String status) {
            this.status = status == null ? "IN_PROGRESS" : status;
        }
    }

    /** Calls seen so far: {api, domain asked for, session id}. */
    public synchronized List<String[]> calls() {
        return new ArrayList<>(calls);
    }

    public synchronized JSONObject orangeConfigs() {
        return orangeConfigs;
    }

    public synchronized List<JSONObject> reports() {
        return new ArrayList<>(reports);
    }

    /** The fields each upload came with (bizType, bizCode, the uploader's params), by object key. */
    public synchronized Map<String, Map<String, String>> uploads() {
        return new LinkedHashMap<>(uploads);
    }

    /** The object keys of the tracking CSVs submitted so far. */
    public synchronized List<String> trackingKeys() {
        return new ArrayList<>(trackingKeys);
    }

    /** When the courier arrived at a batch's stop, as batch.arrived told it; null before. */
    public synchronized Long arrivedAt(String batchId) {
        StopState state = stops.get(batchId);
        return state == null ? null : state.arrivedAt;
    }

    /** The report a batch's stop was finished or skipped with, plus "doneBy" (finish or skip); null while it is open. */
    public synchronized JSONObject closedWith(String batchId) {
        StopState state = stops.get(batchId);
        if (state == null || state.doneAt == null) {
            return null;
        }
        JSONObject report = JSON.parseObject(new String(files.get(state.ossObjectKey), StandardCharsets.UTF_8));
        report.put("doneBy", state.doneBy);
        return report;
    }

    /** The photos (object keys) each hub step of a runsheet came with, by step, in the order recorded. */
    public synchronized Map<String, List<String>> hubPhotos(String runsheetId) {
        RunsheetState state = runsheetStates.get(runsheetId);
        return state == null ? null : new LinkedHashMap<>(state.hubPhotos);
    }

    public synchronized String runsheetStatus(String runsheetId) {
        RunsheetState state = runsheetStates.get(runsheetId);
        return state == null ? null : state.status;
    }

    public synchronized Answer call(String api, String sid, String domain, JSONObject params) {
        calls.add(new String[]{api, domain, sid});
        if ((FLEET + "user.login").equals(api)) {
            return login(params);
        }
        if ((FLEET + "app.config").equals(api)) {
            return Answer.ok(module(appConfig));
        }
        if (REPORT_PROBLEM.equals(api)) {
            return reportProblem(params);
        }
        if (SUBMIT_TRACKING.equals(api)) {
            return submitTracking(params);
        }
        Session session = sid == null ? null : sessions.get(sid);
        if (session != null && sessionTtlMillis > 0 && System.currentTimeMillis() > session.expiresAt) {
            sessions.remove(sid);
            session = null;
        }
        if (!api.startsWith(FLEET) && !api.startsWith(CHOICE)) {
            return Answer.fail("FAIL_SYS_API_NOT_FOUNDED", "API not found: " + api);
        }
        if (session == null) {
            return Answer.fail("FAIL_SYS_SESSION_EXPIRED", "Session expired, please sign in again");
        }
        JSONObject courier = session.courier;
        switch (api) {
            case FLEET + "user.resetpassword":
                return resetPassword(courier, params);
            case FLEET + "user.profile.get":
                JSONObject user = new JSONObject(true);
                user.put("worker", courier.getJSONObject("worker"));
                return Answer.ok(module(user));
            default:
                break;
        }
        if (!api.startsWith(CHOICE)) {
            return Answer.fail("FAIL_SYS_API_NOT_FOUNDED", "API not found: " + api);
        }
        JSONObject request;
        try {
            request = params.containsKey("request") ? JSON.parseObject(params.getString("request")) : null;
        } catch (RuntimeException e) {
            request = null;
        }
        if (request == null) {
            return Answer.fail("FAIL_SYS_BIZPARAM_MISSED", "request is missing");
        }
        String accountId = courier.getString("accountId");
        switch (api.substring(CHOICE.length())) {
            case "runsheet.listByCourier":
                return listByCourier(accountId);
            case "batch.listParcel":
                return listParcel(accountId, request);
            case "batch.arrived":
                return arrived(accountId, request);
            case "batch.finish":
                return finishOrSkip(accountId, request, "finish");
            case "batch.skip":
                return finishOrSkip(accountId, request, "skip");
            case "reason.list":
                return Answer.ok(wrap(reasons));
            case "runsheet.listDestinations":
                return listDestinations(accountId, request);
            case "runsheet.arrivedHub":
            case "runsheet.startUnloading":
            case "runsheet.finishUnloading":
                return hubStep(accountId, request, api.substring(CHOICE.length() + "runsheet.".length()));
            default:
                return Answer.fail("FAIL_SYS_API_NOT_FOUNDED", "API not found: " + api);
        }
    }

    /** Stores an uploaded file with the fields it came with (bizType and fileName name its key); answers its object key. */
    public synchronized String store(Map<String, String> fields, byte[] bytes) {
        String bizType = fields.get("bizType");
        String fileName = fields.get("fileName");
        String biz = clean(bizType == null || bizType.isEmpty() ? "default" : bizType);
        String name = clean(fileName == null || fileName.isEmpty() ? "file" : fileName);
        String key = biz + "/" + UUID.randomUUID().toString().replace("-", "") + "/" + name;
        files.put(key, bytes);
        uploads.put(key, fields);
        return key;
    }

    public synchronized byte[] file(String objectKey) {
        return files.get(objectKey);
    }

    // ---- fleet

    private Answer login(JSONObject params) {
        String username = params.getString("username");
        String password = params.getString("password");
        if (isBlank(username) || isBlank(password)) {
            return Answer.fail("FAIL_SYS_BIZPARAM_MISSED", "username and password are required");
        }
        // The password is never compared, so any non-blank password signs in a known, active
        // account, while the real login rejects a wrong password.
        JSONObject courier = null;
        for (Object c : couriers) {
            if (((JSONObject) c).getString("account").equalsIgnoreCase(username.trim())) {
                courier = (JSONObject) c;
            }
        }
        if (courier == null) {
            return Answer.fail("LOGIN_FAILED", "Incorrect account or password");
        }
        if (!courier.getBooleanValue("active")) {
            return Answer.fail("ACCOUNT_DISABLED", "This account is disabled");
        }
        // one session per courier: a new sign-in ends the earlier one
        final JSONObject signedIn = courier;
        sessions.values().removeIf(s -> s.courier == signedIn);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(courier, System.currentTimeMillis() + sessionTtlMillis));
        JSONObject login = new JSONObject(true);
        login.put("token", token);
        login.put("account", courier.getString("account"));
        login.put("accountId", courier.getString("accountId"));
        login.put("name", courier.getString("name"));
        login.put("resetPasswordRequired", courier.getBooleanValue("resetPasswordRequired"));
        login.put("courier", courier.getJSONObject("courier"));
        return Answer.ok(module(login));
    }

    private Answer resetPassword(JSONObject courier, JSONObject params) {
        if (isBlank(params.getString("oldPassword")) || isBlank(params.getString("newPassword"))) {
            return Answer.fail("FAIL_SYS_BIZPARAM_MISSED", "oldPassword and newPassword are required");
        }
        // The old password is not checked and the new one is not stored; the reset only clears the
        // courier's resetPasswordRequired flag.
        courier.put("resetPasswordRequired", false);
        return Answer.ok(new JSONObject());
    }

    // ---- choice

    private Answer listByCourier(String accountId) {
        JSONArray list = new JSONArray();
        for (JSONObject runsheet : runsheetsOf(accountId)) {
            String status = runsheetStates.get(runsheet.getString("id")).status;
            if ("DONE".equals(status)) {
                continue;
            }
            JSONObject out = new JSONObject(true);
            out.put("id", runsheet.getLong("id"));
            out.put("status", status);
            out.put("updatedAt", runsheet.getLong("updatedAt"));
            JSONArray stopsOut = new JSONArray();
            for (Object s : runsheet.getJSONArray("pickupStops")) {
                stopsOut.add(stopOut((JSONObject) s));
            }
            out.put("pickupStops", stopsOut);
            list.add(out);
        }
        return Answer.ok(wrap(list));
    }

    private Answer listParcel(String accountId, JSONObject request) {
        JSONObject runsheet = runsheetOf(accountId, request.getString("runsheetId"));
        JSONObject stop = runsheet == null ? null : stopOf(runsheet, request.getString("batchId"));
        if (stop == null) {
            return Answer.business("BATCH_NOT_FOUND", "No such stop on your runsheets");
        }
        int page = request.getInteger("page") == null ? 1 : request.getIntValue("page");
        if (page < 1) {
            return Answer.fail("FAIL_SYS_BIZPARAM_MISSED", "page starts at 1");
        }
        long updatedFrom = request.getLongValue("updatedFrom");
        List<Object> parcels = new ArrayList<>();
        for (Object p : stop.getJSONArray("parcels")) {
            if (updatedFrom <= 0 || ((JSONObject) p).getLongValue("updatedAt") > updatedFrom) {
                parcels.add(p);
            }
        }
        int from = Math.min((page - 1) * pageSize, parcels.size());
        int to = Math.min(page * pageSize, parcels.size());
        JSONObject pageOut = new JSONObject(true);
        pageOut.put("data", new JSONArray(parcels.subList(from, to)));
        pageOut.put("nextPage", from < to ? Integer.valueOf(page + 1) : null);
        pageOut.put("pageSize", pageSize);
        pageOut.put("pickupStop", stopOut(stop));
        return Answer.ok(wrap(pageOut));
    }

    private Answer arrived(String accountId, JSONObject request) {
        JSONObject runsheet = runsheetOf(accountId, request.getString("runsheetId"));
        JSONObject stop = runsheet == null ? null : stopOf(runsheet, request.getString("batchId"));
        if (stop == null) {
            return Answer.business("BATCH_NOT_FOUND", "No such stop on your runsheets");
        }
        StopState state = stopState(stop);
        if (state.arrivedAt == null) {
            state.arrivedAt = request.getLong("time") != null ? request.getLong("time") : System.currentTimeMillis();
        }
        return Answer.ok(new JSONObject());
    }

    /** batch.finish and batch.skip: the stop's report is the uploaded file named by ossObjectKey. */
    private Answer finishOrSkip(String accountId, JSONObject request, String action) {
        JSONObject runsheet = runsheetOf(accountId, request.getString("runsheetId"));
        JSONObject stop = runsheet == null ? null : stopOf(runsheet, request.getString("batchId"));
        if (stop == null) {
            return Answer.business("BATCH_NOT_FOUND", "No such stop on your runsheets");
        }
        StopState state = stopState(stop);
        if (state.doneAt != null) {
            return new Answer("304", "BATCH HAS DONE", new JSONObject());
        }
        String key = request.getString("ossObjectKey");
        byte[] file = key == null ? null : files.get(key);
        if (file == null) {
            return Answer.business("OSS_FILE_NOT_FOUND", "The uploaded report " + key + " was not found");
        }
        JSONObject report;
        try {
            report = JSON.parseObject(new String(file, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            report = null;
        }
        if (report == null) {
            return Answer.business("INVALID_REPORT", "The uploaded report is not JSON");
        }
        if ("skip".equals(action)) {
            if (reasonById(reasons.getJSONArray("SKIP"), report.getString("reasonId")) == null) {
                return Answer.business("INVALID_REASON", "Unknown skip reason " + report.getString("reasonId"));
            }
        } else if (!stop.getString("batchId").equals(report.getString("batchId"))) {
            return Answer.business("INVALID_REPORT", "The report is for batch " + report.getString("batchId"));
        }
        state.doneAt = report.getLong("time") != null ? report.getLong("time") : System.currentTimeMillis();
        state.doneBy = action;
        state.ossObjectKey = key;
        return Answer.ok(new JSONObject());
    }

    private Answer listDestinations(String accountId, JSONObject request) {
        JSONArray ids = request.getJSONArray("runsheetIds");
        JSONArray list = new JSONArray();
        for (Object id : ids == null ? Collections.emptyList() : ids) {
            JSONObject runsheet = runsheetOf(accountId, String.valueOf(id));
            if (runsheet == null) {
                return Answer.business("RUNSHEET_NOT_FOUND", "No such runsheet " + id);
            }
            for (Object w : warehouses) {
                JSONObject warehouse = (JSONObject) w;
                if (warehouse.getString("nodeUcode").equals(runsheet.getString("destination")) && !list.contains(warehouse)) {
                    list.add(warehouse);
                }
            }
        }
        if (list.isEmpty()) {
            return Answer.business("NO_DESTINATION", "No drop-off warehouse for these runsheets");
        }
        return Answer.ok(wrap(list));
    }

    /**
     * arrivedHub (the runsheet checks in), startUnloading, finishUnloading (the runsheet is done), in that order;
     * a step repeated (an offline replay) keeps the first time.
     */
    private Answer hubStep(String accountId, JSONObject request, String step) {
        JSONArray ids = request.getJSONArray("runsheetIds");
        if (ids == null || ids.isEmpty()) {
            return Answer.fail("FAIL_SYS_BIZPARAM_MISSED", "runsheetIds is required");
        }
        long time = request.getLong("timestamp") != null ? request.getLong("timestamp") : System.currentTimeMillis();
        List<RunsheetState> states = new ArrayList<>();
        for (Object id : ids) {
            if (runsheetOf(accountId, String.valueOf(id)) == null) {
                return Answer.business("RUNSHEET_NOT_FOUND", "No such runsheet " + id);
            }
            RunsheetState state = runsheetStates.get(String.valueOf(id));
            if ("DONE".equals(state.status)) {
                continue; // a replayed step of an unloaded runsheet changes nothing
            }
            if ("startUnloading".equals(step) && state.hubArrivedAt == null
                    || "finishUnloading".equals(step) && state.unloadingStartedAt == null) {
                return Answer.business("INVALID_STEP", "Runsheet " + id + ": " + step + " comes too early");
            }
            states.add(state);
        }
        List<String> photos = new ArrayList<>();
        if (request.getString("photo") != null) {
            photos.add(request.getString("photo"));
        }
        if (request.getJSONArray("bayImages") != null) {
            photos.addAll(request.getJSONArray("bayImages").toJavaList(String.class));
        }
        for (RunsheetState state : states) {
            state.hubPhotos.putIfAbsent(step, photos);
            switch (step) {
                case "arrivedHub":
                    if (state.hubArrivedAt == null) {
                        state.hubArrivedAt = time;
                        state.status = "CHECK_IN";
                    }
                    break;
                case "startUnloading":
                    if (state.unloadingStartedAt == null) {
                        state.unloadingStartedAt = time;
                    }
                    break;
                default:
                    state.status = "DONE";
                    break;
            }
        }
        return Answer.ok(new JSONObject());
    }

    // ---- reports

    private Answer reportProblem(JSONObject params) {
        JSONObject report;
        try {
            report = JSON.parseObject(params.getString("data"));
        } catch (RuntimeException e) {
            report = null;
        }
        if (report == null || isBlank(report.getString("url")) && isBlank(report.getString("ossObjectId"))) {
            return Answer.fail("FAIL_SYS_BIZPARAM_MISSED", "the report needs the uploaded log (url or ossObjectId)");
        }
        reports.add(report);
        return Answer.ok(new JSONObject());
    }

    private Answer submitTracking(JSONObject params) {
        JSONObject data;
        try {
            data = JSON.parseObject(params.getString("data"));
        } catch (RuntimeException e) {
            data = null;
        }
        String key = data == null ? null : data.getString("ossKey");
        if (isBlank(key)) {
            return Answer.fail("FAIL_SYS_BIZPARAM_MISSED", "ossKey is required");
        }
        if (!files.containsKey(key)) {
            return Answer.fail("OSS_FILE_NOT_FOUND", "The uploaded file " + key + " was not found");
        }
        trackingKeys.add(key);
        return Answer.ok(new JSONObject());
    }

    // ---- helpers

    private List<JSONObject> runsheetsOf(String accountId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object r : runsheets) {
            if (accountId.equals(((JSONObject) r).getString("courierAccountId"))) {
                list.add((JSONObject) r);
            }
        }
        return list;
    }

    private JSONObject runsheetOf(String accountId, String runsheetId) {
        for (JSONObject runsheet : runsheetsOf(accountId)) {
            if (runsheet.getString("id").equals(runsheetId)) {
                return runsheet;
            }
        }
        return null;
    }

    private static JSONObject stopOf(JSONObject runsheet, String batchId) {
        for (Object s : runsheet.getJSONArray("pickupStops")) {
            if (((JSONObject) s).getString("batchId").equals(batchId)) {
                return (JSONObject) s;
            }
        }
        return null;
    }

    private StopState stopState(JSONObject stop) {
        return stops.computeIfAbsent(stop.getString("batchId"), k -> new StopState());
    }

    /** The stop as the app reads it (its parcels go by batch.listParcel). */
    private static JSONObject stopOut(JSONObject stop) {
        JSONObject out = new JSONObject(new LinkedHashMap<>(stop));
        out.remove("parcels");
        return out;
    }

    private static JSONObject reasonById(JSONArray list, String id) {
        for (Object r : list == null ? Collections.emptyList() : list) {
            if (((JSONObject) r).getString("id").equals(id)) {
                return (JSONObject) r;
            }
        }
        return null;
    }

    private static JSONObject module(Object module) {
        JSONObject data = new JSONObject(true);
        data.put("module", module);
        return data;
    }

    private static JSONObject wrap(Object payload) {
        JSONObject data = new JSONObject(true);
        data.put("data", payload);
        return data;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String clean(String s) {
        return s.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
