/*
 * Wraps a native QR and barcode engine, loaded from the qrengine library, behind a Java API that
 * manages two independent native handles. instanceId belongs to the main decoder, which initEngine
 * creates and Destory frees; detectInstanceId belongs to a separate phone-QR detector, which
 * initQrDetect creates and DestoryQrDetect frees. Both handles use -1 for none, and every on/off
 * setter and parameter setter skips its native call while its handle is -1. Native methods can
 * resolve only after loadLibrariesOnce has loaded the library, and a JVM Error thrown from native
 * code is rethrown as a QrNativeException with RUNTIME_ERROR. Byte-array decodes get a sensitivity
 * level and a rotation-based filter flag added on the Java side, and the nested enums supply the
 * integer codes exchanged with native code.
 */
package com.alipay.streammedia.qr;

import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;
import android.util.Log;

public class QRNativeEngineApi {
    private static final String TAG = "QRNativeEngine";
    /**
     * Loader that loadLibrariesOnce uses when the caller passes null. System.loadLibrary maps the
     * short name to the platform file (libqrengine.so on Android) and searches the app's native
     * library path.
     */
    private static final LibLoader sLocalLibLoader = new LibLoader() {
        @Override
        public void loadLibrary(String libraryName) throws UnsatisfiedLinkError, SecurityException {
            System.loadLibrary(libraryName);
        }
    };
    /**
     * Becomes true only after a load succeeds, so a failed load leaves it false and the next
     * loadLibrariesOnce call tries again. It is read and written inside the SoLoadLock monitor.
     */
    private static volatile boolean mIsLibLoaded = false;

    /**
     * Native handle of the main decode engine, or -1 when none exists. The error results -8 and
     * -1000 from init are reset to -1 before the exception is thrown, so they are never kept here.
     */
    private long instanceId = -1;
    /**
     * Native handle of the phone-QR detector, kept by the same -1 and error-code rules as
     * instanceId but fully separate from it. Destroying one handle leaves the other alive.
     */
    private long detectInstanceId = -1;
    /**
     * Checker that the static check() delegates to. It stays null until setAppSignCheck runs, so
     * that call has to come first.
     */
    private static SoSignCheck sLocalSignCheck = null;
    /**
     * Fallback that setAppSignCheck installs when it is given null. Its check returns true without
     * inspecting anything.
     */
    private static final SoSignCheck sLocalSoSignChecker = new SoSignCheck() {
        @Override
        public boolean check() throws UnsatisfiedLinkError, SecurityException {
            return true;
        }
    };

    /**
     * Builds a new detector from the given path and replaces any detector that already exists,
     * freeing the old native handle first.
     */
    public void initQrDetect(String path) throws QrNativeException {
        try {
            if (detectInstanceId != -1) {
                phoneQrUninit(detectInstanceId);
                // The handle is cleared before the new init runs, so a failure in
                // initPhoneQrDetect cannot leave a handle that has already been freed.
                detectInstanceId = -1;
            }
            detectInstanceId = initPhoneQrDetect(path);
            // The native init reports failure by returning -8 or -1000 in place of a handle. The
            // field goes back to -1 and the same code is carried in the exception. Any other value
            // is kept as a valid handle.
            if (detectInstanceId == -8) {
                detectInstanceId = -1;
                throw new QrNativeException(-8);
            } else if (detectInstanceId == -1000) {
                detectInstanceId = -1;
                throw  new QrNativeException(-1000);
            }
        } catch (Error e) {
            // Only Error is caught here, which covers UnsatisfiedLinkError when the library or
            // symbol is missing. It is rewrapped so callers deal with a single exception type.
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    /**
     * Returns false with no native call when no detector exists; otherwise it returns the native
     * boolean unchanged. The three arguments after the handle are passed on in the order given.
     */
    public boolean qrDetect(byte[] bytes, int length, int startIndex) throws QrNativeException {
        try {
            if (detectInstanceId != -1)
                return phoneQrDetect(detectInstanceId, bytes, length, startIndex);
            else
                return false;
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * Can be called repeatedly. The handle is freed only when one exists, and the field is reset
     * to -1 in every case that does not throw.
     */
    public void DestoryQrDetect() throws QrNativeException {
        try {
            if (detectInstanceId != -1) {
                phoneQrUninit(detectInstanceId);
            }
            detectInstanceId = -1;
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    /**
     * Debug logging switch for the detector handle. Like the other detector switches, it is a
     * no-op when no detector has been created.
     */
    public void setQrDetectDebugOn() throws QrNativeException {
        try {
            if (detectInstanceId != -1) {
                phoneQrDebugLogOn(detectInstanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setQrDetectDebugOff() throws QrNativeException {
        try {
            if (detectInstanceId != -1) {
                phoneQrDebugLogOff(detectInstanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    /**
     * Performance logging switches for the detector handle. The setting is applied to the current
     * native handle, and a later initQrDetect creates a fresh handle that this class does not
     * reconfigure.
     */
    public void setQrDetectPerfOn() throws QrNativeException {
        try {
            if (detectInstanceId != -1) {
                phoneQrPerfLogOn(detectInstanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setQrDetectPerfOff() throws QrNativeException {
        try {
            if (detectInstanceId != -1) {
                phoneQrPerfLogOff(detectInstanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    /**
     * Loads the native library once per process. Every native method of this class depends on that
     * load, so callers run this before initEngine, initQrDetect or any decode.
     */
    public  static  void loadLibrariesOnce(LibLoader libLoader) throws QrNativeException {
        // Locking on the SoLoadLock class serialises concurrent callers. A second thread waits for
        // the first and then sees the flag set, so it skips the load.
        synchronized (SoLoadLock.class) {
            if (!mIsLibLoaded) {
                // A null loader falls back to the System.loadLibrary loader. A custom loader can
                // load the same library name by other means.
                libLoader = libLoader == null ? sLocalLibLoader : libLoader;
                try {
                    Log.w(TAG, "begin load lib!");
                    libLoader.loadLibrary("qrengine");
                    mIsLibLoaded = true;
                } catch (Throwable e) {
                    Log.e(TAG,"msg:" + e.getMessage());
                    throw new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
                }
            }
        }
    }
    /**
     * Installs the checker used by check(). Passing null installs the built-in checker, so the
     * field is non-null after any call.
     */
    public  static void setAppSignCheck(SoSignCheck soSignCheck) {
        sLocalSignCheck = soSignCheck == null ? sLocalSoSignChecker : soSignCheck;
    }
    /**
     * Returns whatever the installed checker reports. An Error from the checker is wrapped as
     * RUNTIME_ERROR, while other throwables pass through unwrapped.
     */
    public static boolean check() throws QrNativeException{
        try {
            Log.w(TAG, "begin call so sign check!");
            return sLocalSignCheck.check();
        }catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    /**
     * Decodes a region of a Bitmap using the config passed in, not instanceId, so this path does
     * not depend on initEngine. The region's x and y come from getters and w and h from fields. A
     * null mode or rect raises NullPointerException before the native call, and it is not wrapped
     * because only Error is caught.
     */
    public QrDecodeResult bitmapDecode(QrEngineConfig config, Bitmap bitmap, WorkMode decodeWorkmode,
                                       DetectRect roiRect, boolean acc) throws QrNativeException {
        try {
            return qrDecodeByteByROIWithBitmap(config, bitmap, decodeWorkmode.getIndex(), roiRect.getX(), roiRect.getY(), roiRect.w, roiRect.h, acc);
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * Decodes the whole Bitmap with the given config and mode. Like the region variant, it neither
     * reads instanceId nor post-processes the result.
     */
    public QrDecodeResult bitmapDecode(QrEngineConfig config, Bitmap bitmap, WorkMode decodeWorkmode, boolean acc) throws QrNativeException {
        try {
            return qrDecodeByteWithBitmap(config, bitmap, decodeWorkmode.getIndex(), acc);
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * 初始化引擎
     *
     * @param config QrEngineConfig
     */
    public void initEngine(QrEngineConfig config) throws QrNativeException {
        try {
            Log.w(TAG, "begin initEngine!");
            // Re-initialising frees the previous engine first. Settings applied to the old handle
            // through the setters are not reapplied by this class and must be set again on the new
            // one.
            if (this.instanceId != -1) {
                uninit(this.instanceId);
                this.instanceId = -1;
            }
            // init returns either a handle or one of the error values -8 and -1000, and these are
            // checked next.
            this.instanceId = init(config);
            Log.w(TAG, "begin initEngine instance id:" + this.instanceId);
            if (this.instanceId == -8) {
                this.instanceId = -1;
                throw new QrNativeException(-8);
            } else if (this.instanceId == -1000) {
                this.instanceId = -1;
                throw  new QrNativeException(-1000);
            }
        } catch (QrNativeException e) {
            throw e;
        } catch (Throwable e) {
            Log.w(TAG, "begin initEngine:" + e.getMessage());
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }

    }

    /**
     * Sets isSensitivityFilter from the first item's rotates[0] and rotates[1]. NORMAL flags the
     * result when either magnitude exceeds 0.1, and LOW when either exceeds 0.05. For example,
     * rotates {0.07, -0.02} is not flagged under NORMAL but is flagged under LOW. HIGH matches
     * neither branch and is never flagged.
     */
    private void check(QrDecodeResult qrDecodeResult, SensitivityLevel level) {
        // Cleared first, so whatever value the native result carried is replaced by this Java-side
        // decision.
        qrDecodeResult.isSensitivityFilter = false;
        // An empty item list leaves the flag false. Items after the first are never inspected.
        if (qrDecodeResult.qrExtraInfo.items.size() > 0) {
            QrExtraItemInfo info = qrDecodeResult.qrExtraInfo.items.get(0);
            if (level == SensitivityLevel.NORMAL) {
                // Math.abs makes the test symmetric, so rotates[0] = -0.12 counts the same as 0.12
                // and exceeds the 0.1 limit.
                if (Math.abs(info.rotates[0]) > 0.1 || Math.abs(info.rotates[1])  > 0.1) {
                    qrDecodeResult.isSensitivityFilter = true;
                }
            } else if (level == SensitivityLevel.LOW) {
                if (Math.abs(info.rotates[0]) > 0.05 || Math.abs(info.rotates[1])  > 0.05) {
                    qrDecodeResult.isSensitivityFilter = true;
                }
            }
        }
    }

    /**
     * Maps the result's numeric detectedStatus to a DetectMode. A status at or below NA's index, 0
     * by default, gives NA, and statuses 1 to 4 map one-to-one.
     */
    public DetectMode getDetectMode(QrDecodeResult result) {
        DetectMode mode = DetectMode.NA;
        // The lower bound is read from NA.getIndex() each time, so a call to
        // DetectMode.NA.setIndex shifts which statuses reach the switch.
        if (result.detectedStatus > DetectMode.NA.getIndex()) {
            switch (result.detectedStatus) {
                case 1:
                    mode = DetectMode.NORMAL_QR;
                    break;
                case 2:
                    mode = DetectMode.XNN_QR;
                    break;
                case 3:
                    mode = DetectMode.XNN_NORMAL_QR;
                    break;
                case 4:
                    mode = DetectMode.ONED;
                    break;
                // Every other positive status maps to ALL, not just ALL's own index 8. A status of
                // 5 or 9 also gives ALL.
                default:
                    mode = DetectMode.ALL;
            }
        }
        return mode;
    }

    /**
     * Decodes a rectangle of a raw byte image with the main engine. It does not test the handle,
     * so native code receives whatever instanceId holds. The result, null included, is returned
     * without the sensitivity processing that imgQrDecodeByte applies.
     */
    public QrDecodeResult ImgQrDecodeByteByROI(byte[] bytes, int width, int height, WorkMode qrRoi, DetectRect roiRect)
            throws QrNativeException {
        try {
            QrDecodeResult result = qrDecodeByteByROI(this.instanceId, bytes, width,
                    height, qrRoi.getIndex(), roiRect.getX(), roiRect.getY(), roiRect.w, roiRect.h);
            return result;
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * Decodes a whole byte image with the main engine. It returns null when no engine exists, and
     * otherwise returns the native result with the chosen sensitivity level and filter flag
     * applied.
     */
    public QrDecodeResult imgQrDecodeByte(byte[] bytes, int width, int height, WorkMode qrRoi, SensitivityLevel level) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                QrDecodeResult result = qrDecodeByte(this.instanceId, bytes, width, height, qrRoi.getIndex());
                // With an engine present, a null native result is turned into UNKNOWN_ERROR, so
                // this method returns null only when no engine exists.
                if (result != null) {
                    // The level's index is recorded on the result before check() runs, so callers
                    // can see which level produced the flag.
                    result.sensitivityLevel = level.getIndex();
                    check(result, level);
                } else {
                    throw  new QrNativeException(QrNativeException.NativeExceptionCode.UNKNOWN_ERROR);
                }
                return result;
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
        return null;
    }
    /**
     * HardwareBuffer counterpart of the byte-array region decode. Like it, this method skips the
     * handle test and returns the native result unprocessed.
     */
    public QrDecodeResult ImgQrDecodeByteByROI(HardwareBuffer buffer, WorkMode qrRoi, DetectRect roiRect)  throws QrNativeException {
        try {
            QrDecodeResult result = qrDecodeByteByROIWhitHardwareBuffer(this.instanceId, buffer,
                    qrRoi.getIndex(), roiRect.getX(), roiRect.getY(), roiRect.w, roiRect.h);
            return result;
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    /**
     * Same flow as imgQrDecodeByte, but it uses the YUV native entry point and passes the
     * orientation flag as the int 1 for true and 0 for false.
     */
    public QrDecodeResult imgQrDecodeByteByYUV(byte[] bytes, int width, int height, WorkMode qrRoi, SensitivityLevel level, boolean isClockWiseDegree) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                QrDecodeResult result = qrDecodeByteUseYUV(this.instanceId, bytes, width,
                        height, qrRoi.getIndex(), isClockWiseDegree ? 1 : 0);
                if (result != null) {
                    result.sensitivityLevel = level.getIndex();
                    check(result, level);
                } else {
                    throw  new QrNativeException(QrNativeException.NativeExceptionCode.UNKNOWN_ERROR);
                }
                return result;
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
        return null;
    }
    /**
     * Decodes with an extra check string forwarded to native code unchanged. Unlike the other
     * handle-tested decoders, it sets no sensitivity level or filter flag, and it turns a null
     * native result into UNKNOWN_ERROR.
     */
    public QrDecodeResult imgQrDecodeByteWithCheck(byte[] bytes, int width, int height, WorkMode qrModel, String check) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                QrDecodeResult result = qrDecodeByteWithCheck(this.instanceId, bytes, width, height, qrModel.getIndex(), check);
                if (result != null) {
                    return result;
                } else {
                    throw  new QrNativeException(QrNativeException.NativeExceptionCode.UNKNOWN_ERROR);
                }
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
        return null;
    }
    /**
     * Frees the main engine if one exists and resets the handle, so repeated calls are harmless.
     * Afterwards the setters do nothing and the handle-tested decoders return null until
     * initEngine runs again.
     */
    public void Destory() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                uninit(this.instanceId);
            }
            this.instanceId = -1;
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    /**
     * Debug log switch for the main engine. This and each following setter share one pattern: no
     * call while instanceId is -1, a native call otherwise, and Error rewrapped as RUNTIME_ERROR.
     */
    public void setDebugOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                debugLogOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setDebugOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                debugLogOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setPerfOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                perfLogOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setPerfOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                perfLogOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    /**
     * Image-saving switches act on the current handle only. A fresh handle from initEngine has to
     * be configured again.
     */
    public void setSaveImgOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                saveImgOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setSaveImgOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                saveImgOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    /**
     * Motion detection switches. setMotionScore further down sends a related score to the same
     * handle.
     */
    public void setMotionDetectOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                motionDetectOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setMotionDetectOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                motionDetectOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setQrDetectOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                qrDetectOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setQrDetectOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                qrDetectOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setOnedOcrImgMirrorOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedOcrImgMirrorOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedOcrImgMirrorOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedOcrImgMirrorOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setContrastEnhanceOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                contrastEnhanceOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setContrastEnhanceOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                contrastEnhanceOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * Sets the binarisation threshold. The 1 to 9 range is validated only when an engine exists,
     * so an out-of-range value passed with no engine is ignored without an exception.
     */
    public void addOnedV1Binarized(int threshold) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                // Accepts 1 through 9. For example, 5 is forwarded, while 0, 10 and any negative
                // value are rejected with PARAM_ERROR before native code sees them.
                if (threshold <= 0 || threshold >= 10) {
                    throw new QrNativeException(QrNativeException.NativeExceptionCode.PARAM_ERROR);
                }
                addOnedV1Binarized(this.instanceId, threshold);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedCode128LminFilterOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedCode128LminFilterOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedCode128LminFilterOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedCode128LminFilterOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * The item string is forwarded as given, with no null or format check on the Java side.
     */
    public void setDecodeFilterItem(String item) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                setDecodeResultFilterItem(this.instanceId, item);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * Result filter switches that act on the handle's current filter state. The filter item itself
     * is set separately through setDecodeFilterItem.
     */
    public void setResultFilterOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                decodeResultFilterOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setResultFilterOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                decodeResultFilterOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setQrDecodeUseOrgImgOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                qrDecodeUseOrgImgOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setQrDecodeUseOrgImgOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                qrDecodeUseOrgImgOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedV1FirstOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedV1FirstOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedV1FirstOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedV1FirstOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setQrPDF14On() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                qrPDF14On(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setQrPDF14Off() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                qrPDF14Off(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setOnedResultForceVerifyOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedResultForceVerifyOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedResultForceVerifyOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedResultForceVerifyOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setDecodeResultFilterByBlackOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                decodeResultFilterByBlackOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setDecodeResultFilterByBlackOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                decodeResultFilterByBlackOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setOnedDetectEdgeExpandOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedDetectEdgeExpandOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedDetectEdgeExpandOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedDetectEdgeExpandOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setXnnDetectOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                xnnDetectOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setXnnDetectOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                xnnDetectOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setOnedOcrOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedOcrOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedOcrOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedOcrOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * Multi-code switches. setMultiCodeDecodeOnedRects further down sends a count to the same
     * handle.
     */
    public void setMultiCodeOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                multiCodeOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setMultiCodeOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                multiCodeOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setOnedOcrCheckOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedOcrCheckOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedOcrCheckOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedOcrCheckOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setOnedBarPixelScaleOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedBarPixelScaleOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedBarPixelScaleOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedBarPixelScaleOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setOnedMultiScaleOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedMultiScaleOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedMultiScaleOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedMultiScaleOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    public void setOnedMultiBinarizerOn() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedMultiBinarizerOn(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    public void setOnedMultiBinarizerOff() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                onedMultiBinarizerOff(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }
    /**
     * The factor goes to native code as given, with no range check on the Java side.
     */
    public void setXnnEdgeExpandFactor(float param) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                setXnnEdgeExpandFactor(this.instanceId, param);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * 设置相机图像旋转角
     */
    public void setCameraRotate(int rotate) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                // The angle is forwarded unchanged, without normalising, so a value such as 450
                // arrives as 450.
                cameraRotate(this.instanceId, rotate);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * 设置decode次数做限制
     */
    public void setDecodelimits(int count) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                // The count is not validated here, so zero or negative values reach native code as
                // they are.
                decodeTimesLimit(this.instanceId, count);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * 一位码cnn分割宽度
     */
    public void setOnedCnnSegmentationWidth(int width) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                // The width is forwarded as given, with no bounds check on the Java side.
                setOnedCnnSegWidth(this.instanceId, width);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * 设置cnn分割最大尝试次数
     */
    public void setOnedCnnMaxTryNums(int maxTryNums) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                // The try count is forwarded unchanged, so any bounds are up to native code.
                setCnnMaxTryNums(this.instanceId, maxTryNums);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * 设置多码设置解码个数
     */
    public void setMultiCodeDecodeOnedRects(int nums) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                // The number is forwarded without validation.
                setMultiCodeDecodeRects(this.instanceId, nums);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * 设置运动检测分值
     */
    public void setMotionScore(int score) throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                // The score is forwarded unchanged; native code receives it as its degree
                // argument.
                motionScore(this.instanceId, score);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * 开启QR基准模式
     */
    public void turnOnQrBenchmarkMode() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                // Forwards a single call for the current handle. There is no matching off call in
                // this class.
                execQrBenchmarkMode(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * 开启QR轻量基准模式
     */
    public void turnOnQrBenchmarkLightLMode() throws QrNativeException {
        try {
            if (this.instanceId != -1) {
                // Same single-call pattern as the standard benchmark mode.
                execQrBenchmarkLightMode(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
    }

    /**
     * 获取SDK版本号
     */
    public String getVersion() throws QrNativeException{
        // The version is read from the native instance, so it is available only after initEngine.
        // The method returns null when no engine exists.
        try {
            if (this.instanceId != -1) {
                return getQRSDKVersion(this.instanceId);
            }
        } catch (Error e) {
            throw  new QrNativeException(QrNativeException.NativeExceptionCode.RUNTIME_ERROR, e);
        }
        return null;
    }

    /**
     * 初始化引擎接口
     *
     * @param config QrEngineConfig实例
     */
    native long init(QrEngineConfig config);


    /**
     * Frees the native engine for the handle. The Java wrappers reset their field right after
     * calling it so the freed handle is not reused.
     */
    native void uninit(long instanceId);

    /**
     * Returns a detector handle, or -8 or -1000 on failure; initQrDetect maps those values to
     * exceptions.
     */
    native long initPhoneQrDetect(String path);
    /**
     * Receives the detector handle followed by the caller's array and two ints in positional
     * order.
     */
    native boolean phoneQrDetect(long detectInstanceId, byte[] bytes, int width, int height);
    native void phoneQrUninit(long detectInstanceId);
    native void phoneQrDebugLogOn(long detectInstanceId);
    native void phoneQrDebugLogOff(long detectInstanceId);
    native void phoneQrPerfLogOn(long detectInstanceId);
    native void phoneQrPerfLogOff(long detectInstanceId);
    /**
     * The bitmap natives take a QrEngineConfig in place of a handle, so they do not depend on
     * instanceId.
     */
    native QrDecodeResult qrDecodeByteWithBitmap(QrEngineConfig config, Bitmap bitmap, int qrRoi, boolean acc);
    native QrDecodeResult qrDecodeByteByROIWithBitmap(QrEngineConfig config, Bitmap bitmap, int qrRoi, int x, int y, int w, int h, boolean acc);

    /**
     * 按工作模式解码图像
     *
     * @param instanceId instanceId
     * @param orgCode    图像字节数组
     * @param width      图像宽度
     * @param height     图像高度
     * @param qrRoi      识别工作模式
     * @return QrDecodeResult
     */
    native QrDecodeResult qrDecodeByte(long instanceId, byte[] orgCode, int width, int height, int qrRoi);
    /**
     * clockwise receives 1 or 0, converted from the boolean in imgQrDecodeByteByYUV.
     */
    native QrDecodeResult qrDecodeByteUseYUV(long instanceId, byte[] orgCode, int width, int height, int qrRoi, int clockwise);

    /**
     * 按ROI区域解码图像
     *
     * @param instanceId instanceId
     * @param orgCode    图像字节数组
     * @param width      图像宽度
     * @param height     图像高度
     * @param qrRoi      识别工作模式
     * @param x          roi的x坐标
     * @param y          roi的y坐标
     * @param w          roi的宽度
     * @param h          roi的高度
     * @return QrDecodeResult
     */
    native QrDecodeResult qrDecodeByteByROI(long instanceId, byte[] orgCode, int width, int height, int qrRoi, int x, int y, int w, int h);

    /**
     * 按ROI区域解码HardwareBuffer图像
     */
    native QrDecodeResult qrDecodeByteByROIWhitHardwareBuffer(long instanceId, HardwareBuffer hardbuffer, int qrRoi, int x, int y, int w, int h);

    /**
     * The check string is passed through from imgQrDecodeByteWithCheck unchanged.
     */
    native QrDecodeResult qrDecodeByteWithCheck(long instanceId, byte[] orgCode, int width, int height, int qrRoi, String check);

    /**
     * The Java overload with the same name validates the threshold to 1 through 9 before calling
     * this.
     */
    native void addOnedV1Binarized(long instanceId, int threshold);

    native void onedCode128LminFilterOn(long instanceId);

    native void onedCode128LminFilterOff(long instanceId);

    /**
     * Called only through getVersion, which guarantees a live handle.
     */
    native String getQRSDKVersion(long instanceId);

    /**
     * Receives the raw rotation value from setCameraRotate.
     */
    native void cameraRotate(long instanceId, int rotate);

    native void debugLogOn(long instanceId);

    native void qrDetectOn(long instanceId);
    native void qrDetectOff(long instanceId);
    native void perfLogOn(long instanceId);

    native void perfLogOff(long instanceId);
    native void setDecodeResultFilterItem(long instanceId, String item);
    native void decodeResultFilterOn(long instanceId);
    native void decodeResultFilterOff(long instanceId);
    /**
     * Receives the count from setDecodelimits without validation.
     */
    native void decodeTimesLimit(long instanceId, int limit);
    native void setXnnEdgeExpandFactor(long instanceId, float param);
    native void decodeResultFilterByBlackOn(long instanceId);
    native void decodeResultFilterByBlackOff(long instanceId);
    native void debugLogOff(long instanceId);

    native void saveImgOn(long instanceId);

    native void saveImgOff(long instanceId);

    native void onedV1FirstOn(long instanceId);

    native void onedV1FirstOff(long instanceId);

    native void qrDecodeUseOrgImgOn(long instanceId);

    native void qrDecodeUseOrgImgOff(long instanceId);

    native void qrPDF14On(long instanceId);

    native void qrPDF14Off(long instanceId);

    native void onedOcrOn(long instanceId);

    native void onedOcrOff(long instanceId);

    native void multiCodeOn(long instanceId);

    native void multiCodeOff(long instanceId);

    native void xnnDetectOn(long instanceId);

    native void xnnDetectOff(long instanceId);

    native void motionDetectOn(long instanceId);

    native void motionDetectOff(long instanceId);

    native void onedDetectEdgeExpandOn(long instanceId);

    native void onedDetectEdgeExpandOff(long instanceId);

    native void setCnnMaxTryNums(long instanceId, int maxTryNums);

    native void onedOcrCheckOn(long instanceId);

    native void onedOcrCheckOff(long instanceId);

    native void onedBarPixelScaleOn(long instanceId);

    native void onedBarPixelScaleOff(long instanceId);

    native void onedMultiScaleOn(long instanceId);

    native void onedMultiScaleOff(long instanceId);

    native void onedMultiBinarizerOn(long instanceId);

    native void onedMultiBinarizerOff(long instanceId);

    native void onedResultForceVerifyOn(long instanceId);

    native void onedResultForceVerifyOff(long instanceId);

    /**
     * Receives the count from setMultiCodeDecodeOnedRects.
     */
    native void setMultiCodeDecodeRects(long instanceId, int rects);

    /**
     * Receives the score from setMotionScore.
     */
    native void motionScore(long instanceId, int degree);

    native void contrastEnhanceOn(long instanceId);

    native void contrastEnhanceOff(long instanceId);

    native void setOnedCnnSegWidth(long instanceId, int width);

    native void onedOcrImgMirrorOn(long instanceId);

    native void onedOcrImgMirrorOff(long instanceId);

    native void execQrBenchmarkMode(long instanceId);

    native void execQrBenchmarkLightMode(long instanceId);

    /**
     * 检测模式
     */
    public enum DetectMode {
        /**
         * These indices match the detectedStatus values that getDetectMode switches on. ALL's own
         * index is 8, but getDetectMode also returns ALL for any other positive status outside 1
         * to 4.
         */
        NA(0, "检测失败"),
        NORMAL_QR(1, "qr检测模块-检测到二维码"),
        XNN_QR(2, "XNN检测模块-检测到二维码"),
        XNN_NORMAL_QR(3, "qr和XNN检测模块-检测到二维码"),
        ONED(4, "检测到一维码"),
        ALL(8, "检测到一维码和二维码");
        /**
         * Mutable through setIndex, and because enum constants are singletons the change affects
         * every user in the process.
         */
        private int index;
        private String name;

        DetectMode(int index, String name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Changing NA's index moves the lower bound that getDetectMode uses. The switch cases are
         * literals and do not follow such changes.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Scans the constants in declaration order and returns the first match. If setIndex has
         * created duplicate indices, the earlier constant wins; an index with no match returns
         * "Unknown mode!".
         */
        public static String getNameByIndex(int index) {
            for (DetectMode c : DetectMode.values()) {
                if (c.getIndex() == index) {
                    return c.getName();
                }
            }
            return "Unknown mode!";
        }
    }
    /**
     * 识别模式
     */
    public enum WorkMode {
        /**
         * getIndex of these constants is what the decode methods pass to native code as qrRoi.
         */
        QR(0, "二维码模式"),
        ONED(1, "一维码模式"),
        ALL_ONED_FIRST(2, "一维码优先模式"),
        ALL_QR_FIRST(3, "二维码优先模式");

        private int index;
        private String name;

        WorkMode(int index, String name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Changing a WorkMode index changes the value every later decode call sends to native
         * code.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * First-match lookup in declaration order, returning "Unknown mode!" when nothing matches.
         */
        public static String getNameByIndex(int index) {
            for (WorkMode c : WorkMode.values()) {
                if (c.getIndex() == index) {
                    return c.getName();
                }
            }
            return "Unknown mode!";
        }
    }

    /**
     * 敏感度等级
     */
    public enum SensitivityLevel {
        /**
         * The index is copied into result.sensitivityLevel. check() compares the constants
         * themselves, so the 0.1 and 0.05 limits do not depend on these numbers.
         */
        HIGH(0, "无限制"),
        NORMAL(1, "pitch或yaw偏转角度约小于60度"),
        LOW(2, "pitch或yaw偏转角度约小于30度");

        private int index;
        private String name;

        SensitivityLevel(int index, String name) {
            this.index = index;
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Changing the index alters only the value stored on results, not the filtering
         * thresholds.
         */
        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Same first-match scan, returning "Unknown Level!" when no constant has the index.
         */
        public static String getNameByIndex(int index) {
            for (SensitivityLevel c : SensitivityLevel.values()) {
                if (c.getIndex() == index) {
                    return c.getName();
                }
            }
            return "Unknown Level!";
        }
    }
}
