/*
 * Dagger implements this, building OssWorker from the context and WorkerParameters that
 * WorkManager passes.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OssWorker_AssistedFactory extends WorkerAssistedFactory<OssWorker> {
}
