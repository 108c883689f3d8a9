/*
 * Adds OssWorker's assisted factory to the worker-factory map that Hilt's WorkManager integration
 * reads.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface OssWorker_HiltModule {
  /**
   * Keyed by class name, the name WorkManager asks a factory for.
   */
  @Binds
  @IntoMap
  @StringKey("com.zalnotra.pickupservice.threepl.core.base.oss.OssWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(OssWorker_AssistedFactory factory);
}
