/*
 * Chooses which code families to decode; DefaultDecoder maps the configured value to the native
 * engine's work mode on every frame.
 */
package com.melsatia.android.decoder.core;

import com.alipay.streammedia.qr.QRNativeEngineApi;

public enum BarType {
    ALL(0),
    BAR(1),// 条形码
    QRCODE(2),// 二维码
    DEFAULT(3),
    LOTTERY(4);


    public final int type;

    BarType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    /**
     * BAR and QRCODE narrow the search, and every other value falls back to ALL_ONED_FIRST. A null
     * argument throws NullPointerException from the switch.
     */
    public static QRNativeEngineApi.WorkMode covertIotScanType(BarType type) {
        switch (type){
            case BAR:
                return QRNativeEngineApi.WorkMode.ONED;
            case QRCODE:
                return QRNativeEngineApi.WorkMode.QR;
            case ALL:
            case DEFAULT:
            case LOTTERY:
            default:
                return QRNativeEngineApi.WorkMode.ALL_ONED_FIRST;
        }
    }
}
