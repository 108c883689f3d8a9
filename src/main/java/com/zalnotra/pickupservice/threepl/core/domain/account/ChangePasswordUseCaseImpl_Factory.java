/*
 * Builds ChangePasswordUseCaseImpl objects for Dagger. get() pulls a UserRepository from the
 * stored Provider and hands it to newInstance, which runs the constructor, so every get() call
 * yields a new use-case object.
 */
package com.zalnotra.pickupservice.threepl.core.domain.account;

import com.zalnotra.pickupservice.threepl.core.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCaseImpl_Factory implements Factory<ChangePasswordUseCaseImpl> {
  private final Provider<UserRepository> repositoryProvider;

  public ChangePasswordUseCaseImpl_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordUseCaseImpl get() {
    // The constructor stores the provider without a null check, so a null provider only fails
    // here, with a NullPointerException.
    return newInstance(repositoryProvider.get());
  }

  public static ChangePasswordUseCaseImpl_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new ChangePasswordUseCaseImpl_Factory(repositoryProvider);
  }

  public static ChangePasswordUseCaseImpl newInstance(UserRepository repository) {
    return new ChangePasswordUseCaseImpl(repository);
  }
}
