/*
 * A shared no-argument lambda that does nothing when it is invoked.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

internal val PreviewEmptyAction: () -> Unit = {}
