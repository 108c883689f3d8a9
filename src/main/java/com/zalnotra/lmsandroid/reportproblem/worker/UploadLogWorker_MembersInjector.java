/*
 * Fills the three injected fields of UploadLogWorker from providers. create or the constructor
 * captures the providers, and injectMembers takes one value from each and passes it to the
 * matching static setter. The static setters can also be called on their own to set a single
 * field.
 */
package com.zalnotra.lmsandroid.reportproblem.worker;

import com.zalnotra.lmsandroid.reportproblem.repository.LogRepository;
import com.zalnotra.lmsandroid.reportproblem.usecase.GetLogFileUseCase;
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadReportProblemLogUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadLogWorker_MembersInjector implements MembersInjector<UploadLogWorker> {
  private final Provider<GetLogFileUseCase> getLogFileUseCaseProvider;

  private final Provider<UploadReportProblemLogUseCase> uploadReportProblemLogUseCaseProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  public UploadLogWorker_MembersInjector(Provider<GetLogFileUseCase> getLogFileUseCaseProvider,
      Provider<UploadReportProblemLogUseCase> uploadReportProblemLogUseCaseProvider,
      Provider<LogRepository> logRepositoryProvider) {
    this.getLogFileUseCaseProvider = getLogFileUseCaseProvider;
    this.uploadReportProblemLogUseCaseProvider = uploadReportProblemLogUseCaseProvider;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  public static MembersInjector<UploadLogWorker> create(
      Provider<GetLogFileUseCase> getLogFileUseCaseProvider,
      Provider<UploadReportProblemLogUseCase> uploadReportProblemLogUseCaseProvider,
      Provider<LogRepository> logRepositoryProvider) {
    return new UploadLogWorker_MembersInjector(getLogFileUseCaseProvider, uploadReportProblemLogUseCaseProvider, logRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadLogWorker instance) {
    // Each get happens at injection time, so whether a worker receives a fresh or a shared
    // instance depends on how the provider is bound, not on this class. Fields are set in the
    // order shown, and none is read here.
    injectGetLogFileUseCase(instance, getLogFileUseCaseProvider.get());
    injectUploadReportProblemLogUseCase(instance, uploadReportProblemLogUseCaseProvider.get());
    injectLogRepository(instance, logRepositoryProvider.get());
  }

  public static void injectGetLogFileUseCase(UploadLogWorker instance,
      GetLogFileUseCase getLogFileUseCase) {
    // Writes the field directly rather than through a setter, so the field must stay visible from
    // this package.
    instance.getLogFileUseCase = getLogFileUseCase;
  }

  public static void injectUploadReportProblemLogUseCase(UploadLogWorker instance,
      UploadReportProblemLogUseCase uploadReportProblemLogUseCase) {
    instance.uploadReportProblemLogUseCase = uploadReportProblemLogUseCase;
  }

  public static void injectLogRepository(UploadLogWorker instance, LogRepository logRepository) {
    instance.logRepository = logRepository;
  }
}
