/*
 * Builds GetAccountInfoUseCaseImpl objects for Dagger from two providers, one for a
 * CoroutineDispatcher and one for an AccountMgr. get() asks each provider in turn and passes both
 * values to newInstance, which calls the constructor and returns a new use case.
 */
package com.zalnotra.pickupservice.threepl.core.domain.account;

import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAccountInfoUseCaseImpl_Factory implements Factory<GetAccountInfoUseCaseImpl> {
  private final Provider<CoroutineDispatcher> dispatchersProvider;

  private final Provider<AccountMgr> accountMgrProvider;

  public GetAccountInfoUseCaseImpl_Factory(Provider<CoroutineDispatcher> dispatchersProvider,
      Provider<AccountMgr> accountMgrProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.accountMgrProvider = accountMgrProvider;
  }

  @Override
  public GetAccountInfoUseCaseImpl get() {
    // The dispatcher is fetched before the account manager, matching the constructor's parameter
    // order. Keep the two in step if parameters are added, since newInstance passes them by
    // position.
    return newInstance(dispatchersProvider.get(), accountMgrProvider.get());
  }

  public static GetAccountInfoUseCaseImpl_Factory create(
      Provider<CoroutineDispatcher> dispatchersProvider, Provider<AccountMgr> accountMgrProvider) {
    return new GetAccountInfoUseCaseImpl_Factory(dispatchersProvider, accountMgrProvider);
  }

  public static GetAccountInfoUseCaseImpl newInstance(CoroutineDispatcher dispatchers,
      AccountMgr accountMgr) {
    return new GetAccountInfoUseCaseImpl(dispatchers, accountMgr);
  }
}
