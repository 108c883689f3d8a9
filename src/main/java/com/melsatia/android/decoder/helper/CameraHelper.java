/*
 * Opens camera 0 and configures it for scanning: a preview size that matches a target aspect
 * ratio, a picture size, a focus mode, the display orientation and the preview frame rate.
 * setCameraParams gathers the preview size, picture size and focus mode on one Parameters object
 * and applies them together, so a failure before setParameters applies none of them. setFrameRate
 * reads, edits and applies its own Parameters object. FocusBlackList and FpsBlackList override the usual
 * focus and frame-rate choices. The public methods catch exceptions and only log them.
 */
package com.melsatia.android.decoder.helper;

import android.content.Context;
import android.hardware.Camera;

import com.melsatia.android.decoder.compatible.FocusBlackList;
import com.melsatia.android.decoder.compatible.FpsBlackList;
import com.melsatia.android.decoder.core.CameraFrameLevelEnum;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CameraHelper {

    private static final String TAG = "CameraHelper";

    /**
     * 打开相机
     *
     * @return 相机实例
     */
    public static Camera openCamera() {
        Camera camera;
        try {
            // Any exception, such as the camera already being in use, yields null, so callers must
            // check the result before use.
            camera = Camera.open(0);
        } catch (Exception e) {
           ScanLogger.LogI("CameraHelper-openCamera-exception " + e.toString());
            camera = null;
        }

        return camera;
    }

    /**
     * 是否支持持续聚焦
     */
    public static boolean isSupportContinueFocus(Camera camera){
        if(camera == null){
            return false;
        }
        try {
            // 是否支持持续聚焦
            Camera.Parameters params = camera.getParameters();
            final List<String> supportedFocusModes = params.getSupportedFocusModes();
            // A blacklisted device reports no continuous focus even when its camera lists it,
            // which matches setFocusMode choosing AUTO.
            if (FocusBlackList.inBlackList()){
                return false;
            }
           return  supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }catch (Exception e){
            ScanLogger.LogI("CameraHelper-isSupportContinueFocus-exception " + e.toString());
            return false;
        }
    }

    /**
     * 设置相机参数
     */
    public static void setCameraParams(Camera camera, Context context, int imgWidth, int imgHeight){
        if(camera == null){
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();


            // These setters only edit params. Nothing reaches the camera until setParameters
            // below.
            setPreviewSize(params, context, imgWidth, imgHeight);
            setPictureSize(params, context);
            setFocusMode(params);

            camera.setDisplayOrientation(90);
            camera.setParameters(params);
        }catch (Exception e){
            ScanLogger.LogI("CameraHelper-setCameraParams-exception " + e.toString());
        }
    }

    private static void setPreviewSize(Camera.Parameters params, Context context, int imgWidth, int imgHeight) {
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        int[] screenArr = null;
        // A zero in either dimension falls back to the screen size from DeviceHelper, given as
        // {width, height}.
        if(imgWidth == 0 || imgHeight == 0) {
            screenArr = DeviceHelper.getScreenConfig(context);
        }else {
            screenArr = new int[]{imgWidth, imgHeight};
        }
        // Width and height are passed swapped; e.g. a 1080x1920 screen targets the ratio 1920/1080
        // ≈ 1.78 with a target height of 1080.
        Camera.Size optimalSize = getOptimalSize(sizes, screenArr[1], screenArr[0]);
        params.setPreviewSize(optimalSize.width, optimalSize.height);
        ScanLogger.LogI("CameraHelper-setPreviewSize " + optimalSize.width + " " + optimalSize.height);
    }

    private static void setPictureSize(Camera.Parameters params, Context context) {
        List<Camera.Size> pictureSizeList = params.getSupportedPictureSizes();
        int[] screenArr = DeviceHelper.getScreenConfig(context);
        int screenWidth = screenArr[0];
        int pictureSizeIndex = -1;
        for (int i = 0; i < pictureSizeList.size(); i++) {
            // Only an exact width match counts. Otherwise the middle entry of the supported list
            // is used, e.g. index 3 of 7 sizes.
            int deltaWidth = Math.abs(screenWidth - pictureSizeList.get(i).width);
            if (deltaWidth == 0) {
                pictureSizeIndex = i;
                break;
            }
        }
        if (pictureSizeIndex == -1) {
            pictureSizeIndex = pictureSizeList.size() / 2;
        }
        Camera.Size pictureSize = pictureSizeList.get(pictureSizeIndex);
        params.setPictureSize(pictureSize.width, pictureSize.height);
    }

    /**
     * 设置帧率
     */
    public static void setFrameRate(Camera camera, CameraFrameLevelEnum frameLevel){
        try {
          Camera.Parameters params = camera.getParameters();
          // On FpsBlackList devices frameLevel is ignored, and 15000..15000 is set only if the
          // camera lists exactly that pair.
          if(FpsBlackList.inBlackList()){
            List<int[]> fpsList = params.getSupportedPreviewFpsRange();
            if(fpsList != null){
              boolean hasFeatureSet = false;
              for (int[] item:fpsList){
                if (item.length == 2 && item[0] == 15000){
                  if (item[1] == 15000){
                    hasFeatureSet = true;
                    break;
                  }
                }
              }
              if (hasFeatureSet){
                params.setPreviewFpsRange(15000, 15000);
              }
            }
          }else {
            if(frameLevel != null){
              // With min equal to max, only a range whose two ends both equal level*1000
              // qualifies.
              setBestPreviewFPS(params, frameLevel.level, frameLevel.level);
            }
          }
          camera.setParameters(params);
        }catch (Exception e){
            ScanLogger.LogI("CameraHelper-setFrameRate-exception " + e.toString());
        }
    }

    private static void setFocusMode(Camera.Parameters params) {
        final List<String> supportedFocusModes = params.getSupportedFocusModes();
        // Blacklisted devices always get AUTO; others get continuous-picture focus when it is
        // listed, else AUTO.
        if (FocusBlackList.inBlackList()){
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }else {
           if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        }
    }

    /**
     * 找到一个最符合的预览大小
     *
     * @param sizes        预览大小集合
     * @param w            目标宽
     * @param h            目标高
     * @return 计算结果
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> sizes, int w, int h) {
        // The first pass keeps sizes whose ratio is within 0.1 of w/h and picks the height closest
        // to h. E.g. for 1920x1080 with 640x480, 1280x720 and 1920x1080 on offer, 640x480 (ratio
        // 1.33) is skipped and 1920x1080 wins, with a difference of 0 against 360.
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) w / h;

        Camera.Size optimalSize = null;
        //保证差值最小
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;
        //从列表中选取最优的预览大小
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        //忽略长宽，找到最近的尺寸
        minDiff = Double.MAX_VALUE;
        // Only if no size passed the ratio filter does the nearest height win regardless of ratio.
        // An empty list returns null.
        if (optimalSize == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * 从相机支持的fps中选择一个最佳的fps并设置
     * @param parameters Camera.Parameters
     * @param minFps 可接受的最小fps
     * @param maxFps 可接受的最大fps
     */
    private static void setBestPreviewFPS(Camera.Parameters parameters, int minFps, int maxFps) {
        int[] suitableFPSRange = null;
        List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();
        if(supportedPreviewFpsRanges != null && !supportedPreviewFpsRanges.isEmpty()){
            int count = 0;
            for (int[] range: supportedPreviewFpsRanges) {
                int thisMin = range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
                int thisMax = range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
                // Ranges are in thousandths of a frame per second, and only ranges lying inside
                // [minFps*1000, maxFps*1000] qualify.
                if (thisMin < minFps * 1000 || thisMax > maxFps * 1000) {
                    continue;
                }
                // The largest product of the whole-fps bounds wins, e.g. level 30 accepts only
                // {30000, 30000}, with area 900. A range with area 0 is never chosen.
                int area = (thisMin / 1000) * (thisMax / 1000);
                if (area > count) {
                    suitableFPSRange = range;
                    count = area;
                }
            }

            if (suitableFPSRange != null) {
                int[] currentFpsRange = new int[2];
                parameters.getPreviewFpsRange(currentFpsRange);
                // params is changed only when the chosen range differs from the current one.
                if (!Arrays.equals(currentFpsRange, suitableFPSRange)) {
                    parameters.setPreviewFpsRange(suitableFPSRange[0], suitableFPSRange[1]);
                    ScanLogger.LogI("CameraHelper-setBestPreviewFPS min= " +
                        suitableFPSRange[0] + " max= " + suitableFPSRange[1]);
                }
            }
        }



    }


}
