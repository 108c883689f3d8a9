/*
 * Declares the single member-injection entry point for WarehouseProofActivity instances.
 */
package com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof;

public interface WarehouseProofActivity_GeneratedInjector {
  void injectWarehouseProofActivity(WarehouseProofActivity warehouseProofActivity);
}
