/*
 * Supplies the WarehouseDao binding. get() obtains it through
 * DbChoiceModule.Companion.provideRunsheetDetailsDao, using a ChoiceDatabase read off the held
 * provider on each call.
 */
package com.zalnotra.pickupservice.threepl.core.data.di;

import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.WarehouseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Declared as Factory<WarehouseDao>, so injection sites that ask for WarehouseDao receive whatever
 * provideRunsheetDetailsDao returns.
 */
public final class DbChoiceModule_Companion_ProvideRunsheetDetailsDaoFactory implements Factory<WarehouseDao> {
  private final Provider<ChoiceDatabase> databaseProvider;

  public DbChoiceModule_Companion_ProvideRunsheetDetailsDaoFactory(
      Provider<ChoiceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WarehouseDao get() {
    return provideRunsheetDetailsDao(databaseProvider.get());
  }

  public static DbChoiceModule_Companion_ProvideRunsheetDetailsDaoFactory create(
      Provider<ChoiceDatabase> databaseProvider) {
    return new DbChoiceModule_Companion_ProvideRunsheetDetailsDaoFactory(databaseProvider);
  }

  public static WarehouseDao provideRunsheetDetailsDao(ChoiceDatabase database) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(DbChoiceModule.Companion.provideRunsheetDetailsDao(database));
  }
}
