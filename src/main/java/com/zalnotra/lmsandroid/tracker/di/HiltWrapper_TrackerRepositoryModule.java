/*
 * Adds TrackerRepositoryModule to the Hilt graph by including it in a Dagger module linked to that
 * class.
 */
package com.zalnotra.lmsandroid.tracker.di;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TrackerRepositoryModule.class
)
@Module(
    includes = TrackerRepositoryModule.class
)
public final class HiltWrapper_TrackerRepositoryModule {
}
