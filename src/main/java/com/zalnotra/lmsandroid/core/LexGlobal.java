/*
 * Keeps the application Context in a static field and lazily caches process facts derived from it:
 * whether the app is debuggable, the current process name, and whether this is the main process.
 * init must be called first, since the other methods dereference sApplication. The process name
 * comes from ActivityManager's list of running processes, with a fallback to reading
 * /proc/<pid>/cmdline.
 */
package com.zalnotra.lmsandroid.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * Component context
 */
public class LexGlobal {
    public static Context sApplication;

    /**
     * A null Boolean means the value has not been computed yet.
     */
    private static Boolean isMainProcess;
    private static String sProcessName;
    private static Boolean isDebug;

    public static void init(Context applicationContext) {
        sApplication = applicationContext;
    }

    public static boolean isMainProcess() {
        if (isMainProcess == null) {
            // The main process is the one whose name equals the package name. A process such as
            // "pkg:remote" compares unequal, and the result is cached after the first call.
            isMainProcess = TextUtils.equals(sApplication.getPackageName(), getCurrProcessName());
        }
        return isMainProcess;
    }

    public static boolean isDebugApp() {
        if (isDebug != null) {
            return isDebug;
        }
        try {
            int flags = sApplication.getApplicationInfo().flags;
            // Any exception while reading the flags caches false, so the check is not retried.
            isDebug = ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception e) {
            isDebug = false;
        }
        return isDebug;
    }

    public static String getCurrProcessName() {
        // A null or empty result is not cached, so both lookups run again on the next call.
        if (TextUtils.isEmpty(sProcessName)) {
            String name = getCurrentProcessNameViaActivityManager();
            sProcessName = TextUtils.isEmpty(name) ? getCurrentProcessNameViaLinuxFile() : name;
        }
        return sProcessName;
    }

    private static String getCurrentProcessNameViaLinuxFile() {
        // Reads at most 1024 bytes in one read. trim strips the NUL padding that follows the name.
        String cmdline = "/proc/" + android.os.Process.myPid() + "/cmdline";
        byte[] buffer = new byte[1024];
        FileInputStream is = null;
        int len = 0;
        try {
            is = new FileInputStream(cmdline);
            len = is.read(buffer);
        } catch (Exception e) {
            Log.w("init", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A failed open or read leaves len at 0, and end of file gives -1, so both cases return
        // null.
        return (len > 0) ? (new String(buffer, 0, len)).trim() : null;
    }

    private static String getCurrentProcessNameViaActivityManager() {
        if (null != sProcessName) {
            return sProcessName;
        }
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) sApplication.getSystemService(Context.ACTIVITY_SERVICE);
        if (null == activityManager) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (null == appProcesses) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The first entry whose pid matches is stored in sProcessName. If none matches, the
            // field keeps its prior value, which is null here.
            if (null != appProcess && appProcess.pid == myPid) {
                sProcessName = appProcess.processName;
                break;
            }
        }
        return sProcessName;
    }
}
