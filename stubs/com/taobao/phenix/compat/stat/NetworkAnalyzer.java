/* Stand-in for the Phenix/Pexode image SDK (Alibaba, not served by any registry): an image engine, so only a plain
 * stand-in that keeps its set-up; images load through TUrlImageView's pipeline (Coil). */
package com.taobao.phenix.compat.stat;

public interface NetworkAnalyzer {

    boolean isNoNetworkException(Throwable throwable);

    boolean isReadTimeoutException(Throwable throwable);

    boolean isCertificateException(Throwable throwable);

    boolean isInvalidHostException(Throwable throwable);

    boolean isConnectTimeoutException(Throwable throwable);

    boolean isInvalidUrlException(Throwable throwable);

    boolean isIndifferentException(Throwable throwable);

    String keyOfCdnIpPort();

    String keyOfResponseCode();

    String keyOfFirstData();

    String keyOfHitCdnCache();

    String keyOfConnectType();

    String keyOfSendBefore();
}
