/*
 * Holds password-reset progress, success and error, and initialState starts with everything
 * cleared.
 */
package com.zalnotra.pickupservice.threepl.login.activity

data class ResetPasswordState(
    val isLoading: Boolean,
    val isPassChangedSuccessful: Boolean,
    val throwable: Throwable?,
) {
    companion object {
        val initialState = ResetPasswordState(false, false, null)
    }
}
