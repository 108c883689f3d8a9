/*
 * Immutable snapshot of login screen state: loading, outcome, reset and update flags, version
 * text, error and Play availability.
 */
package com.zalnotra.pickupservice.threepl.login.activity

data class LoginUiState(
        val isLoading:Boolean,
        val isSuccess:Boolean,
        val needResetPassword:Boolean,
        val needToUpdate:Boolean,
        val latestVersion:String,
        val error:Throwable?,
        val appVersionName:String,
        val isGooglePlayAvailable:Boolean,
        val shouldVerifyEmail:Boolean = false
)
