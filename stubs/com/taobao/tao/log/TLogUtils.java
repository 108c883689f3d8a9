// Stand-in for TLog's file helpers: day names (yyyyMMdd, today first), the path of a day's log file, zipping.
package com.taobao.tao.log;

import com.taobao.tao.log.utils.TLogFileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class TLogUtils {

    static String fileName(String prefix, String day) {
        return prefix + "_" + day + ".tlog";
    }

    /** The last [count] days, today first, as yyyyMMdd. */
    public static String[] getDays(int count) {
        if (count <= 0) {
            return null;
        }
        String[] days = new String[count];
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        for (int i = 0; i < count; i++) {
            days[i] = format.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }
        return days;
    }

    /** The log file of days[index] when it exists, else null. */
    public static String getFilePath(String prefix, int index, String[] days) {
        if (days == null || index >= days.length) {
            return null;
        }
        File file = new File(TLogFileManager.getLogFileDir(), fileName(prefix, days[index]));
        return file.exists() ? file.getPath() : null;
    }

    public static void zipFile(List<File> files, File target) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
