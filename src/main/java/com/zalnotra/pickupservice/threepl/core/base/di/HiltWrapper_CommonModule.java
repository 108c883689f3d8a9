/*
 * Dagger module that only includes CommonModule, so CommonModule's bindings come along wherever
 * this module is installed.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

@dagger.Module(
    includes = {
        CommonModule.class
    }
)
public final class HiltWrapper_CommonModule {
}
