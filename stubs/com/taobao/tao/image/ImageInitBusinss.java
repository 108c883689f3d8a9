/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.tao.image;

import android.app.Application;

public class ImageInitBusinss {

    private static volatile ImageInitBusinss sInstance;

    private final Application application;
    private final IImageStrategySupport strategySupport;
    private volatile long configVersion;

    private ImageInitBusinss(Application application, IImageStrategySupport strategySupport) {
        this.application = application;
        this.strategySupport = strategySupport;
    }

    public static synchronized ImageInitBusinss newInstance(Application application, IImageStrategySupport support) {
        sInstance = new ImageInitBusinss(application, support);
        return sInstance;
    }

    public static ImageInitBusinss getInstance() {
        return sInstance;
    }

    public IImageStrategySupport getStrategySupport() {
        return strategySupport;
    }

    /** The image strategy re-reads its configs (CDN domains, webp, network quality) on the next load. */
    public void notifyConfigsChange() {
        configVersion++;
    }
}
