/*
 * Builds AppConfigUseCaseImpl objects for Dagger's object graph. The factory keeps a Provider for
 * the repository, and each get() call asks that provider for an AppConfigRepository and passes it
 * to newInstance, which calls the constructor.
 */
package com.zalnotra.pickupservice.threepl.core.domain;

import com.zalnotra.pickupservice.threepl.core.data.repository.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigUseCaseImpl_Factory implements Factory<AppConfigUseCaseImpl> {
  /**
   * Only queried inside get(), so the repository is resolved when an instance is requested, not
   * when the factory is built.
   */
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public AppConfigUseCaseImpl_Factory(Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public AppConfigUseCaseImpl get() {
    return newInstance(appConfigRepositoryProvider.get());
  }

  public static AppConfigUseCaseImpl_Factory create(
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new AppConfigUseCaseImpl_Factory(appConfigRepositoryProvider);
  }

  public static AppConfigUseCaseImpl newInstance(AppConfigRepository appConfigRepository) {
    return new AppConfigUseCaseImpl(appConfigRepository);
  }
}
