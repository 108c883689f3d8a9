/*
 * Contributes UseCaseModule's bindings by including it and adds none of its own.
 */
package com.zalnotra.lmsandroid.reportproblem.di;

import dagger.Module;

@Module(
        includes = UseCaseModule.class
)
public final class HiltWrapper_UseCaseModule {
}
