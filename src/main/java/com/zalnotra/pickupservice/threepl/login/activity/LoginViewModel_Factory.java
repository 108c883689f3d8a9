/*
 * Dagger factory for LoginViewModel: it stores providers for LoginUseCase, AppConfigUseCase and
 * I18NMgr, and each get call reads one value from each provider and builds a new view model
 * through newInstance.
 */
package com.zalnotra.pickupservice.threepl.login.activity;

import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr;
import com.zalnotra.pickupservice.threepl.core.domain.AppConfigUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.account.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AppConfigUseCase> appConfigUseCaseProvider;

  private final Provider<I18NMgr> i18NMgrProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AppConfigUseCase> appConfigUseCaseProvider, Provider<I18NMgr> i18NMgrProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.appConfigUseCaseProvider = appConfigUseCaseProvider;
    this.i18NMgrProvider = i18NMgrProvider;
  }

  @Override
  public LoginViewModel get() {
    // The arguments go in the order of the LoginViewModel constructor: login use case, then app
    // config use case, then I18NMgr. Each provider is read again on every call.
    return newInstance(loginUseCaseProvider.get(), appConfigUseCaseProvider.get(), i18NMgrProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AppConfigUseCase> appConfigUseCaseProvider, Provider<I18NMgr> i18NMgrProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, appConfigUseCaseProvider, i18NMgrProvider);
  }

  /**
   * Static constructor path for callers that already hold all three dependencies.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      AppConfigUseCase appConfigUseCase, I18NMgr i18NMgr) {
    return new LoginViewModel(loginUseCase, appConfigUseCase, i18NMgr);
  }
}
