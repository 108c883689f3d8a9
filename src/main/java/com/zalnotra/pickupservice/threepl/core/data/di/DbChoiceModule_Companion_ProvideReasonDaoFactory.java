/*
 * Supplies a ReasonDao by chaining the ChoiceDatabase provider into
 * DbChoiceModule.Companion.provideReasonDao. create() is a static shortcut for the constructor,
 * and provideReasonDao can be called directly when a database is already at hand.
 */
package com.zalnotra.pickupservice.threepl.core.data.di;

import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ReasonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbChoiceModule_Companion_ProvideReasonDaoFactory implements Factory<ReasonDao> {
  private final Provider<ChoiceDatabase> databaseProvider;

  public DbChoiceModule_Companion_ProvideReasonDaoFactory(
      Provider<ChoiceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReasonDao get() {
    return provideReasonDao(databaseProvider.get());
  }

  public static DbChoiceModule_Companion_ProvideReasonDaoFactory create(
      Provider<ChoiceDatabase> databaseProvider) {
    return new DbChoiceModule_Companion_ProvideReasonDaoFactory(databaseProvider);
  }

  public static ReasonDao provideReasonDao(ChoiceDatabase database) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(DbChoiceModule.Companion.provideReasonDao(database));
  }
}
