/*
 * Reads the display's pixel size from the context's resources, logs it and returns it as {width,
 * height}; CameraHelper relies on that index order.
 */
package com.melsatia.android.decoder.helper;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceHelper {
    /**
     * 获取屏幕宽高信息
     *
     * @param context 用以获取屏幕配置参数
     * @return 屏幕宽高参数
     */
    public static int[] getScreenConfig(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ScanLogger.LogI("DeviceHelper-getScreenConfig width " + dm.widthPixels + " height " + dm.heightPixels);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
