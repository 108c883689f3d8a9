/*
 * Assembles the app's object graph from a root SingletonCImpl that owns the cached providers for
 * databases, DAOs, APIs, repositories and helpers, and passes itself down to nested components for
 * services, activity-retained scopes, activities, view models, fragments and views. Each nested
 * component is made by a Builder that demands its Android object, stores links to its ancestors,
 * and reaches shared state only through the root's providers. Cached objects come from DoubleCheck
 * or SingleCheck wrappers around an id-switched provider, while unscoped objects are rebuilt by a
 * private method on every request. View models are produced through a map keyed by class name, and
 * WorkManager workers through a similar map of assisted factories. Nothing can be built until the
 * root Builder has been given an ApplicationContextModule.
 */
package com.zalnotra.pickupservice.threepl;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.zalnotra.lmsandroid.reportproblem.activity.ReportLogActivity;
import com.zalnotra.lmsandroid.reportproblem.activity.ReportLogActivity_MembersInjector;
import com.zalnotra.lmsandroid.reportproblem.api.ReportProblemNotifyService;
import com.zalnotra.lmsandroid.reportproblem.database.LogDao;
import com.zalnotra.lmsandroid.reportproblem.database.LogDatabase;
import com.zalnotra.lmsandroid.reportproblem.di.DataModule;
import com.zalnotra.lmsandroid.reportproblem.di.DataModule_DatabaseFactory;
import com.zalnotra.lmsandroid.reportproblem.di.DataModule_LogDaoFactory;
import com.zalnotra.lmsandroid.reportproblem.di.DataModule_LogRepositoryFactory;
import com.zalnotra.lmsandroid.reportproblem.di.DataModule_ReportProblemServiceFactory;
import com.zalnotra.lmsandroid.reportproblem.di.HiltWrapper_UseCaseModule;
import com.zalnotra.lmsandroid.reportproblem.repository.LogRepository;
import com.zalnotra.lmsandroid.reportproblem.usecase.GetLogFileUseCase;
import com.zalnotra.lmsandroid.reportproblem.usecase.GetLogFileUseCaseImpl;
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadReportProblemLogUseCase;
import com.zalnotra.lmsandroid.reportproblem.usecase.UploadReportProblemLogUseCaseImpl;
import com.zalnotra.lmsandroid.tracker.di.HiltWrapper_TrackerCacheFileModule;
import com.zalnotra.lmsandroid.tracker.di.HiltWrapper_TrackerRepositoryModule;
import com.zalnotra.lmsandroid.tracker.di.TrackerPersistenceModule;
import com.zalnotra.pickupservice.threepl.ble.client.ScannerRepository;
import com.zalnotra.pickupservice.threepl.ble.di.BleModule_Companion_ProvideBluetoothAdapterFactory;
import com.zalnotra.pickupservice.threepl.ble.di.HiltWrapper_BleModule;
import com.zalnotra.pickupservice.threepl.ble.server.AdvertisingManager;
import com.zalnotra.pickupservice.threepl.ble.server.ServerManager;
import com.zalnotra.pickupservice.threepl.camera.capture.CapturePhotoActivity;
import com.zalnotra.pickupservice.threepl.camera.capture.CapturePhotoActivity_MembersInjector;
import com.zalnotra.pickupservice.threepl.choice.home.HomeActivity;
import com.zalnotra.pickupservice.threepl.choice.home.HomeActivity_MembersInjector;
import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel;
import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupActivity;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupActivity_MembersInjector;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupViewModel;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.ClientViewModel;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.ClientViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.HelperPickupActivity;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.HelperPickupActivity_MembersInjector;
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.ManualSearchActivity;
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel;
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.PackageListActivity;
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel;
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.choice.pickup.summary.PickupSummaryActivity;
import com.zalnotra.pickupservice.threepl.choice.pickup.summary.PickupSummaryActivity_MembersInjector;
import com.zalnotra.pickupservice.threepl.choice.pickup.summary.PickupSummaryViewModel;
import com.zalnotra.pickupservice.threepl.choice.pickup.summary.PickupSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.choice.reasons.ReasonsActivity;
import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsViewModel;
import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.choice.stops.StopsListActivity;
import com.zalnotra.pickupservice.threepl.choice.stops.viewmodel.StopsListViewModel;
import com.zalnotra.pickupservice.threepl.choice.stops.viewmodel.StopsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.choice.syncerror.SyncErrorActivity;
import com.zalnotra.pickupservice.threepl.choice.syncerror.SyncErrorViewModel;
import com.zalnotra.pickupservice.threepl.choice.syncerror.SyncErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseActivity;
import com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseViewModel;
import com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofActivity;
import com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofViewModel;
import com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr;
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr;
import com.zalnotra.pickupservice.threepl.core.base.common.AppConfigMgr;
import com.zalnotra.pickupservice.threepl.core.base.di.CommonModule_Companion_AccountMgrFactory;
import com.zalnotra.pickupservice.threepl.core.base.di.CommonModule_Companion_I18NMgrFactory;
import com.zalnotra.pickupservice.threepl.core.base.di.CommonModule_Companion_PasswordEncryptionHelperFactory;
import com.zalnotra.pickupservice.threepl.core.base.di.CommonModule_Companion_ProvideFeatureToggleFactory;
import com.zalnotra.pickupservice.threepl.core.base.di.CommonModule_Companion_ProvideGsonFactory;
import com.zalnotra.pickupservice.threepl.core.base.di.CommonModule_Companion_ProvidePhoneCallHelperFactory;
import com.zalnotra.pickupservice.threepl.core.base.di.CommonModule_Companion_ProvideWorkManagerFactory;
import com.zalnotra.pickupservice.threepl.core.base.di.CoroutineDispatchersModule;
import com.zalnotra.pickupservice.threepl.core.base.di.CoroutineDispatchersModule_Companion_IoDispatchersFactory;
import com.zalnotra.pickupservice.threepl.core.base.di.HiltWrapper_CommonModule;
import com.zalnotra.pickupservice.threepl.core.base.di.HiltWrapper_OssModule;
import com.zalnotra.pickupservice.threepl.core.base.di.OssModule_Companion_ProvideOssDaoFactory;
import com.zalnotra.pickupservice.threepl.core.base.di.OssModule_Companion_ProvideOssDatabaseFactory;
import com.zalnotra.pickupservice.threepl.core.base.language.LanguageActivity;
import com.zalnotra.pickupservice.threepl.core.base.language.LanguageActivity_MembersInjector;
import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelperImpl;
import com.zalnotra.pickupservice.threepl.core.base.oss.OssCleanWorker;
import com.zalnotra.pickupservice.threepl.core.base.oss.OssCleanWorker_AssistedFactory;
import com.zalnotra.pickupservice.threepl.core.base.oss.OssFactory;
import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper;
import com.zalnotra.pickupservice.threepl.core.base.oss.OssHelperImpl;
import com.zalnotra.pickupservice.threepl.core.base.oss.OssWorker;
import com.zalnotra.pickupservice.threepl.core.base.oss.OssWorker_AssistedFactory;
import com.zalnotra.pickupservice.threepl.core.base.oss.database.OssDatabase;
import com.zalnotra.pickupservice.threepl.core.base.oss.database.dao.OssDao;
import com.zalnotra.pickupservice.threepl.core.base.oss.external.Uploader;
import com.zalnotra.pickupservice.threepl.core.base.oss.repository.OssRepository;
import com.zalnotra.pickupservice.threepl.core.base.oss.repository.OssRepositoryImpl;
import com.zalnotra.pickupservice.threepl.core.base.tracker.EventTrackingUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.base.utils.EncryptionHelper;
import com.zalnotra.pickupservice.threepl.core.base.utils.FeatureToggle;
import com.zalnotra.pickupservice.threepl.core.base.utils.PhoneCallHelper;
import com.zalnotra.pickupservice.threepl.core.base.utils.SoundControllerImpl;
import com.zalnotra.pickupservice.threepl.core.data.FileHelper;
import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDetailsDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.EventDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.PickupDetailsDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.ReasonDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.RunsheetDao;
import com.zalnotra.pickupservice.threepl.core.data.database.dao.WarehouseDao;
import com.zalnotra.pickupservice.threepl.core.data.di.DbChoiceModule_Companion_ProvideChoiceDatabaseFactory;
import com.zalnotra.pickupservice.threepl.core.data.di.DbChoiceModule_Companion_ProvideEventDaoFactory;
import com.zalnotra.pickupservice.threepl.core.data.di.DbChoiceModule_Companion_ProvideParcelDaoFactory;
import com.zalnotra.pickupservice.threepl.core.data.di.DbChoiceModule_Companion_ProvidePickupDetailsDaoFactory;
import com.zalnotra.pickupservice.threepl.core.data.di.DbChoiceModule_Companion_ProvideReasonDaoFactory;
import com.zalnotra.pickupservice.threepl.core.data.di.DbChoiceModule_Companion_ProvideRunsheetDaoFactory;
import com.zalnotra.pickupservice.threepl.core.data.di.DbChoiceModule_Companion_ProvideRunsheetDetailsDaoFactory;
import com.zalnotra.pickupservice.threepl.core.data.di.DbChoiceModule_Companion_ProvideStopDaoFactory;
import com.zalnotra.pickupservice.threepl.core.data.di.DbChoiceModule_Companion_ProvideStopDetailsDaoFactory;
import com.zalnotra.pickupservice.threepl.core.data.di.HiltWrapper_RepositoryModule;
import com.zalnotra.pickupservice.threepl.core.data.mapper.account.CourierInfoMapper;
import com.zalnotra.pickupservice.threepl.core.data.mapper.account.LoginMapper;
import com.zalnotra.pickupservice.threepl.core.data.mapper.choice.EventMapper;
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.ParcelEntityMapper;
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.RunsheetEntityMapper;
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.SkipReasonEntityMapper;
import com.zalnotra.pickupservice.threepl.core.data.mapper.database.StopEntityMapper;
import com.zalnotra.pickupservice.threepl.core.data.repository.AppConfigRepository;
import com.zalnotra.pickupservice.threepl.core.data.repository.AppConfigRepositoryImpl;
import com.zalnotra.pickupservice.threepl.core.data.repository.FinishRequestHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.SkipRequestHelper;
import com.zalnotra.pickupservice.threepl.core.data.repository.UserRepositoryImpl;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepository;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepositoryImpl;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ReasonRepositoryImpl;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.RunsheetRepositoryImpl;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepositoryImpl;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.StopRepositoryImpl;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository;
import com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepositoryImpl;
import com.zalnotra.pickupservice.threepl.core.domain.AppConfigUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.account.ChangePasswordUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.account.GetAccountInfoUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.account.LoginUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.ArriveWarehouseUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckLastStopCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.CompleteStopUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.DownloadPendingStopsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.FetchRemoteSkipReasonsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetBatchDetailsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetPickedParcelsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetRunsheetWithStopDetailsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetStatisticsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSubmittedParcelsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetSyncEventUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetWarehouseUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadAllParcelsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadPickedParcelsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.LoadSkipReasonsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.ManualSearchUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.MarkArrivedUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.RemoveCanceledParcelUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.SearchStopsUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.SkipStopUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCaseImpl;
import com.zalnotra.pickupservice.threepl.core.domain.worker.CancelOfflineArriveUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.worker.OfflineHelper;
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflineArriveUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflinePickupUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflineSkipUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncOfflineWarehouseUseCase;
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncWorker;
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncWorker_AssistedFactory;
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApi;
import com.zalnotra.pickupservice.threepl.core.network.ChoiceApiServiceImpl;
import com.zalnotra.pickupservice.threepl.core.network.FleetApi;
import com.zalnotra.pickupservice.threepl.core.network.FleetApiServiceImpl;
import com.zalnotra.pickupservice.threepl.core.network.di.NetworkModule_Companion_ProvideChoiceApiFactory;
import com.zalnotra.pickupservice.threepl.core.network.di.NetworkModule_Companion_ProvideFleetApiFactory;
import com.zalnotra.pickupservice.threepl.login.activity.ChangePasswordActivity;
import com.zalnotra.pickupservice.threepl.login.activity.ChangePasswordViewModel;
import com.zalnotra.pickupservice.threepl.login.activity.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalnotra.pickupservice.threepl.login.activity.LoginActivity;
import com.zalnotra.pickupservice.threepl.login.activity.LoginActivity_MembersInjector;
import com.zalnotra.pickupservice.threepl.login.activity.LoginViewModel;
import com.zalnotra.pickupservice.threepl.login.activity.LoginViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import no.nordicsemi.android.common.permissions.ble.bluetooth.BluetoothStateManager;
import no.nordicsemi.android.common.permissions.ble.location.LocationStateManager;
import no.nordicsemi.android.common.permissions.ble.viewmodel.PermissionViewModel;
import no.nordicsemi.android.common.permissions.ble.viewmodel.PermissionViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * The suppressed warnings cover the raw Provider casts used when the view-model and worker maps
 * are filled, and the unchecked (T) casts returned from every SwitchingProvider.get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLPSApp_HiltComponents_SingletonC {
  // Never instantiated; the graph is entered only through the static builder() method.
  private DaggerLPSApp_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call; no state is shared between builders until build()
  // creates a SingletonCImpl.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the only two module instances the root keeps, ApplicationContextModule and
  // DataModule; every other setter rejects null and returns the same builder without storing
  // anything.
  public static final class Builder {
    /**
     * Required: build() refuses to continue while this is null, and every Context handed to a
     * factory in SingletonCImpl is read from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional; stays null until dataModule(...) is called, and build() then fills in a default
     * instance.
     */
    private DataModule dataModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
      // this call instead of surfacing later at build() as a missing requirement.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder coroutineDispatchersModule(CoroutineDispatchersModule coroutineDispatchersModule) {
      // The argument is null-checked and then dropped; the dispatcher factory used throughout
      // SingletonCImpl is called statically and needs no module instance.
      Preconditions.checkNotNull(coroutineDispatchersModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_CommonModule(HiltWrapper_CommonModule hiltWrapper_CommonModule) {
      Preconditions.checkNotNull(hiltWrapper_CommonModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_BleModule(HiltWrapper_BleModule hiltWrapper_BleModule) {
      Preconditions.checkNotNull(hiltWrapper_BleModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_RepositoryModule(
        HiltWrapper_RepositoryModule hiltWrapper_RepositoryModule) {
      Preconditions.checkNotNull(hiltWrapper_RepositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_TrackerRepositoryModule(
        HiltWrapper_TrackerRepositoryModule hiltWrapper_TrackerRepositoryModule) {
      Preconditions.checkNotNull(hiltWrapper_TrackerRepositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_TrackerCacheFileModule(
        HiltWrapper_TrackerCacheFileModule hiltWrapper_TrackerCacheFileModule) {
      Preconditions.checkNotNull(hiltWrapper_TrackerCacheFileModule);
      return this;
    }

    @Deprecated
    public Builder trackerPersistenceModule(TrackerPersistenceModule trackerPersistenceModule) {
      // Same pattern as coroutineDispatchersModule: a null argument throws, any other argument is
      // ignored and the builder is returned unchanged.
      Preconditions.checkNotNull(trackerPersistenceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_UseCaseModule(HiltWrapper_UseCaseModule hiltWrapper_UseCaseModule) {
      Preconditions.checkNotNull(hiltWrapper_UseCaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_OssModule(HiltWrapper_OssModule hiltWrapper_OssModule) {
      Preconditions.checkNotNull(hiltWrapper_OssModule);
      return this;
    }

    /**
     * Unlike the ignored setters, this one stores the instance, and that same DataModule is then
     * passed to every DataModule factory call in the root, such as the log database, DAO,
     * repository and report service.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_UseCaseModule(
        com.zalnotra.pickupservice.threepl.core.domain.di.HiltWrapper_UseCaseModule hiltWrapper_UseCaseModule) {
      // An overload of the method above whose parameter type has the same simple name in another
      // package; the fully qualified type keeps the two apart, and both behave identically by
      // discarding the argument.
      Preconditions.checkNotNull(hiltWrapper_UseCaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when applicationContextModule was never
     * set, whereas DataModule is defaulted, so builder().applicationContextModule(m).build() is
     * the shortest valid call.
     */
    public LPSApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (dataModule == null) {
        // The default is created with the no-argument constructor and then stored in the field, so
        // the same builder reused for a second build() passes the same DataModule again.
        this.dataModule = new DataModule();
      }
      // Constructing the root runs its initialize(), so every provider field is assigned before
      // the component reaches the caller.
      return new SingletonCImpl(applicationContextModule, dataModule);
    }
  }

  // Builder for a view that lives inside a fragment; the FragmentCImpl that creates it supplies
  // all four ancestor links, so only the View must be provided.
  private static final class ViewWithFragmentCBuilder implements LPSApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view(...) is called; build() checks it.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View throws NullPointerException here, before build() is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LPSApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The View is passed on but the component constructor does not store it, so the result
      // carries only the ancestor chain.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // The innermost scope; it creates no objects of its own and exists so that injection under a
  // fragment-hosted view can reach the root through its ancestor links.
  private static final class ViewWithFragmentCImpl extends LPSApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference in the same shape the other components use, where such fields are handed to
     * child builders and providers.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Builder for a fragment component under a given activity; it reuses the activity's links to the
  // retained component and the root.
  private static final class FragmentCBuilder implements LPSApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments are rejected immediately with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public LPSApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Fragment-level component; it caches nothing and answers view-model lookups by deferring to its
  // activity.
  private static final class FragmentCImpl extends LPSApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder so views created under this fragment keep a link to it.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the host activity's factory, so a fragment sees the same 14 view-model
      // keys and the same ViewModelCBuilder path as the activity; each call still produces a new
      // factory object.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call; each one carries the full chain from the root down to this
      // fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Builds a view scope directly under an activity with no fragment in between, which is the
  // difference from ViewWithFragmentCBuilder.
  private static final class ViewCBuilder implements LPSApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null View fails here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LPSApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was not called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Holds only ancestor links; no bindings are created at view level.
  private static final class ViewCImpl extends LPSApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Builder for an activity component; it takes the retained component it was created from so the
  // activity and its view models share one retained parent.
  private static final class ActivityCBuilder implements LPSApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null activities are rejected immediately.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public LPSApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity-level component with no cached state of its own; every member it injects is either
  // taken from a root provider or rebuilt by a root helper method at the moment of injection.
  private static final class ActivityCImpl extends LPSApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new key set and a new ViewModelCBuilder on each call; the returned factory uses
      // the keys to recognise which view models it handles and the builder to create a
      // ViewModelCImpl when one is requested.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Presized for 14 keys, one per provider in ViewModelCImpl; the key set marks which classes
      // this factory handles, so a class listed in the view-model map but absent here is not
      // created through it, and both lists must change together.
      return SetBuilder.<String>newSetBuilder(14).add(CameraPickupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ClientViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManualSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PackageListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PermissionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PickupSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReasonsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StopsListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SyncErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WarehouseProofViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WarehouseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another fresh builder, independent of the one captured inside
      // getHiltInternalFactoryFactory().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity as the parent so fragments reach the same retained component and
      // root.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Delegates to the private helper, which returns the instance; this public method discards
     * that return value.
     */
    @Override
    public void injectReportLogActivity(ReportLogActivity reportLogActivity) {
      injectReportLogActivity2(reportLogActivity);
    }

    @Override
    public void injectCapturePhotoActivity(CapturePhotoActivity capturePhotoActivity) {
      injectCapturePhotoActivity2(capturePhotoActivity);
    }

    /**
     * The body is empty, so this component sets no members on this activity; the other empty
     * inject methods below behave the same way.
     */
    @Override
    public void injectWarehouseProofActivity(WarehouseProofActivity warehouseProofActivity) {
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectCameraPickupActivity(CameraPickupActivity cameraPickupActivity) {
      injectCameraPickupActivity2(cameraPickupActivity);
    }

    @Override
    public void injectHelperPickupActivity(HelperPickupActivity helperPickupActivity) {
      injectHelperPickupActivity2(helperPickupActivity);
    }

    @Override
    public void injectManualSearchActivity(ManualSearchActivity manualSearchActivity) {
    }

    @Override
    public void injectPackageListActivity(PackageListActivity packageListActivity) {
    }

    @Override
    public void injectPickupSummaryActivity(PickupSummaryActivity pickupSummaryActivity) {
      injectPickupSummaryActivity2(pickupSummaryActivity);
    }

    @Override
    public void injectReasonsActivity(ReasonsActivity reasonsActivity) {
    }

    @Override
    public void injectLanguageActivity(LanguageActivity languageActivity) {
      injectLanguageActivity2(languageActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectStopsListActivity(StopsListActivity stopsListActivity) {
    }

    @Override
    public void injectSyncErrorActivity(SyncErrorActivity syncErrorActivity) {
    }

    @Override
    public void injectWarehouseActivity(WarehouseActivity warehouseActivity) {
    }

    /**
     * logRepositoryProvider is cached in the root, so every ReportLogActivity receives the same
     * LogRepository; the first get() anywhere also opens the LogDatabase through databaseProvider.
     */
    private ReportLogActivity injectReportLogActivity2(ReportLogActivity instance) {
      ReportLogActivity_MembersInjector.injectLogRepository(instance, singletonCImpl.logRepositoryProvider.get());
      return instance;
    }

    private CapturePhotoActivity injectCapturePhotoActivity2(CapturePhotoActivity instance) {
      // locationHelperImpl() is unscoped, so each activity instance gets its own
      // LocationHelperImpl built from the application Context and the one shared Gson.
      CapturePhotoActivity_MembersInjector.injectLocationHelper(instance, singletonCImpl.locationHelperImpl());
      return instance;
    }

    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      // Two members are set: the shared FeatureToggle from the root cache and a LocationHelperImpl
      // built for this activity alone.
      HomeActivity_MembersInjector.injectFeatureToggle(instance, singletonCImpl.provideFeatureToggleProvider.get());
      HomeActivity_MembersInjector.injectLocationHelper(instance, singletonCImpl.locationHelperImpl());
      return instance;
    }

    private CameraPickupActivity injectCameraPickupActivity2(CameraPickupActivity instance) {
      // Both helpers are unscoped, so each CameraPickupActivity gets a new LocationHelperImpl and
      // a new SoundControllerImpl rather than instances shared with other screens.
      CameraPickupActivity_MembersInjector.injectLocationHelper(instance, singletonCImpl.locationHelperImpl());
      CameraPickupActivity_MembersInjector.injectSoundController(instance, singletonCImpl.soundControllerImpl());
      return instance;
    }

    private HelperPickupActivity injectHelperPickupActivity2(HelperPickupActivity instance) {
      // Only the sound controller is set here, again a new instance per activity.
      HelperPickupActivity_MembersInjector.injectSoundController(instance, singletonCImpl.soundControllerImpl());
      return instance;
    }

    private PickupSummaryActivity injectPickupSummaryActivity2(PickupSummaryActivity instance) {
      // A fresh LocationHelperImpl, separate from the one injected into any other activity.
      PickupSummaryActivity_MembersInjector.injectLocationHelper(instance, singletonCImpl.locationHelperImpl());
      return instance;
    }

    private LanguageActivity injectLanguageActivity2(LanguageActivity instance) {
      // The I18NMgr is cached in the root, so language changes made through it are visible to
      // every other holder of i18NMgrProvider, such as LoginViewModel and UserRepositoryImpl.
      LanguageActivity_MembersInjector.injectI18NMgr(instance, singletonCImpl.i18NMgrProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      // Gets the same FeatureToggle instance that HomeActivity receives.
      LoginActivity_MembersInjector.injectFeatureToggle(instance, singletonCImpl.provideFeatureToggleProvider.get());
      return instance;
    }
  }

  // Builder for one view-model component; the caller must set both a SavedStateHandle and a
  // ViewModelLifecycle before build().
  private static final class ViewModelCBuilder implements LPSApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // NullPointerException on a null handle, raised at this call.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public LPSApp_HiltComponents.ViewModelC build() {
      // Checked in this order, so a builder missing both values reports the SavedStateHandle
      // first, with IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // One instance per built view-model component; its 14 providers are not wrapped in a cache, so
  // every get() constructs a new view model together with new use-case objects.
  private static final class ViewModelCImpl extends LPSApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Fields here are assigned in initialize() with ids 0 to 13; each id must match the case in
     * SwitchingProvider.get() that builds the field's type, otherwise the unchecked cast returns
     * an object of the wrong class.
     */
    private Provider<CameraPickupViewModel> cameraPickupViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ClientViewModel> clientViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<ManualSearchViewModel> manualSearchViewModelProvider;

    private Provider<PackageListViewModel> packageListViewModelProvider;

    private Provider<PermissionViewModel> permissionViewModelProvider;

    private Provider<PickupSummaryViewModel> pickupSummaryViewModelProvider;

    private Provider<ReasonsViewModel> reasonsViewModelProvider;

    private Provider<StopsListViewModel> stopsListViewModelProvider;

    private Provider<SyncErrorViewModel> syncErrorViewModelProvider;

    private Provider<WarehouseProofViewModel> warehouseProofViewModelProvider;

    private Provider<WarehouseViewModel> warehouseViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs from the constructor, so all 14 providers exist before getHiltViewModelMap() can be
      // called on this component.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Not wrapped in DoubleCheck, unlike the root's providers, so a second get() on the same
      // field builds a second view model.
      this.cameraPickupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.clientViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.manualSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.packageListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.permissionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.pickupSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.reasonsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.stopsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.syncErrorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.warehouseProofViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.warehouseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and must match each view model's actual class name,
      // or that view model cannot be found through the map; the raw Provider cast widens each
      // typed provider to Provider<ViewModel>.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(14).put("com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupViewModel", ((Provider) cameraPickupViewModelProvider)).put("com.zalnotra.pickupservice.threepl.login.activity.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.ClientViewModel", ((Provider) clientViewModelProvider)).put("com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.zalnotra.pickupservice.threepl.login.activity.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel", ((Provider) manualSearchViewModelProvider)).put("com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel", ((Provider) packageListViewModelProvider)).put("no.nordicsemi.android.common.permissions.ble.viewmodel.PermissionViewModel", ((Provider) permissionViewModelProvider)).put("com.zalnotra.pickupservice.threepl.choice.pickup.summary.PickupSummaryViewModel", ((Provider) pickupSummaryViewModelProvider)).put("com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsViewModel", ((Provider) reasonsViewModelProvider)).put("com.zalnotra.pickupservice.threepl.choice.stops.viewmodel.StopsListViewModel", ((Provider) stopsListViewModelProvider)).put("com.zalnotra.pickupservice.threepl.choice.syncerror.SyncErrorViewModel", ((Provider) syncErrorViewModelProvider)).put("com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofViewModel", ((Provider) warehouseProofViewModelProvider)).put("com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseViewModel", ((Provider) warehouseViewModelProvider)).build();
    }

    private AdvertisingManager advertisingManager() {
      // Built per call, and bluetoothAdapter() looks the adapter up again through the BLE module
      // factory each time rather than reusing a cached one.
      return new AdvertisingManager(singletonCImpl.bluetoothAdapter());
    }

    private ServerManager serverManager() {
      // Receives only the application Context; a new ServerManager per CameraPickupViewModel.
      return new ServerManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private ScannerRepository scannerRepository() {
      // Combines the application Context with a freshly looked-up Bluetooth adapter; used only by
      // ClientViewModel.
      return new ScannerRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bluetoothAdapter());
    }

    /**
     * One class serves all 14 view models and picks the constructor by id when get() runs;
     * creation is deferred, so the root and component fields it reads only need to be set by the
     * first get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, id 8 calls loadPickedParcelsUseCaseImpl(), completeStopUseCaseImpl(),
        // checkLastStopCaseImpl() and checkWarehouseUseCaseImpl(), each producing new objects,
        // then bindOssHelperProvider.get(), which returns the single OssHelperImpl cached for the
        // whole app.
        switch (id) {
          case 0: // com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupViewModel 
          // Eight arguments; the pickup, unpickup and picked-parcel use cases are three separate
          // objects wrapping the same cached ScanRepository, while the advertising and server
          // managers are new for each view model.
          return (T) new CameraPickupViewModel(singletonCImpl.pickupUseCaseImpl(), singletonCImpl.unpickupUseCaseImpl(), singletonCImpl.getPickedParcelsUseCaseImpl(), viewModelCImpl.advertisingManager(), viewModelCImpl.serverManager(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getAccountInfoUseCaseImpl(), singletonCImpl.eventTrackingUseCaseImpl());

          case 1: // com.zalnotra.pickupservice.threepl.login.activity.ChangePasswordViewModel 
          // ChangePasswordUseCaseImpl wraps a new UserRepositoryImpl, which in turn holds the
          // shared AccountMgr, I18NMgr and EncryptionHelper.
          return (T) new ChangePasswordViewModel(singletonCImpl.changePasswordUseCaseImpl());

          case 2: // com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.ClientViewModel 
          // Receives a new ScannerRepository built from the same application Context that is
          // passed as the first argument.
          return (T) new ClientViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.scannerRepository());

          case 3: // com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel 
          // Thirteen arguments; several use cases build their own repositories, so one
          // HomeViewModel holds five separate StopRepositoryImpl objects and four
          // RunsheetRepositoryImpl objects, all sharing the same cached DAOs, ChoiceApi and
          // AccountMgr.
          return (T) new HomeViewModel(singletonCImpl.getAccountInfoUseCaseImpl(), singletonCImpl.getRunsheetWithStopDetailsUseCaseImpl(), singletonCImpl.downloadPendingStopsUseCaseImpl(), singletonCImpl.markArrivedUseCaseImpl(), singletonCImpl.getBatchDetailsUseCaseImpl(), singletonCImpl.fetchRemoteSkipReasonsUseCaseImpl(), singletonCImpl.checkWarehouseUseCaseImpl(), singletonCImpl.searchStopsUseCaseImpl(), singletonCImpl.removeCanceledParcelUseCaseImpl(), singletonCImpl.providePhoneCallHelperProvider.get(), singletonCImpl.workManager(), singletonCImpl.appConfigUseCaseImpl(), singletonCImpl.appConfigMgr());

          case 4: // com.zalnotra.pickupservice.threepl.login.activity.LoginViewModel 
          // LoginUseCaseImpl and AppConfigUseCaseImpl are new, but the I18NMgr is the shared root
          // instance.
          return (T) new LoginViewModel(singletonCImpl.loginUseCaseImpl(), singletonCImpl.appConfigUseCaseImpl(), singletonCImpl.i18NMgrProvider.get());

          case 5: // com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel 
          // All three use cases wrap the one cached ScanRepository, so picks made here show up for
          // any other screen reading through that repository.
          return (T) new ManualSearchViewModel(singletonCImpl.manualSearchUseCaseImpl(), singletonCImpl.pickupUseCaseImpl(), singletonCImpl.unpickupUseCaseImpl());

          case 6: // com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel 
          // Five use cases; four wrap the shared ScanRepository, while
          // GetSubmittedParcelsUseCaseImpl gets a new StopRepositoryImpl, SkipRequestHelper and
          // FinishRequestHelper.
          return (T) new PackageListViewModel(singletonCImpl.getSubmittedParcelsUseCaseImpl(), singletonCImpl.loadPickedParcelsUseCaseImpl(), singletonCImpl.loadAllParcelsUseCaseImpl(), singletonCImpl.pickupUseCaseImpl(), singletonCImpl.unpickupUseCaseImpl());

          case 7: // no.nordicsemi.android.common.permissions.ble.viewmodel.PermissionViewModel 
          // Both state managers are cached in the root, so every PermissionViewModel observes the
          // same BluetoothStateManager and LocationStateManager.
          return (T) new PermissionViewModel(singletonCImpl.bluetoothStateManagerProvider.get(), singletonCImpl.locationStateManagerProvider.get());

          case 8: // com.zalnotra.pickupservice.threepl.choice.pickup.summary.PickupSummaryViewModel 
          // Five arguments; the final one is the cached OssHelper, the same object
          // WarehouseProofViewModel and the request helpers receive.
          return (T) new PickupSummaryViewModel(singletonCImpl.loadPickedParcelsUseCaseImpl(), singletonCImpl.completeStopUseCaseImpl(), singletonCImpl.checkLastStopCaseImpl(), singletonCImpl.checkWarehouseUseCaseImpl(), singletonCImpl.bindOssHelperProvider.get());

          case 9: // com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsViewModel 
          // Load and skip use cases are new; the skip path brings its own StopRepositoryImpl,
          // LocationHelperImpl, OfflineHelper and SkipRequestHelper.
          return (T) new ReasonsViewModel(singletonCImpl.loadSkipReasonsUseCaseImpl(), singletonCImpl.skipStopUseCaseImpl());

          case 10: // com.zalnotra.pickupservice.threepl.choice.stops.viewmodel.StopsListViewModel 
          // The phone-call helper comes from the root cache, the statistics use case is rebuilt.
          return (T) new StopsListViewModel(singletonCImpl.getStatisticsUseCaseImpl(), singletonCImpl.providePhoneCallHelperProvider.get());

          case 11: // com.zalnotra.pickupservice.threepl.choice.syncerror.SyncErrorViewModel 
          // Reads through the cached EventRepository that SyncWorker also writes through.
          return (T) new SyncErrorViewModel(singletonCImpl.getSyncEventUseCaseImpl());

          case 12: // com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofViewModel 
          // The OssHelper is passed directly and also reaches ArriveWarehouseUseCaseImpl inside,
          // so both refer to one instance.
          return (T) new WarehouseProofViewModel(singletonCImpl.bindOssHelperProvider.get(), singletonCImpl.arriveWarehouseUseCaseImpl(), singletonCImpl.checkWarehouseUseCaseImpl());

          case 13: // com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseViewModel 
          // Both use cases wrap the cached WarehouseRepository; only CheckWarehouseUseCaseImpl
          // also gets a new RunsheetRepositoryImpl.
          return (T) new WarehouseViewModel(singletonCImpl.checkWarehouseUseCaseImpl(), singletonCImpl.getWarehouseUseCaseImpl());

          // Reached only by an id outside 0 to 13, which initialize() never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs no Android object, so build() has nothing to check and always returns a new retained
  // component.
  private static final class ActivityRetainedCBuilder implements LPSApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public LPSApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Retained component sitting between the root and activities; it caches only its lifecycle
  // object and hands itself to activity builders.
  private static final class ActivityRetainedCImpl extends LPSApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle one object per retained component, so repeated
      // getActivityRetainedLifecycle() calls return the same instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity builder receives this retained component, tying all activities built from it
      // to one lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider; id 0 is the only value ever assigned in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The factory method takes no arguments, and DoubleCheck around this provider keeps the
          // result per component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Unreachable with the ids this component assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for a service component; needs the Service instance before build().
  private static final class ServiceCBuilder implements LPSApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null services fail here with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public LPSApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds only the root link; services receive no bindings of their own from this component.
  private static final class ServiceCImpl extends LPSApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root of the graph: owns every cached provider plus the helper methods that build unscoped
  // objects, and every nested component reaches back here through its singletonCImpl link.
  private static final class SingletonCImpl extends LPSApp_HiltComponents.SingletonC {
    /**
     * Whichever DataModule the Builder settled on, passed to all DataModule factory calls.
     */
    private final DataModule dataModule;

    /**
     * Source of the application Context for every factory below that needs one.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to each SwitchingProvider so deferred creation can call back into this root.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached fields follow; each is assigned once in initialize() and read by the switch cases and
     * helper methods below.
     */
    private Provider<ReportProblemNotifyService> reportProblemServiceProvider;

    private Provider<LogDatabase> databaseProvider;

    private Provider<LogRepository> logRepositoryProvider;

    private Provider<OssDatabase> provideOssDatabaseProvider;

    private Provider<OssDao> provideOssDaoProvider;

    private Provider<OssRepository> bindOssRepositoryProvider;

    private Provider<OssCleanWorker_AssistedFactory> ossCleanWorker_AssistedFactoryProvider;

    private Provider<OssWorker_AssistedFactory> ossWorker_AssistedFactoryProvider;

    private Provider<ChoiceDatabase> provideChoiceDatabaseProvider;

    private Provider<ChoiceApi> provideChoiceApiProvider;

    private Provider<RunsheetDao> provideRunsheetDaoProvider;

    /**
     * Holds the BatchDetailsDao produced by case 12 of SwitchingProvider.
     */
    private Provider<BatchDetailsDao> provideStopDetailsDaoProvider;

    /**
     * Holds the BatchDao produced by case 13.
     */
    private Provider<BatchDao> provideStopDaoProvider;

    private Provider<ParcelDao> provideParcelDaoProvider;

    private Provider<AccountMgr> accountMgrProvider;

    private Provider<EventDao> provideEventDaoProvider;

    private Provider<EventRepository> bindEventRepositoryProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OssHelper> bindOssHelperProvider;

    /**
     * Holds the WarehouseDao produced by case 21.
     */
    private Provider<WarehouseDao> provideRunsheetDetailsDaoProvider;

    private Provider<WarehouseRepository> bindWarehouseRepositoryProvider;

    private Provider<SyncWorker_AssistedFactory> syncWorker_AssistedFactoryProvider;

    private Provider<FeatureToggle> provideFeatureToggleProvider;

    private Provider<I18NMgr> i18NMgrProvider;

    private Provider<PickupDetailsDao> providePickupDetailsDaoProvider;

    private Provider<ScanRepository> bindScanRepositoryProvider;

    private Provider<FleetApi> provideFleetApiProvider;

    private Provider<EncryptionHelper> passwordEncryptionHelperProvider;

    private Provider<ReasonDao> provideReasonDaoProvider;

    private Provider<PhoneCallHelper> providePhoneCallHelperProvider;

    private Provider<AppConfigRepository> bindAppConfigRepositoryProvider;

    private Provider<BluetoothStateManager> bluetoothStateManagerProvider;

    private Provider<LocationStateManager> locationStateManagerProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DataModule dataModuleParam) {
      this.dataModule = dataModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // Runs after both module fields are set, since switch cases read dataModule and
      // applicationContextModule once get() is called.
      initialize(applicationContextModuleParam, dataModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DataModule dataModuleParam) {
      // DoubleCheck memoizes under a lock: the first get() runs the matching switch case and every
      // later call, from any thread, returns that same object for the life of this root.
      this.reportProblemServiceProvider = DoubleCheck.provider(new SwitchingProvider<ReportProblemNotifyService>(singletonCImpl, 0));
      // Assignment order differs from id order, as databaseProvider takes id 2 before
      // logRepositoryProvider takes id 1; that is harmless because each SwitchingProvider reads
      // sibling fields only inside get(), after the constructor has finished.
      this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<LogDatabase>(singletonCImpl, 2));
      this.logRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LogRepository>(singletonCImpl, 1));
      this.provideOssDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<OssDatabase>(singletonCImpl, 6));
      this.provideOssDaoProvider = DoubleCheck.provider(new SwitchingProvider<OssDao>(singletonCImpl, 5));
      this.bindOssRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OssRepository>(singletonCImpl, 4));
      // SingleCheck caches the first value without locking, so a race can build two factories;
      // each anonymous factory holds only the root link, so either serves the same way.
      this.ossCleanWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OssCleanWorker_AssistedFactory>(singletonCImpl, 3));
      this.ossWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OssWorker_AssistedFactory>(singletonCImpl, 7));
      this.provideChoiceApiProvider = DoubleCheck.provider(new SwitchingProvider<ChoiceApi>(singletonCImpl, 9));
      this.provideChoiceDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ChoiceDatabase>(singletonCImpl, 11));
      this.provideRunsheetDaoProvider = DoubleCheck.provider(new SwitchingProvider<RunsheetDao>(singletonCImpl, 10));
      this.provideStopDetailsDaoProvider = DoubleCheck.provider(new SwitchingProvider<BatchDetailsDao>(singletonCImpl, 12));
      this.provideStopDaoProvider = DoubleCheck.provider(new SwitchingProvider<BatchDao>(singletonCImpl, 13));
      this.provideParcelDaoProvider = DoubleCheck.provider(new SwitchingProvider<ParcelDao>(singletonCImpl, 14));
      this.accountMgrProvider = DoubleCheck.provider(new SwitchingProvider<AccountMgr>(singletonCImpl, 15));
      this.provideEventDaoProvider = DoubleCheck.provider(new SwitchingProvider<EventDao>(singletonCImpl, 17));
      this.bindEventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EventRepository>(singletonCImpl, 16));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 18));
      // OssHelper is shared by PickupSummaryViewModel, WarehouseProofViewModel, SkipRequestHelper,
      // FinishRequestHelper, SyncOfflineWarehouseUseCase and ArriveWarehouseUseCaseImpl.
      this.bindOssHelperProvider = DoubleCheck.provider(new SwitchingProvider<OssHelper>(singletonCImpl, 19));
      this.provideRunsheetDetailsDaoProvider = DoubleCheck.provider(new SwitchingProvider<WarehouseDao>(singletonCImpl, 21));
      this.bindWarehouseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WarehouseRepository>(singletonCImpl, 20));
      // Assigned after the warehouse and event providers, but SyncWorker creation reads them only
      // when a worker is actually built.
      this.syncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncWorker_AssistedFactory>(singletonCImpl, 8));
      this.provideFeatureToggleProvider = DoubleCheck.provider(new SwitchingProvider<FeatureToggle>(singletonCImpl, 22));
      this.i18NMgrProvider = DoubleCheck.provider(new SwitchingProvider<I18NMgr>(singletonCImpl, 23));
      this.providePickupDetailsDaoProvider = DoubleCheck.provider(new SwitchingProvider<PickupDetailsDao>(singletonCImpl, 25));
      this.bindScanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScanRepository>(singletonCImpl, 24));
      this.provideFleetApiProvider = DoubleCheck.provider(new SwitchingProvider<FleetApi>(singletonCImpl, 26));
      this.passwordEncryptionHelperProvider = DoubleCheck.provider(new SwitchingProvider<EncryptionHelper>(singletonCImpl, 27));
      this.provideReasonDaoProvider = DoubleCheck.provider(new SwitchingProvider<ReasonDao>(singletonCImpl, 28));
      this.providePhoneCallHelperProvider = DoubleCheck.provider(new SwitchingProvider<PhoneCallHelper>(singletonCImpl, 29));
      this.bindAppConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppConfigRepository>(singletonCImpl, 30));
      this.bluetoothStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<BluetoothStateManager>(singletonCImpl, 31));
      this.locationStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocationStateManager>(singletonCImpl, 32));
    }

    /**
     * Empty body: the application object receives no members from this component.
     */
    @Override
    public void injectLPSApp(LPSApp lPSApp) {
    }

    @Override
    public GetLogFileUseCase getLogFileUseCase() {
      // A new GetLogFileUseCaseImpl on each call; it takes no dependencies.
      return new GetLogFileUseCaseImpl();
    }

    @Override
    public UploadReportProblemLogUseCase uploadReportProblemLogUseCase() {
      return uploadReportProblemLogUseCaseImpl();
    }

    @Override
    public LogRepository logRepository() {
      // Returns the cached repository, the same instance ReportLogActivity receives.
      return logRepositoryProvider.get();
    }

    @Override
    public HiltWorkerFactory workerFactory() {
      // Rebuilds the worker map and the HiltWorkerFactory on each call, though the three assisted
      // factories inside come from their cached providers.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set leaves the fragment context fix at its default instead of opting out of it.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private UploadReportProblemLogUseCaseImpl uploadReportProblemLogUseCaseImpl(
        ) {
      // A new use case each call, wrapping the one cached ReportProblemNotifyService.
      return new UploadReportProblemLogUseCaseImpl(reportProblemServiceProvider.get());
    }

    private LogDao logDao() {
      // Not cached itself, but databaseProvider.get() is, so every LogDao comes from the one
      // LogDatabase.
      return DataModule_LogDaoFactory.logDao(dataModule, databaseProvider.get());
    }

    private OssCleanWorker ossCleanWorker(Context context, WorkerParameters workerParams) {
      // Each worker is new, while the OssRepository is the shared cached one, so both OSS worker
      // types and OssHelperImpl operate on the same repository.
      return new OssCleanWorker(context, workerParams, bindOssRepositoryProvider.get());
    }

    private OssWorker ossWorker(Context context, WorkerParameters workerParams) {
      return new OssWorker(context, workerParams, bindOssRepositoryProvider.get());
    }

    private ChoiceApiServiceImpl choiceApiServiceImpl() {
      // A new wrapper per call around the single cached ChoiceApi; several repositories therefore
      // hold different wrappers over one API object.
      return new ChoiceApiServiceImpl(provideChoiceApiProvider.get());
    }

    private StopRepositoryImpl stopRepositoryImpl() {
      // Seven arguments: a new ChoiceApiServiceImpl and StopEntityMapper each time, plus the
      // cached ChoiceApi behind it, four DAOs and AccountMgr, all shared across every
      // StopRepositoryImpl.
      return new StopRepositoryImpl(choiceApiServiceImpl(), provideRunsheetDaoProvider.get(), provideStopDetailsDaoProvider.get(), provideStopDaoProvider.get(), provideParcelDaoProvider.get(), new StopEntityMapper(), accountMgrProvider.get());
    }

    private LocationHelperImpl locationHelperImpl() {
      // Built per call from the application Context and the cached Gson; callers never share a
      // LocationHelperImpl.
      return new LocationHelperImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideGsonProvider.get());
    }

    private SyncOfflineArriveUseCase syncOfflineArriveUseCase() {
      // Gets its own StopRepositoryImpl and LocationHelperImpl, separate from those of the
      // SyncWorker that owns it.
      return new SyncOfflineArriveUseCase(stopRepositoryImpl(), locationHelperImpl());
    }

    private CancelOfflineArriveUseCase cancelOfflineArriveUseCase() {
      return new CancelOfflineArriveUseCase(stopRepositoryImpl());
    }

    private FileHelper fileHelper() {
      // The IO dispatcher comes from a static factory call, so no module instance is involved.
      return new FileHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), CoroutineDispatchersModule_Companion_IoDispatchersFactory.ioDispatchers());
    }

    private OssFactory ossFactory() {
      // Built per call, but the only caller is case 19, whose result is cached, so in practice one
      // OssFactory lives inside the shared OssHelperImpl.
      return new OssFactory(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private SkipRequestHelper skipRequestHelper() {
      // Mixes cached BatchDao, ParcelDao and OssHelper with a fresh FileHelper.
      return new SkipRequestHelper(provideStopDaoProvider.get(), provideParcelDaoProvider.get(), fileHelper(), bindOssHelperProvider.get());
    }

    private SyncOfflineSkipUseCase syncOfflineSkipUseCase() {
      return new SyncOfflineSkipUseCase(stopRepositoryImpl(), skipRequestHelper());
    }

    private FinishRequestHelper finishRequestHelper() {
      // Holds the shared OssHelper and a new FileHelper.
      return new FinishRequestHelper(bindOssHelperProvider.get(), fileHelper());
    }

    private SyncOfflinePickupUseCase syncOfflinePickupUseCase() {
      return new SyncOfflinePickupUseCase(stopRepositoryImpl(), finishRequestHelper());
    }

    private SyncOfflineWarehouseUseCase syncOfflineWarehouseUseCase() {
      // Uses only cached objects, the WarehouseRepository and the OssHelper.
      return new SyncOfflineWarehouseUseCase(bindWarehouseRepositoryProvider.get(), bindOssHelperProvider.get());
    }

    private SyncWorker syncWorker(Context context, WorkerParameters workerParams) {
      // Each worker gets five distinct StopRepositoryImpl objects: one passed directly and one
      // each inside the arrive, cancel-arrive, skip and pickup use cases; they share the cached
      // DAOs and ChoiceApi, and the warehouse use case uses the WarehouseRepository instead.
      return new SyncWorker(context, workerParams, stopRepositoryImpl(), bindEventRepositoryProvider.get(), syncOfflineArriveUseCase(), cancelOfflineArriveUseCase(), syncOfflineSkipUseCase(), syncOfflinePickupUseCase(), syncOfflineWarehouseUseCase());
    }

    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Keys are worker class names, which the worker factory matches against the class name a
      // work request was queued with; presized for the three entries it holds, so a worker class
      // not listed here has no factory in this map.
      return MapBuilder.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(3).put("com.zalnotra.pickupservice.threepl.core.base.oss.OssCleanWorker", ((Provider) ossCleanWorker_AssistedFactoryProvider)).put("com.zalnotra.pickupservice.threepl.core.base.oss.OssWorker", ((Provider) ossWorker_AssistedFactoryProvider)).put("com.zalnotra.pickupservice.threepl.core.domain.worker.SyncWorker", ((Provider) syncWorker_AssistedFactoryProvider)).build();
    }

    private SoundControllerImpl soundControllerImpl() {
      // New per call, so CameraPickupActivity and HelperPickupActivity never share a sound
      // controller.
      return new SoundControllerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private PickupUseCaseImpl pickupUseCaseImpl() {
      // Pickup, unpickup, picked-parcel, manual-search and load use cases below are thin wrappers,
      // each new, all around the one cached ScanRepository.
      return new PickupUseCaseImpl(bindScanRepositoryProvider.get());
    }

    private UnpickupUseCaseImpl unpickupUseCaseImpl() {
      return new UnpickupUseCaseImpl(bindScanRepositoryProvider.get());
    }

    private GetPickedParcelsUseCaseImpl getPickedParcelsUseCaseImpl() {
      return new GetPickedParcelsUseCaseImpl(bindScanRepositoryProvider.get());
    }

    private BluetoothAdapter bluetoothAdapter() {
      // Calls the BLE module factory with the application Context on every use; the adapter is not
      // held by this root.
      return BleModule_Companion_ProvideBluetoothAdapterFactory.provideBluetoothAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private GetAccountInfoUseCaseImpl getAccountInfoUseCaseImpl() {
      // Pairs the static IO dispatcher with the shared AccountMgr.
      return new GetAccountInfoUseCaseImpl(CoroutineDispatchersModule_Companion_IoDispatchersFactory.ioDispatchers(), accountMgrProvider.get());
    }

    private EventTrackingUseCaseImpl eventTrackingUseCaseImpl() {
      // Built per call from the shared AccountMgr and I18NMgr; only CameraPickupViewModel uses it.
      return new EventTrackingUseCaseImpl(accountMgrProvider.get(), i18NMgrProvider.get());
    }

    private FleetApiServiceImpl fleetApiServiceImpl() {
      // FleetApi is cached, this wrapper is not; UserRepositoryImpl and AppConfigRepositoryImpl
      // each hold their own.
      return new FleetApiServiceImpl(provideFleetApiProvider.get());
    }

    private LoginMapper loginMapper() {
      // The mapper is composed here from a new CourierInfoMapper, so login mapping always uses a
      // fresh pair.
      return new LoginMapper(new CourierInfoMapper());
    }

    private UserRepositoryImpl userRepositoryImpl() {
      // Five arguments; the API wrapper and login mapper are new, while AccountMgr, I18NMgr and
      // the password EncryptionHelper are the root's cached instances.
      return new UserRepositoryImpl(fleetApiServiceImpl(), loginMapper(), accountMgrProvider.get(), i18NMgrProvider.get(), passwordEncryptionHelperProvider.get());
    }

    private ChangePasswordUseCaseImpl changePasswordUseCaseImpl() {
      return new ChangePasswordUseCaseImpl(userRepositoryImpl());
    }

    private AppConfigMgr appConfigMgr() {
      // A new AppConfigMgr per call from the application Context; HomeViewModel alone ends up with
      // several, one direct and one inside each RunsheetRepositoryImpl and
      // DownloadPendingStopsUseCaseImpl.
      return new AppConfigMgr(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private RunsheetRepositoryImpl runsheetRepositoryImpl() {
      // Twelve arguments: the IO dispatcher, a new API wrapper, five cached DAOs (runsheet,
      // WarehouseDao, BatchDao, BatchDetailsDao, parcel), three new mappers, the cached AccountMgr
      // and a new AppConfigMgr.
      return new RunsheetRepositoryImpl(CoroutineDispatchersModule_Companion_IoDispatchersFactory.ioDispatchers(), choiceApiServiceImpl(), provideRunsheetDaoProvider.get(), provideRunsheetDetailsDaoProvider.get(), provideStopDaoProvider.get(), provideStopDetailsDaoProvider.get(), provideParcelDaoProvider.get(), new RunsheetEntityMapper(), new StopEntityMapper(), new ParcelEntityMapper(), accountMgrProvider.get(), appConfigMgr());
    }

    private GetRunsheetWithStopDetailsUseCaseImpl getRunsheetWithStopDetailsUseCaseImpl() {
      // Combines a new runsheet repository and stop repository with the cached
      // WarehouseRepository.
      return new GetRunsheetWithStopDetailsUseCaseImpl(runsheetRepositoryImpl(), stopRepositoryImpl(), bindWarehouseRepositoryProvider.get());
    }

    private DownloadPendingStopsUseCaseImpl downloadPendingStopsUseCaseImpl() {
      return new DownloadPendingStopsUseCaseImpl(runsheetRepositoryImpl(), stopRepositoryImpl(), appConfigMgr());
    }

    private WorkManager workManager() {
      // WorkManager is fetched through the common module factory with the application Context on
      // every call.
      return CommonModule_Companion_ProvideWorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private OfflineHelper offlineHelper() {
      // Shares the cached EventRepository with SyncWorker and SyncErrorViewModel, so events it
      // records are the ones those read.
      return new OfflineHelper(bindEventRepositoryProvider.get(), workManager());
    }

    private MarkArrivedUseCaseImpl markArrivedUseCaseImpl() {
      // Arrive, complete, skip and warehouse-arrive use cases each build their own OfflineHelper,
      // but all of them write through the same EventRepository.
      return new MarkArrivedUseCaseImpl(stopRepositoryImpl(), locationHelperImpl(), offlineHelper());
    }

    private GetBatchDetailsUseCaseImpl getBatchDetailsUseCaseImpl() {
      return new GetBatchDetailsUseCaseImpl(stopRepositoryImpl());
    }

    private ReasonRepositoryImpl reasonRepositoryImpl() {
      // The skip-reason repository reads the cached ReasonDao; the API wrapper and entity mapper
      // are rebuilt each time.
      return new ReasonRepositoryImpl(CoroutineDispatchersModule_Companion_IoDispatchersFactory.ioDispatchers(), choiceApiServiceImpl(), provideReasonDaoProvider.get(), new SkipReasonEntityMapper());
    }

    private FetchRemoteSkipReasonsUseCaseImpl fetchRemoteSkipReasonsUseCaseImpl() {
      return new FetchRemoteSkipReasonsUseCaseImpl(reasonRepositoryImpl());
    }

    private CheckWarehouseUseCaseImpl checkWarehouseUseCaseImpl() {
      // Holds the cached WarehouseRepository plus a new RunsheetRepositoryImpl; HomeViewModel,
      // PickupSummaryViewModel, WarehouseProofViewModel and WarehouseViewModel each get their own
      // copy.
      return new CheckWarehouseUseCaseImpl(bindWarehouseRepositoryProvider.get(), runsheetRepositoryImpl());
    }

    private SearchStopsUseCaseImpl searchStopsUseCaseImpl() {
      return new SearchStopsUseCaseImpl(stopRepositoryImpl());
    }

    private RemoveCanceledParcelUseCaseImpl removeCanceledParcelUseCaseImpl() {
      return new RemoveCanceledParcelUseCaseImpl(runsheetRepositoryImpl());
    }

    private AppConfigUseCaseImpl appConfigUseCaseImpl() {
      return new AppConfigUseCaseImpl(bindAppConfigRepositoryProvider.get());
    }

    private LoginUseCaseImpl loginUseCaseImpl() {
      return new LoginUseCaseImpl(userRepositoryImpl());
    }

    private ManualSearchUseCaseImpl manualSearchUseCaseImpl() {
      return new ManualSearchUseCaseImpl(bindScanRepositoryProvider.get());
    }

    private GetSubmittedParcelsUseCaseImpl getSubmittedParcelsUseCaseImpl() {
      // Receives both request helpers, each with its own FileHelper but the same OssHelper.
      return new GetSubmittedParcelsUseCaseImpl(stopRepositoryImpl(), skipRequestHelper(), finishRequestHelper());
    }

    private LoadPickedParcelsUseCaseImpl loadPickedParcelsUseCaseImpl() {
      return new LoadPickedParcelsUseCaseImpl(bindScanRepositoryProvider.get());
    }

    private LoadAllParcelsUseCaseImpl loadAllParcelsUseCaseImpl() {
      return new LoadAllParcelsUseCaseImpl(bindScanRepositoryProvider.get());
    }

    private CompleteStopUseCaseImpl completeStopUseCaseImpl() {
      // Five arguments; the last is the cached ScanRepository, so completing a stop works on the
      // same picked-parcel data the pickup screens wrote.
      return new CompleteStopUseCaseImpl(stopRepositoryImpl(), locationHelperImpl(), offlineHelper(), finishRequestHelper(), bindScanRepositoryProvider.get());
    }

    private CheckLastStopCaseImpl checkLastStopCaseImpl() {
      return new CheckLastStopCaseImpl(runsheetRepositoryImpl());
    }

    private LoadSkipReasonsUseCaseImpl loadSkipReasonsUseCaseImpl() {
      return new LoadSkipReasonsUseCaseImpl(reasonRepositoryImpl());
    }

    private SkipStopUseCaseImpl skipStopUseCaseImpl() {
      // Four fresh collaborators, including a SkipRequestHelper that reaches the shared OssHelper.
      return new SkipStopUseCaseImpl(stopRepositoryImpl(), locationHelperImpl(), offlineHelper(), skipRequestHelper());
    }

    private GetStatisticsUseCaseImpl getStatisticsUseCaseImpl() {
      return new GetStatisticsUseCaseImpl(stopRepositoryImpl());
    }

    private GetSyncEventUseCaseImpl getSyncEventUseCaseImpl() {
      return new GetSyncEventUseCaseImpl(bindEventRepositoryProvider.get());
    }

    private ArriveWarehouseUseCaseImpl arriveWarehouseUseCaseImpl() {
      // Location helper and OfflineHelper are new, while WarehouseRepository and OssHelper are the
      // shared instances WarehouseProofViewModel also receives.
      return new ArriveWarehouseUseCaseImpl(locationHelperImpl(), bindWarehouseRepositoryProvider.get(), bindOssHelperProvider.get(), offlineHelper());
    }

    private GetWarehouseUseCaseImpl getWarehouseUseCaseImpl() {
      return new GetWarehouseUseCaseImpl(bindWarehouseRepositoryProvider.get());
    }

    /**
     * Serves ids 0 to 32 for the root; every case is wrapped by DoubleCheck or SingleCheck in
     * initialize(), so each case normally runs once per root.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace for a first logRepositoryProvider.get(): DoubleCheck calls id 1, which calls
        // logDao(), which calls databaseProvider.get(), running id 2 to open the LogDatabase; both
        // results are then cached and later calls skip this switch entirely.
        switch (id) {
          case 0: // com.zalnotra.lmsandroid.reportproblem.api.ReportProblemNotifyService 
          return (T) DataModule_ReportProblemServiceFactory.reportProblemService(singletonCImpl.dataModule);

          case 1: // com.zalnotra.lmsandroid.reportproblem.repository.LogRepository 
          return (T) DataModule_LogRepositoryFactory.logRepository(singletonCImpl.dataModule, singletonCImpl.logDao());

          case 2: // com.zalnotra.lmsandroid.reportproblem.database.LogDatabase 
          return (T) DataModule_DatabaseFactory.database(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.zalnotra.pickupservice.threepl.core.base.oss.OssCleanWorker_AssistedFactory 
          // The anonymous factory keeps no state of its own; each create() builds a new
          // OssCleanWorker through the root.
          return (T) new OssCleanWorker_AssistedFactory() {
            @Override
            public OssCleanWorker create(Context appContext, WorkerParameters params) {
              return singletonCImpl.ossCleanWorker(appContext, params);
            }
          };

          case 4: // com.zalnotra.pickupservice.threepl.core.base.oss.repository.OssRepository 
          // A new Uploader is made here, but since this case is cached the repository and its
          // Uploader exist once per root.
          return (T) new OssRepositoryImpl(singletonCImpl.provideOssDaoProvider.get(), new Uploader());

          case 5: // com.zalnotra.pickupservice.threepl.core.base.oss.database.dao.OssDao 
          // Pulls the cached OssDatabase, so asking for the DAO first also opens that database via
          // id 6.
          return (T) OssModule_Companion_ProvideOssDaoFactory.provideOssDao(singletonCImpl.provideOssDatabaseProvider.get());

          case 6: // com.zalnotra.pickupservice.threepl.core.base.oss.database.OssDatabase 
          // Opened with the application Context; separate from ChoiceDatabase and LogDatabase.
          return (T) OssModule_Companion_ProvideOssDatabaseFactory.provideOssDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.zalnotra.pickupservice.threepl.core.base.oss.OssWorker_AssistedFactory 
          return (T) new OssWorker_AssistedFactory() {
            @Override
            public OssWorker create(Context appContext, WorkerParameters params) {
              return singletonCImpl.ossWorker(appContext, params);
            }
          };

          case 8: // com.zalnotra.pickupservice.threepl.core.domain.worker.SyncWorker_AssistedFactory 
          // Worker creation goes through syncWorker(), so every SyncWorker gets the fresh use-case
          // graph built there.
          return (T) new SyncWorker_AssistedFactory() {
            @Override
            public SyncWorker create(Context appContext, WorkerParameters params) {
              return singletonCImpl.syncWorker(appContext, params);
            }
          };

          case 9: // com.zalnotra.pickupservice.threepl.core.network.ChoiceApi 
          // Built with the application Context, whereas FleetApi in case 26 needs no arguments.
          return (T) NetworkModule_Companion_ProvideChoiceApiFactory.provideChoiceApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.zalnotra.pickupservice.threepl.core.data.database.dao.RunsheetDao 
          // All ChoiceDatabase DAOs in cases 10, 12, 13, 14, 17, 21, 25 and 28 come from the one
          // cached database, whichever DAO is asked for first opens it.
          return (T) DbChoiceModule_Companion_ProvideRunsheetDaoFactory.provideRunsheetDao(singletonCImpl.provideChoiceDatabaseProvider.get());

          case 11: // com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase 
          return (T) DbChoiceModule_Companion_ProvideChoiceDatabaseFactory.provideChoiceDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDetailsDao 
          return (T) DbChoiceModule_Companion_ProvideStopDetailsDaoFactory.provideStopDetailsDao(singletonCImpl.provideChoiceDatabaseProvider.get());

          case 13: // com.zalnotra.pickupservice.threepl.core.data.database.dao.BatchDao 
          return (T) DbChoiceModule_Companion_ProvideStopDaoFactory.provideStopDao(singletonCImpl.provideChoiceDatabaseProvider.get());

          case 14: // com.zalnotra.pickupservice.threepl.core.data.database.dao.ParcelDao 
          return (T) DbChoiceModule_Companion_ProvideParcelDaoFactory.provideParcelDao(singletonCImpl.provideChoiceDatabaseProvider.get());

          case 15: // com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr 
          return (T) CommonModule_Companion_AccountMgrFactory.accountMgr();

          case 16: // com.zalnotra.pickupservice.threepl.core.data.repository.choice.EventRepository 
          // EventMapper is new, but because this case is cached the repository and mapper exist
          // once.
          return (T) new EventRepositoryImpl(singletonCImpl.accountMgrProvider.get(), singletonCImpl.provideEventDaoProvider.get(), new EventMapper());

          case 17: // com.zalnotra.pickupservice.threepl.core.data.database.dao.EventDao 
          return (T) DbChoiceModule_Companion_ProvideEventDaoFactory.provideEventDao(singletonCImpl.provideChoiceDatabaseProvider.get());

          case 18: // com.google.gson.Gson 
          // The single Gson is shared by every LocationHelperImpl.
          return (T) CommonModule_Companion_ProvideGsonFactory.provideGson();

          case 19: // com.zalnotra.pickupservice.threepl.core.base.oss.OssHelper 
          // Captures the cached OssRepository and a new OssFactory; because this case is cached,
          // that OssFactory lives as long as the root.
          return (T) new OssHelperImpl(CoroutineDispatchersModule_Companion_IoDispatchersFactory.ioDispatchers(), singletonCImpl.bindOssRepositoryProvider.get(), singletonCImpl.ossFactory());

          case 20: // com.zalnotra.pickupservice.threepl.core.data.repository.choice.WarehouseRepository 
          // Cached, so it holds one ChoiceApiServiceImpl for the root's life while other
          // repositories keep creating their own wrappers.
          return (T) new WarehouseRepositoryImpl(singletonCImpl.choiceApiServiceImpl(), singletonCImpl.provideRunsheetDetailsDaoProvider.get(), singletonCImpl.accountMgrProvider.get());

          case 21: // com.zalnotra.pickupservice.threepl.core.data.database.dao.WarehouseDao 
          return (T) DbChoiceModule_Companion_ProvideRunsheetDetailsDaoFactory.provideRunsheetDetailsDao(singletonCImpl.provideChoiceDatabaseProvider.get());

          case 22: // com.zalnotra.pickupservice.threepl.core.base.utils.FeatureToggle 
          return (T) CommonModule_Companion_ProvideFeatureToggleFactory.provideFeatureToggle();

          case 23: // com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr 
          return (T) CommonModule_Companion_I18NMgrFactory.i18NMgr();

          case 24: // com.zalnotra.pickupservice.threepl.core.data.repository.choice.ScanRepository 
          // Parcel and pickup-details DAOs from the same ChoiceDatabase, plus the IO dispatcher.
          return (T) new ScanRepositoryImpl(singletonCImpl.provideParcelDaoProvider.get(), singletonCImpl.providePickupDetailsDaoProvider.get(), CoroutineDispatchersModule_Companion_IoDispatchersFactory.ioDispatchers());

          case 25: // com.zalnotra.pickupservice.threepl.core.data.database.dao.PickupDetailsDao 
          return (T) DbChoiceModule_Companion_ProvidePickupDetailsDaoFactory.providePickupDetailsDao(singletonCImpl.provideChoiceDatabaseProvider.get());

          case 26: // com.zalnotra.pickupservice.threepl.core.network.FleetApi 
          return (T) NetworkModule_Companion_ProvideFleetApiFactory.provideFleetApi();

          case 27: // com.zalnotra.pickupservice.threepl.core.base.utils.EncryptionHelper 
          // The factory takes no arguments; the cached helper is shared by every
          // UserRepositoryImpl.
          return (T) CommonModule_Companion_PasswordEncryptionHelperFactory.passwordEncryptionHelper();

          case 28: // com.zalnotra.pickupservice.threepl.core.data.database.dao.ReasonDao 
          return (T) DbChoiceModule_Companion_ProvideReasonDaoFactory.provideReasonDao(singletonCImpl.provideChoiceDatabaseProvider.get());

          case 29: // com.zalnotra.pickupservice.threepl.core.base.utils.PhoneCallHelper 
          // Needs the application Context; cached, so StopsListViewModel and HomeViewModel share
          // it.
          return (T) CommonModule_Companion_ProvidePhoneCallHelperFactory.providePhoneCallHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // com.zalnotra.pickupservice.threepl.core.data.repository.AppConfigRepository 
          // Captures one AppConfigMgr for the root's life, while the other callers of
          // appConfigMgr() each get a fresh one.
          return (T) new AppConfigRepositoryImpl(singletonCImpl.fleetApiServiceImpl(), singletonCImpl.appConfigMgr());

          case 31: // no.nordicsemi.android.common.permissions.ble.bluetooth.BluetoothStateManager 
          // Both state managers are built from the application Context and cached, matching what
          // PermissionViewModel expects to share.
          return (T) new BluetoothStateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 32: // no.nordicsemi.android.common.permissions.ble.location.LocationStateManager 
          return (T) new LocationStateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Unreachable with the ids assigned in initialize(), which stop at 32.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
