/*
 * Wraps a native QR and barcode engine behind a lazily created singleton. An initialize method
 * copies bundled model resources into the app's files directory. It then builds one or more engine
 * instances tuned by a device Profile, and can add a separate QR-presence detector, a
 * proximity-sensor reading and a worker thread for image backflow. Each decode call hands a frame
 * to an engine, then caches a JSON statistics string and an EvaluationResult for the getters. The
 * decode methods that use engine 0 also drive a T0/T1/T2 capture state machine whose downscaled
 * JPEGs go to a callback a limited number of times per day.
 */
package com.alipay.iot.mapp.innerscansdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.alipay.streammedia.qr.DetectRect;
import com.alipay.streammedia.qr.DetectRectResult;
import com.alipay.streammedia.qr.OnedExtraItemInfo;
import com.alipay.streammedia.qr.QRNativeEngineApi;
import com.alipay.streammedia.qr.QrDecodeResult;
import com.alipay.streammedia.qr.QrEngineConfig;
import com.alipay.streammedia.qr.QrExtraItemInfo;
import com.alipay.streammedia.qr.QrNativeException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getInstance and the initialize methods are synchronized; decoding, setters and getters read
 * and write the shared fields below without a lock, and the backflow caches are also written from
 * the worker thread.
 */
public class ScanSDK {

    private static final String TAG = "iot.mapp.innerscansdk";

    /**
     * Bit flags for 1D symbologies; a mode is the OR of the wanted flags and is passed as the
     * third argument of QrEngineConfig.Builder. Example: ONED_CODE39 | ONED_CODE128 = 16 | 32 =
     * 48.
     */
    public static final int ONED_EAN13     = 1 << 0;
    public static final int ONED_EAN8      = 1 << 1;
    public static final int ONED_UPCA      = 1 << 2;
    public static final int ONED_UPCE      = 1 << 3;
    public static final int ONED_CODE39    = 1 << 4;
    public static final int ONED_CODE128   = 1 << 5;

    /**
     * Per-profile 1D masks chosen in commonInit; this one and CAINIAO_ONED_MODE both equal 48.
     */
    private static final int F4_ONED_MODE       = ONED_CODE39 | ONED_CODE128;
    /**
     * A zero mask, so the F1 profile asks the engine for no 1D symbology unless an explicit mode
     * overrides it.
     */
    private static final int F1_ONED_MODE       = 0; //NOT USE ONED ALGORITHM,
    /**
     * 1 + 2 + 4 + 16 + 32 = 55: every flag above except ONED_UPCE.
     */
    private static final int RUYI_ONED_MODE     = ONED_EAN13 | ONED_EAN8 | ONED_UPCA | ONED_CODE39 | ONED_CODE128;
    private static final int CAINIAO_ONED_MODE  = ONED_CODE39 | ONED_CODE128;
    /**
     * Starting value of mOnedMode and the fixed mask every picDecode config uses; 4095 includes
     * every flag above.
     */
    private static final int ALL_ONED_MODE      = 4095;
    /**
     * Shared "not set" sentinel: used for the 1D mode, detect width and height, and instance count
     * in commonInit and CommonSetting.
     */
    private static final int INVALID_ONED       = -1;
    /**
     * Mask passed unchanged to the engine for Profile_Golf.
     */
    private static final int GOLF_ONED_MODE = 895;

    /**
     * Age limit of a lone T1 capture in milliseconds: processImageBackflow drops it after 45 000
     * ms when neither QR detect nor the proximity sensor is enabled.
     */
    private static final long MAX_IMAGE_BACKFLOW_TIMEOUT    = 45 * 1000; //回流图像策略liveTime最大时间, 45s
    /**
     * Key under which the set of past report timestamps, milliseconds written as decimal strings,
     * is stored.
     */
    private static final String SHARED_PREFERENCES_KEY       = "backflow_ts";  //存放各时间戳的key
    /**
     * Name of the private SharedPreferences file that holds that set.
     */
    private static final String SHARED_PREFERENCES_REPO_KEY = "scan_sdk_backflow"; //存放backflow时间戳的repo


    /**
     * Mirror of the last motion-detect switch applied to the engines, returned by
     * isEnableMotionDetect(); commonInit sets it per profile.
     */
    private boolean isEnableMotionDetect = false;

    /**
     * Overwritten by commonInit: first by the profile's case, then by an explicit 1D mode if one
     * is given.
     */
    private int mOnedMode = ALL_ONED_MODE;

    /**
     * Replaced by engine 0's version string at the end of commonInit and appended in
     * getSDKVersion().
     */
    private String mQrEngineVersion = "N/A";

    /* sdk profile */
    private Profile mProfile = null;
    /**
     * True only when commonInit received an OCR setting and obtained all five OCR files;
     * setOnedOCR does nothing while false.
     */
    private boolean mOCRMode = false;
    /**
     * True after an OCR init, then the last value that setOnedOCR applied to every engine.
     */
    private boolean mOCREnable = false;
    /**
     * Set only for the S001 and S002 profiles, which switch multi-code on during init.
     */
    private boolean mMultiCodeEnable = false;
    /**
     * True when commonInit was asked for more than one engine instance.
     */
    private boolean mMultiInstanceMode = false;

    /**
     * F1 and F4 set this false, which keeps the 1D model files out of every engine config even
     * though they are still copied.
     */
    private boolean mOnedEnhance = true;
    /* qr detect function */
    private boolean mQrDetectEnable = false;
    /* psensor distance */
    private boolean mPsensorEnable = false;
    /* image backflow */
    private boolean mImageBackflowEnable = false;

    /**
     * Set for the S001 and S002 profiles to pick the high variants of the 1D segmentation and Code
     * 128 one-by-one model resources.
     */
    private boolean mHighOnedModels = false;

    /**
     * Saved at the end of commonInit; backflowImages needs it to open SharedPreferences.
     */
    private Context mContext = null;
    // instance
    private static volatile ScanSDK sInstance = null;
    // for single and multi-instance
    private List<QRNativeEngineApi> qrNativeEngines = new ArrayList<QRNativeEngineApi>();
    // detect
    private QRNativeEngineApi qrDetectEngine = null;

    /**
     * Set as the last step of commonInit, so an exception anywhere during init leaves it false and
     * a later init call runs again.
     */
    private boolean isInited = false;

    /**
     * Cached by each decode method from its most recent frame and cleared to null when the engine
     * throws; getLastQrResultStat returns it.
     */
    private String lastQrResultStatistics = null;
    /**
     * Same lifecycle as the statistics string, returned by getLastQrResultEvaluation.
     */
    private EvaluationResult lastQrResultEvaluation = null;
    /**
     * Outcome of the latest qrdetect() call; processImageBackflow reads it as a fuse for T1
     * capture.
     */
    private boolean lastQrDetectResult = false;
    /**
     * Outcome of the latest distanceDetect() call, used the same way.
     */
    private boolean lastDistanceDetectResult = false;

    /**
     * Fractions of the frame area compared with the first detected box. For a 640x480 frame (307
     * 200 pixels), a box above 46 080 pixels is too close and one below 21 504 pixels is too far.
     */
    private static final double DEFAULT_TOO_CLOSE_RATIO = 0.15;
    private static final double DEFAULT_TOO_FAR_RATIO = 0.07;
    /**
     * Current ratios, changeable at run time and read on every decode.
     */
    private double mTooCloseRatio = DEFAULT_TOO_CLOSE_RATIO;
    private double mTooFarRatio = DEFAULT_TOO_FAR_RATIO;

    /**
     * Starts with the ImageBackflowConfig defaults; the worker thread reads its downscale and
     * quality when it compresses a capture.
     */
    private ImageBackflowConfig mImageBackflowConfig = new ImageBackflowConfig();
    private ImageBackflowCallback mImageBackflowCallback = null;
    /**
     * Created only when backflow is switched on; its single looper runs compression, cache
     * clearing and reporting in the order they were posted.
     */
    private HandlerThread mWorkerThread = null;
    private Handler mWorkerHandler = null;

    /**
     * T0 time handed in by setT0Timestamp and not yet consumed; zero means nothing is pending.
     */
    private long mSettingT0Timestamp = 0L;
    /**
     * JPEG bytes of the three captures; written and cleared only by runnables on the worker
     * thread.
     */
    private byte[] mImageCacheT0 = null;
    private byte[] mImageCacheT1 = null;
    private byte[] mImageCacheT2 = null;
    /**
     * Capture times in milliseconds, written on the decoding thread; zero means that capture has
     * not been taken. mT0Timestamp holds the caller-supplied value, not the capture time.
     */
    private long mT0Timestamp = 0L;
    private long mT1Timestamp = 0L;
    private long mT2Timestamp = 0L;
    /**
     * Set to the time of the last recognized frame handled by backflow; failed frames within
     * backflowTriggerInterval seconds of it are ignored.
     */
    private long mLastImageBackflowTriggerTimestamp = 0L;

    /**
     * Proximity reading used as the "near" threshold; -1 means unknown, and distanceDetect returns
     * false while it is negative.
     */
    private int mPsensorCalibrationValue = -1;

    /**
     * Sysfs nodes of a proximity sensor driver: init writes "1" to the enable node and reads the
     * calibration threshold from nvvalue, and distanceDetect reads the current value from ps.
     */
    private static final String PSS1PO_CALI_ENABLE = "/sys/bus/platform/drivers/als_ps/ltr507_ps_enable";
    private static final String PSS1PO_CALI_VALUE = "/sys/bus/platform/drivers/als_ps/ps";
    private static final String PSS1PO_CALL_RESULT = "/sys/bus/platform/drivers/als_ps/nvvalue";
    private static final String PSS1PO_CLOSE_TO_STATE = "/sys/bus/platform/drivers/als_ps/psstatus";

    static {
        try {
            // Any Throwable, including UnsatisfiedLinkError, is swallowed, so loading this class
            // never fails here.
            System.loadLibrary("xnn");
        } catch (Throwable throwable) {
        }
    }

    /**
     * model file paths
     */
    private String mModelFilePath;
    /**
     * Each path is set only after its resource was copied; picDecode builds its config from
     * whichever of these paths are non-null.
     */
    private String mOnedSegmentationModelFilePath;
    private String mOnedCode128WholeClaModelFilePath;
    private String mOnedCode128OneByOneClaModelFilePath;
    private String mOnedEan13WholdClassifyFilePath;
    private String mOnedEan13OneByOneClaFilePath;

    /**
     * Filled only when an OCR setting was given to commonInit; while they stay null, picDecode
     * leaves OCR out.
     */
    private String mOcrModelFilePath;
    private String mOcrRecModelFilePath;
    private String mOcrLexFilePath;
    private String mOcrConfigFilePath;
    private String mOcrTransformFilePath;

    /**
     * Lazily creates the single instance; synchronized on the class so concurrent first calls
     * share one object.
     */
    public synchronized static ScanSDK getInstance() {
        if (sInstance != null) {
            return sInstance;
        } else {
            sInstance = new ScanSDK();
            return sInstance;
        }
    }

    /**
     * Replaces destPath with the full contents of is, copying in 4 KB chunks. Both streams are
     * closed by try-with-resources even when reading or writing throws, and the IOException
     * reaches the caller, which aborts commonInit.
     */
    private void copyModelFile(String destPath, InputStream is)
            throws IOException {
        File file = new File(destPath);
        if (file.exists())
            file.delete();
        // Naming an existing variable as a resource needs Java 9 or later, and is must stay
        // effectively final.
        try (is; FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int bytesWrite;
            while ((bytesWrite = is.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesWrite);
            }
            fos.flush();
        }
    }

    /**
     * Writes value to a device node; failures are only logged, so init carries on even if the
     * sensor could not be enabled.
     */
    private void writeDevNode(String nodePath, String value) {
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(nodePath))) {
            bw.write(value);
        } catch (IOException e) {
            Log.e(TAG, "writeDevNode exp: " + e.getMessage());
        }
    }

    /**
     * Returns the first line of a device node, trimmed. An IOException yields "-1", which callers
     * parse to a negative number and treat as unavailable.
     */
    private String getDevNodeValue(String nodePath) {
        try (FileReader fr = new FileReader(nodePath)) {
            BufferedReader br = new BufferedReader(fr, 32);
            String line = br.readLine();
            return line.trim();
        } catch (IOException e) {
            Log.e(TAG, "getDevNodeValue exp: " + e.getMessage());
            return "-1";
        }
    }

    /**
     * Does all setup in a fixed order: native libraries, profile defaults, model copies, engine
     * creation, the optional detector, sensor and worker thread, per-profile engine tuning, and
     * finally the state that marks the SDK ready. detectW, detectH, onedModeCfg and instanceCount
     * use -1 for "not set". All engine instances get identical configuration.
     */
    private void commonInit(Context context, Profile profile, OCRSetting ocrSetting, int onedModeCfg,
                            int detectW, int detectH, int instanceCount, boolean qrDetectOn, String qrDetectModelPath,
                            boolean psensorOn, boolean imageBackflowOn) throws QrNativeException, IOException {
        // A repeated call after a successful init returns at once and keeps the earlier settings.
        if (isInited) {
            return;
        }
        Log.d(TAG, "qr module init.");
        // Native libraries are loaded before any QRNativeEngineApi is constructed below.
        QRNativeEngineApi.loadLibrariesOnce(null);
        QRNativeEngineApi.setAppSignCheck(null);

        // Fixed destination shared by all profiles; the copy overwrites any file already there.
        String modelFilePath = context.getFilesDir().getAbsolutePath() + File.separator + "qrcode_model.xnntflite";

        InputStream modelInput = null;
        int width = detectW, height = detectH;

        // A null profile falls back to F1, and the rest of init uses that value, including the
        // stored mProfile.
        if (profile == null) {
            profile = Profile.Profile_Camera_F1;
        }

        // Each case picks the QR model resource, a default detect size and a 1D mask. The size is
        // replaced only when both detectW and detectH differ from -1, so F1 with 800 and -1 keeps
        // 720x540. Profile_Lazada_720P and Profile_Lazada_1080P match no case: no QR model is
        // opened, and width, height and mOnedMode keep their values from before the switch.
        switch (profile) {
            case Profile_Camera_F1: {
                modelInput = context.getResources().openRawResource(R.raw.qr4_int8);
                width = 720;
                height = 540;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = F1_ONED_MODE;
                // F1 and F4 also turn off mOnedEnhance, so their engines are built without the 1D
                // models.
                mOnedEnhance = false;
                break;
            }
            case Profile_Camera_F4: {
                modelInput = context.getResources().openRawResource(R.raw.qr4_int8);
                width = 960;
                height = 540;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = F4_ONED_MODE;
                mOnedEnhance = false;
                break;
            }
            case Profile_Xinkaipu: {
                modelInput = context.getResources().openRawResource(R.raw.qr4_int8);
                width = 640;
                height = 480;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = RUYI_ONED_MODE;
                break;
            }
            case Profile_Ruyi_Low: {
                modelInput = context.getResources().openRawResource(R.raw.qr_ruyi_240_160);
                width = 640;
                height = 480;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = RUYI_ONED_MODE;
                break;
            }
            case Profile_Ruyi_High: {
                modelInput = context.getResources().openRawResource(R.raw.qr_ruyi_240_160);
                width = 720;
                height = 540;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = RUYI_ONED_MODE;
                break;
            }
            case Profile_Ruyi_800x600: {
                modelInput = context.getResources().openRawResource(R.raw.qr_ruyi_240_160);
                width = 400;
                height = 300;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = RUYI_ONED_MODE;
                break;
            }
            case Profile_Cainiao_1080P: {
                modelInput = context.getResources().openRawResource(R.raw.qr4_int8);
                width = 960;
                height = 540;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = CAINIAO_ONED_MODE;
                break;
            }
            case Profile_Cainiao_720P: {
                modelInput = context.getResources().openRawResource(R.raw.qr4_int8);
                width = 640;
                height = 360;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = CAINIAO_ONED_MODE;
                break;
            }
            case Profile_Other_720P: {
                modelInput = context.getResources().openRawResource(R.raw.qr4_int8);
                width = 640;
                height = 360;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = ALL_ONED_MODE;
                break;
            }
            case Profile_Other_1080P: {
                modelInput = context.getResources().openRawResource(R.raw.qr4_int8);
                width = 960;
                height = 540;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = ALL_ONED_MODE;
                break;
            }
            case Profile_Cainiao_S002: {
                // The S002 and S001 cases also select the high 1D model variants through
                // mHighOnedModels.
                width = 1638;
                height = 1228;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = CAINIAO_ONED_MODE;
                mHighOnedModels = true;
                modelInput = context.getResources().openRawResource(R.raw.qr4_int8);
                break;
            }
            case Profile_Cainiao_S001: {
                width = 1024;
                height = 683;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = CAINIAO_ONED_MODE;
                mHighOnedModels = true;
                modelInput = context.getResources().openRawResource(R.raw.qr4_int8);
                break;
            }
            case Profile_Golf: {
                modelInput = context.getResources().openRawResource(R.raw.qr4_int8);
                width = 1296;
                height = 972;
                if (detectW != INVALID_ONED && detectH != INVALID_ONED) {
                    width = detectW;
                    height = detectH;
                }
                mOnedMode = GOLF_ONED_MODE;
                break;
            }
        }

        // Applied after the switch so an explicit mode always wins; for example ONED_EAN13 |
        // ONED_CODE128 = 33 replaces a profile's 48.
        if (onedModeCfg != INVALID_ONED) {
            mOnedMode = onedModeCfg;
        }

        // mModelFilePath stays null when no QR resource was opened; picDecode later passes it on
        // as it is.
        if (modelInput != null) {
            mModelFilePath = modelFilePath;
            copyModelFile(modelFilePath, modelInput);
        }

        // The five 1D models are copied for every profile; bInitOnedModels records whether each
        // stream was obtained and, together with mOnedEnhance, decides whether engines get them.
        String onedModelPath = context.getFilesDir().getAbsolutePath()+ File.separator + "oned_segmentation.xnntflite";
        InputStream onedModel;
        boolean bInitOnedModels = true;
        // High variants replace only the segmentation and the Code 128 one-by-one models; the
        // other 1D models have a single version.
        if (mHighOnedModels) {
            onedModel = context.getResources().openRawResource(R.raw.oned_segmentation_high);
        } else {
            onedModel = context.getResources().openRawResource(R.raw.oned_segmentation);
        }

        if (onedModel != null) {
            mOnedSegmentationModelFilePath = onedModelPath;
            copyModelFile(onedModelPath, onedModel);
        } else {
            bInitOnedModels = false;
        }

        String onedCode128WholeClaPath = context.getFilesDir().getAbsolutePath()+ File.separator + "oned_code128_whole_cla.xnntflite";
        onedModel = context.getResources().openRawResource(R.raw.oned_code128_whole_classify);
        if (onedModel != null) {
            mOnedCode128WholeClaModelFilePath = onedCode128WholeClaPath;
            copyModelFile(onedCode128WholeClaPath, onedModel);
        } else {
            bInitOnedModels = false;
        }

        String onedCode128OneByOneClaPath = context.getFilesDir().getAbsolutePath()+ File.separator + "oned_code128_one_by_one_cla.xnntflite";
        if (mHighOnedModels) {
            onedModel = context.getResources().openRawResource(R.raw.oned_code128_one_by_one_classify_high);
        } else {
            onedModel = context.getResources().openRawResource(R.raw.oned_code128_one_by_one_classify);
        }
        if (onedModel != null) {
            mOnedCode128OneByOneClaModelFilePath = onedCode128OneByOneClaPath;
            copyModelFile(onedCode128OneByOneClaPath, onedModel);
        } else {
            bInitOnedModels = false;
        }

        String onedEan13WholeClaPath = context.getFilesDir().getAbsolutePath() + File.separator + "oned_ean13_whole_classify.xnntflite";
        onedModel = context.getResources().openRawResource(R.raw.oned_ean13_whole_classify);
        if (onedModel != null) {
            mOnedEan13WholdClassifyFilePath = onedEan13WholeClaPath;
            copyModelFile(onedEan13WholeClaPath, onedModel);
        } else {
            bInitOnedModels = false;
        }

        String onedEan13OneByOneClaPath = context.getFilesDir().getAbsolutePath() + File.separator + "oned_ean13_one_by_one_classify.xnntflite";
        onedModel = context.getResources().openRawResource(R.raw.oned_ean13_one_by_one_classify);
        if (onedModel != null) {
            mOnedEan13OneByOneClaFilePath = onedEan13OneByOneClaPath;
            copyModelFile(onedEan13OneByOneClaPath, onedModel);
        } else {
            bInitOnedModels = false;
        }

        InputStream ocrModel;
        // With an OCR setting, five OCR files are copied. Their paths are stored one by one, so a
        // partial copy still leaves some of them recorded.
        if (ocrSetting != null) { //if ocr

            String ocrModelFilePath = context.getFilesDir().getAbsolutePath() + File.separator + "1_ocr_model.xnntflite";
            boolean bInitOcrModels = true;
            ocrModel = context.getResources().openRawResource(R.raw.dct_1);
            if (ocrModel != null) {
                mOcrModelFilePath = ocrModelFilePath;
                copyModelFile(ocrModelFilePath, ocrModel);
            } else {
                bInitOcrModels = false;
            }

            String ocrRecModelFilePath = context.getFilesDir().getAbsolutePath() + File.separator + "2_ocr_rec_model.xnntflite";
            ocrModel = context.getResources().openRawResource(R.raw.rec_2);
            if (ocrModel != null) {
                mOcrRecModelFilePath = ocrRecModelFilePath;
                copyModelFile(ocrRecModelFilePath, ocrModel);
            } else {
                bInitOcrModels = false;
            }

            String ocrLexFilePath = context.getFilesDir().getAbsolutePath() + File.separator + "3_lexicon.txt";
            ocrModel = context.getResources().openRawResource(R.raw.lexicon_3);
            if (ocrModel != null) {
                mOcrLexFilePath = ocrLexFilePath;
                copyModelFile(ocrLexFilePath, ocrModel);
            } else {
                bInitOcrModels = false;
            }

            String ocrConfigFilePath = context.getFilesDir().getAbsolutePath() + File.separator + "4_config.json";
            ocrModel = context.getResources().openRawResource(R.raw.config_4);
            if (ocrModel != null) {
                mOcrConfigFilePath = ocrConfigFilePath;
                copyModelFile(ocrConfigFilePath, ocrModel);
            } else {
                bInitOcrModels = false;
            }

            String ocrTransformFilePath = context.getFilesDir().getAbsolutePath() + File.separator + "5_transform_gray.xnntflite";
            ocrModel = context.getResources().openRawResource(R.raw.transform_gray3_5);
            if (ocrModel != null) {
                mOcrTransformFilePath = ocrTransformFilePath;
                copyModelFile(ocrTransformFilePath, ocrModel);
            } else {
                bInitOcrModels = false;
            }

            // With all OCR files present, each engine's config gets the OCR files in place of
            // setQrModelFile, and the engine is given the OCR camera rotation after initEngine.
            // Math.max makes an unset (-1) or zero instanceCount build one engine.
            if (bInitOcrModels) {
                int instanceCnt = Math.max(1, instanceCount);

                // 1D models are added only when all were obtained and the profile kept
                // mOnedEnhance true, which excludes F1 and F4.
                if (bInitOnedModels && mOnedEnhance) { //init with oned
                    for (int i = 0; i < instanceCnt; i++) {
                        QRNativeEngineApi qrNativeEngine = new QRNativeEngineApi();
                        qrNativeEngines.add(qrNativeEngine);
                        QrEngineConfig config = new QrEngineConfig.Builder(width, height, mOnedMode).
                                setOcrModelFiles(ocrModelFilePath, ocrRecModelFilePath, ocrLexFilePath, ocrConfigFilePath, ocrTransformFilePath).
                                setOnedModelFile(onedModelPath, onedCode128WholeClaPath, onedCode128OneByOneClaPath,
                                        onedEan13WholeClaPath, onedEan13OneByOneClaPath).
                                build();
                        qrNativeEngine.initEngine(config);
                        qrNativeEngine.setCameraRotate(ocrSetting.cameraRotate);
                    }
                } else { //init without oned
                    for (int i = 0; i < instanceCnt; i++) {
                        QRNativeEngineApi qrNativeEngine = new QRNativeEngineApi();
                        qrNativeEngines.add(qrNativeEngine);
                        QrEngineConfig config = new QrEngineConfig.Builder(width, height, mOnedMode).
                                setOcrModelFiles(ocrModelFilePath, ocrRecModelFilePath, ocrLexFilePath, ocrConfigFilePath, ocrTransformFilePath).
                                build();
                        qrNativeEngine.initEngine(config);
                        qrNativeEngine.setCameraRotate(ocrSetting.cameraRotate);
                    }
                }
                // Enables setOnedOCR and records OCR as on.
                mOCRMode = true;
                mOCREnable = true;
            } else { //ocr models unavailable
                int instanceCnt = Math.max(1, instanceCount);
                if (bInitOnedModels && mOnedEnhance) { //init with oned
                    for (int i = 0; i < instanceCnt; i++) {
                        QRNativeEngineApi qrNativeEngine = new QRNativeEngineApi();
                        qrNativeEngines.add(qrNativeEngine);
                        QrEngineConfig config = new QrEngineConfig.Builder(width, height, mOnedMode).
                                setQrModelFile(modelFilePath).
                                setOnedModelFile(onedModelPath, onedCode128WholeClaPath, onedCode128OneByOneClaPath,
                                        onedEan13WholeClaPath, onedEan13OneByOneClaPath).
                                build();
                        qrNativeEngine.initEngine(config);
                    }
                } else { //init without oned
                    for (int i = 0; i < instanceCnt; i++) {
                        QRNativeEngineApi qrNativeEngine = new QRNativeEngineApi();
                        qrNativeEngines.add(qrNativeEngine);
                        QrEngineConfig config = new QrEngineConfig.Builder(width, height, mOnedMode).
                                setQrModelFile(modelFilePath).build();
                        qrNativeEngine.initEngine(config);
                    }
                }
            }
        } else { //if not ocr
            // No OCR setting: one or more engines are built with the QR model, plus the 1D models
            // under the same condition as above.
            int instanceCnt = Math.max(1, instanceCount);
            if (bInitOnedModels && mOnedEnhance) { //init with oned
                for (int i = 0; i < instanceCnt; i++) {
                    QRNativeEngineApi qrNativeEngine = new QRNativeEngineApi();
                    qrNativeEngines.add(qrNativeEngine);
                    QrEngineConfig config = new QrEngineConfig.Builder(width, height, mOnedMode).
                            setQrModelFile(modelFilePath).
                            setOnedModelFile(onedModelPath, onedCode128WholeClaPath, onedCode128OneByOneClaPath,
                                    onedEan13WholeClaPath, onedEan13OneByOneClaPath).
                            build();
                    qrNativeEngine.initEngine(config);
                }
            } else { //init without oned
                for (int i = 0; i < instanceCnt; i++) {
                    QRNativeEngineApi qrNativeEngine = new QRNativeEngineApi();
                    qrNativeEngines.add(qrNativeEngine);
                    QrEngineConfig config = new QrEngineConfig.Builder(width, height, mOnedMode).
                            setQrModelFile(modelFilePath).build();
                    qrNativeEngine.initEngine(config);
                }
            }
        }

        // The detector is a separate engine. A caller's model path is used only if it is non-empty
        // and names an existing file; otherwise the bundled default is copied to the files
        // directory and used.
        if (qrDetectOn) { //if qr detect
            qrDetectEngine = new QRNativeEngineApi();
            boolean valid = false;
            if (!TextUtils.isEmpty(qrDetectModelPath)) {
                valid = new File(qrDetectModelPath).exists();
            }
            if (!valid) {
                qrDetectModelPath = context.getFilesDir().getAbsolutePath() + File.separator + "qr_detect_model.xnntflite";
                ocrModel = context.getResources().openRawResource(R.raw.clf_code_rgb_defualt_1_0);
                if (ocrModel != null) {
                    copyModelFile(qrDetectModelPath, ocrModel);
                }
            }
            qrDetectEngine.initQrDetect(qrDetectModelPath);
            mQrDetectEnable = true;
        }

        // The sensor is enabled before its calibration is read. If the read or parse fails, the
        // calibration stays -1 and mPsensorEnable is still set, so distanceDetect then returns
        // false.
        if (psensorOn) {
            writeDevNode(PSS1PO_CALI_ENABLE, "1");
            try {
                mPsensorCalibrationValue = Integer.parseInt(getDevNodeValue(PSS1PO_CALL_RESULT));
            } catch (NumberFormatException e) {
                Log.e(TAG, "psensor calibration value parse exp: " + e.getMessage());
            }
            mPsensorEnable = true;
        }

        // One worker thread with its own looper serializes all backflow work; setImageBackflow can
        // create it later if it is skipped here.
        if (imageBackflowOn) {
            mWorkerThread = new HandlerThread("WorkerThread");
            mWorkerThread.start();
            mWorkerHandler = new Handler(mWorkerThread.getLooper());
            mImageBackflowEnable = true;
        }

        // Only counts above one mark multi-instance mode; the -1 default builds one engine and
        // leaves it false.
        if (instanceCount > 1) {
            mMultiInstanceMode = true;
        }
        //===========enhance  mode==================//
        if (profile == Profile.Profile_Ruyi_Low ||
                profile == Profile.Profile_Ruyi_High ||
                profile == Profile.Profile_Ruyi_800x600) {
            // The three Profile_Ruyi_* profiles turn on contrast enhancement and motion detection
            // on every engine.
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setContrastEnhanceOn();
                qrNativeEngine.setMotionDetectOn();
            }
            isEnableMotionDetect = true;
        }

        // F1 and F4 turn motion detection on for every engine; F4 gets no further tuning here.
        if ((profile == Profile.Profile_Camera_F4) ||
                (profile == Profile.Profile_Camera_F1 )) {

            if (profile == Profile.Profile_Camera_F4) {
                for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                }
            }

            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setMotionDetectOn();
            }
            isEnableMotionDetect = true;
        }

        // These profiles turn off motion detection and the engines' own QR detect. S001 and S002
        // also switch multi-code on and apply a fixed set of 1D tuning values, including a
        // segmentation width of 400 and at most 15 CNN tries.
        if (profile == Profile.Profile_Cainiao_720P ||
                profile == Profile.Profile_Cainiao_1080P || profile == Profile.Profile_Cainiao_S002 ||
                profile == Profile.Profile_Lazada_720P ||
                profile == Profile.Profile_Lazada_1080P || profile == Profile.Profile_Cainiao_S001) {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setMotionDetectOff();
                qrNativeEngine.setQrDetectOff();
            }

            if (profile == Profile.Profile_Cainiao_S002 || profile == Profile.Profile_Cainiao_S001) {
                // 1d settings
                for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                    qrNativeEngine.setMultiCodeOn();
                    qrNativeEngine.setOnedBarPixelScaleOn();
                    qrNativeEngine.setXnnDetectOff();
                    qrNativeEngine.setOnedDetectEdgeExpandOn();
                    qrNativeEngine.setOnedCnnSegmentationWidth(400);
                    qrNativeEngine.turnOnQrBenchmarkLightLMode();
                    qrNativeEngine.setOnedCnnMaxTryNums(15);
                }
                mMultiCodeEnable = true;
            }

            isEnableMotionDetect = false;
        }

        // golf
        if (profile == Profile.Profile_Golf) {
            // Golf tuning: no motion detection or engine QR detect, with 1D edge expansion, bar
            // pixel scaling and contrast enhancement on.
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setMotionDetectOff();
                qrNativeEngine.setQrDetectOff();
                qrNativeEngine.setOnedDetectEdgeExpandOn();
                qrNativeEngine.setOnedBarPixelScaleOn();
                qrNativeEngine.setContrastEnhanceOn();
            }
            isEnableMotionDetect = false;
        }

        // The two Other profiles turn on debug and performance logging, 1D OCR, multi-scale and
        // multi-binarizer 1D decoding, and turn motion detection and engine QR detect off.
        if ((profile == Profile.Profile_Other_720P) ||
                (profile == Profile.Profile_Other_1080P)) {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setContrastEnhanceOn();
                qrNativeEngine.setDebugOn();
                qrNativeEngine.setPerfOn();
                qrNativeEngine.setOnedOcrOn();
                qrNativeEngine.setOnedDetectEdgeExpandOn();
                qrNativeEngine.setOnedMultiScaleOn();
                qrNativeEngine.setOnedMultiBinarizerOn();
                qrNativeEngine.setQrDetectOff();
                qrNativeEngine.setMotionDetectOff();
            }
            isEnableMotionDetect = false;
        }

        // The possibly defaulted profile is stored; generateQrResultEvaluation receives it on
        // every decode.
        mProfile = profile;
        mContext = context;

        // At least one engine exists here because instanceCnt is never below one, so index 0 is
        // present.
        mQrEngineVersion = qrNativeEngines.get(0).getVersion();
        // Reached only after every step above succeeded.
        isInited = true;
        Log.d(TAG, "qr module init.");
    }

    /**
     * Initializes with OCR and every other option at its default; passing an OCR setting is what
     * makes commonInit copy the OCR models.
     */
    public synchronized void initializeWithOCR(Context context, Profile profile, OCRSetting ocrSetting)
            throws QrNativeException, IOException {
        commonInit(context, profile, ocrSetting, INVALID_ONED, INVALID_ONED, INVALID_ONED, INVALID_ONED,
                false, null, false, false);
    }

    /**
     * Plain init: profile defaults, one engine, and no OCR, detector, sensor or backflow.
     */
    public synchronized void initialize(Context context, Profile profile) throws QrNativeException, IOException {
        commonInit(context, profile, null, INVALID_ONED, INVALID_ONED, INVALID_ONED, INVALID_ONED,
                false, null, false, false);
    }


    /**
     * Like initialize, but with an explicit 1D mask that overrides the profile's; passing -1 keeps
     * the profile's mask.
     */
    public synchronized void initializeWithOnedMode(Context context, Profile profile, int onedMode) throws QrNativeException, IOException {
        commonInit(context, profile, null, onedMode, INVALID_ONED, INVALID_ONED, INVALID_ONED,
                false, null, false, false);
    }

    /**
     * Combines the OCR variant with an explicit 1D mask.
     */
    public synchronized void initializeWithOCRAndOnedMode(Context context, Profile profile, OCRSetting ocrSetting, int onedMode) throws QrNativeException, IOException {
        commonInit(context, profile, ocrSetting, onedMode, INVALID_ONED, INVALID_ONED, INVALID_ONED,
                false, null, false, false);
    }

    /**
     * Unpacks a CommonSetting, turning ocrOn into an OCRSetting with its cameraRotate. A null
     * setting behaves like initialize.
     */
    public synchronized void initializeWithCommonSetting(Context context, Profile profile, CommonSetting commonSetting)
            throws QrNativeException, IOException {
        if (commonSetting != null) {
            commonInit(context, profile, commonSetting.ocrOn ? new OCRSetting(commonSetting.cameraRotate) : null,
                    commonSetting.onedMode, commonSetting.detectW, commonSetting.detectH,
                    commonSetting.instanceCount, commonSetting.qrDetectOn, commonSetting.qrDetectModel,
                    commonSetting.psensorOn, commonSetting.imageBackflowOn);
        } else {
            commonInit(context, profile, null, INVALID_ONED, INVALID_ONED, INVALID_ONED, INVALID_ONED,
                    false, null, false, false);
        }
    }

    /**
     * Classifies a decode result in this order: a valid result is Completed; recognized but
     * sensitivity-filtered is Incomplete; unrecognized with a usable first detect box is
     * Partial_Completed with a distance hint and the box; anything else, including null input, is
     * Incomplete. Only Completed results for Profile_Cainiao_720P and Profile_Cainiao_1080P carry
     * the frame bytes.
     */
    private static EvaluationResult generateQrResultEvaluation(
            QRNativeEngineApi qrNativeEngine, QrDecodeResult result, int width, int height,
            double tooCloseRatio, double tooFarRatio, Profile profile, byte[] frame) {
        do {
            if ((result == null) || (qrNativeEngine == null)) {
                break;
            }

            // Because this branch returns, the following if behaves as an else-if.
            if (result.resultIsValid()) {
                // Only these two profiles get the frame attached, and only as a reference to the
                // caller's array.
                if ((profile == Profile.Profile_Cainiao_720P) || ((profile == Profile.Profile_Cainiao_1080P))) {
                    return new EvaluationResult(Integrity.Result_Completed, null, null, frame);
                }
                return new EvaluationResult(Integrity.Result_Completed, null, null, null);
            } if (result.isRecognized() && result.isSensitivityFilter()) {
                return new EvaluationResult(Integrity.Result_Incomplete, null, null, null);
            } else if (!result.isRecognized()) {
                // check if we need try more for failure
                QRNativeEngineApi.DetectMode mode = qrNativeEngine.getDetectMode(result);
                // For F1, a failed frame is examined further only when the engine reports ONED or
                // ALL detect mode; any other mode ends as Incomplete.
                if (profile == Profile.Profile_Camera_F1 &&
                        ((mode != QRNativeEngineApi.DetectMode.ONED) && (mode != QRNativeEngineApi.DetectMode.ALL))) {
                    break;
                }
                // Only the first detected box is used; an empty list or a box with zero width or
                // height ends as Incomplete.
                List<DetectRectResult> listResult = result.getDetectRect();
                if ((listResult == null) || (listResult.size() <= 0)) {
                    break;
                }
                DetectRectResult detectRectZxingResult = listResult.get(0);
                if ((detectRectZxingResult == null) || (detectRectZxingResult.rect.w == 0) || (detectRectZxingResult.rect.h == 0)) {
                    break;
                }
                DetectRect detectRect = detectRectZxingResult.rect;
                DistanceHint discHint = null;
                // For 640x480 and the default ratios, a 250x200 box (50 000) is too close, a
                // 100x100 box (10 000) is too far, and a 150x150 box (22 500) gets a null hint.
                double detectArea = (detectRect.w * detectRect.h);
                double screenArea = width * height;
                // Too close is tested first, so if tooClose is set below tooFar, a box above both
                // thresholds gets Hint_Too_Close.
                if (detectArea > (tooCloseRatio * screenArea)) {
                    discHint = DistanceHint.Hint_Too_Close;
                } else if (detectArea < (tooFarRatio * screenArea)) {
                    discHint = DistanceHint.Hint_Too_Far;
                }
                // The engine's x, y, w, h become a Rect of left, top, right, bottom.
                return new EvaluationResult(Integrity.Result_Partial_Completed, discHint, new Rect(detectRect.x, detectRect.y, detectRect.x + detectRect.w, detectRect.y + detectRect.h), null);
            }
        } while (false);
        return new EvaluationResult(Integrity.Result_Incomplete, null, null, null);
    }

    /**
     * Not validated; the new value applies from the next decode's evaluation.
     */
    public void setTooCloseRatio(double ratio) {
        mTooCloseRatio = ratio;
    }

    public void setTooFarRatio(double ratio) {
        mTooFarRatio = ratio;
    }

    public double getTooCloseRatio() {
        return mTooCloseRatio;
    }

    public double getTooFarRatio() {
        return mTooFarRatio;
    }


    /**
     * Switches debug and performance logging on every engine together. A QrNativeException from
     * one engine stops the loop, and engines before it stay switched.
     */
    public void setLog(boolean enable) {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                if (enable) {
                    qrNativeEngine.setDebugOn();
                    qrNativeEngine.setPerfOn();
                } else {
                    qrNativeEngine.setDebugOff();
                    qrNativeEngine.setPerfOff();
                }
            }
        } catch (QrNativeException e) {
            Log.e(TAG, "set log exp: " + e.getMessage());
        }
    }

    /**
     * Turning on creates the worker thread if init did not; turning off only stops new captures,
     * and the thread keeps running. The flag becomes true only together with an existing handler,
     * which processImageBackflow relies on.
     */
    public void setImageBackflow(boolean isOn) {
        if (isInited) {
            mImageBackflowEnable = isOn;
            if (isOn && ((mWorkerThread == null) && (mWorkerHandler == null))) {
                mWorkerThread = new HandlerThread("WorkerThread");
                mWorkerThread.start();
                mWorkerHandler = new Handler(mWorkerThread.getLooper());
            }
        }
    }

    /**
     * Stores the caller's object itself, so later changes to it take effect on the next capture; a
     * null config is ignored.
     */
    public void setImageBackflowConfig(ImageBackflowConfig config) {
        if (isInited && config != null) {
            mImageBackflowConfig = config;
        }
    }

    /**
     * Returns a copy, so editing it changes nothing until it is passed back to
     * setImageBackflowConfig; returns null before init.
     */
    public ImageBackflowConfig getImageBackflowConfig() {
        if (isInited) {
            return new ImageBackflowConfig(mImageBackflowConfig);
        } else {
            return null;
        }
    }

    /**
     * The callback is invoked on the worker thread from backflowImages; with null, captures and
     * the daily report record still happen but nothing is delivered.
     */
    public void setImageBackflowCallback(ImageBackflowCallback callback) {
        if (isInited) {
            mImageBackflowCallback = callback;
        }
    }

    /**
     * Only allowed when init set OCR mode; mOCREnable is updated only if every engine accepted the
     * change.
     */
    public void setOnedOCR(boolean isOn){
        if ((!isInited) || (qrNativeEngines.size() == 0) || (!mOCRMode)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                if (isOn) {
                    qrNativeEngine.setOnedOcrOn();
                } else {
                    qrNativeEngine.setOnedOcrOff();
                }
            }
            mOCREnable = isOn;
        } catch (QrNativeException e) {
            Log.e(TAG, "set oned ocr exp: " + e.getMessage());
        }
    }

    /**
     * Turns multi-code decoding on or off for every engine, with the same stop-on-exception
     * behaviour as setLog.
     */
    public void setMultiCodeOn(boolean enable) {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                if (enable) {
                    qrNativeEngine.setMultiCodeOn();
                } else {
                    qrNativeEngine.setMultiCodeOff();
                }
            }
        } catch (QrNativeException e) {
            Log.e(TAG, "set multi code exp: " + e.getMessage());
        }
    }

    /**
     * Passes the width to each engine without checking it; S001 and S002 set 400 at init.
     */
    public void setOnedCnnSegmentationWidth(int width) {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setOnedCnnSegmentationWidth(width);
            }
        } catch (QrNativeException e) {
            Log.e(TAG, "set oned cnn exp: " + e.getMessage());
        }
    }

    /**
     * isEnableMotionDetect is updated only when every engine accepted the call.
     */
    public void enableMotionDetect() {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setMotionDetectOn();
            }
            isEnableMotionDetect = true;
        } catch (QrNativeException e) {
            Log.e(TAG, "enable motion detect exp: " + e.getMessage());
        }
    }

    /**
     * Applies the Code 128 minimum filter switch to every engine; an engine exception is logged
     * and stops the loop.
     */
    public void enableOnedCode128LminFilter() {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setOnedCode128LminFilterOn();
            }
        } catch (QrNativeException e) {
            Log.e(TAG, "enable oned code 128L min filter exp: " + e.getMessage());
        }
    }

    public void disableOnedCode128LminFilter() {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setOnedCode128LminFilterOff();
            }
        } catch (QrNativeException e) {
            Log.e(TAG, "disable oned code 128L min filter exp: " + e.getMessage());
        }
    }

    /**
     * Switches the engines' own save-image option on for every engine.
     */
    public void enableSaveImg() {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setSaveImgOn();
            }
        } catch (QrNativeException e) {
            Log.e(TAG, "enable save img exp: " + e.getMessage());
        }
    }

    public void disableSaveImg() {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setSaveImgOff();
            }
        } catch (QrNativeException e) {
            Log.e(TAG, "disable save img exp: " + e.getMessage());
        }
    }

    /**
     * The motion-detect mirror turns false only when every engine accepted the call.
     */
    public void disableMotionDetect() {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setMotionDetectOff();
            }
            isEnableMotionDetect = false;
        } catch (QrNativeException e) {
            Log.e(TAG, "disable motion detect exp: " + e.getMessage());
        }
    }

    /**
     * The score is passed to every engine without checking it.
     */
    public void setMotionDetectScore(int score) {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.setMotionScore(score);
            }
        } catch (QrNativeException e) {
            Log.e(TAG, "set motion score exp: " + e.getMessage());
        }
    }

    /**
     * Turns benchmark mode on for every engine; S001 and S002 instead switch on a light variant
     * during init.
     */
    public void turnOnQrBenchmarkMode() {
        if ((!isInited) || (qrNativeEngines.size() == 0)) {
            return;
        }
        try {
            for (QRNativeEngineApi qrNativeEngine : qrNativeEngines) {
                qrNativeEngine.turnOnQrBenchmarkMode();
            }
        } catch (QrNativeException e) {
            Log.e(TAG, "turn on qr benchmark mode exp: " + e.getMessage());
        }
    }

    public boolean isEnableMotionDetect() {
        return isEnableMotionDetect;
    }

    /**
     * Builds a flat JSON summary of one result. Counts are summed over the QR and 1D extra info,
     * but per-code fields come only from the first item of each; missing items give zeros, -1 for
     * binarizerIndex and three zero rotates. Returns null for a null result or a JSONException.
     * Example: 2 QR codes detected with 1 decoded, plus 1 barcode detected and decoded, give
     * detectedNum 3 and decodedNum 2.
     */
    private static String generateQrResultStat(QrDecodeResult result, String ver) {
        do {
            if (result == null) {
                break;
            }
            try {
                JSONObject jsonObj = new JSONObject();
                QrExtraItemInfo qrItem = null;
                OnedExtraItemInfo onedItem = null;
                int detectSize = 0;
                int decodedNum = 0;

                if ((result.qrExtraInfo != null) && (result.qrExtraInfo.items != null) && (result.qrExtraInfo.items.size() > 0)) {
                    qrItem = result.qrExtraInfo.items.get(0);
                    detectSize += result.qrExtraInfo.detectedNum;
                    decodedNum += result.qrExtraInfo.decodedNum;
                }
                if ((result.onedExtraInfo != null) && (result.onedExtraInfo.items != null) && (result.onedExtraInfo.items.size() > 0)) {
                    onedItem = result.onedExtraInfo.items.get(0);
                    detectSize += result.onedExtraInfo.detectedNum;
                    decodedNum += result.onedExtraInfo.decodedNum;
                }

                // ver is omitted when empty; the callers here pass getSDKVersion(), which always
                // returns text.
                if (!TextUtils.isEmpty(ver)) {
                    jsonObj.put("ver", ver);
                }

                jsonObj.put("qrMode", result.qrMode);
                jsonObj.put("detectedStatus", result.detectedStatus);
                jsonObj.put("isRecognized", result.isRecognized);
                jsonObj.put("totalTime", result.totalTime);
                jsonObj.put("xnnTime", result.xnnTime);

                // qr
                jsonObj.put("dotsSize", (qrItem != null) ? qrItem.dotsSize : 0);
                jsonObj.put("pixelsPerDot", (qrItem != null) ? qrItem.pixelsPerDot : 0.0F);
                jsonObj.put("ecLevel", (qrItem != null) ? qrItem.ecLevel : 0);

                jsonObj.put("isSensitivityFilter", result.isSensitivityFilter);
                jsonObj.put("sensitivityLevel", result.sensitivityLevel);
                jsonObj.put("detectedNum", detectSize);
                jsonObj.put("decodedNum", decodedNum);

                //oned
                jsonObj.put("barPixels", (onedItem != null) ? onedItem.onedBarPixels : 0.0F);
                jsonObj.put("scaleFactor", (onedItem != null) ? onedItem.onedDecodeScaleFactor : 0.0F);
                jsonObj.put("rotate", (onedItem != null) ? onedItem.onedRotate : 0);
                jsonObj.put("binarizerIndex", (onedItem != null) ? onedItem.onedBinarizerIndex : -1);
                jsonObj.put("barType", (onedItem != null) ? onedItem.onedBarType : 0);

                jsonObj.put("qrDetectToDecodeCostTime", result.qrDetectToDecodeCostTime);
                jsonObj.put("qrMotionToDetectCostTime", result.qrMotionToDetectCostTime);
                jsonObj.put("qrDetectToDecodeCostFrames", result.qrDetectToDecodeCostFrames);
                jsonObj.put("qrMotionToDetectCostFrames", result.qrMotionToDetectCostFrames);

                // The rotates array takes its length from the engine's item; the fallback always
                // has three entries.
                if (qrItem != null) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < qrItem.rotates.length; i++) {
                        jsonArray.put(qrItem.rotates[i]);
                    }
                    jsonObj.put("rotates", jsonArray);
                } else {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < 3; i++) {
                        jsonArray.put(0);
                    }
                    jsonObj.put("rotates", jsonArray);
                }
                return jsonObj.toString();
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
        } while (false);
        return null;
    }

    /**
     * Decodes an NV21 frame on a chosen engine, where instanceId must be below the number of
     * engines built at init. Image backflow is not fed from this path. The statistics and
     * evaluation caches are shared by all instances, so they describe whichever instance decoded
     * last. Returns null when a check fails or the engine throws.
     */
    public QrDecodeResult qrcodeDecodeV2WithInstanceIdAndYuv(
            int instanceId, byte[] image, int w, int h, QRNativeEngineApi.WorkMode mode, QRNativeEngineApi.SensitivityLevel level, int fmt) {
        QrDecodeResult result = null;

        do {
            if (!isInited) {
                Log.e(TAG, "qrcodeDecodeV2WithInstanceIdAndYuv error because of sdk not initialized");
                break;
            } else if (image == null) {
                Log.e(TAG, "qrcodeDecodeV2WithInstanceIdAndYuv invalid data");
                break;
            } else if (instanceId >= qrNativeEngines.size()) {
                Log.e(TAG, "qrcodeDecodeV2WithInstanceIdAndYuv instanceId invalid");
                break;
            }

            // A null level or mode defaults to HIGH or QR.
            if (level == null) {
                level = QRNativeEngineApi.SensitivityLevel.HIGH;
            }
            if (mode == null) {
                mode = QRNativeEngineApi.WorkMode.QR;
            }
            // Only NV21 is accepted; any other format returns null and leaves the caches as they
            // were.
            if (fmt != ImageFormat.NV21) {
                Log.e(TAG, "qrcodeDecodeV2WithInstanceIdAndYuv image format not support");
                break;
            }
            try {
                result = qrNativeEngines.get(instanceId).imgQrDecodeByteByYUV(image, w, h, mode, level, true);
                // set statistics cache
                lastQrResultStatistics = generateQrResultStat(result, getSDKVersion());
                lastQrResultEvaluation = generateQrResultEvaluation(
                        qrNativeEngines.get(instanceId), result, w, h, mTooCloseRatio, mTooFarRatio, mProfile, image);

            } catch (QrNativeException e) {
                // set statistics cache
                lastQrResultStatistics = null;
                lastQrResultEvaluation = null;
                Log.e(TAG, e.getName() + e.getCode());
            }
        } while (false);
        return result;
    }

    /**
     * Raw-buffer counterpart of the method above on a chosen engine; width and height must be
     * positive, and backflow is not fed.
     */
    public QrDecodeResult qrcodeDecodeV2WithInstanceId(int instanceId, byte[] image, int w, int h, QRNativeEngineApi.WorkMode mode, QRNativeEngineApi.SensitivityLevel level) {
        QrDecodeResult result = null;

        do {
            if (!isInited) {
                Log.e(TAG, "qrcodeDecodeV2WithInstanceId error because of sdk not initialized");
                break;
            } else if (image == null) {
                Log.e(TAG, "qrcodeDecodeV2WithInstanceId invalid data");
                break;
            } else if (instanceId >= qrNativeEngines.size()) {
                Log.e(TAG, "qrcodeDecodeV2WithInstanceId instanceId invalid");
                break;
            } else if ((w <= 0) || (h <= 0)) {
                Log.e(TAG, "qrcodeDecodeV2WithInstanceId invalid w/h");
                break;
            }

            if (level == null) {
                level = QRNativeEngineApi.SensitivityLevel.HIGH;
            }
            if (mode == null) {
                mode = QRNativeEngineApi.WorkMode.QR;
            }
            try {
                result = qrNativeEngines.get(instanceId).imgQrDecodeByte(image, w, h, mode, level);
                // set statistics cache
                lastQrResultStatistics = generateQrResultStat(result, getSDKVersion());
                lastQrResultEvaluation = generateQrResultEvaluation(
                        qrNativeEngines.get(instanceId), result, w, h, mTooCloseRatio, mTooFarRatio, mProfile, image);
            } catch (QrNativeException e) {
                // set statistics cache
                lastQrResultStatistics = null;
                lastQrResultEvaluation = null;
                Log.e(TAG, e.getName() + e.getCode());
            }
        } while (false);
        return result;
    }

    /**
     * Returns true when the current proximity reading is greater than the calibration value:
     * calibration 300 with a reading of 412 gives true, and 300 gives false. A failed read, parse
     * error or disabled sensor gives false. The result is stored for the backflow fuse.
     */
    public boolean distanceDetect() {
        boolean detected = false;

        do {
            if (!isInited) {
                Log.e(TAG, "distance detect error because of sdk not initialized");
                break;
            } else if (!mPsensorEnable) {
                // Sensor not requested at init: returns false without logging.
                break;
            } else if (mPsensorCalibrationValue < 0) {
                Log.e(TAG, "psensor disable");
                break;
            }
            int value = -1;
            try {
                value = Integer.parseInt(getDevNodeValue(PSS1PO_CALI_VALUE));
                detected = value > mPsensorCalibrationValue;
            } catch (NumberFormatException e) {
                Log.e(TAG, "psensor value parse exp: " + e.getMessage());
            }
        } while (false);
        lastDistanceDetectResult = detected;
        return detected;
    }

    /**
     * Runs the separate QR-presence detector on a frame. It returns false when the detector was
     * not enabled at init, the input is null or the engine throws. The result feeds the backflow
     * fuse condition.
     */
    public boolean qrdetect(byte[] image, int w, int h) {
        boolean detected = false;

        do {
            if (!isInited) {
                Log.e(TAG, "qrdetect error because of sdk not initialized");
                break;
            } else if (image == null) {
                Log.e(TAG, "qrdetect invalid data");
                break;
            } else if (!mQrDetectEnable) {
                break;
            } else if (qrDetectEngine == null) {
                break;
            }
            try {
                detected = qrDetectEngine.qrDetect(image, w, h);
            } catch (QrNativeException e) {
                Log.e(TAG, e.getName() + e.getCode());
            }
        } while (false);
        lastQrDetectResult = detected;
        return detected;
    }

    /**
     * Adds value % align. With align 2, the only value used here, an odd number rounds up to the
     * next even one: 135 gives 136, and 134 stays 134.
     */
    private static int sizeAlign(int value, int align) {
        return value + value % align;
    }

    /**
     * Builds an NV21 buffer from every scale-th luma sample of every scale-th row. The buffer is
     * sized for the even-aligned reduced frame and pre-filled with 127, so the chroma half stays
     * near neutral. Example: 1280x720 at scale 4 gives 320x180, with 57 600 luma bytes written
     * into an 86 400-byte buffer.
     */
    private static byte[] downScaleY8(byte[] data, int width, int height, int scale) {
        int newWidth = width / scale;
        int newHeight = height / scale;

        int newNewWidth = sizeAlign(newWidth, 2);
        int newNewHeight = sizeAlign(newHeight, 2);

        byte[] newData = new byte[newNewWidth * newNewHeight * 3 / 2];

        Arrays.fill(newData, (byte) 127);

        int index = 0;
        for (int i = 0; i < height; i += scale) {
            for (int j = 0; j < width; j += scale) {
                newData[index++] = data[j + i * width];
            }
        }
        return newData;
    }

    /**
     * Timestamps reset at once on the calling thread, while the cached JPEGs are dropped by a
     * runnable queued behind earlier work, so a report posted just before still sees its images.
     * It needs mWorkerHandler, which exists whenever backflow is enabled.
     */
    private void clearImageBackflow() {
        mT0Timestamp = 0L;
        mT1Timestamp = 0L;
        mT2Timestamp = 0L;
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                mImageCacheT0 = null;
                mImageCacheT1 = null;
                mImageCacheT2 = null;
            }
        });
    }

    /**
     * Recomputes width and height exactly as downScaleY8 does, so the YuvImage dimensions match
     * its buffer, and compresses the whole frame. downscale must be at least 1. Example: 1280x720
     * with downscale 4 and quality 75 gives a 320x180 JPEG.
     */
    private byte[] resizeAndCompressImage(byte[] image, int width, int height,
                                   int downscale, int quality) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data = downScaleY8(image, width, height, downscale);
        width = width / downscale;
        height = height / downscale;
        width = sizeAlign(width, 2);
        height = sizeAlign(height, 2);
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), quality, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * The frame array is captured without copying and read later on the worker thread, so its
     * contents at that moment are what gets stored; downscale and quality are also read at that
     * point.
     */
    private void saveT1BackflowImage(byte[] image, int width, int height) {
        final byte[] src = image;
        final int w = width;
        final int h = height;
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                mImageCacheT1 = resizeAndCompressImage(src, w, h,
                        mImageBackflowConfig.backflowImageDownscale,
                        mImageBackflowConfig.backflowImageQuality);
            }
        });
    }

    /**
     * Same as the T1 capture, storing into the T2 slot.
     */
    private void saveT2BackflowImage(byte[] image, int width, int height) {
        final byte[] src = image;
        final int w = width;
        final int h = height;
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                mImageCacheT2 = resizeAndCompressImage(src, w, h,
                        mImageBackflowConfig.backflowImageDownscale,
                        mImageBackflowConfig.backflowImageQuality);
            }
        });
    }

    /**
     * Same as the T1 capture, storing into the T0 slot.
     */
    private void saveT0BackflowImage(byte[] image, int width, int height) {
        final byte[] src = image;
        final int w = width;
        final int h = height;
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                mImageCacheT0 = resizeAndCompressImage(src, w, h,
                        mImageBackflowConfig.backflowImageDownscale,
                        mImageBackflowConfig.backflowImageQuality);
            }
        });
    }

    /**
     * Orders timestamp strings by numeric value, falling back to string order when either fails to
     * parse. Strings with equal numbers, such as "0100" and "100", count as one element, so such
     * duplicates collapse.
     */
    private  TreeSet<String> sortReports(Set<String> reports) {
        TreeSet<String> sortedSet = new TreeSet<String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                long x, y;
                try {
                    x = Long.parseLong(o1);
                    y = Long.parseLong(o2);
                } catch (NumberFormatException e) {
                    return o1.compareTo(o2);
                }

                if (x < y) {
                    return -1;
                } else if (x > y) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        sortedSet.addAll(reports);
        return sortedSet;
    }

    /**
     * Removes in place every entry more than one day (86 400 000 ms) older than now; unparseable
     * entries count as time 0 and are removed. An entry 25 h old goes, and one 23 h old stays.
     */
    private TreeSet<String> trimOver24HoursReports(TreeSet<String> reports) {
        HashSet<String> overdueSet = new HashSet<String>();
        Iterator<String> iter = reports.iterator();
        long nowTs = System.currentTimeMillis();

        while (iter.hasNext()) {
            String date = iter.next();
            long ts = 0;
            try {
                ts = Long.parseLong(date);
            } catch (NumberFormatException e) {
                ts = 0;
            }
            if ((nowTs - ts) > (DateUtils.DAY_IN_MILLIS)) {
                overdueSet.add(date);
            }
        }
        reports.removeAll(overdueSet);
        return reports;
    }

    /**
     * Runs on the worker thread and uses the stored timestamps as a daily budget. With nothing
     * recent stored, it records now and reports. Otherwise it reports only if fewer than
     * maxBackflowCountPerDay entries from the last day remain and the newest is at least
     * backflowReportInterval seconds old. With the defaults, entries 5 h and 2 h old give 2 < 3
     * and 7 200 000 >= 3 600 000 ms, so it reports and stores three entries. image0 is null for
     * T1/T2 reports.
     */
    private void backflowImages(byte[] image0, byte[] image1, byte[] image2) {
        int len0 = (image0 == null) ? 0 : image0.length;
        int len1 = image1.length;
        int len2 = image2.length;
        Log.i(TAG, "backflow images begin t0 = " + len0 + ", t1 = " + len1 + ", t2 = " + len2);
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCES_REPO_KEY, Context.MODE_PRIVATE).edit();
        // The set returned by getStringSet is never edited; sortReports copies it into a new
        // TreeSet before trimming.
        Set<String> reports = mContext.getSharedPreferences(SHARED_PREFERENCES_REPO_KEY, Context.MODE_PRIVATE).getStringSet(SHARED_PREFERENCES_KEY, null);
        long ts = System.currentTimeMillis();

        if ((reports == null) || (reports.size() == 0)) {
            Set<String> set = new HashSet<String>();
            set.add(String.valueOf(ts));
            editor.putStringSet(SHARED_PREFERENCES_KEY, set);
            editor.apply();
            if (mImageBackflowCallback != null) {
                mImageBackflowCallback.onImageBackflowAvailable(image0, image1, image2, ts);
            }
        } else {
            Log.i(TAG, "backflow record list = " + reports);
            TreeSet<String> tsSet = sortReports(reports);
            tsSet = trimOver24HoursReports(tsSet);
            // Every stored entry was older than a day, so the set is replaced by the current time
            // alone.
            if (tsSet.size() == 0) {
                Set<String> set = new HashSet<String>();
                set.add(String.valueOf(ts));
                editor.putStringSet(SHARED_PREFERENCES_KEY, set);
                editor.apply();
                if (mImageBackflowCallback != null) {
                    mImageBackflowCallback.onImageBackflowAvailable(image0, image1, image2, ts);
                }
            } else {
                // The numerically largest entry is the most recent report; an unparseable one
                // counts as 0, which passes the interval check.
                String tsString = tsSet.last();
                long tsInt = 0;
                try {
                    tsInt = Long.parseLong(tsString);
                } catch (NumberFormatException e) {
                    tsInt = 0;
                }
                if (tsSet.size() >= mImageBackflowConfig.maxBackflowCountPerDay) {
                    Log.i(TAG, "backflow report reach max count("
                            + mImageBackflowConfig.maxBackflowCountPerDay + ") per day");
                    return;
                }
                if ((ts - tsInt) < (mImageBackflowConfig.backflowReportInterval * 1000)) {
                    Log.i(TAG, "backflow report less than report interval("
                            + mImageBackflowConfig.backflowReportInterval + ")");
                    return;
                } else {
                    tsSet.add(String.valueOf(ts));
                    // The timestamp is recorded before the callback runs, so it counts against the
                    // budget whatever the callback does.
                    editor.putStringSet(SHARED_PREFERENCES_KEY, tsSet);
                    editor.apply();
                    if (mImageBackflowCallback != null) {
                        mImageBackflowCallback.onImageBackflowAvailable(image0, image1, image2, ts);
                    }
                }
            }
        }
        Log.i(TAG, "backflow images end");
    }

    /**
     * Queues the report before clearing, so the worker reads the three caches before the clear
     * runnable nulls them.
     */
    private void backflowT0T1T2Image() {
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                backflowImages(mImageCacheT0, mImageCacheT1, mImageCacheT2);
            }
        });
        clearImageBackflow();
    }

    /**
     * Same ordering as above, without T0.
     */
    private void backflowT1T2Image() {
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                backflowImages(null, mImageCacheT1, mImageCacheT2);
            }
        });
        clearImageBackflow();
    }

    /**
     * Capture state machine fed by the engine-0 decode methods. While decoding fails, it may store
     * T0 (after setT0Timestamp), T1 (a frame with detectedStatus 0 and qrMode other than 4) and T2
     * (a frame with non-zero detectedStatus). On a later success, the sequence is reported if the
     * time since T0, or since T1 without T0, exceeds backflowThreshold seconds; otherwise it is
     * cleared. With the defaults, T1 at 0 s, T2 at 5 s and success at 20 s report T1 and T2, while
     * success at 8 s clears them.
     */
    private void processImageBackflow(QrDecodeResult result, byte[] data, int w, int h) {
        if (!mImageBackflowEnable || (mImageBackflowConfig == null)) {
            return;
        }
        // Unrecognized frame: may take or refresh captures.
        if (!result.isRecognized) { //T1 & T2
            long nowTs = System.currentTimeMillis();
            // Frames within backflowTriggerInterval seconds of the last recognized frame are
            // ignored. After that the marker is reset, so the check passes until the next success.
            if ((nowTs - mLastImageBackflowTriggerTimestamp) <
                    (mImageBackflowConfig.backflowTriggerInterval * 1000)) {
                return;
            } else {
                mLastImageBackflowTriggerTimestamp = 0L;
            }
            // A pending T0 is taken on the first qualifying failed frame unless that same value is
            // already the current T0; mT0Timestamp gets the caller's value, not the capture time.
            if ((mSettingT0Timestamp != 0L) &&
                    ((mT0Timestamp == 0L) || (mT0Timestamp != mSettingT0Timestamp))) {
                Log.i(TAG, "backflow trigger t0");
                saveT0BackflowImage(data, w, h);
                mT0Timestamp = mSettingT0Timestamp;
                mSettingT0Timestamp = 0L; //reset
            }

            // When a fuse is enabled in the config and its feature was enabled at init, T1 is
            // taken only if the last qrdetect or distanceDetect returned true. A feature that is
            // off never blocks capture.
            boolean psensorFuseCondition = true, qrDetectFuseCondition = true;
            if (mImageBackflowConfig.backflowFuseQrDetect &&
                    mQrDetectEnable && !lastQrDetectResult) {
                qrDetectFuseCondition = false;
            }
            if (mImageBackflowConfig.backflowFusePsensor &&
                    mPsensorEnable && !lastDistanceDetectResult) {
                psensorFuseCondition = false;
            }
            if (qrDetectFuseCondition && psensorFuseCondition) {
                // T1 is taken once, then refreshed only while it is older than the current T0, so
                // it follows the latest T0.
                if ((result.qrMode != 4) && (result.detectedStatus == 0)) {
                    if (mT1Timestamp == 0L) {
                        Log.i(TAG, "backflow trigger t1");
                        saveT1BackflowImage(data, w, h);
                        mT1Timestamp = System.currentTimeMillis();
                    } else if (mT1Timestamp < mT0Timestamp) {
                        Log.i(TAG, "backflow t1 refresh");
                        saveT1BackflowImage(data, w, h);
                        mT1Timestamp = System.currentTimeMillis();
                    }
                }
            }

            // T2's first capture needs an existing T1, and T2 is refreshed while older than T1;
            // with neither set, 0 < 0 is false and nothing happens.
            if (result.detectedStatus != 0) {
                if ((mT2Timestamp == 0L) && (mT1Timestamp != 0L)) {
                    Log.i(TAG, "backflow trigger t2");
                    saveT2BackflowImage(data, w, h);
                    mT2Timestamp = System.currentTimeMillis();
                } else if (mT2Timestamp < mT1Timestamp) {
                    Log.i(TAG, "backflow t2 refresh");
                    saveT2BackflowImage(data, w, h);
                    mT2Timestamp = System.currentTimeMillis();
                }
            }

            // Without T0, T2, QR detect or the proximity sensor, a T1 older than 45 s is dropped.
            // When T1 is also 0, now minus 0 exceeds 45 s and the clear only resets already-empty
            // state.
            if ((mT0Timestamp == 0L) && (mT2Timestamp == 0L)) {
                if (!mQrDetectEnable && !mPsensorEnable) {
                    if ((nowTs - mT1Timestamp) > MAX_IMAGE_BACKFLOW_TIMEOUT) {
                        clearImageBackflow();
                    }
                }
            }
        } else if (!result.isSensitivityFilter()) { //T0 & T1 & T2
            // Recognized and not sensitivity-filtered: report or discard the sequence, then start
            // the trigger interval.
            long nowTs = System.currentTimeMillis();
            // A sequence needs both T1 and T2; otherwise it is discarded.
            if ((mT2Timestamp == 0L) || (mT1Timestamp == 0L)) {
                clearImageBackflow();
            } else {
                if (mT0Timestamp != 0L) {
                    Log.i(TAG, "backflow trigger ready report");
                    // mT0Timestamp is compared with System.currentTimeMillis(), so values given to
                    // setT0Timestamp must be milliseconds on that clock for the threshold to mean
                    // seconds.
                    if ((nowTs - mT0Timestamp) >
                            (mImageBackflowConfig.backflowThreshold * 1000)) {
                        Log.i(TAG, "backflow trigger report");
                        backflowT0T1T2Image(); //backflowT0T1T2
                    } else {
                        clearImageBackflow();
                    }
                } else {
                    Log.i(TAG, "backflow trigger ready report");
                    if ((nowTs - mT1Timestamp) >
                            (mImageBackflowConfig.backflowThreshold * 1000)) {
                        Log.i(TAG, "backflow trigger report");
                        backflowT1T2Image(); //backflowT1T2
                    } else {
                        clearImageBackflow();
                    }
                }
            }
            // Marks this success, so failed frames in the next backflowTriggerInterval seconds are
            // skipped.
            mLastImageBackflowTriggerTimestamp = nowTs;
        } else {
            // A recognized but sensitivity-filtered result discards any partial sequence.
            clearImageBackflow();
        }
    }

    /**
     * Stores a pending T0 time in milliseconds, which the next failed frame that passes the
     * trigger interval captures; ignored before init.
     */
    public void setT0Timestamp(long timestamp) {
        if (isInited) {
            mSettingT0Timestamp = timestamp;
        }
    }

    /**
     * Decodes an NV21 frame on engine 0 and feeds image backflow before rebuilding the caches, so
     * backflow sees the qrdetect and distance results stored before this frame. Width and height
     * must be positive; a null level or mode defaults to HIGH or QR.
     */
    public QrDecodeResult qrcodeDecodeV2WithYuv(
            byte[] image, int w, int h, QRNativeEngineApi.WorkMode mode, QRNativeEngineApi.SensitivityLevel level, int fmt) {
        QrDecodeResult result = null;

        do {
            if (!isInited) {
                Log.e(TAG, "qrcodeDecodeV2WithYuv error because of sdk not initialized");
                break;
            } else if (image == null) {
                Log.e(TAG, "qrcodeDecodeV2WithYuv invalid data");
                break;
            } else if (fmt != ImageFormat.NV21) {
                Log.e(TAG, "qrcodeDecodeV2WithYuv image format not support");
                break;
            } else if ((w <= 0) || (h <= 0)) {
                Log.e(TAG, "qrcodeDecodeV2WithYuv invalid w/h");
                break;
            }

            if (level == null) {
                level = QRNativeEngineApi.SensitivityLevel.HIGH;
            }
            if (mode == null) {
                mode = QRNativeEngineApi.WorkMode.QR;
            }
            try {
                result = qrNativeEngines.get(0).imgQrDecodeByteByYUV(image, w, h, mode, level, true);
                // trigger image backflow
                processImageBackflow(result, image, w, h);

                lastQrResultStatistics = generateQrResultStat(result, getSDKVersion());
                lastQrResultEvaluation = generateQrResultEvaluation(
                        qrNativeEngines.get(0), result, w, h, mTooCloseRatio, mTooFarRatio, mProfile, image);
            } catch (QrNativeException e) {
                lastQrResultStatistics = null;
                lastQrResultEvaluation = null;
                Log.e(TAG, e.getName() + e.getCode());
            }
        } while (false);
        return result;
    }

    /**
     * Raw-buffer decode on engine 0 with the same checks, defaults, backflow and caching as the
     * NV21 variant, minus the format check.
     */
    public QrDecodeResult qrcodeDecodeV2(byte[] image, int w, int h, QRNativeEngineApi.WorkMode mode, QRNativeEngineApi.SensitivityLevel level) {
        QrDecodeResult result = null;

        do {
            if (!isInited) {
                Log.e(TAG, "qrcodeDecodeV2 error because of sdk not initialized");
                break;
            } else if (image == null) {
                Log.e(TAG, "qrcodeDecodeV2 invalid data");
                break;
            } else if ((w <= 0) || (h <= 0)) {
                Log.e(TAG, "qrcodeDecodeV2 invalid w/h");
                break;
            }

            if (level == null) {
                level = QRNativeEngineApi.SensitivityLevel.HIGH;
            }
            if (mode == null) {
                mode = QRNativeEngineApi.WorkMode.QR;
            }
            try {
                result = qrNativeEngines.get(0).imgQrDecodeByte(image, w, h, mode, level);
                // trigger image backflow
                processImageBackflow(result, image, w, h);

                lastQrResultStatistics = generateQrResultStat(result, getSDKVersion());
                lastQrResultEvaluation = generateQrResultEvaluation(
                        qrNativeEngines.get(0), result, w, h, mTooCloseRatio, mTooFarRatio, mProfile, image);
            } catch (QrNativeException e) {
                lastQrResultStatistics = null;
                lastQrResultEvaluation = null;
                Log.e(TAG, e.getName() + e.getCode());
            }
        } while (false);
        return result;
    }

    /**
     * Decodes only the given region on engine 0. There is no sensitivity level, and detectRect is
     * passed through unchecked; backflow and caching follow as in the other engine-0 variants.
     */
    public QrDecodeResult qrcodeDecodeV2(byte[] image, int w, int h, QRNativeEngineApi.WorkMode mode, DetectRect detectRect) {
        QrDecodeResult result = null;

        do {
            if (!isInited) {
                Log.e(TAG, "qrcodeDecodeV2 error because of sdk not initialized");
                break;
            } else if (image == null) {
                Log.e(TAG, "qrcodeDecodeV2 invalid data");
                break;
            } else if ((w <= 0) || (h <= 0)) {
                Log.e(TAG, "qrcodeDecodeV2 invalid w/h");
                break;
            }

            if (mode == null) {
                mode = QRNativeEngineApi.WorkMode.QR;
            }
            try {
                result = qrNativeEngines.get(0).ImgQrDecodeByteByROI(image, w, h, mode, detectRect);
                // trigger image backflow
                processImageBackflow(result, image, w, h);

                lastQrResultStatistics = generateQrResultStat(result, getSDKVersion());
                lastQrResultEvaluation = generateQrResultEvaluation(
                        qrNativeEngines.get(0), result, w, h, mTooCloseRatio, mTooFarRatio, mProfile, image);
            } catch (QrNativeException e) {
                lastQrResultStatistics = null;
                lastQrResultEvaluation = null;
                Log.e(TAG, e.getName() + e.getCode());
            }
        } while (false);
        return result;
    }

    /**
     * Decodes an image file with a throwaway engine that is separate from the shared engines,
     * their caches and the init check. It reuses the model paths stored by init and always uses
     * ALL_ONED_MODE. Any exception, including a failed config build, is logged and gives null.
     */
    public QrDecodeResult picDecode(String path, QRNativeEngineApi.WorkMode mode, DetectRect detectRect) {
        QrDecodeResult result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = true;
        options.inPreferQualityOverSpeed = true;
        options.inSampleSize = 0;

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, options); //设置好options的bitmap
            if (bitmap == null) {
                Log.e(TAG, "picDecode error because file decode error!");
                return null;
            }

            int width;
            int height;

            // Engine size from the bitmap: full size if either side is under 1000, half if either
            // is under 3000, otherwise a quarter. Examples: 800x2000 stays, 2400x1800 becomes
            // 1200x900, and 4000x3000 becomes 1000x750.
            if (bitmap.getWidth() < 1000 || bitmap.getHeight() < 1000) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            } else if (bitmap.getWidth() < 3000 || bitmap.getHeight() < 3000) {
                width = bitmap.getWidth() >> 1;
                height = bitmap.getHeight() >> 1;
            } else {
                width = bitmap.getWidth() >> 2;
                height = bitmap.getHeight() >> 2;
            }

            // 1D and OCR models are added only when all five of their paths were recorded by init.
            boolean bInitOnedModels = true;
            if ((mOnedSegmentationModelFilePath == null) ||
                    (mOnedCode128WholeClaModelFilePath == null) ||
                    (mOnedCode128OneByOneClaModelFilePath == null) ||
                    (mOnedEan13WholdClassifyFilePath == null) ||
                    (mOnedEan13OneByOneClaFilePath == null)) {
                bInitOnedModels = false;
            }

            boolean bInitOcrModels = true;
            if ((mOcrModelFilePath == null) ||
                    (mOcrRecModelFilePath == null) ||
                    (mOcrLexFilePath == null) ||
                    (mOcrConfigFilePath == null) ||
                    (mOcrTransformFilePath == null)) {
                bInitOcrModels = false;
            }

            QrEngineConfig config;

            if (bInitOnedModels) {
                if (bInitOcrModels) {
                    //for oned && ocr
                    config = new QrEngineConfig.Builder(width, height, ALL_ONED_MODE).
                            setQrModelFile(mModelFilePath).
                            setOnedModelFile(mOnedSegmentationModelFilePath, mOnedCode128WholeClaModelFilePath,
                                    mOnedCode128OneByOneClaModelFilePath, mOnedEan13WholdClassifyFilePath, mOnedEan13OneByOneClaFilePath).
                            setOcrModelFiles(mOcrModelFilePath, mOcrRecModelFilePath, mOcrLexFilePath, mOcrConfigFilePath, mOcrTransformFilePath).
                            build();
                } else {
                    //for oned
                    config = new QrEngineConfig.Builder(width, height, ALL_ONED_MODE).
                            setQrModelFile(mModelFilePath).
                            setOnedModelFile(mOnedSegmentationModelFilePath, mOnedCode128WholeClaModelFilePath,
                                    mOnedCode128OneByOneClaModelFilePath, mOnedEan13WholdClassifyFilePath, mOnedEan13OneByOneClaFilePath).
                            build();
                }
            } else {
                if (bInitOcrModels) {
                    //for ocr
                    config = new QrEngineConfig.Builder(width, height, ALL_ONED_MODE).
                            setQrModelFile(mModelFilePath).
                            setOcrModelFiles(mOcrModelFilePath, mOcrRecModelFilePath, mOcrLexFilePath, mOcrConfigFilePath, mOcrTransformFilePath).
                            build();
                } else {
                    //for qr
                    config = new QrEngineConfig.Builder(width, height, ALL_ONED_MODE).
                            setQrModelFile(mModelFilePath).
                            build();
                }
            }

            // Libraries are loaded here as well, since this path does not require init to have
            // run.
            QRNativeEngineApi.loadLibrariesOnce(null);
            QRNativeEngineApi.setAppSignCheck(null);

            QRNativeEngineApi qrNativeEngine = new QRNativeEngineApi();
            result = qrNativeEngine.bitmapDecode(config, bitmap, mode, detectRect, true);

        } catch (Exception e) {
            Log.e(TAG, "picDecode exp: " + e.getMessage());
        }
        return result;
    }

    /**
     * Same as the ROI overload, decoding the whole bitmap.
     */
    public QrDecodeResult picDecode(String path, QRNativeEngineApi.WorkMode mode ) {

        QrDecodeResult result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = true;
        options.inPreferQualityOverSpeed = true;
        options.inSampleSize = 0;

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, options); //设置好options的bitmap
            if (bitmap == null) {
                Log.e(TAG, "picDecode error because file decode error!");
                return null;
            }

            int width;
            int height;

            if (bitmap.getWidth() < 1000 || bitmap.getHeight() < 1000) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            } else if (bitmap.getWidth() < 3000 || bitmap.getHeight() < 3000) {
                width = bitmap.getWidth() >> 1;
                height = bitmap.getHeight() >> 1;
            } else {
                width = bitmap.getWidth() >> 2;
                height = bitmap.getHeight() >> 2;
            }

            boolean bInitOnedModels = true;
            if ((mOnedSegmentationModelFilePath == null) ||
                    (mOnedCode128WholeClaModelFilePath == null) ||
                    (mOnedCode128OneByOneClaModelFilePath == null) ||
                    (mOnedEan13WholdClassifyFilePath == null) ||
                    (mOnedEan13OneByOneClaFilePath == null)) {
                bInitOnedModels = false;
            }

            boolean bInitOcrModels = true;
            if ((mOcrModelFilePath == null) ||
                    (mOcrRecModelFilePath == null) ||
                    (mOcrLexFilePath == null) ||
                    (mOcrConfigFilePath == null) ||
                    (mOcrTransformFilePath == null)) {
                bInitOcrModels = false;
            }

            QrEngineConfig config ;

            if (bInitOnedModels) {
                if (bInitOcrModels) {
                    //for oned && ocr
                    config = new QrEngineConfig.Builder(width, height, ALL_ONED_MODE).
                            setQrModelFile(mModelFilePath).
                            setOnedModelFile(mOnedSegmentationModelFilePath, mOnedCode128WholeClaModelFilePath,
                                    mOnedCode128OneByOneClaModelFilePath, mOnedEan13WholdClassifyFilePath, mOnedEan13OneByOneClaFilePath).
                            setOcrModelFiles(mOcrModelFilePath, mOcrRecModelFilePath, mOcrLexFilePath, mOcrConfigFilePath, mOcrTransformFilePath).
                            build();
                } else {
                    //for oned
                    config = new QrEngineConfig.Builder(width, height, ALL_ONED_MODE).
                            setQrModelFile(mModelFilePath).
                            setOnedModelFile(mOnedSegmentationModelFilePath, mOnedCode128WholeClaModelFilePath,
                                    mOnedCode128OneByOneClaModelFilePath, mOnedEan13WholdClassifyFilePath, mOnedEan13OneByOneClaFilePath).
                            build();
                }
            } else {
                if (bInitOcrModels) {
                    //for ocr
                    config = new QrEngineConfig.Builder(width, height, ALL_ONED_MODE).
                            setQrModelFile(mModelFilePath).
                            setOcrModelFiles(mOcrModelFilePath, mOcrRecModelFilePath, mOcrLexFilePath, mOcrConfigFilePath, mOcrTransformFilePath).
                            build();
                } else {
                    //for qr
                    config = new QrEngineConfig.Builder(width, height, ALL_ONED_MODE).
                            setQrModelFile(mModelFilePath).
                            build();
                }
            }


            QRNativeEngineApi.loadLibrariesOnce(null);
            QRNativeEngineApi.setAppSignCheck(null);

            QRNativeEngineApi qrNativeEngine =  new QRNativeEngineApi();
            result = qrNativeEngine.bitmapDecode(config, bitmap, mode, true);

        } catch (Exception e) {
            Log.e(TAG, "picDecode exp: " + e.getMessage());
        }
        return result;
    }

    /**
     * Statistics of the latest decode on any engine: null before the first decode, after an engine
     * exception or when building the JSON failed. picDecode does not update it.
     */
    public String getLastQrResultStat() {
        return lastQrResultStatistics;
    }

    /**
     * Evaluation of the latest decode on any engine: null before the first decode or after an
     * engine exception.
     */
    public EvaluationResult getLastQrResultEvaluation() {
        return lastQrResultEvaluation;
    }

    /**
     * Fixed SDK version text followed by the engine version, or N/A before init.
     */
    public String getSDKVersion() {
        return "1.3.5.20210809095416, Core: " + mQrEngineVersion;
    }

    /**
     * Result of generateQrResultEvaluation. hint and detectRect are set only for
     * Partial_Completed, and hint is still null when the box lies between the two ratios. data
     * holds the frame only for Completed results of Profile_Cainiao_720P and
     * Profile_Cainiao_1080P.
     */
    public static class EvaluationResult {
        public Integrity integrity;
        public DistanceHint hint;
        public Rect detectRect;
        public byte[] data;

        public EvaluationResult(Integrity integrity, DistanceHint hint, Rect detectRect, byte[] frame) {
            this.integrity = integrity;
            this.hint = hint;
            this.detectRect = detectRect;
            this.data = frame;
        }
    }

    /**
     * Backflow tuning, read by processImageBackflow and the worker thread. Times are in seconds
     * and are multiplied by 1000 before they are compared with millisecond clocks.
     */
    public static class ImageBackflowConfig {
        public int backflowThreshold; //imagebackflow需要的时间阀值
        public int maxBackflowCountPerDay; //回流日志的天最大上报次数
        public int backflowReportInterval; //上报回流日志间隔时间
        /**
         * Seconds after a recognized frame during which failed frames are not captured.
         */
        public int backflowTriggerInterval;
        /**
         * Integer divisor of width and height for stored captures; must be at least 1.
         */
        public int backflowImageDownscale;
        /**
         * JPEG quality passed to YuvImage.compressToJpeg, from 0 to 100.
         */
        public int backflowImageQuality;
        /**
         * When true, T1 needs the last qrdetect() to have returned true, provided QR detect was
         * enabled at init.
         */
        public boolean backflowFuseQrDetect;
        /**
         * When true, T1 needs the last distanceDetect() to have returned true, provided the sensor
         * was enabled at init.
         */
        public boolean backflowFusePsensor;
        public String backflowImageCompressFormat = "jpeg";

        /**
         * Defaults: report after 12 s, at most 3 reports a day, at least 3600 s apart, a 3 s
         * trigger interval, quarter size, quality 75 and no fuses.
         */
        public ImageBackflowConfig() {
            backflowThreshold = 12;
            maxBackflowCountPerDay = 3;
            backflowReportInterval = 60 * 60;
            backflowTriggerInterval = 3;
            backflowImageDownscale = 4;
            backflowImageQuality = 75;
            backflowFuseQrDetect = false;
            backflowFusePsensor = false;
        }

        /**
         * Field-by-field copy used by getImageBackflowConfig.
         */
        ImageBackflowConfig(ImageBackflowConfig other) {
            this.backflowThreshold = other.backflowThreshold;
            this.maxBackflowCountPerDay = other.maxBackflowCountPerDay;
            this.backflowReportInterval = other.backflowReportInterval;
            this.backflowTriggerInterval = other.backflowTriggerInterval;
            this.backflowImageDownscale = other.backflowImageDownscale;
            this.backflowImageQuality = other.backflowImageQuality;
            this.backflowFuseQrDetect = other.backflowFuseQrDetect;
            this.backflowFusePsensor = other.backflowFusePsensor;
            this.backflowImageCompressFormat = other.backflowImageCompressFormat;
        }
    }

    /**
     * Called on the worker thread with the compressed T0, T1 and T2 JPEGs; image0 is null for a
     * T1/T2 report. reportTimestamp is the millisecond time also stored in the daily record.
     */
    public interface ImageBackflowCallback {
        void onImageBackflowAvailable(byte[] image0, byte[] image1, byte[] image2, long reportTimestamp);
    }

    /**
     * Set only for Partial_Completed evaluations, by comparing the box area with the ratio
     * thresholds.
     */
    public enum DistanceHint {
        Hint_Too_Close,
        Hint_Too_Far
    }

    public enum Integrity {
        Result_Completed,
        Result_Partial_Completed,
        Result_Incomplete
    }

    /**
     * Selects the model, detect size, 1D mask and engine tuning in commonInit. Profile_Lazada_720P
     * and Profile_Lazada_1080P have no case in its switch and are handled only by the shared block
     * that turns motion detection off.
     */
    public enum Profile {
        Profile_Camera_F4,
        Profile_Camera_F1,
        Profile_Ruyi_Low,
        Profile_Ruyi_High,
        Profile_Ruyi_800x600,
        Profile_Xinkaipu,
        Profile_Cainiao_1080P,
        Profile_Cainiao_720P,
        Profile_Other_720P,
        Profile_Other_1080P,
        Profile_Cainiao_S002,
        Profile_Lazada_720P,
        Profile_Lazada_1080P,
        Profile_Golf,
        Profile_Cainiao_S001
    }

    /**
     * cameraRotate is passed to setCameraRotate on every engine, and only when all OCR models were
     * obtained.
     */
    public static class OCRSetting {
        public int cameraRotate;

        public OCRSetting(int cameraRotate) {
            this.cameraRotate = cameraRotate;
        }
    }

    /**
     * Options for initializeWithCommonSetting. Its private fields are read directly by the
     * enclosing class. A value of -1 means "use the profile default" for sizes, 1D mode and
     * instance count, and cameraRotate (default 90) matters only with ocrOn.
     */
    public static class CommonSetting {

        private int detectW = INVALID_ONED;
        private int detectH = INVALID_ONED;
        private boolean ocrOn = false;
        private int cameraRotate = 90;
        private int onedMode = INVALID_ONED;
        private int instanceCount = INVALID_ONED;
        private boolean qrDetectOn = false;
        /**
         * Optional path to a detector model; null, empty or a missing file makes init use the
         * bundled one.
         */
        private String qrDetectModel;
        private boolean psensorOn = false;
        private boolean imageBackflowOn = false;

        public CommonSetting() {
        }

        /**
         * Requests instanceCount engines; values below 1 still build one.
         */
        public CommonSetting(int instanceCount) {
            this.instanceCount = instanceCount;
        }

        /**
         * Enables OCR with the given rotation and leaves everything else at its default.
         */
        public CommonSetting(boolean ocrOn, int cameraRotate) {
            this.ocrOn = ocrOn;
            this.cameraRotate = cameraRotate;
        }

        public void setImageBackflowOn(boolean on) {
            imageBackflowOn = on;
        }

        public void setQrDetectOn(boolean on) {
            qrDetectOn = on;
        }

        public void setPsensorOn(boolean on) {
            psensorOn = on;
        }

        /**
         * Sets every option; pass -1 for values that should keep the profile defaults, and note
         * that the detect size is overridden only when both detectW and detectH are set.
         */
        public CommonSetting(int detectW, int detectH, boolean ocrOn, int cameraRotate,
                             int onedMode, int instanceCount, boolean qrDetectOn, String qrDetectModel,
                             boolean psensorOn, boolean imageBackflowOn) {
            this.detectW = detectW;
            this.detectH = detectH;
            this.ocrOn = ocrOn;
            this.cameraRotate = cameraRotate;
            this.onedMode = onedMode;
            this.instanceCount = instanceCount;
            this.qrDetectOn = qrDetectOn;
            this.qrDetectModel = qrDetectModel;
            this.psensorOn = psensorOn;
            this.imageBackflowOn = imageBackflowOn;
        }
    }
}
