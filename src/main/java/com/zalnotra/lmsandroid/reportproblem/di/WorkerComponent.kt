/*
 * Dagger component that injects fields into UploadLogWorker, taking every binding from a
 * WorkerDependencies instance that must be given to the builder before build().
 */
package com.zalnotra.lmsandroid.reportproblem.di

import com.zalnotra.lmsandroid.reportproblem.worker.UploadLogWorker
import dagger.Component

@Component(dependencies = [WorkerDependencies::class])
interface WorkerComponent {
    fun inject(uploadLogWorker: UploadLogWorker)

    @Component.Builder
    interface Builder {
        fun workerDependencies(workerDependencies: WorkerDependencies): Builder
        fun build(): WorkerComponent
    }
}
