package com.alipay.streammedia.qr

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Joins QRNativeEngineApi's native methods that the scan path reaches to the Java engine that
 * stands in for libqrengine.so (stubs/com/alipay/streammedia/qr/QrEngineStandIn.java). Registered
 * for every Robolectric run in robolectric.properties, together with instrumentedPackages for
 * com.alipay.streammedia.qr, under which System.loadLibrary("qrengine") is a no-op. Natives not
 * listed here keep Robolectric's default (nothing done, 0/null returned).
 */
@Implements(QRNativeEngineApi::class)
class ShadowQRNativeEngineApi {
    @Implementation
    fun init(config: QrEngineConfig): Long = QrEngineStandIn.init(config)

    @Implementation
    fun uninit(instanceId: Long) = QrEngineStandIn.uninit(instanceId)

    @Implementation
    fun multiCodeOn(instanceId: Long) = QrEngineStandIn.multiCodeOn(instanceId)

    @Implementation
    fun multiCodeOff(instanceId: Long) = QrEngineStandIn.multiCodeOff(instanceId)

    @Implementation
    fun getQRSDKVersion(instanceId: Long): String = QrEngineStandIn.getQRSDKVersion(instanceId)

    @Implementation
    fun qrDecodeByte(instanceId: Long, orgCode: ByteArray, width: Int, height: Int, qrRoi: Int): QrDecodeResult? =
        QrEngineStandIn.qrDecodeByte(instanceId, orgCode, width, height, qrRoi)
}
