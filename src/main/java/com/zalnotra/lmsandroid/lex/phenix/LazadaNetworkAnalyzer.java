/*
 * Classifies network failures and names extra-info keys for the Phenix stat monitor, and
 * PhenixInit passes it to setupFlowMonitor. Every classification method returns true for any
 * IOException and false for anything else, so one IOException matches all seven categories at
 * once. The key methods each return a fixed PhenixConstants string.
 */
package com.zalnotra.lmsandroid.lex.phenix;

import com.taobao.phenix.compat.stat.NetworkAnalyzer;

import java.io.IOException;

public class LazadaNetworkAnalyzer implements NetworkAnalyzer {

    @Override
    public boolean isNoNetworkException(Throwable throwable) {
        // For example, a SocketTimeoutException is an IOException, so it reports true here as well
        // as in every other check.
        return throwable instanceof IOException;
    }

    @Override
    public boolean isReadTimeoutException(Throwable throwable) {
        return throwable instanceof IOException;
    }

    @Override
    public boolean isCertificateException(Throwable throwable) {
        return throwable instanceof IOException;
    }

    @Override
    public boolean isInvalidHostException(Throwable throwable) {
        return throwable instanceof IOException;
    }

    @Override
    public boolean isConnectTimeoutException(Throwable throwable) {
        return throwable instanceof IOException;
    }

    @Override
    public boolean isInvalidUrlException(Throwable throwable) {
        return throwable instanceof IOException;
    }

    @Override
    public boolean isIndifferentException(Throwable throwable) {
        return throwable instanceof IOException;
    }

    @Override
    public String keyOfCdnIpPort() {
        // Each key method returns the same constant on every call.
        return PhenixConstants.MTOP_EXTRA_CDN_IP_PORT;
    }

    @Override
    public String keyOfResponseCode() {
        return PhenixConstants.MTOP_EXTRA_RESPONSE_CODE;
    }

    @Override
    public String keyOfFirstData() {
        return PhenixConstants.MTOP_EXTRA_FIRST_DATA;
    }

    @Override
    public String keyOfHitCdnCache() {
        return PhenixConstants.MTOP_EXTRA_HIT_CDN_CACHE;
    }

    @Override
    public String keyOfConnectType() {
        return PhenixConstants.MTOP_EXTRA_CONNECT_TYPE;
    }

    @Override
    public String keyOfSendBefore() {
        return PhenixConstants.MTOP_EXTRA_SEND_BEFORE;
    }
}
