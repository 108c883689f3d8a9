// Stand-in for the uploader SDK's (AUS) com.uploader.export.UploaderCreator. Its manager really uploads: each task's
// file is sent as `POST {gateway}/upload?fileName=<name>&bizType=<biz>` to the replacement gateway (GatewaySetting), with the upload host of the chosen environment in
// the X-Upload-Host header; the answer {"objectKey","url"} becomes the task result. When the gateway cannot be reached
// the task is reported as waiting (onWait), as the SDK does without a network.
package com.uploader.export;

import android.os.Handler;

import gateway.GatewaySetting;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UploaderCreator {
    private static final Manager MANAGER = new Manager();

    private UploaderCreator() {
    }

    public static IUploaderManager get() {
        return MANAGER;
    }

    private static final class Manager implements IUploaderManager {
        private final ExecutorService executor = Executors.newCachedThreadPool();
        private final Set<IUploaderTask> cancelled = Collections.newSetFromMap(new ConcurrentHashMap<>());

        @Override
        public boolean uploadAsync(IUploaderTask task, ITaskListener listener, Handler handler) {
            if (task == null || listener == null) return false;
            cancelled.remove(task);
            executor.execute(() -> run(task, listener, handler));
            return true;
        }

        @Override
        public boolean cancelAsync(IUploaderTask task) {
            return task != null && cancelled.add(task);
        }

        private void run(IUploaderTask task, ITaskListener listener, Handler handler) {
            if (cancelled.remove(task)) {
                post(handler, () -> listener.onCancel(task));
                return;
            }
            post(handler, () -> listener.onStart(task));
            File file = new File(task.getFilePath() == null ? "" : task.getFilePath());
            if (!file.isFile()) {
                TaskError error = new TaskError("100", "FILE_NOT_FOUND", "no file at " + file.getPath());
                post(handler, () -> listener.onFailure(task, error));
                return;
            }
            try {
                Result result = send(task, file);
                // Progress is reported once, as 100, and only after the whole file has been sent,
                // while the uploader SDK reports progress during the upload.
                post(handler, () -> listener.onProgress(task, 100));
                if (cancelled.remove(task)) {
                    post(handler, () -> listener.onCancel(task));
                } else {
                    post(handler, () -> listener.onSuccess(task, result));
                }
            } catch (java.io.IOException e) {
                // the gateway cannot be reached: the task waits for the network
                post(handler, () -> listener.onWait(task));
            } catch (HttpError e) {
                TaskError error = new TaskError("300", String.valueOf(e.status), e.getMessage());
                post(handler, () -> listener.onFailure(task, error));
            } catch (Exception e) {
                TaskError error = new TaskError("200", e.getClass().getSimpleName(), String.valueOf(e.getMessage()));
                post(handler, () -> listener.onFailure(task, error));
            }
        }

        private Result send(IUploaderTask task, File file) throws Exception {
            String name = file.getName();
            Map<String, String> meta = task.getMetaInfo();
            if (meta != null && meta.get("fileName") != null && !meta.get("fileName").isEmpty()) {
                name = meta.get("fileName");
            }
            String biz = task.getBizType() == null ? "" : task.getBizType();
            String gateway = GatewaySetting.url();
            URL url = new URL(gateway + "/upload?fileName=" + URLEncoder.encode(name, "UTF-8")
                    + "&bizType=" + URLEncoder.encode(biz, "UTF-8"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(60000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(file.length());
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                EnvironmentElement element = UploaderGlobal.currentElement();
                if (element != null && element.host != null) {
                    conn.setRequestProperty("X-Upload-Host", element.host);
                }
                if (task.getFileType() != null) conn.setRequestProperty("X-File-Type", task.getFileType());
                try (OutputStream out = conn.getOutputStream(); InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                int status = conn.getResponseCode();
                if (status / 100 != 2) {
                    throw new HttpError(status, "upload answered HTTP " + status);
                }
                String body;
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    copy(in, buf);
                    body = buf.toString("UTF-8");
                }
                JSONObject json = new JSONObject(body);
                Map<String, String> map = new HashMap<>();
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    map.put(key, json.optString(key));
                }
                String objectKey = json.getString("objectKey");
                JSONObject biz2 = new JSONObject();
                biz2.put("ossBucketName", biz);
                biz2.put("ossEndpoint", gateway);
                biz2.put("ossObjectKey", objectKey);
                return new Result(biz2.toString(), json.optString("url", gateway + "/files/" + objectKey), map);
            } finally {
                conn.disconnect();
            }
        }

        private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }

        private static void post(Handler handler, Runnable r) {
            if (handler != null) handler.post(r);
            else r.run();
        }
    }

    private static final class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Result implements ITaskResult {
        private final String bizResult;
        private final String fileUrl;
        private final Map<String, String> result;

        Result(String bizResult, String fileUrl, Map<String, String> result) {
            this.bizResult = bizResult;
            this.fileUrl = fileUrl;
            this.result = result;
        }

        @Override
        public String getBizResult() {
            return bizResult;
        }

        @Override
        public String getFileUrl() {
            return fileUrl;
        }

        @Override
        public Map<String, String> getResult() {
            return result;
        }
    }
}
