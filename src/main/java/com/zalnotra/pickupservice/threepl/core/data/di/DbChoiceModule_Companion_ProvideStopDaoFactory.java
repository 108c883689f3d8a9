/*
 * Supplies a BatchDao through DbChoiceModule.Companion.provideStopDao. Each time get() runs, the
 * method is fed a ChoiceDatabase taken from the held provider, and its result must be non-null.
 */
package com.zalnotra.pickupservice.threepl.core.data.di;

import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory<BatchDao>, so it answers requests for BatchDao rather than for any stop-named
 * type.
 */
public final class DbChoiceModule_Companion_ProvideStopDaoFactory implements Factory<BatchDao> {
  private final Provider<ChoiceDatabase> databaseProvider;

  public DbChoiceModule_Companion_ProvideStopDaoFactory(Provider<ChoiceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BatchDao get() {
    // No instance is kept between calls.
    return provideStopDao(databaseProvider.get());
  }

  public static DbChoiceModule_Companion_ProvideStopDaoFactory create(
      Provider<ChoiceDatabase> databaseProvider) {
    return new DbChoiceModule_Companion_ProvideStopDaoFactory(databaseProvider);
  }

  public static BatchDao provideStopDao(ChoiceDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbChoiceModule.Companion.provideStopDao(database));
  }
}
