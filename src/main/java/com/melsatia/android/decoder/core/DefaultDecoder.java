/*
 * Decodes camera preview frames through the ScanSDK singleton and turns the native results into
 * BarScanResult. init must run first: it sets up the engine for the preview size and applies the
 * config's multi-code flag and Laplace limit. Each decodeBarcode call then passes the frame
 * through a chain of gates: the enable flag, an optional stability check, the native decode, a
 * validity check and an optional interceptor. Any rejection returns null.
 */
package com.melsatia.android.decoder.core;

import android.content.Context;
import android.hardware.Camera;

import com.alipay.iot.mapp.innerscansdk.ScanSDK;
import com.alipay.streammedia.qr.QRNativeEngineApi;
import com.alipay.streammedia.qr.QrDecodeResult;
import com.alipay.streammedia.qr.QrNativeException;
import com.alipay.streammedia.qr.TBarResult;
import com.melsatia.android.decoder.helper.ScanLogger;
import com.melsatia.android.decoder.laplace.LaplaceFilter;
import com.melsatia.android.decoder.processor.Interceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultDecoder implements IDecoder {

    private Context mContext;
    /**
     * Never null, because the constructor supplies a default and setDecoderConfig ignores null.
     */
    private DecoderConfig mConfig;
    private LaplaceFilter mLaplaceFilter;


    public DefaultDecoder(Context context) {
        this(context, null);
    }

    public DefaultDecoder(Context context, DecoderConfig config) {
        mLaplaceFilter = new LaplaceFilter();
        mContext = context;
        mConfig = config;
        if (mConfig == null) {
            mConfig = new DecoderConfig.Builder().build();
        }
    }

    @Override
    public void setDecoderConfig(DecoderConfig conf) {
        if(conf != null) {
            mConfig = conf;
        }
    }

    @Override
    public DecoderConfig getDecoderConfig() {
        return mConfig;
    }

    @Override
    public void init(Camera.Size previewSize) {
      ScanLogger.LogI("decoder init " +  previewSize.width + " " + previewSize.height);
        // 初始化对应的处理引擎
        int width = previewSize.width;
        int height = previewSize.height;
        ScanSDK.Profile profile = ScanSDK.Profile.Profile_Cainiao_720P;
        // Both exceptions are only logged and init returns normally either way, so callers get no
        // failure signal.
        try {
            ScanSDK.CommonSetting commonSetting = new ScanSDK.CommonSetting(width, height,
                    false, 0, -1,-1,
                    false, null, false,
                    false);

            ScanSDK.getInstance().initializeWithCommonSetting(mContext.getApplicationContext(), profile,
                    commonSetting);
            // These two config values are read only here, so changing them later through
            // setDecoderConfig takes effect only after another init.
            ScanSDK.getInstance().setMultiCodeOn(mConfig.isMultiDecode());
            mLaplaceFilter.setLaplaceRateMax(mConfig.getLaplaceRate());
        } catch (QrNativeException e) {
            e.printStackTrace();
            ScanLogger.LogI("decoder init failed:QrNativeException " +   e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            ScanLogger.LogI("decoder init failed:IOException " +   e.toString());
        }
    }

    @Override
    public void release() {
    }

    @Override
    public BarScanResult decodeBarcode(final byte[] yuv, final Camera.Size previewSize) {
        // Every gate below returns null, so null means only that this frame gave no result, not
        // which gate stopped it.
        if(!mConfig.isDecodeEnable()) {
            ScanLogger.LogI("decode intercept：disabled");
            return null;
        }
        if(mConfig.isAntiShake()) {
            // With anti-shake on, frames that the Laplace filter judges unstable never reach the
            // native decoder.
            if(!mLaplaceFilter.checkStable(yuv, previewSize.width, previewSize.height)) {
                ScanLogger.LogI("decode intercept：shaking");
                return null;
            }
        }

        // The bar type is mapped on every call, e.g. QRCODE becomes WorkMode.QR, so a swapped
        // config applies from the next frame. Sensitivity is always HIGH.
        QrDecodeResult qrResult = ScanSDK.getInstance()
                .qrcodeDecodeV2(yuv, previewSize.width,
                        previewSize.height, BarType.covertIotScanType(mConfig.getBarType()),
                        QRNativeEngineApi.SensitivityLevel.HIGH);

        if (qrResult == null || !qrResult.resultIsValid()) {
            ScanLogger.LogI("decode failed");
            return null;
        }
        List<TBarResult> rows = qrResult.getQrResult();
        // A result marked valid that has no rows still counts as a failure.
        if (rows == null || rows.size() <= 0) {
            ScanLogger.LogI("decode failed");
            return null;
        }
        // The interceptor sees the frame and the converted codes before any result exists, and
        // returning true discards this frame's decode.
        boolean intercept = executeInterceptor(yuv, previewSize.width, previewSize.height, rows);
        if(intercept) {
            ScanLogger.LogI("decode intercept：intercept");
            return null;
        }

        ScanLogger.LogI("------decode success------");
        return getScanResult(rows, yuv, previewSize.width, previewSize.height, qrResult.totalTime);
    }

    /**
     * TBarResult 转换最终的 BarScanResult
     * @param list 经过 IoT 返回的扫码结果
     */
    private BarScanResult getScanResult(List<TBarResult> list, byte[] yuv, int width, int height, long totalTime) {
        BarScanResult result = new BarScanResult();
        result.barCodeInfoList = transformBarCodeInfo(list);

        result.decodeTime = totalTime;

        BarScanResult.BarFrame barFrame = new BarScanResult.BarFrame();
        // Because of this copy, the returned frame stays intact if the caller refills its preview
        // buffer later.
        barFrame.yuvs = Arrays.copyOf(yuv, yuv.length);
        barFrame.width = width;
        barFrame.height = height;
        result.mBarFrame = barFrame;

        return result;
    }

    /**
     * 转换 TBarResult 为 BarCodeInfo
     * @param list 经过 IoT 返回的扫码结果
     */
    private List<BarScanResult.BarcodeInfo> transformBarCodeInfo(List<TBarResult> list) {
        List<BarScanResult.BarcodeInfo> result = new ArrayList<>();
        for(int i = 0; i < list.size(); i++) {
            TBarResult tBarResult = list.get(i);
            // Null entries are skipped, so the list can be shorter than the input, or even empty.
            if(tBarResult != null) {
                BarScanResult.BarcodeInfo barcodeInfo = new BarScanResult.BarcodeInfo(tBarResult.content,
                        tBarResult.rectX, tBarResult.rectY, tBarResult.rectW, tBarResult.rectH);
                result.add(barcodeInfo);
            }
        }
        return result;
    }

    private boolean executeInterceptor(byte[] yuv, int width, int height, List<TBarResult> list) {
        Interceptor interceptor = mConfig.getInterceptor();
        if(interceptor != null) {
            // The rows are converted separately here, so the list given to the interceptor is not
            // the one placed in the result.
            return interceptor.intercept(yuv, width, height, transformBarCodeInfo(list));
        }
        return false;
    }
}
