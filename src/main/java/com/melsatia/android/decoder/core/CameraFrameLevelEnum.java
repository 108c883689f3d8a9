/*
 * Preset preview frame rates in frames per second, which CameraHelper scales by 1000 for the
 * camera.
 */
package com.melsatia.android.decoder.core;

public enum CameraFrameLevelEnum {
    // 高帧率：30帧
    HIGH(30),
    // 中帧率：20帧
    MIDDLE(20),
    // 低帧率：15帧
    LOW(15);

    public int level;
    CameraFrameLevelEnum(int i) {
        this.level = i;
    }

}
