/*
 * Defines the Dagger component tree for LPSApp, with SingletonC as the root. Each nested builder
 * module names one subcomponent and binds its Builder to a Hilt builder interface, which makes
 * that subcomponent a child of whichever component installs the module. The chain is SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. A child can use every binding of its
 * ancestors, so where a module is installed sets both its lifetime and which components can see
 * it.
 */
package com.zalnotra.pickupservice.threepl;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.zalnotra.lmsandroid.reportproblem.activity.ReportLogActivity_GeneratedInjector;
import com.zalnotra.lmsandroid.reportproblem.di.DataModule;
import com.zalnotra.lmsandroid.reportproblem.di.HiltWrapper_UseCaseModule;
import com.zalnotra.lmsandroid.reportproblem.di.HiltWrapper_WorkerDependencies;
import com.zalnotra.lmsandroid.tracker.di.HiltWrapper_TrackerCacheFileModule;
import com.zalnotra.lmsandroid.tracker.di.HiltWrapper_TrackerRepositoryModule;
import com.zalnotra.lmsandroid.tracker.di.HiltWrapper_TrackerUseCaseModule;
import com.zalnotra.lmsandroid.tracker.di.TrackerPersistenceModule;
import com.zalnotra.pickupservice.threepl.ble.di.HiltWrapper_BleModule;
import com.zalnotra.pickupservice.threepl.camera.capture.CapturePhotoActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.home.HomeActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.ClientViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.HelperPickupActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.ManualSearchActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.PackageListActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.viewmodel.PackageListViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.choice.pickup.summary.PickupSummaryActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.pickup.summary.PickupSummaryViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.choice.reasons.ReasonsActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel.ReasonsViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.choice.stops.StopsListActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.stops.viewmodel.StopsListViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.choice.syncerror.SyncErrorActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.syncerror.SyncErrorViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.core.base.di.CoroutineDispatchersModule;
import com.zalnotra.pickupservice.threepl.core.base.di.HiltWrapper_CommonModule;
import com.zalnotra.pickupservice.threepl.core.base.di.HiltWrapper_OssModule;
import com.zalnotra.pickupservice.threepl.core.base.language.LanguageActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.core.base.oss.OssCleanWorker_HiltModule;
import com.zalnotra.pickupservice.threepl.core.base.oss.OssWorker_HiltModule;
import com.zalnotra.pickupservice.threepl.core.data.di.DbChoiceModule;
import com.zalnotra.pickupservice.threepl.core.data.di.HiltWrapper_RepositoryModule;
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncWorker_HiltModule;
import com.zalnotra.pickupservice.threepl.core.network.di.NetworkModule;
import com.zalnotra.pickupservice.threepl.login.activity.ChangePasswordActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.login.activity.ChangePasswordViewModel_HiltModules;
import com.zalnotra.pickupservice.threepl.login.activity.LoginActivity_GeneratedInjector;
import com.zalnotra.pickupservice.threepl.login.activity.LoginViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import no.nordicsemi.android.common.permissions.ble.viewmodel.PermissionViewModel_HiltModules;

public final class LPSApp_HiltComponents {
  /**
   * Private constructor keeps this holder from being instantiated; only the nested types matter to
   * Dagger.
   */
  private LPSApp_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so ServiceC becomes a direct child of the singleton component; the
   * binding lets code that asks for ServiceComponentBuilder, such as the entry point SingletonC
   * implements, receive ServiceC.Builder.
   */
  @dagger.Module(
      subcomponents = LPSApp_HiltComponents.ServiceC.class
  )
  static interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a child of the root and, through its
   * own builder modules, the parent of both ActivityC and ViewModelC.
   */
  @dagger.Module(
      subcomponents = LPSApp_HiltComponents.ActivityRetainedC.class
  )
  static interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC can reach the bindings installed there,
   * including the view-model key modules.
   */
  @dagger.Module(
      subcomponents = LPSApp_HiltComponents.ActivityC.class
  )
  static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its
   * child and cannot see activity, fragment or view bindings.
   */
  @dagger.Module(
      subcomponents = LPSApp_HiltComponents.ViewModelC.class
  )
  static interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC sees activity-level bindings but nothing from FragmentC.
   */
  @dagger.Module(
      subcomponents = LPSApp_HiltComponents.ViewC.class
  )
  static interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC resolves against activity, retained and singleton
   * bindings.
   */
  @dagger.Module(
      subcomponents = LPSApp_HiltComponents.FragmentC.class
  )
  static interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, which gives ViewWithFragmentC access to fragment bindings that ViewC
   * lacks; the two view components differ only in their parent.
   */
  @dagger.Module(
      subcomponents = LPSApp_HiltComponents.ViewWithFragmentC.class
  )
  static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installs the activity-level Hilt modules and the builder modules for FragmentC and ViewC.
   * Implementing the sixteen activity injector interfaces puts each activity's inject method on
   * this one component, so an activity missing from this list has no inject method here. The
   * remaining entry-point interfaces expose the default view-model factories and the fragment and
   * view builders to Hilt's managers.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          LPSApp_HiltComponents.FragmentCBuilderModule.class,
          LPSApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ReportLogActivity_GeneratedInjector,
      CapturePhotoActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      CameraPickupActivity_GeneratedInjector,
      HelperPickupActivity_GeneratedInjector,
      ManualSearchActivity_GeneratedInjector,
      PackageListActivity_GeneratedInjector,
      PickupSummaryActivity_GeneratedInjector,
      ReasonsActivity_GeneratedInjector,
      StopsListActivity_GeneratedInjector,
      SyncErrorActivity_GeneratedInjector,
      WarehouseActivity_GeneratedInjector,
      WarehouseProofActivity_GeneratedInjector,
      LanguageActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Adds no methods; its creation methods come from ActivityComponentBuilder, the type
    // ActivityCBuilderModule binds it to.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installs no modules, so everything it provides comes from FragmentC and its ancestors or from
   * the inputs its builder takes.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installs only the builder module for ViewWithFragmentC; its other bindings come from ActivityC
   * and above, and FragmentEntryPoint exposes the default view-model factories to fragments.
   */
  @Subcomponent(
      modules = {
          LPSApp_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Like ViewWithFragmentC it installs no modules, but its parent is ActivityC, so fragment-level
   * bindings are out of its reach.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The BindsModule list here and the KeyModule list in ActivityRetainedC name the same fourteen
   * view models. HiltWrapper_TrackerUseCaseModule is installed at this level, so its bindings are
   * visible to view-model code but not to SingletonC, ActivityRetainedC, ActivityC or ServiceC.
   */
  @Subcomponent(
      modules = {
          CameraPickupViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ClientViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          ManualSearchViewModel_HiltModules.BindsModule.class,
          PackageListViewModel_HiltModules.BindsModule.class,
          PermissionViewModel_HiltModules.BindsModule.class,
          PickupSummaryViewModel_HiltModules.BindsModule.class,
          ReasonsViewModel_HiltModules.BindsModule.class,
          StopsListViewModel_HiltModules.BindsModule.class,
          SyncErrorViewModel_HiltModules.BindsModule.class,
          WarehouseProofViewModel_HiltModules.BindsModule.class,
          WarehouseViewModel_HiltModules.BindsModule.class,
          HiltWrapper_TrackerUseCaseModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Hosts the lifecycle module, the fourteen view-model KeyModules and the builder modules for
   * ActivityC and ViewModelC. Because both children hang from here, any binding installed at this
   * level is visible both to an activity's component and to its view models.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          CameraPickupViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ClientViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ManualSearchViewModel_HiltModules.KeyModule.class,
          PackageListViewModel_HiltModules.KeyModule.class,
          PermissionViewModel_HiltModules.KeyModule.class,
          PickupSummaryViewModel_HiltModules.KeyModule.class,
          ReasonsViewModel_HiltModules.KeyModule.class,
          StopsListViewModel_HiltModules.KeyModule.class,
          SyncErrorViewModel_HiltModules.KeyModule.class,
          WarehouseProofViewModel_HiltModules.KeyModule.class,
          WarehouseViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installs no modules and has no children, so services resolve only singleton bindings plus
   * their builder's inputs.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          HiltWrapper_WorkerFactoryModule.class,
          com.zalnotra.pickupservice.threepl.core.domain.di.HiltWrapper_UseCaseModule.class,
          HiltWrapper_UseCaseModule.class,
          CoroutineDispatchersModule.class,
          HiltWrapper_CommonModule.class,
          HiltWrapper_OssModule.class,
          NetworkModule.class,
          TrackerPersistenceModule.class,
          ApplicationContextModule.class,
          DbChoiceModule.class,
          HiltWrapper_RepositoryModule.class,
          HiltWrapper_TrackerCacheFileModule.class,
          HiltWrapper_TrackerRepositoryModule.class,
          DataModule.class,
          HiltWrapper_BleModule.class,
          OssCleanWorker_HiltModule.class,
          OssWorker_HiltModule.class,
          SyncWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_WorkerDependencies,
      LPSApp.HiltWorkerFactoryEntryPoint,
      LPSApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
