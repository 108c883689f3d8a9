/*
 * Dagger module whose only content is the included BleModule bindings.
 */
package com.zalnotra.pickupservice.threepl.ble.di;

@dagger.Module(includes = {BleModule.class})
public final class HiltWrapper_BleModule {}
