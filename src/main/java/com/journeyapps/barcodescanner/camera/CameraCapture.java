package com.journeyapps.barcodescanner.camera;

import android.hardware.Camera;

/**
 * Still capture for CaptureView: zxing-android-embedded only previews, so this takes a JPEG from
 * the camera that a CameraInstance has open, on that instance's camera thread.
 */
public final class CameraCapture {
  private CameraCapture() {
  }

  public static void takePicture(final CameraInstance cameraInstance, final int imageQuality,
                                 final Camera.PictureCallback jpegPictureCallback) {
    if (cameraInstance == null || !cameraInstance.isOpen()) {
      return;
    }
    cameraInstance.getCameraThread().enqueue(new Runnable() {
      @Override
      public void run() {
        Camera camera = cameraInstance.getCameraManager().getCamera();
        if (camera == null) {
          return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setJpegQuality(imageQuality);
        camera.setParameters(parameters);
        camera.takePicture(null, null, jpegPictureCallback);
      }
    });
  }
}
