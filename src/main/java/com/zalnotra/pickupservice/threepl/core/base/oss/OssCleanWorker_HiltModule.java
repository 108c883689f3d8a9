/*
 * Adds OssCleanWorker's assisted factory to the worker-factory map that Hilt's WorkManager
 * integration reads.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface OssCleanWorker_HiltModule {
  /**
   * Keyed by class name, the name WorkManager asks a factory for.
   */
  @Binds
  @IntoMap
  @StringKey("com.zalnotra.pickupservice.threepl.core.base.oss.OssCleanWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(OssCleanWorker_AssistedFactory factory);
}
