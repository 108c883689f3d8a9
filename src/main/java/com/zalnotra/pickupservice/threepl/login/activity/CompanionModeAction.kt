/*
 * Wraps the given companion-mode callback so that invoking this object just forwards the call.
 */
package com.zalnotra.pickupservice.threepl.login.activity

private class CompanionModeAction(
        private val onCompanionModeClicked: () -> Unit,
    ) : () -> Unit {
        override fun invoke() {
            onCompanionModeClicked()
        }
    }
