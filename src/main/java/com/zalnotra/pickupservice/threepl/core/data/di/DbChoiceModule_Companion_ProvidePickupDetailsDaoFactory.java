/*
 * Supplies a PickupDetailsDao built from a ChoiceDatabase. The held provider is read in get(), and
 * its database is passed to DbChoiceModule.Companion.providePickupDetailsDao. A null result is
 * rejected.
 */
package com.zalnotra.pickupservice.threepl.core.data.di;

import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.PickupDetailsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbChoiceModule_Companion_ProvidePickupDetailsDaoFactory implements Factory<PickupDetailsDao> {
  /**
   * Set once in the constructor and read on every get(). It must not be null, because get()
   * dereferences it without a check.
   */
  private final Provider<ChoiceDatabase> databaseProvider;

  public DbChoiceModule_Companion_ProvidePickupDetailsDaoFactory(
      Provider<ChoiceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PickupDetailsDao get() {
    return providePickupDetailsDao(databaseProvider.get());
  }

  public static DbChoiceModule_Companion_ProvidePickupDetailsDaoFactory create(
      Provider<ChoiceDatabase> databaseProvider) {
    return new DbChoiceModule_Companion_ProvidePickupDetailsDaoFactory(databaseProvider);
  }

  public static PickupDetailsDao providePickupDetailsDao(ChoiceDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbChoiceModule.Companion.providePickupDetailsDao(database));
  }
}
