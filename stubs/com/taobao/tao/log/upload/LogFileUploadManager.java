// Stand-in for TLog's log file upload: today's log file goes as the raw body of
// POST {gateway}/upload?fileName=<name>&bizType=<bizType>&bizCode=<bizCode>&<each param> (gateway:
// gateway.GatewaySetting), which answers {"objectKey":…,"url":…}; the url reaches the listener.
package com.taobao.tao.log.upload;

import android.content.Context;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogUtils;

import org.json.JSONObject;

import gateway.GatewaySetting;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;

public class LogFileUploadManager {

    public LogFileUploadManager(Context context) {
    }

    public void uploadWithFilePrefix(final String bizType, final String bizCode, final Map<String, String> params,
                                     final FileUploadListener listener) {
        final String path = TLogUtils.getFilePath(TLogInitializer.getInstance().getNameprefix(), 0,
                TLogUtils.getDays(1));
        if (path == null) {
            listener.onError(null, "NO_FILE", "no log file today");
            return;
        }
        new Thread(() -> {
            try {
                File file = new File(path);
                StringBuilder query = new StringBuilder("fileName=").append(URLEncoder.encode(file.getName(), "UTF-8"))
                        .append("&bizType=").append(URLEncoder.encode(bizType, "UTF-8"))
                        .append("&bizCode=").append(URLEncoder.encode(bizCode, "UTF-8"));
                for (Map.Entry<String, String> param : params.entrySet()) {
                    query.append('&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(GatewaySetting.url() + "/upload?" + query)
                        .openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(Files.readAllBytes(file.toPath()));
                }
                int code = connection.getResponseCode();
                if (code != 200) {
                    listener.onError(path, String.valueOf(code), connection.getResponseMessage());
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                listener.onSucessed(path, new JSONObject(body.toString("UTF-8")).optString("url"));
            } catch (Exception e) {
                listener.onError(path, "UPLOAD_FAIL", String.valueOf(e.getMessage()));
            }
        }, "tlog-upload").start();
    }
}
