/*
 * Declares the one method through which a StopsListActivity instance receives its injected
 * dependencies.
 */
package com.zalnotra.pickupservice.threepl.choice.stops;

public interface StopsListActivity_GeneratedInjector {
  void injectStopsListActivity(StopsListActivity stopsListActivity);
}
