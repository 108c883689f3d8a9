/*
 * Builds GetSubmittedParcelsUseCaseImpl objects for Dagger from providers of a StopRepository, a
 * SkipRequestHelper and a FinishRequestHelper. Nothing is resolved when the factory is made. get()
 * asks each provider once, in field order, and passes the three values to newInstance, which
 * invokes the constructor and so returns a new use case per call.
 */
package com.zalnotra.pickupservice.threepl.core.domain.choice;

import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubmittedParcelsUseCaseImpl_Factory implements Factory<GetSubmittedParcelsUseCaseImpl> {
  private final Provider<StopRepository> stopRepositoryProvider;

  private final Provider<SkipRequestHelper> skipRequestHelperProvider;

  private final Provider<FinishRequestHelper> finishRequestHelperProvider;

  public GetSubmittedParcelsUseCaseImpl_Factory(Provider<StopRepository> stopRepositoryProvider,
      Provider<SkipRequestHelper> skipRequestHelperProvider,
      Provider<FinishRequestHelper> finishRequestHelperProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.skipRequestHelperProvider = skipRequestHelperProvider;
    this.finishRequestHelperProvider = finishRequestHelperProvider;
  }

  @Override
  public GetSubmittedParcelsUseCaseImpl get() {
    // The call order is stop repository, skip helper, then finish helper. The two helper providers
    // yield different types, so swapping the skip and finish arguments would fail to compile.
    return newInstance(stopRepositoryProvider.get(), skipRequestHelperProvider.get(), finishRequestHelperProvider.get());
  }

  public static GetSubmittedParcelsUseCaseImpl_Factory create(
      Provider<StopRepository> stopRepositoryProvider,
      Provider<SkipRequestHelper> skipRequestHelperProvider,
      Provider<FinishRequestHelper> finishRequestHelperProvider) {
    return new GetSubmittedParcelsUseCaseImpl_Factory(stopRepositoryProvider, skipRequestHelperProvider, finishRequestHelperProvider);
  }

  /**
   * Usable without a factory when the three dependencies are already at hand; no provider is
   * involved.
   */
  public static GetSubmittedParcelsUseCaseImpl newInstance(StopRepository stopRepository,
      SkipRequestHelper skipRequestHelper, FinishRequestHelper finishRequestHelper) {
    return new GetSubmittedParcelsUseCaseImpl(stopRepository, skipRequestHelper, finishRequestHelper);
  }
}
