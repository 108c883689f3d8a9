/*
 * Declares the one method through which a SyncErrorActivity instance receives its injected
 * dependencies.
 */
package com.zalnotra.pickupservice.threepl.choice.syncerror;

public interface SyncErrorActivity_GeneratedInjector {
  void injectSyncErrorActivity(SyncErrorActivity syncErrorActivity);
}
