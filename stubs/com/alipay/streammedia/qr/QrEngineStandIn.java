/*
 * Stands in for libqrengine.so, the native barcode engine behind QRNativeEngineApi (its binary
 * and models are not available). It does, in Java with ZXing core, the work of the natives that
 * the app's scan path reaches: init, multiCodeOn/Off, getQRSDKVersion, uninit and qrDecodeByte
 * (an NV21 frame in, every code found with its text, type and rectangle out). The host joins it
 * to QRNativeEngineApi's native methods (see the README).
 */
package com.alipay.streammedia.qr;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class QrEngineStandIn {
    // ScanSDK.ONED_* bits
    private static final int ONED_EAN13 = 1;
    private static final int ONED_EAN8 = 1 << 1;
    private static final int ONED_UPCA = 1 << 2;
    private static final int ONED_UPCE = 1 << 3;
    private static final int ONED_CODE39 = 1 << 4;
    private static final int ONED_CODE128 = 1 << 5;
    private static final int ONED_ITF = 1 << 6;
    private static final int ONED_CODE93 = 1 << 8;
    private static final int ONED_CODABAR = 1 << 9;
    // QrDecodeResult.transType
    private static final int TYPE_QR = 513;
    // QRNativeEngineApi.DetectMode indexes
    private static final int DETECTED_QR = 1;
    private static final int DETECTED_ONED = 4;
    private static final int DETECTED_ALL = 8;

    private static final AtomicLong sNextId = new AtomicLong(1);
    private static final Map<Long, Engine> sEngines = new ConcurrentHashMap<>();

    private static final class Engine {
        final int onedMode;
        volatile boolean multiCode;

        Engine(int onedMode) {
            this.onedMode = onedMode;
        }
    }

    private QrEngineStandIn() {
    }

    public static long init(QrEngineConfig config) {
        long id = sNextId.getAndIncrement();
        sEngines.put(id, new Engine(config.onedMode));
        return id;
    }

    public static void uninit(long instanceId) {
        sEngines.remove(instanceId);
    }

    public static void multiCodeOn(long instanceId) {
        Engine engine = sEngines.get(instanceId);
        if (engine != null) {
            engine.multiCode = true;
        }
    }

    public static void multiCodeOff(long instanceId) {
        Engine engine = sEngines.get(instanceId);
        if (engine != null) {
            engine.multiCode = false;
        }
    }

    public static String getQRSDKVersion(long instanceId) {
        // The instance id is ignored, and every engine, known or not, reports this ZXing label.
        // The native engine this class replaces reports its own version.
        return "zxing-core-3.5.3";
    }

    /**
     * @param workMode QRNativeEngineApi.WorkMode index: 0 QR, 1 1-D, 2 and 3 both
     * @return null for an unknown instance (QRNativeEngineApi turns that into UNKNOWN_ERROR)
     */
    public static QrDecodeResult qrDecodeByte(long instanceId, byte[] nv21, int width, int height, int workMode) {
        Engine engine = sEngines.get(instanceId);
        if (engine == null || nv21 == null || nv21.length < width * height) {
            return null;
        }
        long start = System.currentTimeMillis();
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if (workMode != 0) {
            formats.addAll(onedFormats(engine.onedMode));
        }
        if (workMode != 1) {
            formats.add(BarcodeFormat.QR_CODE);
        }

        List<TBarResult> rows = new ArrayList<>();
        if (!formats.isEmpty()) {
            LuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
            List<Result> found = decode(source, formats, engine.multiCode);
            boolean rotated = false;
            if (found.isEmpty()) {
                // a code held across the sensor's rows: try the frame turned a quarter
                found = decode(rotateClockwise(nv21, width, height), formats, engine.multiCode);
                rotated = true;
            }
            for (Result r : found) {
                rows.add(toRow(r, rotated, height));
            }
        }

        QrDecodeResult result = new QrDecodeResult();
        result.qrResult = rows;
        result.isRecognized = !rows.isEmpty();
        result.qrMode = workMode;
        result.retCode = 0;
        QrExtraInfo qrExtraInfo = new QrExtraInfo();
        qrExtraInfo.items = new ArrayList<>();
        OnedExtraInfo onedExtraInfo = new OnedExtraInfo();
        onedExtraInfo.items = new ArrayList<>();
        for (TBarResult row : rows) {
            if (row.subType == TYPE_QR) {
                qrExtraInfo.decodedNum++;
            } else {
                onedExtraInfo.decodedNum++;
            }
        }
        // Only codes that ZXing decoded are counted here. A code it locates but cannot read adds
        // to neither count, so the detected number always equals the decoded number.
        qrExtraInfo.detectedNum = qrExtraInfo.decodedNum;
        onedExtraInfo.detectedNum = onedExtraInfo.decodedNum;
        result.qrExtraInfo = qrExtraInfo;
        result.onedExtraInfo = onedExtraInfo;
        if (qrExtraInfo.decodedNum > 0 && onedExtraInfo.decodedNum > 0) {
            result.detectedStatus = DETECTED_ALL;
        } else if (qrExtraInfo.decodedNum > 0) {
            result.detectedStatus = DETECTED_QR;
        } else if (onedExtraInfo.decodedNum > 0) {
            result.detectedStatus = DETECTED_ONED;
        }
        // The detection rectangles are always left empty. The position of each code is carried
        // only by each row's rect fields, which are set in toRow.
        result.detectRect = new ArrayList<>();
        result.totalTime = (int) (System.currentTimeMillis() - start);
        return result;
    }

    private static List<Result> decode(LuminanceSource source, Set<BarcodeFormat> formats, boolean multi) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader reader = new MultiFormatReader();
        List<Result> list = new ArrayList<>();
        try {
            if (multi) {
                for (Result r : new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints)) {
                    list.add(r);
                }
            } else {
                list.add(reader.decode(bitmap, hints));
            }
        } catch (NotFoundException e) {
            // nothing in this frame
        }
        return list;
    }

    private static Set<BarcodeFormat> onedFormats(int onedMode) {
        Set<BarcodeFormat> set = EnumSet.noneOf(BarcodeFormat.class);
        if ((onedMode & ONED_EAN13) != 0) set.add(BarcodeFormat.EAN_13);
        if ((onedMode & ONED_EAN8) != 0) set.add(BarcodeFormat.EAN_8);
        if ((onedMode & ONED_UPCA) != 0) set.add(BarcodeFormat.UPC_A);
        if ((onedMode & ONED_UPCE) != 0) set.add(BarcodeFormat.UPC_E);
        if ((onedMode & ONED_CODE39) != 0) set.add(BarcodeFormat.CODE_39);
        if ((onedMode & ONED_CODE128) != 0) set.add(BarcodeFormat.CODE_128);
        if ((onedMode & ONED_ITF) != 0) set.add(BarcodeFormat.ITF);
        if ((onedMode & ONED_CODE93) != 0) set.add(BarcodeFormat.CODE_93);
        if ((onedMode & ONED_CODABAR) != 0) set.add(BarcodeFormat.CODABAR);
        return set;
    }

    private static int typeOf(BarcodeFormat format) {
        switch (format) {
            case EAN_13: return ONED_EAN13;
            case EAN_8: return ONED_EAN8;
            case UPC_A: return ONED_UPCA;
            case UPC_E: return ONED_UPCE;
            case CODE_39: return ONED_CODE39;
            case CODE_128: return ONED_CODE128;
            case ITF: return ONED_ITF;
            case CODE_93: return ONED_CODE93;
            case CODABAR: return ONED_CODABAR;
            case QR_CODE: return TYPE_QR;
            default: return 0;
        }
    }

    /** Y plane turned 90° clockwise: the new frame is height wide and width high. */
    private static LuminanceSource rotateClockwise(byte[] nv21, int width, int height) {
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                y[col * height + (height - 1 - row)] = nv21[row * width + col];
            }
        }
        return new PlanarYUVLuminanceSource(y, height, width, 0, 0, height, width, false);
    }

    private static TBarResult toRow(Result r, boolean rotated, int frameHeight) {
        TBarResult row = new TBarResult();
        row.content = r.getText();
        row.subType = typeOf(r.getBarcodeFormat());
        ResultPoint[] points = r.getResultPoints();
        if (points != null && points.length > 0) {
            float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (ResultPoint p : points) {
                if (p == null) continue;
                // back to the frame's own coordinates
                float x = rotated ? p.getY() : p.getX();
                float y = rotated ? frameHeight - 1 - p.getX() : p.getY();
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
            }
            if (minX <= maxX) {
                row.rectX = (int) minX;
                row.rectY = (int) minY;
                row.rectW = (int) (maxX - minX);
                row.rectH = (int) (maxY - minY);
            }
        }
        return row;
    }
}
