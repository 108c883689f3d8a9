/*
 * Declares one method that injects dependencies into a CapturePhotoActivity.
 */
package com.zalnotra.pickupservice.threepl.camera.capture;

public interface CapturePhotoActivity_GeneratedInjector {
    void injectCapturePhotoActivity(CapturePhotoActivity capturePhotoActivity);
}
