/*
 * Singleton no-op function object; invoking it does nothing and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.common

// Empty default callback for WarehousePopupCard.
internal object WarehousePopupCardLambda3 : () -> Unit {
    override fun invoke() {
    }
}
