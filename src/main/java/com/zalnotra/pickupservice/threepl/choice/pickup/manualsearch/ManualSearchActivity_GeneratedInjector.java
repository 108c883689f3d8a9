package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch;

/**
 * Entry point used to inject dependencies into {@link ManualSearchActivity}.
 */
public interface ManualSearchActivity_GeneratedInjector {
  void injectManualSearchActivity(ManualSearchActivity manualSearchActivity);
}
