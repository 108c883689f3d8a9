// Stand-in for Orange remote config (com.taobao.orange.OrangeConfig): key/value config per namespace.
// It fetches GET {gateway}/orange/configs?appKey=&appVersion=&env= (gateway: gateway.GatewaySetting; header
// x-orange-host names the config host asked for), answered
// as {"<namespace>": {"<key>": "<value>"}}, keeps the last answer in files/orange/configs.json (read back at
// the next start) and calls the listeners of each namespace whose values changed.
package com.taobao.orange;

import android.content.Context;
import android.util.Log;

import gateway.GatewaySetting;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrangeConfig {
    private static final String TAG = "OrangeConfig";
    private static final OrangeConfig INSTANCE = new OrangeConfig();

    private final Map<String, Map<String, String>> configs = new HashMap<>();
    private final Map<String, List<OConfigListener>> listeners = new HashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    private OConfig config;

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, OConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
        loadCache();
        forceCheckUpdate();
    }

    public synchronized String getConfig(String namespace, String key, String defaultValue) {
        Map<String, String> values = configs.get(namespace);
        String value = values == null ? null : values.get(key);
        return value == null ? defaultValue : value;
    }

    public synchronized Map<String, String> getConfigs(String namespace) {
        Map<String, String> values = configs.get(namespace);
        return values == null ? null : new HashMap<>(values);
    }

    public void registerListener(String[] namespaces, OConfigListener listener, boolean append) {
        for (String namespace : namespaces) {
            boolean cached;
            synchronized (this) {
                List<OConfigListener> list = listeners.get(namespace);
                if (list == null) {
                    list = new CopyOnWriteArrayList<>();
                    listeners.put(namespace, list);
                }
                if (!append) {
                    list.clear();
                }
                list.add(listener);
                cached = configs.containsKey(namespace);
            }
            if (cached) {
                listener.onConfigUpdate(namespace, updateArgs(namespace, true));
            }
        }
    }

    public synchronized void unregisterListener(String[] namespaces, OConfigListener listener) {
        for (String namespace : namespaces) {
            List<OConfigListener> list = listeners.get(namespace);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    public synchronized void unregisterListener(String[] namespaces) {
        for (String namespace : namespaces) {
            listeners.remove(namespace);
        }
    }

    /** Fetches the configs again in the background. */
    public void forceCheckUpdate() {
        if (config == null) {
            return;
        }
        worker.execute(this::fetch);
    }

    void loadCache() {
        File file = cacheFile();
        if (file == null || !file.exists()) {
            return;
        }
        try {
            Map<String, Map<String, String>> cached = parse(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8));
            synchronized (this) {
                configs.putAll(cached);
            }
        } catch (Exception e) {
            Log.e(TAG, "load cache failed", e);
        }
    }

    private void fetch() {
        try {
            String query = "appKey=" + URLEncoder.encode(String.valueOf(config.appKey), "UTF-8")
                    + "&appVersion=" + URLEncoder.encode(String.valueOf(config.appVersion), "UTF-8")
                    + "&env=" + config.env;
            HttpURLConnection connection = (HttpURLConnection) new URL(GatewaySetting.url() + "/orange/configs?" + query)
                    .openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (config.dcHost != null) {
                connection.setRequestProperty("x-orange-host", config.dcHost);
            }
            if (connection.getResponseCode() != 200) {
                Log.e(TAG, "fetch answered " + connection.getResponseCode());
                return;
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                body = out.toString("UTF-8");
            }
            apply(parse(body), body);
        } catch (Exception e) {
            Log.e(TAG, "fetch failed: " + e);
        }
    }

    private void apply(Map<String, Map<String, String>> fresh, String body) {
        List<String> changed = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Map<String, String>> entry : fresh.entrySet()) {
                if (!entry.getValue().equals(configs.get(entry.getKey()))) {
                    changed.add(entry.getKey());
                }
            }
            configs.clear();
            configs.putAll(fresh);
        }
        File file = cacheFile();
        if (file != null) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                Log.e(TAG, "write cache failed", e);
            }
        }
        for (String namespace : changed) {
            List<OConfigListener> list;
            synchronized (this) {
                list = listeners.get(namespace);
            }
            if (list != null) {
                for (OConfigListener listener : list) {
                    listener.onConfigUpdate(namespace, updateArgs(namespace, false));
                }
            }
        }
    }

    private synchronized Map<String, String> updateArgs(String namespace, boolean fromCache) {
        Map<String, String> args = new HashMap<>();
        Map<String, String> values = configs.get(namespace);
        // In this stub, configVersion is the hash of the namespace's values masked to a
        // non-negative int, or 0 when the namespace is absent, so it changes only when the values
        // change; Orange instead reports the version its config server assigns.
        args.put("configVersion", String.valueOf(values == null ? 0 : values.hashCode() & 0x7fffffff));
        args.put("fromCache", String.valueOf(fromCache));
        return args;
    }

    private static Map<String, Map<String, String>> parse(String json) throws Exception {
        Map<String, Map<String, String>> result = new HashMap<>();
        JSONObject root = new JSONObject(json);
        for (Iterator<String> it = root.keys(); it.hasNext(); ) {
            String namespace = it.next();
            JSONObject values = root.optJSONObject(namespace);
            if (values == null) {
                continue;
            }
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, values.optString(key));
            }
            result.put(namespace, Collections.unmodifiableMap(map));
        }
        return result;
    }

    private File cacheFile() {
        return context == null ? null : new File(context.getFilesDir(), "orange/configs.json");
    }
}
