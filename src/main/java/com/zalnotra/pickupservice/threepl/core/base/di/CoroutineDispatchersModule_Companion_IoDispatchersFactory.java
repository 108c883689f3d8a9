/*
 * Dagger factory for the CoroutineDispatcher returned by
 * CoroutineDispatchersModule.Companion.ioDispatchers(). Every get() calls that function again, and
 * a null result throws a NullPointerException.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutineDispatchersModule_Companion_IoDispatchersFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return ioDispatchers();
  }

  public static CoroutineDispatchersModule_Companion_IoDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher ioDispatchers() {
    return Preconditions.checkNotNullFromProvides(CoroutineDispatchersModule.Companion.ioDispatchers());
  }

  /**
   * A single factory instance is shared, built on the first create() call through JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final CoroutineDispatchersModule_Companion_IoDispatchersFactory INSTANCE = new CoroutineDispatchersModule_Companion_IoDispatchersFactory();
  }
}
