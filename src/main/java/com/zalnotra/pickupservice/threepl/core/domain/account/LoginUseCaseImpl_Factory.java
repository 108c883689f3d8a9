/*
 * Builds LoginUseCaseImpl objects for Dagger. get() resolves a UserRepository from its Provider at
 * call time and passes it to newInstance, which invokes the constructor.
 */
package com.zalnotra.pickupservice.threepl.core.domain.account;

import com.zalnotra.pickupservice.threepl.core.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public LoginUseCaseImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginUseCaseImpl get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static LoginUseCaseImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginUseCaseImpl_Factory(userRepositoryProvider);
  }

  /**
   * Skips the provider entirely, so code that already holds a UserRepository can build the use
   * case directly.
   */
  public static LoginUseCaseImpl newInstance(UserRepository userRepository) {
    return new LoginUseCaseImpl(userRepository);
  }
}
