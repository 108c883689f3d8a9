// Stand-in for TLog's writer (com.taobao.tao.log): once TLogInitializer is set up, each line at or above the
// level goes to the day's file <files>/tlog/<prefix>_<yyyyMMdd>.tlog, where TLogFileManager and TLogUtils find
// it for problem reports and uploads.
package com.taobao.tao.log;

import com.taobao.tao.log.utils.TLogFileManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TLog {

    public static void logd(String tag, String msg) {
        write(LogLevel.D, tag, msg);
    }

    public static void logi(String tag, String msg) {
        write(LogLevel.I, tag, msg);
    }

    public static void logw(String tag, String msg) {
        write(LogLevel.W, tag, msg);
    }

    public static void loge(String tag, String msg) {
        write(LogLevel.E, tag, msg);
    }

    private static synchronized void write(LogLevel level, String tag, String msg) {
        TLogInitializer tlog = TLogInitializer.getInstance();
        if (!tlog.isInited() || level.ordinal() < tlog.getLogLevel().ordinal()) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        File file = new File(TLogFileManager.getLogFileDir(), TLogUtils.fileName(tlog.getNameprefix(), day));
        try (Writer out = new FileWriter(file, true)) {
            out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/"
                    + tag + " [" + tlog.getProcessName() + "] " + msg + "\n");
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        }
    }
}
