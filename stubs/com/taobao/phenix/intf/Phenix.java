// Stand-in for Phenix, the vendor image loader (com.taobao.phenix.intf.Phenix): keeps the context it is set up
// with; images are not loaded through it here.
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

    public Phenix with(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void build() {
        built = true;
    }

    public BytesPoolBuilder bytesPoolBuilder() {
        return new BytesPoolBuilder();
    }

    public static class BytesPoolBuilder {
        public Object build() {
            return new Object();
        }
    }
}
