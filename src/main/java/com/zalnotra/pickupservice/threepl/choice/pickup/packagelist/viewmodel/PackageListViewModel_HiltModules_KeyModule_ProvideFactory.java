/*
 * Wraps KeyModule.provide as a Dagger Factory of String, reusing one lazily created instance. Both
 * get and the static provide return the class-name key, and checkNotNullFromProvides throws if
 * that method ever returns null.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PackageListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PackageListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers creating INSTANCE until create first touches it. JVM class
   * initialization guarantees that happens once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final PackageListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PackageListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
