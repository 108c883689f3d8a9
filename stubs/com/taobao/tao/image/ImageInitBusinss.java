// Stand-in for the image strategy (CDN size/quality rules): keeps the host callbacks; notifyConfigsChange reads
// nothing more, as no image URL is rewritten here.
package com.taobao.tao.image;

import android.app.Application;

public class ImageInitBusinss {
    private static ImageInitBusinss instance;

    private final IImageStrategySupport support;

    private ImageInitBusinss(IImageStrategySupport support) {
        this.support = support;
    }

    public static synchronized ImageInitBusinss newInstance(Application application, IImageStrategySupport support) {
        instance = new ImageInitBusinss(support);
        return instance;
    }

    public static synchronized ImageInitBusinss getInstance() {
        return instance;
    }

    public void notifyConfigsChange() {
    }
}
