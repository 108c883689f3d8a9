/*
 * Builds HomeViewModel instances for dependency injection from thirteen providers of use cases,
 * helpers, the WorkManager and app configuration. create wraps the providers in a factory. get
 * resolves every provider at that moment and passes the results to newInstance, which calls the
 * view model constructor. newInstance can also be called directly with ready objects, bypassing
 * the providers. The factory holds only providers, so it can be kept and called repeatedly.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel;

import androidx.work.WorkManager;

import com.zalnotra.pickupservice.threepl.core.base.common.AppConfigMgr;
import com.zalnotra.pickupservice.threepl.core.base.utils.PhoneCallHelper;
import com.zalnotra.pickupservice.threepl.core.domain.AppConfigUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.account.GetAccountInfoUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.DownloadPendingStopsUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.FetchRemoteSkipReasonsUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetBatchDetailsUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetRunsheetWithStopDetailsUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.MarkArrivedUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.RemoveCanceledParcelUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.choice.SearchStopsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    /**
     * Fields are listed alphabetically, while the constructor, create and newInstance all take
     * their parameters in one shared order. The field order has no effect, but the parameter order
     * must match HomeViewModel's constructor.
     */
    private final Provider<AppConfigMgr> appConfigMgrProvider;
    private final Provider<AppConfigUseCase> appConfigUseCaseProvider;
    private final Provider<PhoneCallHelper> callHelperProvider;
    private final Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider;
    private final Provider<DownloadPendingStopsUseCase> downloadPendingStopsUseCaseProvider;
    private final Provider<FetchRemoteSkipReasonsUseCase> fetchRemoteSkipReasonsUseCaseProvider;
    private final Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider;
    private final Provider<GetBatchDetailsUseCase> getBatchDetailsUseCaseProvider;
    private final Provider<GetRunsheetWithStopDetailsUseCase> getRunsheetWithStopDetailsUseCaseProvider;
    private final Provider<MarkArrivedUseCase> markArrivedUseCaseProvider;
    private final Provider<RemoveCanceledParcelUseCase> removeCanceledParcelUseCaseProvider;
    private final Provider<SearchStopsUseCase> searchStopsUseCaseProvider;
    private final Provider<WorkManager> workManagerProvider;

    /**
     * Only stores the providers and resolves none of them, so no dependency is created when the
     * factory itself is built. Nothing here checks for null providers, so a null one surfaces only
     * later, as a NullPointerException in get.
     */
    public HomeViewModel_Factory(Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider, Provider<GetRunsheetWithStopDetailsUseCase> getRunsheetWithStopDetailsUseCaseProvider, Provider<DownloadPendingStopsUseCase> downloadPendingStopsUseCaseProvider, Provider<MarkArrivedUseCase> markArrivedUseCaseProvider, Provider<GetBatchDetailsUseCase> getBatchDetailsUseCaseProvider, Provider<FetchRemoteSkipReasonsUseCase> fetchRemoteSkipReasonsUseCaseProvider, Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider, Provider<SearchStopsUseCase> searchStopsUseCaseProvider, Provider<RemoveCanceledParcelUseCase> removeCanceledParcelUseCaseProvider, Provider<PhoneCallHelper> callHelperProvider, Provider<WorkManager> workManagerProvider, Provider<AppConfigUseCase> appConfigUseCaseProvider, Provider<AppConfigMgr> appConfigMgrProvider) {
        this.getAccountInfoUseCaseProvider = getAccountInfoUseCaseProvider;
        this.getRunsheetWithStopDetailsUseCaseProvider = getRunsheetWithStopDetailsUseCaseProvider;
        this.downloadPendingStopsUseCaseProvider = downloadPendingStopsUseCaseProvider;
        this.markArrivedUseCaseProvider = markArrivedUseCaseProvider;
        this.getBatchDetailsUseCaseProvider = getBatchDetailsUseCaseProvider;
        this.fetchRemoteSkipReasonsUseCaseProvider = fetchRemoteSkipReasonsUseCaseProvider;
        this.checkWarehouseUseCaseProvider = checkWarehouseUseCaseProvider;
        this.searchStopsUseCaseProvider = searchStopsUseCaseProvider;
        this.removeCanceledParcelUseCaseProvider = removeCanceledParcelUseCaseProvider;
        this.callHelperProvider = callHelperProvider;
        this.workManagerProvider = workManagerProvider;
        this.appConfigUseCaseProvider = appConfigUseCaseProvider;
        this.appConfigMgrProvider = appConfigMgrProvider;
    }

    /**
     * Factory extends javax.inject.Provider, so the injection graph can use this object wherever a
     * Provider of HomeViewModel is expected.
     */
    @Override // javax.inject.Provider
    public HomeViewModel get() {
        // Calls get on all thirteen providers in constructor order, once each, every time this
        // method runs, so each invocation yields a new HomeViewModel. Whether the dependencies
        // inside it are new or shared is up to each provider. If any provider throws, no view
        // model is built.
        return newInstance(this.getAccountInfoUseCaseProvider.get(), this.getRunsheetWithStopDetailsUseCaseProvider.get(), this.downloadPendingStopsUseCaseProvider.get(), this.markArrivedUseCaseProvider.get(), this.getBatchDetailsUseCaseProvider.get(), this.fetchRemoteSkipReasonsUseCaseProvider.get(), this.checkWarehouseUseCaseProvider.get(), this.searchStopsUseCaseProvider.get(), this.removeCanceledParcelUseCaseProvider.get(), this.callHelperProvider.get(), this.workManagerProvider.get(), this.appConfigUseCaseProvider.get(), this.appConfigMgrProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same arguments in the same order, and it
     * returns a new factory on each call.
     */
    public static HomeViewModel_Factory create(Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider, Provider<GetRunsheetWithStopDetailsUseCase> getRunsheetWithStopDetailsUseCaseProvider, Provider<DownloadPendingStopsUseCase> downloadPendingStopsUseCaseProvider, Provider<MarkArrivedUseCase> markArrivedUseCaseProvider, Provider<GetBatchDetailsUseCase> getBatchDetailsUseCaseProvider, Provider<FetchRemoteSkipReasonsUseCase> fetchRemoteSkipReasonsUseCaseProvider, Provider<CheckWarehouseUseCase> checkWarehouseUseCaseProvider, Provider<SearchStopsUseCase> searchStopsUseCaseProvider, Provider<RemoveCanceledParcelUseCase> removeCanceledParcelUseCaseProvider, Provider<PhoneCallHelper> callHelperProvider, Provider<WorkManager> workManagerProvider, Provider<AppConfigUseCase> appConfigUseCaseProvider, Provider<AppConfigMgr> appConfigMgrProvider) {
        return new HomeViewModel_Factory(getAccountInfoUseCaseProvider, getRunsheetWithStopDetailsUseCaseProvider, downloadPendingStopsUseCaseProvider, markArrivedUseCaseProvider, getBatchDetailsUseCaseProvider, fetchRemoteSkipReasonsUseCaseProvider, checkWarehouseUseCaseProvider, searchStopsUseCaseProvider, removeCanceledParcelUseCaseProvider, callHelperProvider, workManagerProvider, appConfigUseCaseProvider, appConfigMgrProvider);
    }

    /**
     * Maps its arguments one to one onto HomeViewModel's constructor in the same positions. No
     * value is checked or transformed on the way, so any null passed in reaches the view model
     * unchanged.
     */
    public static HomeViewModel newInstance(GetAccountInfoUseCase getAccountInfoUseCase, GetRunsheetWithStopDetailsUseCase getRunsheetWithStopDetailsUseCase, DownloadPendingStopsUseCase downloadPendingStopsUseCase, MarkArrivedUseCase markArrivedUseCase, GetBatchDetailsUseCase getBatchDetailsUseCase, FetchRemoteSkipReasonsUseCase fetchRemoteSkipReasonsUseCase, CheckWarehouseUseCase checkWarehouseUseCase, SearchStopsUseCase searchStopsUseCase, RemoveCanceledParcelUseCase removeCanceledParcelUseCase, PhoneCallHelper callHelper, WorkManager workManager, AppConfigUseCase appConfigUseCase, AppConfigMgr appConfigMgr) {
        return new HomeViewModel(getAccountInfoUseCase, getRunsheetWithStopDetailsUseCase, downloadPendingStopsUseCase, markArrivedUseCase, getBatchDetailsUseCase, fetchRemoteSkipReasonsUseCase, checkWarehouseUseCase, searchStopsUseCase, removeCanceledParcelUseCase, callHelper, workManager, appConfigUseCase, appConfigMgr);
    }
}
