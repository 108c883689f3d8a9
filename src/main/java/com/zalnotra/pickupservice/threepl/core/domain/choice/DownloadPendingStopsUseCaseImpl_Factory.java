/*
 * Builds DownloadPendingStopsUseCaseImpl objects for Dagger from providers of a
 * RunsheetRepository, a StopRepository and an AppConfigMgr. The providers are stored at
 * construction and only queried inside get(). get() fetches one value from each and hands the
 * three to newInstance, which calls the constructor, so every get() produces a separate use case.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.base.common.AppConfigMgr;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPendingStopsUseCaseImpl_Factory implements Factory<DownloadPendingStopsUseCaseImpl> {
  private final Provider<RunsheetRepository> runsheetRepositoryProvider;

  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<AppConfigMgr> appConfigMgrProvider;

  public DownloadPendingStopsUseCaseImpl_Factory(
      Provider<RunsheetRepository> runsheetRepositoryProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<AppConfigMgr> appConfigMgrProvider) {
    this.runsheetRepositoryProvider = runsheetRepositoryProvider;
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.appConfigMgrProvider = appConfigMgrProvider;
  }

  @Override
  public DownloadPendingStopsUseCaseImpl get() {
    // Lookups run in the order runsheet, stop, then config. If the AppConfigMgr provider throws,
    // both repositories have already been obtained but no use case is built.
    return newInstance(runsheetRepositoryProvider.get(), stopRepositoryProvider.get(), appConfigMgrProvider.get());
  }

  /**
   * Does not touch the providers. It only records them for later get() calls.
   */
  public static DownloadPendingStopsUseCaseImpl_Factory create(
      Provider<RunsheetRepository> runsheetRepositoryProvider,
      Provider<StopRepository> stopRepositoryProvider,
      Provider<AppConfigMgr> appConfigMgrProvider) {
    return new DownloadPendingStopsUseCaseImpl_Factory(runsheetRepositoryProvider, stopRepositoryProvider, appConfigMgrProvider);
  }

  public static DownloadPendingStopsUseCaseImpl newInstance(RunsheetRepository runsheetRepository,
      StopRepository stopRepository, AppConfigMgr appConfigMgr) {
    return new DownloadPendingStopsUseCaseImpl(runsheetRepository, stopRepository, appConfigMgr);
  }
}
