/*
 * Supplies a ReportProblemNotifyService straight from DataModule.reportProblemService and needs no
 * other dependency. Each get calls the module method again and throws if it returns null.
 */
package com.zalnotra.lmsandroid.reportproblem.di;

import com.zalnotra.lmsandroid.reportproblem.api.ReportProblemNotifyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ReportProblemServiceFactory implements Factory<ReportProblemNotifyService> {
  private final DataModule module;

  public DataModule_ReportProblemServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ReportProblemNotifyService get() {
    return reportProblemService(module);
  }

  // create and the constructor behave the same. The static reportProblemService lets callers
  // bypass the factory object entirely.
  public static DataModule_ReportProblemServiceFactory create(DataModule module) {
    return new DataModule_ReportProblemServiceFactory(module);
  }

  public static ReportProblemNotifyService reportProblemService(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.reportProblemService());
  }
}
