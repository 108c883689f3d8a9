/*
 * Dagger factory for ChangePasswordViewModel: it keeps a ChangePasswordUseCase provider, and each
 * get call asks it for a use case and builds a new view model through newInstance.
 */
package com.zalnotra.pickupservice.threepl.login.activity;

import com.zalnotra.pickupservice.threepl.core.domain.account.ChangePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordUseCase> useCaseProvider;

  public ChangePasswordViewModel_Factory(Provider<ChangePasswordUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordUseCase> useCaseProvider) {
    return new ChangePasswordViewModel_Factory(useCaseProvider);
  }

  /**
   * Static constructor path for callers that already hold a ChangePasswordUseCase.
   */
  public static ChangePasswordViewModel newInstance(ChangePasswordUseCase useCase) {
    return new ChangePasswordViewModel(useCase);
  }
}
