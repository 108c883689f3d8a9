/*
 * Dagger implements this interface to build SyncWorker from the run-time Context and
 * WorkerParameters.
 */
package com.zalnotra.pickupservice.threepl.core.domain.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncWorker_AssistedFactory extends WorkerAssistedFactory<SyncWorker> {
}
