// Stand-in for the image strategy's host callbacks (config values, WebP support, slow network).
package com.taobao.tao.image;

public interface IImageStrategySupport {
    String getConfigString(String namespace, String key, String def);

    boolean isSupportWebP();

    boolean isNetworkSlow();
}
