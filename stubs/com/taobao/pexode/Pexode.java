/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.pexode;

import android.content.Context;

import com.taobao.pexode.mimetype.DefaultMimeTypes;
import com.taobao.pexode.mimetype.MimeType;
import com.taobao.phenix.intf.Phenix;

public class Pexode {

    public static boolean useWebpConvert = false;

    private static volatile Phenix.BytesPool sBytesPool;
    private static volatile boolean sForceSystem;
    private static volatile Context sContext;

    public static void setBytesPool(Phenix.BytesPool bytesPool) {
        sBytesPool = bytesPool;
    }

    public static void prepare(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void forceDegrade2System(boolean force) {
        sForceSystem = force;
    }

    /** The platform decoders (API 24+) read JPEG, PNG and WebP, with alpha. */
    public static boolean canSupport(MimeType mimeType) {
        return mimeType == DefaultMimeTypes.JPEG || mimeType == DefaultMimeTypes.PNG
                || mimeType == DefaultMimeTypes.WEBP || mimeType == DefaultMimeTypes.WEBP_A;
    }
}
