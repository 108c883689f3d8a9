// Stand-in for TLog's set-up (com.taobao.tao.log.TLogInitializer): name prefix, level and process of the local
// log files that com.taobao.tao.log.TLog writes; the remote-debug settings are kept only.
package com.taobao.tao.log;

import android.app.Application;
import android.content.Context;

import com.taobao.android.tlog.message.TLogMessage;
import com.taobao.android.tlog.uploader.TLogUploader;
import com.taobao.tao.log.utils.TLogFileManager;
import com.taobao.tlog.remote.TLogRemoteMonitor;

public class TLogInitializer {
    private static final TLogInitializer INSTANCE = new TLogInitializer();

    private String accsServiceId;
    private String ossBucketName;
    private String rsaPublishKey;
    private TLogUploader logUploader;
    private TLogMessage messageSender;
    private TLogRemoteMonitor tLogMonitor;
    private boolean debugMode;
    private boolean inited;
    private LogLevel logLevel = LogLevel.I;
    private String nameprefix = "tlog";
    private String processName = "";
    private String appKey;
    private String appVersion;
    private String userNick;
    private String utdid;
    private String appId;

    public static TLogInitializer getInstance() {
        return INSTANCE;
    }

    public String getAccsServiceId() {
        return accsServiceId;
    }

    public void setAccsServiceId(String accsServiceId) {
        this.accsServiceId = accsServiceId;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    public void changeRsaPublishKey(String key) {
        rsaPublishKey = key;
    }

    public TLogUploader getLogUploader() {
        return logUploader;
    }

    public void setLogUploader(TLogUploader logUploader) {
        this.logUploader = logUploader;
    }

    public TLogMessage getMessageSender() {
        return messageSender;
    }

    public void setMessageSender(TLogMessage messageSender) {
        this.messageSender = messageSender;
    }

    public void settLogMonitor(TLogRemoteMonitor monitor) {
        tLogMonitor = monitor;
    }

    public boolean getDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void updateLogLevel(String level) {
        logLevel = LogLevel.valueOf(level.substring(0, 1).toUpperCase());
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public String getNameprefix() {
        return nameprefix;
    }

    public String getProcessName() {
        return processName;
    }

    public boolean isInited() {
        return inited;
    }

    public Builder builder(Context context, LogLevel level, String namePrefix, String processName, String appKey,
                           String appVersion) {
        return new Builder(context, level, namePrefix, processName, appKey, appVersion);
    }

    public class Builder {
        private final Context context;
        private final LogLevel level;
        private final String namePrefix;
        private final String process;
        private final String key;
        private final String version;

        Builder(Context context, LogLevel level, String namePrefix, String process, String key, String version) {
            this.context = context;
            this.level = level;
            this.namePrefix = namePrefix;
            this.process = process;
            this.key = key;
            this.version = version;
        }

        public Builder setApplication(Application application) {
            return this;
        }

        public Builder setSecurityKey(String securityKey) {
            return this;
        }

        public Builder setUserNick(String nick) {
            userNick = nick;
            return this;
        }

        public Builder setUtdid(String id) {
            utdid = id;
            return this;
        }

        public Builder setAppId(String id) {
            appId = id;
            return this;
        }

        public void init() {
            logLevel = level;
            nameprefix = namePrefix;
            processName = process == null ? "" : process;
            appKey = key;
            appVersion = version;
            TLogFileManager.init(context);
            inited = true;
        }
    }
}
