/*
 * Turns a Boolean callback into a trigger that runs the given action only when the value is true.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

class BluetoothEnabledListener(private val onBluetoothEnabled: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // A false value is dropped without calling anything.
        if (enabled) {
            onBluetoothEnabled()
        }
    }
}
