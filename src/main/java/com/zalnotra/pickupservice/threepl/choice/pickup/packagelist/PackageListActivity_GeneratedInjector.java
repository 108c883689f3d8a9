package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist;

/**
 * Entry point used to inject dependencies into {@link PackageListActivity}.
 */
public interface PackageListActivity_GeneratedInjector {
  void injectPackageListActivity(PackageListActivity packageListActivity);
}
