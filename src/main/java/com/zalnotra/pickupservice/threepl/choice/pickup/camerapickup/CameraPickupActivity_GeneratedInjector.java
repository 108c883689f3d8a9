/*
 * Entry point that takes a CameraPickupActivity so its members can be injected.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup;

public interface CameraPickupActivity_GeneratedInjector {
  void injectCameraPickupActivity(CameraPickupActivity cameraPickupActivity);
}
