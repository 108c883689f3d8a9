/*
 * Copies each edited username text into the shared state, so the field recomposes showing it.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState

private class UsernameChangedLambda(
    private val username: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        username.value = it
    }
}
