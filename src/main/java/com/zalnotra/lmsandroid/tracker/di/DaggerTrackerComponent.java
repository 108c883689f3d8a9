/*
 * Wires the tracker's dependencies by hand: the Builder takes a required TrackerModule and an
 * optional TrackerPersistenceModule, and TrackerComponentImpl builds objects on demand to inject
 * into Tracker and SyncTrackingEventWorker. The database and TrackerApi are wrapped in DoubleCheck
 * providers, so each is created at most once per component and then shared. Every DAO, repository,
 * use case, cache-file helper and GeneralInfo is built fresh on each injection. SwitchingProvider
 * chooses which of the two shared objects to build from an integer id.
 */
package com.zalnotra.lmsandroid.tracker.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zalnotra.lmsandroid.tracker.Tracker;
import com.zalnotra.lmsandroid.tracker.Tracker_MembersInjector;
import com.zalnotra.lmsandroid.tracker.api.TrackerApi;
import com.zalnotra.lmsandroid.tracker.csv.CSVWriter;
import com.zalnotra.lmsandroid.tracker.db.TrackerDatabase;
import com.zalnotra.lmsandroid.tracker.db.dao.EventDao;
import com.zalnotra.lmsandroid.tracker.file.TrackerCacheFileImpl;
import com.zalnotra.lmsandroid.tracker.repository.EventRepositoryImpl;
import com.zalnotra.lmsandroid.tracker.usecase.AddTrackingEventUseCaseImpl;
import com.zalnotra.lmsandroid.tracker.usecase.CleanUpEventsUseCaseImpl;
import com.zalnotra.lmsandroid.tracker.usecase.CreateCsvFileUseCaseImpl;
import com.zalnotra.lmsandroid.tracker.usecase.DeleteCsvFileUseCaseImpl;
import com.zalnotra.lmsandroid.tracker.usecase.DeleteTrackingEventUseCaseImpl;
import com.zalnotra.lmsandroid.tracker.usecase.GetTrackingEventUseCaseImpl;
import com.zalnotra.lmsandroid.tracker.util.GeneralInfo;
import com.zalnotra.lmsandroid.tracker.workmanager.SyncTrackingEventWorker;
import com.zalnotra.lmsandroid.tracker.workmanager.SyncTrackingEventWorker_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerTrackerComponent {
  // Not instantiable; components are obtained only through builder().
  private DaggerTrackerComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class TrackerComponentImpl implements TrackerComponent {
    /**
     * Self reference handed to each SwitchingProvider so it can reach the module fields.
     */
    private final TrackerComponentImpl trackerComponentImpl = this;

    private final TrackerModule trackerModule;

    private final TrackerPersistenceModule trackerPersistenceModule;

    /**
     * Assigned in initialize; the database it memoizes is shared by every DAO this component
     * creates.
     */
    private Provider<TrackerDatabase> databaseProvider;

    private Provider<TrackerApi> trackerApiProvider;

    private TrackerComponentImpl(TrackerModule trackerModuleParam,
        TrackerPersistenceModule trackerPersistenceModuleParam) {
      this.trackerPersistenceModule = trackerPersistenceModuleParam;
      this.trackerModule = trackerModuleParam;
      // Providers are created after both module fields are assigned, because SwitchingProvider
      // reads those fields when a provider is first resolved.
      initialize(trackerModuleParam, trackerPersistenceModuleParam);

    }

    private EventDao eventDao() {
      // Creates a new DAO on each call from the single shared database; the first call also
      // triggers creation of that database.
      return TrackerPersistenceModule_EventDaoFactory.eventDao(trackerPersistenceModule, databaseProvider.get());
    }

    private EventRepositoryImpl eventRepositoryImpl() {
      // Each repository gets its own DAO instance, so use cases built in one injection do not
      // share a repository.
      return new EventRepositoryImpl(eventDao());
    }

    private GetTrackingEventUseCaseImpl getTrackingEventUseCaseImpl() {
      return new GetTrackingEventUseCaseImpl(eventRepositoryImpl());
    }

    private TrackerCacheFileImpl trackerCacheFileImpl() {
      // A new cache-file helper is created for each caller, so the create-CSV and delete-CSV use
      // cases hold separate instances.
      return new TrackerCacheFileImpl(TrackerModule_ContextFactory.context(trackerModule));
    }

    private CreateCsvFileUseCaseImpl createCsvFileUseCaseImpl() {
      return new CreateCsvFileUseCaseImpl(trackerCacheFileImpl(), new CSVWriter());
    }

    private DeleteCsvFileUseCaseImpl deleteCsvFileUseCaseImpl() {
      return new DeleteCsvFileUseCaseImpl(trackerCacheFileImpl());
    }

    private DeleteTrackingEventUseCaseImpl deleteTrackingEventUseCaseImpl() {
      return new DeleteTrackingEventUseCaseImpl(eventRepositoryImpl());
    }

    private CleanUpEventsUseCaseImpl cleanUpEventsUseCaseImpl() {
      // Clean-up combines CSV file deletion with tracked-event deletion, and each side gets its
      // own freshly built dependencies.
      return new CleanUpEventsUseCaseImpl(deleteCsvFileUseCaseImpl(), deleteTrackingEventUseCaseImpl());
    }

    private GeneralInfo generalInfo() {
      return new GeneralInfo(TrackerModule_ContextFactory.context(trackerModule));
    }

    private AddTrackingEventUseCaseImpl addTrackingEventUseCaseImpl() {
      return new AddTrackingEventUseCaseImpl(generalInfo(), eventRepositoryImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrackerModule trackerModuleParam,
        final TrackerPersistenceModule trackerPersistenceModuleParam) {
      // Ids 0 and 1 must match the cases in SwitchingProvider.get, otherwise resolving the
      // provider throws AssertionError.
      this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<TrackerDatabase>(trackerComponentImpl, 0));
      this.trackerApiProvider = DoubleCheck.provider(new SwitchingProvider<TrackerApi>(trackerComponentImpl, 1));
    }

    @Override
    public void inject(SyncTrackingEventWorker worker) {
      injectSyncTrackingEventWorker(worker);
    }

    @Override
    public void inject(Tracker tracker) {
      injectTracker(tracker);
    }

    @CanIgnoreReturnValue
    private SyncTrackingEventWorker injectSyncTrackingEventWorker(SyncTrackingEventWorker instance) {
      // The worker receives four dependencies; only the TrackerApi from the memoized provider is
      // shared with later injections.
      SyncTrackingEventWorker_MembersInjector.injectGetTrackingEventUseCase(instance, getTrackingEventUseCaseImpl());
      SyncTrackingEventWorker_MembersInjector.injectCreateCsvFileUseCase(instance, createCsvFileUseCaseImpl());
      SyncTrackingEventWorker_MembersInjector.injectCleanUpUseCase(instance, cleanUpEventsUseCaseImpl());
      SyncTrackingEventWorker_MembersInjector.injectTrackerApi(instance, trackerApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private Tracker injectTracker(Tracker instance) {
      // Tracker receives only the add-event use case, which builds its own GeneralInfo and
      // repository.
      Tracker_MembersInjector.injectAddTrackingEventUseCase(instance, addTrackingEventUseCaseImpl());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TrackerComponentImpl trackerComponentImpl;

      private final int id;

      SwitchingProvider(TrackerComponentImpl trackerComponentImpl, int id) {
        this.trackerComponentImpl = trackerComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Id 0 builds the database from the persistence module and the TrackerModule context, and
        // id 1 builds the API; any other id fails fast.
        switch (id) {
          case 0:
          return (T) TrackerPersistenceModule_DatabaseFactory.database(trackerComponentImpl.trackerPersistenceModule, TrackerModule_ContextFactory.context(trackerComponentImpl.trackerModule));

          case 1:
          return (T) TrackerPersistenceModule_TrackerApiFactory.trackerApi(trackerComponentImpl.trackerPersistenceModule);

          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private TrackerModule trackerModule;

    private TrackerPersistenceModule trackerPersistenceModule;

    private Builder() {
    }

    public Builder trackerModule(TrackerModule trackerModule) {
      // Passing null fails immediately with NullPointerException instead of at build time.
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    public Builder trackerPersistenceModule(TrackerPersistenceModule trackerPersistenceModule) {
      this.trackerPersistenceModule = Preconditions.checkNotNull(trackerPersistenceModule);
      return this;
    }

    public TrackerComponent build() {
      // build throws if trackerModule was never supplied, since it provides the Context the graph
      // needs.
      Preconditions.checkBuilderRequirement(trackerModule, TrackerModule.class);
      if (trackerPersistenceModule == null) {
        // The persistence module is optional and falls back to a no-argument instance.
        this.trackerPersistenceModule = new TrackerPersistenceModule();
      }
      return new TrackerComponentImpl(trackerModule, trackerPersistenceModule);
    }
  }
}
