/*
 * Sets ReportLogActivity's logRepository field from a provider. injectMembers asks the provider
 * for a value on each call, while the static injectLogRepository writes a given value directly.
 */
package com.zalnotra.lmsandroid.reportproblem.activity;

import com.zalnotra.lmsandroid.reportproblem.repository.LogRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportLogActivity_MembersInjector implements MembersInjector<ReportLogActivity> {
  private final Provider<LogRepository> logRepositoryProvider;

  public ReportLogActivity_MembersInjector(Provider<LogRepository> logRepositoryProvider) {
    this.logRepositoryProvider = logRepositoryProvider;
  }

  public static MembersInjector<ReportLogActivity> create(
      Provider<LogRepository> logRepositoryProvider) {
    return new ReportLogActivity_MembersInjector(logRepositoryProvider);
  }

  @Override
  public void injectMembers(ReportLogActivity instance) {
    // provider.get runs on each injection, so whether the repository is shared depends on that
    // provider's scope.
    injectLogRepository(instance, logRepositoryProvider.get());
  }

  public static void injectLogRepository(ReportLogActivity instance,
      LogRepository logRepository) {
    instance.logRepository = logRepository;
  }
}
