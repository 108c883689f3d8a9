/*
 * Dagger module that only includes OssModule, bringing OssModule's bindings in wherever this
 * module is installed.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

@dagger.Module(
    includes = {
        OssModule.class
    }
)
public final class HiltWrapper_OssModule {
}
