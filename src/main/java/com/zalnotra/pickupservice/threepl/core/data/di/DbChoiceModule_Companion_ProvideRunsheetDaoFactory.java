/*
 * Supplies a RunsheetDao. get() reads a ChoiceDatabase from the held provider, hands it to
 * DbChoiceModule.Companion.provideRunsheetDao and null-checks what comes back.
 */
package com.zalnotra.pickupservice.threepl.core.data.di;

import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.RunsheetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbChoiceModule_Companion_ProvideRunsheetDaoFactory implements Factory<RunsheetDao> {
  private final Provider<ChoiceDatabase> databaseProvider;

  public DbChoiceModule_Companion_ProvideRunsheetDaoFactory(
      Provider<ChoiceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RunsheetDao get() {
    // The provider is read before the module method runs, so a failure while obtaining the
    // database surfaces here, before any DAO is built.
    return provideRunsheetDao(databaseProvider.get());
  }

  public static DbChoiceModule_Companion_ProvideRunsheetDaoFactory create(
      Provider<ChoiceDatabase> databaseProvider) {
    return new DbChoiceModule_Companion_ProvideRunsheetDaoFactory(databaseProvider);
  }

  public static RunsheetDao provideRunsheetDao(ChoiceDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbChoiceModule.Companion.provideRunsheetDao(database));
  }
}
