/*
 * Closes the language menu by setting the shared expanded flag to false. A repeated call has no
 * further effect.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState

private class DismissLanguageMenuLambda(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
