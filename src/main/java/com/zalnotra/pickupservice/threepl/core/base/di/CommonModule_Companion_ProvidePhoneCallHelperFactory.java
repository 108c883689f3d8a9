/*
 * Dagger factory for PhoneCallHelper, which needs an application Context. Each get() asks
 * appContextProvider for the context at that moment and passes it to
 * CommonModule.Companion.providePhoneCallHelper. A null result throws a NullPointerException, and
 * nothing is cached here.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

import android.content.Context;
import com.zalnotra.pickupservice.threepl.core.base.utils.PhoneCallHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_Companion_ProvidePhoneCallHelperFactory implements Factory<PhoneCallHelper> {
  private final Provider<Context> appContextProvider;

  public CommonModule_Companion_ProvidePhoneCallHelperFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PhoneCallHelper get() {
    return providePhoneCallHelper(appContextProvider.get());
  }

  /**
   * Unlike the argument-free factories, create() builds a new factory on every call, because each
   * instance holds its own context provider.
   */
  public static CommonModule_Companion_ProvidePhoneCallHelperFactory create(Provider<Context> appContextProvider) {
    return new CommonModule_Companion_ProvidePhoneCallHelperFactory(appContextProvider);
  }

  public static PhoneCallHelper providePhoneCallHelper(Context appContext) {
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.providePhoneCallHelper(appContext));
  }
}
