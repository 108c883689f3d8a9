/*
 * Entry point that takes a HelperPickupActivity so its members can be injected.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper;

public interface HelperPickupActivity_GeneratedInjector {
  void injectHelperPickupActivity(HelperPickupActivity activity);
}
