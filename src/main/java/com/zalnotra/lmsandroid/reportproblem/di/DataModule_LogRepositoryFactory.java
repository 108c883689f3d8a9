/*
 * Supplies a LogRepository built by DataModule.logRepository from a LogDao taken from its
 * provider. A repository request therefore walks back through the DAO provider and, through it,
 * the database provider. The factory keeps no state beyond the module and provider it was given.
 */
package com.zalnotra.lmsandroid.reportproblem.di;

import com.zalnotra.lmsandroid.reportproblem.database.LogDao;
import com.zalnotra.lmsandroid.reportproblem.repository.LogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_LogRepositoryFactory implements Factory<LogRepository> {
  private final DataModule module;

  private final Provider<LogDao> logDaoProvider;

  public DataModule_LogRepositoryFactory(DataModule module, Provider<LogDao> logDaoProvider) {
    this.module = module;
    this.logDaoProvider = logDaoProvider;
  }

  @Override
  public LogRepository get() {
    return logRepository(module, logDaoProvider.get());
  }

  public static DataModule_LogRepositoryFactory create(DataModule module,
      Provider<LogDao> logDaoProvider) {
    return new DataModule_LogRepositoryFactory(module, logDaoProvider);
  }

  // A null repository from the module throws instead of being passed on.
  public static LogRepository logRepository(DataModule instance, LogDao logDao) {
    return Preconditions.checkNotNullFromProvides(instance.logRepository(logDao));
  }
}
