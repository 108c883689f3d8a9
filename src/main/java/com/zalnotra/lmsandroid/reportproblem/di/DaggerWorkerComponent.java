/*
 * Builds a component that fills UploadLogWorker's injected members from a WorkerDependencies
 * object supplied before build. The builder insists that workerDependencies is set. On every call,
 * inject pulls the upload use case, the log-file use case and the log repository from that object
 * and rejects any null.
 */
package com.zalnotra.lmsandroid.reportproblem.di;

import com.zalnotra.lmsandroid.reportproblem.worker.UploadLogWorker;
import com.zalnotra.lmsandroid.reportproblem.worker.UploadLogWorker_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerWorkerComponent implements WorkerComponent {
  private final DaggerWorkerComponent workerComponent = this;

  private final WorkerDependencies workerDependencies;

  private DaggerWorkerComponent(WorkerDependencies workerDependenciesParam) {
    this.workerDependencies = workerDependenciesParam;

  }

  public static WorkerComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UploadLogWorker worker) {
    injectUploadLogWorker(worker);
  }

  private UploadLogWorker injectUploadLogWorker(UploadLogWorker instance) {
    // The three dependencies are fetched from workerDependencies again on each inject call, so
    // whether workers share instances depends on how those methods supply them. A null from any of
    // them throws.
    UploadLogWorker_MembersInjector.injectUploadReportProblemLogUseCase(instance, Preconditions.checkNotNullFromComponent(workerDependencies.uploadReportProblemLogUseCase()));
    UploadLogWorker_MembersInjector.injectGetLogFileUseCase(instance, Preconditions.checkNotNullFromComponent(workerDependencies.getLogFileUseCase()));
    UploadLogWorker_MembersInjector.injectLogRepository(instance, Preconditions.checkNotNullFromComponent(workerDependencies.logRepository()));
    return instance;
  }

  private static final class Builder implements WorkerComponent.Builder {
    private WorkerDependencies workerDependencies;

    @Override
    public Builder workerDependencies(WorkerDependencies workerDependencies) {
      // A null argument is rejected at once rather than later at build.
      this.workerDependencies = Preconditions.checkNotNull(workerDependencies);
      return this;
    }

    @Override
    public WorkerComponent build() {
      // Throws IllegalStateException if workerDependencies was never set.
      Preconditions.checkBuilderRequirement(workerDependencies, WorkerDependencies.class);
      return new DaggerWorkerComponent(workerDependencies);
    }
  }
}
