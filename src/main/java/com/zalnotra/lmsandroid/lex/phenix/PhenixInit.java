/*
 * Sets up the Phenix image loader and its Pexode decoder in a fixed order. Phenix gets its HTTP
 * loader, disk cache and scheduler before build. Pexode then takes a byte pool built from Phenix's
 * builder and is prepared, and on SDK 28 WebP decoding is degraded to the system decoder and
 * Phenix stops using WebP. Flow monitoring is installed with the two analyzers, WebP support is
 * computed once, and the image strategy layer is created with a callback that forwards config and
 * network state to the caller's proxy.
 */
package com.zalnotra.lmsandroid.lex.phenix;

import android.app.Application;
import android.os.Build;

import com.taobao.pexode.Pexode;
import com.taobao.pexode.mimetype.DefaultMimeTypes;
import com.taobao.phenix.compat.Alivfs4Phenix;
import com.taobao.phenix.compat.StatMonitor4Phenix;
import com.taobao.phenix.compat.TBNetwork4Phenix;
import com.taobao.phenix.compat.TBScheduler4Phenix;
import com.taobao.phenix.intf.Phenix;
import com.taobao.tao.image.IImageStrategySupport;
import com.taobao.tao.image.ImageInitBusinss;

public class PhenixInit {
    public static final String TAG = "PhenixInit";

    /**
     * Both methods are called through the anonymous IImageStrategySupport each time the strategy
     * layer asks, not once at startup.
     */
    public interface StrategySupportProxy {
        String getConfigString(String namespace, String key, String def);

        boolean isNetworkSlow();
    }


    public static void init(Application application, final StrategySupportProxy proxy) {
        Phenix.instance().with(application);
        TBNetwork4Phenix.setupHttpLoader(application);
        Alivfs4Phenix.setupDiskCache();
        TBScheduler4Phenix.setupScheduler(true, true);
        // Build runs after the with, loader, cache and scheduler calls so that it picks them up.
        Phenix.instance().build();

        // Placed after build so the pool comes from the configured Phenix instance.
        Pexode.setBytesPool(Phenix.instance().bytesPoolBuilder().build());
        Pexode.prepare(application);
        // Applies only when the API level is exactly 28 (Android 9).
        if (Build.VERSION.SDK_INT == 28) {
            Pexode.useWebpConvert = true;
            Pexode.forceDegrade2System(true);
            Phenix.NO_USE_WEBP_FORMAT = true;
        }

        // The 100 is passed through as given.
        StatMonitor4Phenix.setupFlowMonitor(application, new LazadaNetworkAnalyzer(), 100,
                new LazadaNetworkAnalyzerExtra());
        TBNetwork4Phenix.setupQualityChangedMonitor();
        // WebP counts as supported only when both plain and alpha WebP decode. The value is
        // checked after the SDK 28 switch and captured once, so later changes are not seen.
        final boolean isSupportWebP = Pexode.canSupport(DefaultMimeTypes.WEBP) && Pexode.canSupport(DefaultMimeTypes.WEBP_A);

        ImageInitBusinss.newInstance(application, new IImageStrategySupport() {
            @Override
            public String getConfigString(String namespace, String key, String def) {
                return proxy.getConfigString(namespace, key, def);
            }

            @Override
            public boolean isSupportWebP() {
                return isSupportWebP;
            }

            @Override
            public boolean isNetworkSlow() {
                return proxy.isNetworkSlow();
            }
        });
        // Called after the strategy instance exists, so the change notice reaches it.
        ImageInitBusinss.getInstance().notifyConfigsChange();
        TUrlImageView.registerActivityCallback(application);
    }
}
