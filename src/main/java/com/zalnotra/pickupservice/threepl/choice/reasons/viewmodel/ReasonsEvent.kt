/*
 * Sealed one-shot outcomes for reason loading and skipping; failures carry their Throwable.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons.viewmodel

sealed class ReasonsEvent {
    data class LoadFailed(val error: Throwable): ReasonsEvent()
    data class SkipFailed(val error: Throwable): ReasonsEvent()
    object SkipSuccess: ReasonsEvent()
}
