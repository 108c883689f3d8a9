/*
 * Registers a Dagger module that maps each domain use-case interface to its concrete
 * implementation, so callers inject the interface and receive the Impl class. Every member is an
 * abstract @Binds method: Dagger treats the parameter type as the source and the return type as
 * the key, and generates the wiring at compile time without ever creating an instance of the
 * module. Each implementation must itself be buildable by Dagger, through an @Inject constructor
 * or another binding in the same graph. Nothing here declares a scope, so whether an instance is
 * shared depends only on annotations on the implementation classes.
 */
package com.zalnotra.pickupservice.threepl.core.domain.di

import com.zalnotra.pickupservice.threepl.core.domain.AppConfigUseCase
import com.zalnotra.pickupservice.threepl.core.domain.AppConfigUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.account.ChangePasswordUseCase
import com.zalnotra.pickupservice.threepl.core.domain.account.ChangePasswordUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.account.GetAccountInfoUseCase
import com.zalnotra.pickupservice.threepl.core.domain.account.GetAccountInfoUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.account.LoginUseCase
import com.zalnotra.pickupservice.threepl.core.domain.account.LoginUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.ArriveWarehouseUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.ArriveWarehouseUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckLastStopCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckLastStopUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.CompleteStopUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.CompleteStopUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.DownloadPendingStopsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.DownloadPendingStopsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.FetchRemoteSkipReasonsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.FetchRemoteSkipReasonsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetBatchDetailsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetBatchDetailsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetPickedParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetPickedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetRunsheetWithStopDetailsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetRunsheetWithStopDetailsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetStatisticsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetStatisticsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSubmittedParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSubmittedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSyncEventUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSyncEventUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetWarehouseUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetWarehouseUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadAllParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadAllParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadSkipReasonsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadSkipReasonsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.ManualSearchUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.ManualSearchUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.MarkArrivedUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.MarkArrivedUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.RemoveCanceledParcelUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.RemoveCanceledParcelUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.SearchStopsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.SearchStopsUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.SkipStopUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.SkipStopUseCaseImpl
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCaseImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class UseCaseModule {

    /**
     * Because LoginUseCase is bound here, a second binding for the same interface in the same
     * component fails the build with a duplicate-binding error.
     */
    @Binds
    abstract fun bindLoginUseCase(impl: LoginUseCaseImpl): LoginUseCase

    /**
     * Dagger keys this binding on the PickupUseCase return type, so the method name
     * bindScanToPickupUseCase has no effect on which requests it serves.
     */
    @Binds
    abstract fun bindScanToPickupUseCase(impl: PickupUseCaseImpl): PickupUseCase

    @Binds
    abstract fun bindUnpickupUseCase(impl: UnpickupUseCaseImpl): UnpickupUseCase

    @Binds
    abstract fun bindSkipStopUseCase(impl: SkipStopUseCaseImpl): SkipStopUseCase

    @Binds
    abstract fun bindRemoveCanceledParcelUseCase(impl: RemoveCanceledParcelUseCaseImpl): RemoveCanceledParcelUseCase

    @Binds
    abstract fun bindChangePasswordUseCase(impl: ChangePasswordUseCaseImpl): ChangePasswordUseCase

    @Binds
    abstract fun bindCheckWarehouseUseCase(impl: CheckWarehouseUseCaseImpl): CheckWarehouseUseCase

    /**
     * The account-package use cases (login, password change, account info) are bound in the same
     * module as the choice-package ones, so one module inclusion exposes all of them.
     */
    @Binds
    abstract fun bindGetAccountInfoUseCase(impl: GetAccountInfoUseCaseImpl): GetAccountInfoUseCase

    @Binds
    abstract fun bindArriveWarehouseUseCase(impl: ArriveWarehouseUseCaseImpl): ArriveWarehouseUseCase

    @Binds
    abstract fun bindCompleteStopUseCase(impl: CompleteStopUseCaseImpl): CompleteStopUseCase

    @Binds
    abstract fun bindGetSubmittedParcelsUseCase(impl: GetSubmittedParcelsUseCaseImpl): GetSubmittedParcelsUseCase

    /**
     * GetPickedParcelsUseCase and LoadPickedParcelsUseCase are separate interfaces with separate
     * implementations, so injecting one never yields the other.
     */
    @Binds
    abstract fun bindGetPickedParcelsUseCase(impl: GetPickedParcelsUseCaseImpl): GetPickedParcelsUseCase

    @Binds
    abstract fun bindLoadPickedParcelsUseCase(impl: LoadPickedParcelsUseCaseImpl): LoadPickedParcelsUseCase

    @Binds
    abstract fun bindLoadAllParcelsUseCase(impl: LoadAllParcelsUseCaseImpl): LoadAllParcelsUseCase

    @Binds
    abstract fun bindGetArrivedBatchUseCase(impl: GetBatchDetailsUseCaseImpl): GetBatchDetailsUseCase

    @Binds
    abstract fun bindGetRunsheetWithStopDetailsUseCase(impl: GetRunsheetWithStopDetailsUseCaseImpl): GetRunsheetWithStopDetailsUseCase

    @Binds
    abstract fun bindManualSearchUseCase(impl: ManualSearchUseCaseImpl): ManualSearchUseCase

    @Binds
    abstract fun bindSearchStopsUseCase(impl: SearchStopsUseCaseImpl): SearchStopsUseCase

    @Binds
    abstract fun bindGetStatisticsUseCase(impl: GetStatisticsUseCaseImpl): GetStatisticsUseCase

    /**
     * Requests for DownloadPendingStopsUseCase are served by this binding whatever the method is
     * called, here bindGetPendingStopsByBatchUseCase.
     */
    @Binds
    abstract fun bindGetPendingStopsByBatchUseCase(impl: DownloadPendingStopsUseCaseImpl): DownloadPendingStopsUseCase

    @Binds
    abstract fun bindGetSyncEventUseCase(impl: GetSyncEventUseCaseImpl): GetSyncEventUseCase

    /**
     * AppConfigUseCase comes from the domain root package rather than account or choice, but it is
     * wired in the same way.
     */
    @Binds
    abstract fun bindAppConfigUseCase(impl: AppConfigUseCaseImpl): AppConfigUseCase

    @Binds
    abstract fun bindLoadSkipReasonsUseCase(impl: LoadSkipReasonsUseCaseImpl): LoadSkipReasonsUseCase

    /**
     * LoadSkipReasonsUseCase and FetchRemoteSkipReasonsUseCase are bound as two distinct types, so
     * a class that needs both must inject each one separately.
     */
    @Binds
    abstract fun bindFetchRemoteSkipReasonsUseCase(impl: FetchRemoteSkipReasonsUseCaseImpl): FetchRemoteSkipReasonsUseCase

    @Binds
    abstract fun bindGetWarehouseUseCase(impl: GetWarehouseUseCaseImpl): GetWarehouseUseCase

    @Binds
    abstract fun bindMarkArrivedUseCase(impl: MarkArrivedUseCaseImpl): MarkArrivedUseCase

    /**
     * The implementation class CheckLastStopCaseImpl does not share its interface's naming; the
     * compiler only checks that it can be assigned to CheckLastStopUseCase.
     */
    @Binds
    abstract fun bindCheckLastStopUseCase(impl: CheckLastStopCaseImpl): CheckLastStopUseCase
}
