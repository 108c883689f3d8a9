package com.alipay.streammedia.qr;

/**
 * Lock object of QRNativeEngineApi.loadLibrariesOnce.
 */
public class SoLoadLock {
}
