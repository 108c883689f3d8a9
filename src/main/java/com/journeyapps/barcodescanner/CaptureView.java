/*
 * Hosts a camera preview inside a frame layout. Construction inflates the scanner layout named by
 * the zxing_scanner_layout attribute, or a default layout, and fails unless that layout holds a
 * CameraPreview with id camera_preview. initializeFromIntent must run before takePicture does
 * anything, because it sets the capture flag and the image quality and hands camera settings to
 * the preview. Pause and resume go straight to the preview, and the volume keys switch the torch
 * and notify an optional listener.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.journeyapps.barcodescanner.camera.CameraCapture;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.zalnotra.zxing.client.android.R;

/**
 * Capture UI implemented as a view, wrapping a {@link CameraPreview} from the inflated scanner layout.
 */
public class CaptureView extends FrameLayout {
  private CameraPreview cameraPreview;
  private TorchListener torchListener;
  /**
   * Stays false until initializeFromIntent runs, and while it is false takePicture does nothing.
   */
  private boolean captureModeEnabled;
  /**
   * Set by initializeFromIntent and passed unchanged to CameraCapture.takePicture.
   */
  private int imageQuality;

  public CaptureView(Context context) {
    super(context);
    // With no attributes, obtainStyledAttributes yields defaults, so the default capture layout is
    // inflated.
    initialize();
  }

  public CaptureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(attrs);
  }

  public CaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(attrs);
  }

  private void initialize(AttributeSet attrs) {
    TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.zxing_view);
    int scannerLayout = attributes.getResourceId(R.styleable.zxing_view_zxing_scanner_layout, R.layout.default_capture_view);
    // The layout id is read out before the typed array is recycled, so the array is never used
    // after recycling.
    attributes.recycle();
    // Inflates the layout directly into this view, so the preview becomes a child and findViewById
    // can see it.
    inflate(getContext(), scannerLayout, this);

    cameraPreview = findViewById(R.id.camera_preview);
    if(cameraPreview == null) {
      throw new IllegalArgumentException("There is no a com.journeyapps.barcodescanner.CameraPreview on provided layout " +
          "with the id \"camera_preview\".");
    }

    // The preview reads its own styling from the same XML attributes given to this view.
    cameraPreview.initializeAttributes(attrs);
  }

  private void initialize() {
    initialize(null);
  }

  /**
   * Calls CameraPreview#setCameraSettings and do other initialization after construction.
   * @param intent Intent initializing the scanner
   * @param imageQuality image quality passed to the camera settings
   */
  public void initializeFromIntent(Intent intent, int imageQuality) {
    CameraSettings settings = new CameraSettings();

    if(intent.hasExtra("SCAN_CAMERA_ID")) {
      // A missing or negative id leaves the camera choice to the default settings. For example,
      // SCAN_CAMERA_ID=1 requests camera 1, while -1 changes nothing.
      int cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1);
      if(cameraId >= 0) {
        settings.setRequestedCameraId(cameraId);
      }
    }

    captureModeEnabled = true;
    this.imageQuality = imageQuality;
    // Settings are applied only here, so a view that is never initialized from an intent keeps the
    // preview's own settings.
    cameraPreview.setCameraSettings(settings);
  }

  public void pause() {
    cameraPreview.pause();
  }

  public void pauseAndWait() {
    cameraPreview.pauseAndWait();
  }

  public void resume() {
    cameraPreview.resume();
  }

  public CameraPreview getCameraPreview() {
    // Looks the preview up by id on each call instead of returning the stored field.
    return findViewById(R.id.camera_preview);
  }

  public void setTorchOn() {
    // The torch is switched before the listener hears of it, so a callback sees the new state.
    cameraPreview.setTorch(true);
    if(torchListener != null) {
      torchListener.onTorchOn();
    }
  }

  public void setTorchOff() {
    cameraPreview.setTorch(false);
    if(torchListener != null) {
      torchListener.onTorchOff();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Volume down turns the torch off and volume up turns it on. Camera and focus keys are
    // consumed, and any other key goes to the superclass.
    switch (keyCode) {
      case KeyEvent.KEYCODE_CAMERA:
        // Handle these events so they don't launch the Camera app
        return true;
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        setTorchOff();
        return true;
      case KeyEvent.KEYCODE_VOLUME_UP:
        setTorchOn();
        return true;
      case KeyEvent.KEYCODE_FOCUS:
        // Don't launch Camera app
        return true;
      default:
        // Fall through
    }

    return super.onKeyDown(keyCode, event);
  }

  public void takePicture(Camera.PictureCallback jpegPictureCallback) {
    // Does nothing unless initializeFromIntent has run.
    if(cameraPreview != null && captureModeEnabled) {
      CameraCapture.takePicture(cameraPreview.getCameraInstance(), imageQuality, jpegPictureCallback);
    }
  }

  public void setTorchListener(TorchListener listener) {
    this.torchListener = listener;
  }

  /**
   * Receives a call after each setTorchOn or setTorchOff, including those caused by volume keys.
   */
  public interface TorchListener {
    void onTorchOn();
    void onTorchOff();
  }
}
