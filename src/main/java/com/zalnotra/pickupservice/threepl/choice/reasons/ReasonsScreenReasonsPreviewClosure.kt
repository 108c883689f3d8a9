/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.zalnotra.pickupservice.threepl.choice.reasons

import kotlin.Unit

internal object ReasonsScreenReasonsPreviewClosure : () -> Unit {
    override fun invoke() {
        return Unit
    }
}
