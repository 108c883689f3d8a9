/*
 * Declares the one method through which a ReasonsActivity instance receives its injected
 * dependencies.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons;

public interface ReasonsActivity_GeneratedInjector {
  void injectReasonsActivity(ReasonsActivity reasonsActivity);
}
