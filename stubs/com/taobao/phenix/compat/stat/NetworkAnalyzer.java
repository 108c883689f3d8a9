// Stand-in for Phenix's network error classifier, implemented by the app.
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
