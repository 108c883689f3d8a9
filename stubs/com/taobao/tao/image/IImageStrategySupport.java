/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.tao.image;

public interface IImageStrategySupport {

    String getConfigString(String namespace, String key, String def);

    boolean isSupportWebP();

    boolean isNetworkSlow();
}
