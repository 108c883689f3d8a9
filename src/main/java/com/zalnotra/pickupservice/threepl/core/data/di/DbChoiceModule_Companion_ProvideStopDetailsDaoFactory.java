/*
 * Supplies a BatchDetailsDao by passing a ChoiceDatabase from the held provider to
 * DbChoiceModule.Companion.provideStopDetailsDao. A null result is then rejected with a
 * NullPointerException.
 */
package com.zalnotra.pickupservice.threepl.core.data.di;

import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDetailsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory<BatchDetailsDao>, so requests for BatchDetailsDao are served here.
 */
public final class DbChoiceModule_Companion_ProvideStopDetailsDaoFactory implements Factory<BatchDetailsDao> {
  private final Provider<ChoiceDatabase> databaseProvider;

  public DbChoiceModule_Companion_ProvideStopDetailsDaoFactory(
      Provider<ChoiceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BatchDetailsDao get() {
    return provideStopDetailsDao(databaseProvider.get());
  }

  public static DbChoiceModule_Companion_ProvideStopDetailsDaoFactory create(
      Provider<ChoiceDatabase> databaseProvider) {
    return new DbChoiceModule_Companion_ProvideStopDetailsDaoFactory(databaseProvider);
  }

  /**
   * Static, so the module call and the null check can run without a factory instance once a
   * database has been obtained.
   */
  public static BatchDetailsDao provideStopDetailsDao(ChoiceDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbChoiceModule.Companion.provideStopDetailsDao(database));
  }
}
