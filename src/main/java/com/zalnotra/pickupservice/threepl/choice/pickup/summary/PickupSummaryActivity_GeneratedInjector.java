package com.zalnotra.pickupservice.threepl.choice.pickup.summary;

/**
 * Entry point used to inject dependencies into {@link PickupSummaryActivity}.
 */
public interface PickupSummaryActivity_GeneratedInjector {
  void injectPickupSummaryActivity(PickupSummaryActivity pickupSummaryActivity);
}
