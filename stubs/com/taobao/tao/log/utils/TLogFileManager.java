// Stand-in for TLog's file manager: the log folder (<files>/tlog) and the files of given days.
package com.taobao.tao.log.utils;

import android.content.Context;

import com.taobao.tao.log.TLogInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TLogFileManager {
    private static File logDir;

    public static void init(Context context) {
        logDir = new File(context.getFilesDir(), "tlog");
        logDir.mkdirs();
    }

    public static File getLogFileDir() {
        return logDir;
    }

    public static List<String> getLogsByDate(String[] days) {
        if (days == null || logDir == null) {
            return null;
        }
        String prefix = TLogInitializer.getInstance().getNameprefix();
        List<String> paths = new ArrayList<>();
        for (String day : days) {
            File file = new File(logDir, prefix + "_" + day + ".tlog");
            if (file.exists()) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }
}
