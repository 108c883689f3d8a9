/*
 * Declares the one method through which a WarehouseActivity instance receives its injected
 * dependencies.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff;

public interface WarehouseActivity_GeneratedInjector {
  void injectWarehouseActivity(WarehouseActivity warehouseActivity);
}
