/*
 * Empty Dagger module that exists only to include UseCaseModule's bindings.
 */
package com.zalnotra.pickupservice.threepl.core.domain.di;

@dagger.Module(
    includes = {
        UseCaseModule.class
    }
)
public final class HiltWrapper_UseCaseModule {
}
