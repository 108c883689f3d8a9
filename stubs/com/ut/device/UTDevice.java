// Stand-in for UT's com.ut.device.UTDevice: the device id (utdid), made once per install and kept in the app's
// private prefs, so it stays the same across runs.
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

public class UTDevice {
    private static final String PREFS = "ut_device";
    private static final String KEY_UTDID = "utdid";
    private static volatile String utdid;

    public static String getUtdid(Context context) {
        if (utdid == null) {
            synchronized (UTDevice.class) {
                if (utdid == null) {
                    SharedPreferences prefs = context.getApplicationContext()
                            .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                    String stored = prefs.getString(KEY_UTDID, null);
                    if (stored == null) {
                        byte[] raw = new byte[18];
                        new SecureRandom().nextBytes(raw);
                        ByteBuffer.wrap(raw).putInt(0, (int) (System.currentTimeMillis() / 1000));
                        stored = Base64.encodeToString(raw, Base64.NO_WRAP | Base64.URL_SAFE);
                        prefs.edit().putString(KEY_UTDID, stored).commit();
                    }
                    utdid = stored;
                }
            }
        }
        return utdid;
    }
}
