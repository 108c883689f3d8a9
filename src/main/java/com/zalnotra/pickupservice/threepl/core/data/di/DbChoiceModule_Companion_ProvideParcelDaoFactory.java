/*
 * Supplies a ParcelDao. get() resolves the ChoiceDatabase provider and then defers to
 * DbChoiceModule.Companion.provideParcelDao. The static create and provideParcelDao let callers
 * build the factory or bypass it.
 */
package com.zalnotra.pickupservice.threepl.core.data.di;

import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbChoiceModule_Companion_ProvideParcelDaoFactory implements Factory<ParcelDao> {
  private final Provider<ChoiceDatabase> databaseProvider;

  public DbChoiceModule_Companion_ProvideParcelDaoFactory(
      Provider<ChoiceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ParcelDao get() {
    // No instance is stored, so repeated get() calls repeat both the provider lookup and the
    // module call.
    return provideParcelDao(databaseProvider.get());
  }

  public static DbChoiceModule_Companion_ProvideParcelDaoFactory create(
      Provider<ChoiceDatabase> databaseProvider) {
    return new DbChoiceModule_Companion_ProvideParcelDaoFactory(databaseProvider);
  }

  public static ParcelDao provideParcelDao(ChoiceDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbChoiceModule.Companion.provideParcelDao(database));
  }
}
