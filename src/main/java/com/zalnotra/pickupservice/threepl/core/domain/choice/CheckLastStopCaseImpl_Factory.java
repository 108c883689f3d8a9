/*
 * Builds CheckLastStopCaseImpl objects for Dagger. Each get() resolves a RunsheetRepository from
 * the stored Provider and hands it to newInstance, which runs the constructor.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckLastStopCaseImpl_Factory implements Factory<CheckLastStopCaseImpl> {
  private final Provider<RunsheetRepository> runsheetRepositoryProvider;

  public CheckLastStopCaseImpl_Factory(
      Provider<RunsheetRepository> runsheetRepositoryProvider) {
    this.runsheetRepositoryProvider = runsheetRepositoryProvider;
  }

  @Override
  public CheckLastStopCaseImpl get() {
    return newInstance(runsheetRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It wraps the given provider without calling it, so
   * no repository is obtained here.
   */
  public static CheckLastStopCaseImpl_Factory create(
      Provider<RunsheetRepository> runsheetRepositoryProvider) {
    return new CheckLastStopCaseImpl_Factory(runsheetRepositoryProvider);
  }

  public static CheckLastStopCaseImpl newInstance(RunsheetRepository runsheetRepository) {
    return new CheckLastStopCaseImpl(runsheetRepository);
  }
}
