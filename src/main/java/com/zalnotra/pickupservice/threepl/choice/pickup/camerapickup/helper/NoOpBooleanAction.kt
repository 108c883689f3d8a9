/*
 * Provides one shared Boolean callback that ignores its argument and only returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
