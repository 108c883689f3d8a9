/*
 * Supplies an EventDao by taking a ChoiceDatabase from the held provider and passing it to
 * DbChoiceModule.Companion.provideEventDao. The database provider is resolved first, on every
 * get() call.
 */
package com.zalnotra.pickupservice.threepl.core.data.di;

import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.EventDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbChoiceModule_Companion_ProvideEventDaoFactory implements Factory<EventDao> {
  private final Provider<ChoiceDatabase> databaseProvider;

  public DbChoiceModule_Companion_ProvideEventDaoFactory(
      Provider<ChoiceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventDao get() {
    return provideEventDao(databaseProvider.get());
  }

  public static DbChoiceModule_Companion_ProvideEventDaoFactory create(
      Provider<ChoiceDatabase> databaseProvider) {
    return new DbChoiceModule_Companion_ProvideEventDaoFactory(databaseProvider);
  }

  public static EventDao provideEventDao(ChoiceDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null EventDao.
    return Preconditions.checkNotNullFromProvides(DbChoiceModule.Companion.provideEventDao(database));
  }
}
