/*
 * An empty module whose only effect is to include RepositoryModule in any graph that installs it.
 */
package com.zalnotra.pickupservice.threepl.core.data.di;

@dagger.Module(
    includes = {
        RepositoryModule.class
    }
)
public final class HiltWrapper_RepositoryModule {
}
