/*
 * Supplies a LogDao by taking a LogDatabase from its provider and asking DataModule.logDao for the
 * DAO. It sits between the database factory and the repository factory. Each get resolves the
 * database again, and a null DAO from the module fails at once.
 */
package com.zalnotra.lmsandroid.reportproblem.di;

import com.zalnotra.lmsandroid.reportproblem.database.LogDao;
import com.zalnotra.lmsandroid.reportproblem.database.LogDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_LogDaoFactory implements Factory<LogDao> {
  private final DataModule module;

  private final Provider<LogDatabase> databaseProvider;

  public DataModule_LogDaoFactory(DataModule module, Provider<LogDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LogDao get() {
    return logDao(module, databaseProvider.get());
  }

  public static DataModule_LogDaoFactory create(DataModule module,
      Provider<LogDatabase> databaseProvider) {
    return new DataModule_LogDaoFactory(module, databaseProvider);
  }

  // Static form lets callers pass an already resolved database directly and skip the provider.
  public static LogDao logDao(DataModule instance, LogDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.logDao(database));
  }
}
