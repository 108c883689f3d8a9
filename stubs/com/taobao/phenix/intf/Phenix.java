/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.phenix.intf;

import android.content.Context;

public class Phenix {

    public static boolean NO_USE_WEBP_FORMAT = false;

    private static final Phenix INSTANCE = new Phenix();

    private Context context;
    private boolean built;

    public static Phenix instance() {
        return INSTANCE;
    }

    public synchronized Phenix with(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public synchronized void build() {
        built = true;
    }

    public synchronized boolean isBuilt() {
        return built;
    }

    public Context applicationContext() {
        return context;
    }

    public BytesPoolBuilder bytesPoolBuilder() {
        return new BytesPoolBuilder();
    }

    public static class BytesPoolBuilder {
        public BytesPool build() {
            return new BytesPool();
        }
    }

    /** Pool of reusable byte buffers for decoding. */
    public static class BytesPool {
    }
}
